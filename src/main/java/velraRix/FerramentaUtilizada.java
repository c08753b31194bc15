/*
 * Pairs a Ferramenta with a magazine number, a compensation number and a description. Because it
 * implements Ferramenta itself, it can be passed wherever a Ferramenta is expected.
 */
package velraRix;

public class FerramentaUtilizada implements Ferramenta
{
	private String descricao;
	private Ferramenta ferramenta;
	private int numCompensacao, numMagazine;
	
	public FerramentaUtilizada(Ferramenta ferramenta, int numMagazine, int numCompensacao, String descricao)
	{
		this.ferramenta = ferramenta;
		this.numMagazine = numMagazine;
		this.numCompensacao = numCompensacao;
		this.descricao = descricao;
	}
	
	public String getDescricao() {
		return descricao;
	}
	
	public Ferramenta getFerramenta() {
		return ferramenta;
	}

	public int getNumCompensacao() {
		return numCompensacao;
	}

	public int getNumMagazine() {
		return numMagazine;
	}
	
	public String toString()
	{
		// A null wrapped tool prints "Não encontrada" and a newline before the numbers, instead of
		// throwing.
		return (	((ferramenta != null)?ferramenta.toString():"Não encontrada\n") +
				", NUM_MAGAZINE: " + numMagazine + ", NUM_COMPENSACAO: " + numCompensacao + ", DESCRICAO: " + descricao );
	}
}
