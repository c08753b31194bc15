/*
 * Describes an internal threading tool as the FerramentaRosqueamento fields plus two integers,
 * diametroMinDaBarra and diametroBarra. Either constructor hands the first eight arguments to the
 * superclass and keeps the two diameters here, and toString appends them after the superclass
 * text.
 */
package velraRix;

public class FerramentaRosqueamentoInterno extends FerramentaRosqueamento
{
	private int diametroBarra, diametroMinDaBarra;

	/**
	 * Each diameter is parsed from its toString text on its own, so a null one alone becomes -1
	 * while the other keeps its value. Non-integer text such as "16.5" throws
	 * NumberFormatException.
	 */
	public FerramentaRosqueamentoInterno(Object codigoPastilha, Object codigoSuporte, Object classe, Object direcaoAvanco, Object perfilRosca, Object passo, Object tipoFerramenta, Object tamanhoPastilha, Object diametroMinDaBarra, Object diametroBarra)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, perfilRosca, passo, tipoFerramenta, tamanhoPastilha);
		this.diametroMinDaBarra = (diametroMinDaBarra != null) ? Integer.parseInt( diametroMinDaBarra.toString() ) : -1;
		this.diametroBarra = (diametroBarra != null) ? Integer.parseInt( diametroBarra.toString() ) : -1;
	}

	public FerramentaRosqueamentoInterno(String codigoPastilha, String codigoSuporte, String classe, char direcaoAvanco, String perfilRosca, double passo, String tipoFerramenta, double tamanhoPastilha, int diametroMinDaBarra, int diametroBarra)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, perfilRosca, passo, tipoFerramenta, tamanhoPastilha);
		this.diametroMinDaBarra = diametroMinDaBarra;
		this.diametroBarra = diametroBarra;
	}

	public int getDiametroBarra() {
		return diametroBarra;
	}

	public int getDiametroMinDaBarra() {
		return diametroMinDaBarra;
	}

	public String toString()
	{
		return super.toString() + ", DIAMETRO MIN. DA BARRA: " + diametroMinDaBarra + ", DIAMETRO BARRA: " + diametroBarra;
	}
}
