/*
 * Describes an external turning tool as the FerramentaTorneamento fields plus one integer,
 * larguraSuporte. Both constructors send sixteen arguments to the superclass in order and keep
 * larguraSuporte here, and toString appends it to the superclass text.
 */
package velraRix;

public class FerramentaTorneamentoExterno extends FerramentaTorneamento
{
	private int larguraSuporte;

	/**
	 * larguraSuporte arrives between compSuporte and min_ap and is left out of the super call.
	 * Null gives -1, and otherwise its text must parse as an int, so "20" works but "20.0" throws
	 * NumberFormatException.
	 */
	public FerramentaTorneamentoExterno(Object codigoPastilha, Object codigoSuporte, Object classe, Object formatoPastilha, Object direcaoAvanco, Object anguloPonta, Object raioPonta, Object espessuraPastilha, Object compArestaDeCorte, Object cutIn, Object cutOut, Object compSuporte, Object larguraSuporte, Object min_ap, Object max_ap, Object min_fn, Object max_fn)
	{
		super (codigoPastilha, codigoSuporte, classe, formatoPastilha, direcaoAvanco, anguloPonta, raioPonta, espessuraPastilha, compArestaDeCorte, cutIn, cutOut, compSuporte, min_ap, max_ap, min_fn, max_fn);
		this.larguraSuporte = (larguraSuporte != null) ? Integer.parseInt( larguraSuporte.toString() ) : -1;
	}

	public FerramentaTorneamentoExterno(String codigoPastilha, String codigoSuporte, String classe, char formatoPastilha, char direcaoAvanco, int anguloPonta, double raioPonta, double espessuraPastilha, int compArestaDeCorte, double cutIn, double cutOut, int compSuporte, int larguraSuporte, double min_ap, double max_ap, double min_fn, double max_fn)
	{
		super (codigoPastilha, codigoSuporte, classe, formatoPastilha, direcaoAvanco, anguloPonta, raioPonta, espessuraPastilha, compArestaDeCorte, cutIn, cutOut, compSuporte, min_ap, max_ap, min_fn, max_fn);
		this.larguraSuporte = larguraSuporte;
	}
	
	public int getLarguraSuporte() {
		return larguraSuporte;
	}
	
	public String toString()
	{
		return super.toString() + ", LARGURA SUPORTE: " + larguraSuporte;
	}
}
