/*
 * Describes an internal parting tool as the FerramentaSangramento fields plus the integers
 * diametroMinDaBarra and diametroBarra. The constructors forward the other seventeen arguments to
 * the superclass in order and store the two diameters, which toString appends after the superclass
 * text.
 */
package velraRix;

public class FerramentaSangramentoInterno extends FerramentaSangramento
{
	private int diametroBarra, diametroMinDaBarra;
	
	/**
	 * The two diameters come right after anguloSuporte and are skipped when the super call is
	 * built. Each is parsed from its own text: null yields -1, "20" yields 20, and non-integer
	 * text throws NumberFormatException.
	 */
	public FerramentaSangramentoInterno(Object codigoPastilha, Object codigoSuporte, Object classe, Object direcaoAvanco, Object anguloFrontal, Object raioPonta, Object larguraPastilha, Object maxProfundidadeCorte, Object tipoSuporte, Object tamAssentoPastilha, Object anguloSuporte, Object diametroMinDaBarra, Object diametroBarra, Object min_ap, Object max_ap, Object min_fn, Object max_fn, Object min_fnx, Object max_fnx)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, anguloFrontal, raioPonta, larguraPastilha, maxProfundidadeCorte, tipoSuporte, tamAssentoPastilha, anguloSuporte, min_ap, max_ap, min_fn, max_fn, min_fnx, max_fnx);
		this.diametroMinDaBarra = (diametroMinDaBarra != null) ? Integer.parseInt( diametroMinDaBarra.toString() ) : -1;
		this.diametroBarra = (diametroBarra != null) ? Integer.parseInt( diametroBarra.toString() ) : -1;
	}
	
	/**
	 * The typed form stores the diameters exactly as given, with no -1 substitution, so a caller
	 * passing -1 cannot be told apart from a null in the untyped form.
	 */
	public FerramentaSangramentoInterno(String codigoPastilha, String codigoSuporte, String classe, char direcaoAvanco, int anguloFrontal, double raioPonta, double larguraPastilha, int maxProfundidadeCorte, char tipoSuporte, char tamAssentoPastilha, int anguloSuporte, int diametroMinDaBarra, int diametroBarra, double min_ap, double max_ap, double min_fn, double max_fn, double min_fnx, double max_fnx)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, anguloFrontal, raioPonta, larguraPastilha, maxProfundidadeCorte, tipoSuporte, tamAssentoPastilha, anguloSuporte, min_ap, max_ap, min_fn, max_fn, min_fnx, max_fnx);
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
