/*
 * Describes an external threading tool as the FerramentaRosqueamento fields plus one integer,
 * seccaoBarra. Both constructors pass the first eight arguments unchanged to the matching
 * superclass constructor.
 */
package velraRix;

public class FerramentaRosqueamentoExterno extends FerramentaRosqueamento
{
	private int seccaoBarra;

	/**
	 * Untyped form: a null seccaoBarra becomes -1. Otherwise its toString text is parsed, so 25 or
	 * "25" gives 25, while "25.0" throws NumberFormatException.
	 */
	public FerramentaRosqueamentoExterno(Object codigoPastilha, Object codigoSuporte, Object classe, Object direcaoAvanco, Object perfilRosca, Object passo, Object tipoFerramenta, Object tamanhoPastilha, Object seccaoBarra)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, perfilRosca, passo, tipoFerramenta, tamanhoPastilha);
		this.seccaoBarra = (seccaoBarra != null) ? Integer.parseInt( seccaoBarra.toString() ) : -1;
	}

	public FerramentaRosqueamentoExterno(String codigoPastilha, String codigoSuporte, String classe, char direcaoAvanco, String perfilRosca, double passo, String tipoFerramenta, double tamanhoPastilha, int seccaoBarra)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, perfilRosca, passo, tipoFerramenta, tamanhoPastilha);
		this.seccaoBarra = seccaoBarra;
	}

	public int getSeccaoBarra() {
		return seccaoBarra;
	}

	public String toString()
	{
		return super.toString() + ", SECÇÃO BARRA: " + seccaoBarra;
	}
}
