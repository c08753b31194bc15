package callalin;

/**
 * The result table of an SQL query: column names and class names, and the rows.
 */
public interface Resultado
{
	boolean existeDados();

	Object[][] getArrayDados();

	Object getDado(String coluna, int linha);

	Object getDado(int linha, int col);

	Object[] getLinhaDados(int linha);

	String getNomeClasse(int col);

	String getNomeColuna(int col);

	String[] getNomeColunas();

	int getNumColunas();

	int getNumLinhas();
}
