/*
 * Describes an internal turning tool as the FerramentaTorneamento fields plus the integers
 * diametroMinDaBarra and diametroBarra. Each constructor forwards sixteen arguments to the
 * superclass, keeping their order, and stores the two diameters, which toString prints after the
 * superclass text, minimum first.
 */
package velraRix;

public class FerramentaTorneamentoInterno extends FerramentaTorneamento
{
	private int diametroBarra, diametroMinDaBarra;
	
	/**
	 * Both diameters sit between compSuporte and min_ap and are dropped from the super call. Each
	 * is converted separately: null becomes -1, "25" becomes 25, and text that is not an int, such
	 * as "25.4", throws NumberFormatException.
	 */
	public FerramentaTorneamentoInterno(Object codigoPastilha, Object codigoSuporte, Object classe, Object formatoPastilha, Object direcaoAvanco, Object anguloPonta, Object raioPonta, Object espessuraPastilha, Object compArestaDeCorte, Object cutIn, Object cutOut, Object compSuporte, Object diametroMinDaBarra, Object diametroBarra, Object min_ap, Object max_ap, Object min_fn, Object max_fn)
	{
		super (codigoPastilha, codigoSuporte, classe, formatoPastilha, direcaoAvanco, anguloPonta, raioPonta, espessuraPastilha, compArestaDeCorte, cutIn, cutOut, compSuporte, min_ap, max_ap, min_fn, max_fn);
		this.diametroMinDaBarra = (diametroMinDaBarra != null) ? Integer.parseInt( diametroMinDaBarra.toString() ) : -1;
		this.diametroBarra = (diametroBarra != null) ? Integer.parseInt( diametroBarra.toString() ) : -1;
	}

	/**
	 * The typed form copies the diameters unchecked, with no -1 substitution.
	 */
	public FerramentaTorneamentoInterno(String codigoPastilha, String codigoSuporte, String classe, char formatoPastilha, char direcaoAvanco, int anguloPonta, double raioPonta, double espessuraPastilha, int compArestaDeCorte, double cutIn, double cutOut, int compSuporte, int diametroMinDaBarra, int diametroBarra, double min_ap, double max_ap, double min_fn, double max_fn)
	{
		super (codigoPastilha, codigoSuporte, classe, formatoPastilha, direcaoAvanco, anguloPonta, raioPonta, espessuraPastilha, compArestaDeCorte, cutIn, cutOut, compSuporte, min_ap, max_ap, min_fn, max_fn);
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
