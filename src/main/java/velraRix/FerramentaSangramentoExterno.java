/*
 * Describes an external parting tool as the FerramentaSangramento fields plus one integer,
 * seccaoBarra. Both constructors pass every other argument, including the ap, fn and fnx ranges,
 * to the superclass and keep only seccaoBarra here.
 */
package velraRix;

public class FerramentaSangramentoExterno extends FerramentaSangramento
{
	private int seccaoBarra;
	
	/**
	 * In the caller's order, seccaoBarra sits between anguloSuporte and min_ap but is left out of
	 * the list sent to super, so callers must keep that position. A null value is stored as -1;
	 * otherwise its text must parse as an int, so "32" works and "32.0" throws
	 * NumberFormatException.
	 */
	public FerramentaSangramentoExterno(Object codigoPastilha, Object codigoSuporte, Object classe, Object direcaoAvanco, Object anguloFrontal, Object raioPonta, Object larguraPastilha, Object maxProfundidadeCorte, Object tipoSuporte, Object tamAssentoPastilha, Object anguloSuporte, Object seccaoBarra, Object min_ap, Object max_ap, Object min_fn, Object max_fn, Object min_fnx, Object max_fnx)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, anguloFrontal, raioPonta, larguraPastilha, maxProfundidadeCorte, tipoSuporte, tamAssentoPastilha, anguloSuporte, min_ap, max_ap, min_fn, max_fn, min_fnx, max_fnx);
		this.seccaoBarra = (seccaoBarra != null) ? Integer.parseInt( seccaoBarra.toString() ) : -1;
	}
	
	public FerramentaSangramentoExterno(String codigoPastilha, String codigoSuporte, String classe, char direcaoAvanco, int anguloFrontal, double raioPonta, double larguraPastilha, int maxProfundidadeCorte, char tipoSuporte, char tamAssentoPastilha, int anguloSuporte, int seccaoBarra, double min_ap, double max_ap, double min_fn, double max_fn, double min_fnx, double max_fnx)
	{
		super(codigoPastilha, codigoSuporte, classe, direcaoAvanco, anguloFrontal, raioPonta, larguraPastilha, maxProfundidadeCorte, tipoSuporte, tamAssentoPastilha, anguloSuporte, min_ap, max_ap, min_fn, max_fn, min_fnx, max_fnx);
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
