package callalin;

import java.io.Serializable;

/**
 * Esta classe disponibiliza métodos que permitem que os resultados 
 * de uma consulta SQL possa ser exibida em qualquer janela de uma 
 * interface Gráfica, dado o seu formato padrão, qual seja: Coluna / linha.
 * 
 * 
 */
public class TabelaDeResultado implements Resultado, Serializable  { 

	private Object[][] dados;
 private String[] nomeClasses;
 private String[] nomeColunas;

	public TabelaDeResultado(String[] nomeColunas, String[] nomeClasses, Object[][] dados) {
		this.nomeColunas = nomeColunas;
		this.dados = dados;
  this.nomeClasses = nomeClasses;	
	}
	
	public boolean existeDados() {
		return dados != null;
	}
	
	public Object[][] getArrayDados() {
		return dados;
	}
	
	public Object getDado(String coluna, int linha) {
        int col = 0;
        while(col < nomeColunas.length && !nomeColunas[col].equalsIgnoreCase(coluna))
            col++;
        if(col < nomeColunas.length)
            return dados[linha][col];
        else
            return null;
	}
 
 public Object getDado(int linha, int col) {
  return (dados == null) ? null : dados[linha][col];
 }

 public Object[] getLinhaDados(int linha) {
  return dados[linha];
 }
 
	public String getNomeClasse(int col) {
        return (nomeClasses == null) ? null : nomeClasses[col];
	}
 
 public String getNomeColuna(int col) {
        return (nomeColunas == null) ? null : nomeColunas[col];
	}
	
 public String[] getNomeColunas(){
  return nomeColunas;
 }
 
	public int getNumColunas() {
        return nomeColunas.length;
	}
	
	public int getNumLinhas() {
        return (dados != null) ? dados.length : 0;
	}
}
