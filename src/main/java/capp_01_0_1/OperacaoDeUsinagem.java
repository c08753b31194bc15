/*
 * Describes an operation by an int tipo, matching one of the constants 1 to 7. It also holds a
 * FerramentaUtilizada array and a TecnologiaDeUsinagem, both null until set. The no-argument
 * constructor leaves tipo at 0, outside those constants. The setters store references as given.
 */
package capp_01_0_1;

public class OperacaoDeUsinagem {
	
	public static final int TORNEAMENTOEXTERNO = 1;
	public static final int PERFILAMENTO = 2;
  public static final int FACEAMENTO = 3;
  public static final int ROSCAMENTO = 4;
  public static final int SANGRAMENTO = 5;
  public static final int TORNEAMENTOZIGZAG = 6;
  public static final int RECARTILHADO = 7;
	int tipo = 0;
  FerramentaUtilizada[] ferramentaUtilizada;
  TecnologiaDeUsinagem tecnologiaDeUsinagem;
  
  public OperacaoDeUsinagem(int tipo){
    this.tipo = tipo;
  }
  public OperacaoDeUsinagem(){}
  public FerramentaUtilizada[] getFerramentaUtilizada() {
    return ferramentaUtilizada;
  }
  public TecnologiaDeUsinagem getTecnologiaDeUsinagem() {
    return tecnologiaDeUsinagem;
  }
  public int getTipo(){
    return tipo;
  }
  public void setFerramentaUtilizada(FerramentaUtilizada[] ferrUti) {
    this.ferramentaUtilizada = ferrUti;
  }
  public void setTecnologiaDeUsinagem(TecnologiaDeUsinagem tecUsi) {
    this.tecnologiaDeUsinagem = tecUsi;
  }
}
