/*
 * Stores the catalog values of a turning insert and its holder, reads some of them back through
 * getters, and prints all of them as one labelled line. The constructor that takes Objects
 * converts loosely typed values and delegates to the typed one, which only assigns them. The
 * getters return exactly what was stored, including the -1 and blank markers for missing values.
 */
package velraRix;

import java.util.Objects;

/**
 * Insert and holder pair for turning; the subclasses add the holder's external or internal
 * dimensions.
 */
public abstract class FerramentaTorneamento implements Ferramenta
{
	private String codigoPastilha, codigoSuporte, classe;
	private char formatoPastilha, direcaoAvanco;
	private int anguloPonta, compArestaDeCorte, compSuporte;
	private double raioPonta, espessuraPastilha, cutIn, cutOut, min_ap, max_ap, min_fn, max_fn;

	/**
	 * Each value is parsed from the text its object prints: a null text stays null, a null number
	 * becomes -1 and a null letter a blank. Whole numbers must print as such, so "12.0" throws.
	 */
	public FerramentaTorneamento(Object codigoPastilha, Object codigoSuporte, Object classe, Object formatoPastilha, Object direcaoAvanco, Object anguloPonta, Object raioPonta, Object espessuraPastilha, Object compArestaDeCorte, Object cutIn, Object cutOut, Object compSuporte, Object min_ap, Object max_ap, Object min_fn, Object max_fn)
	{
		// With left-to-right evaluation, the first value that cannot be parsed throws before any
		// field is set. Letters keep only their first character, so "CN" gives 'C', and an empty
		// text throws StringIndexOutOfBoundsException. As in the other tool classes, -1 for a
		// missing number cannot be told apart from a real -1.
		this(Objects.toString(codigoPastilha, null), Objects.toString(codigoSuporte, null), Objects.toString(classe, null),
			 (formatoPastilha != null) ? formatoPastilha.toString().charAt(0) : ' ', (direcaoAvanco != null) ? direcaoAvanco.toString().charAt(0) : ' ',
			 (anguloPonta != null) ? Integer.parseInt( anguloPonta.toString() ) : -1, (raioPonta != null) ? Double.parseDouble( raioPonta.toString() ) : -1,
			 (espessuraPastilha != null) ? Double.parseDouble( espessuraPastilha.toString() ) : -1, (compArestaDeCorte != null) ? Integer.parseInt( compArestaDeCorte.toString() ) : -1,
			 (cutIn != null) ? Double.parseDouble( cutIn.toString() ) : -1, (cutOut != null) ? Double.parseDouble( cutOut.toString() ) : -1,
			 (compSuporte != null) ? Integer.parseInt( compSuporte.toString() ) : -1,
			 (min_ap != null) ? Double.parseDouble( min_ap.toString() ) : -1, (max_ap != null) ? Double.parseDouble( max_ap.toString() ) : -1,
			 (min_fn != null) ? Double.parseDouble( min_fn.toString() ) : -1, (max_fn != null) ? Double.parseDouble( max_fn.toString() ) : -1);
	}

	/**
	 * Assigns the values as given, with no checks. Adjacent parameters of the same type, such as
	 * cutIn and cutOut, can be swapped at a call without a compile error.
	 */
	public FerramentaTorneamento(String codigoPastilha, String codigoSuporte, String classe, char formatoPastilha, char direcaoAvanco, int anguloPonta, double raioPonta, double espessuraPastilha, int compArestaDeCorte, double cutIn, double cutOut, int compSuporte, double min_ap, double max_ap, double min_fn, double max_fn)
	{
		this.codigoPastilha = codigoPastilha;
		this.codigoSuporte = codigoSuporte;
		this.classe = classe;
		this.formatoPastilha = formatoPastilha;
		this.direcaoAvanco = direcaoAvanco;
		this.anguloPonta = anguloPonta;
		this.raioPonta = raioPonta;
		this.espessuraPastilha = espessuraPastilha;
		this.compArestaDeCorte = compArestaDeCorte;
		this.cutIn = cutIn;
		this.cutOut = cutOut;
		this.compSuporte = compSuporte;
		this.min_ap = min_ap;
		this.max_ap = max_ap;
		this.min_fn = min_fn;
		this.max_fn = max_fn;
	}

	/**
	 * Null when the tool was built from Objects and the class value was null.
	 */
	public String getClasse() {
		return classe;
	}

	public int getCompArestaDeCorte() {
		return compArestaDeCorte;
	}

	public double getCutOut() {
		return cutOut;
	}

	/**
	 * A blank when the shape was missing; the test expects 'C' for the internal tools it finds.
	 */
	public char getFormatoPastilha() {
		return formatoPastilha;
	}

	/**
	 * The ap and fn limits are -1 when missing. A caller that compares a requested value against
	 * min_ap or min_fn must therefore test for -1 first, or a missing minimum accepts any value.
	 */
	public double getMax_ap() {
		return max_ap;
	}

	public double getMax_fn() {
		return max_fn;
	}

	public double getMin_ap() {
		return min_ap;
	}

	public double getMin_fn() {
		return min_fn;
	}

	public double getRaioPonta() {
		return raioPonta;
	}

	public String toString()
	{
		return "CÓDIGO PASTILHA: " + codigoPastilha + ", CÓDIGO SUPORTE: " + codigoSuporte + ", CLASSE: " + classe +
				", FORMATO PASTILHA: " + formatoPastilha + ", DIREÇÃO AVANÇO: " + direcaoAvanco + ", ÂNGULO PONTA: " + anguloPonta +
				", RAIO PONTA: " + raioPonta + ", ESPESSURA PASTILHA: " + espessuraPastilha + ", COMP. ARESTA DE CORTE: " + compArestaDeCorte +
				", CUT IN: " + cutIn + ", CUT OUT: " + cutOut + ", COMP. SUPORTE: " + compSuporte +
				", MIN AP: " + min_ap + ", MAX AP: " + max_ap + ", MIN FN: " + min_fn + ", MAX FN: " + max_fn;
	}
}
