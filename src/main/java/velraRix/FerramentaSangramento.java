/*
 * Stores the catalog values of a grooving insert and its holder, and prints them as one labelled
 * line. The constructor that takes Objects turns loosely typed values into typed ones and passes
 * them to the typed constructor, which only assigns them.
 */
package velraRix;

import java.util.Objects;

/**
 * Insert and holder pair for grooving; the subclasses add the holder's external or internal
 * dimensions.
 */
public abstract class FerramentaSangramento implements Ferramenta
{
	/**
	 * There are no getters, so outside this class these values are seen only through toString. A
	 * -1 or a blank letter marks a value that was null when the tool was built from Objects.
	 */
	private String codigoPastilha, codigoSuporte, classe;
	private char direcaoAvanco, tipoSuporte, tamAssentoPastilha;
	private int anguloFrontal, maxProfundidadeCorte, anguloSuporte;
	private double raioPonta, larguraPastilha, min_ap, max_ap, min_fn, max_fn, min_fnx, max_fnx;

	/**
	 * Each value is parsed from the text its object prints: a null text stays null, a null number
	 * becomes -1 and a null letter a blank. Whole numbers must print as such, so "25.0" throws.
	 */
	public FerramentaSangramento(Object codigoPastilha, Object codigoSuporte, Object classe, Object direcaoAvanco, Object anguloFrontal, Object raioPonta, Object larguraPastilha, Object maxProfundidadeCorte, Object tipoSuporte, Object tamAssentoPastilha, Object anguloSuporte, Object min_ap, Object max_ap, Object min_fn, Object max_fn, Object min_fnx, Object max_fnx)
	{
		// Arguments are evaluated left to right, so the first text that fails to parse throws
		// NumberFormatException before any field is set. A letter keeps only its first character,
		// so "RL" gives 'R', while an empty text throws StringIndexOutOfBoundsException. A real
		// value of -1 cannot be told apart from a missing one.
		this(Objects.toString(codigoPastilha, null), Objects.toString(codigoSuporte, null), Objects.toString(classe, null),
			 (direcaoAvanco != null) ? direcaoAvanco.toString().charAt(0) : ' ', (anguloFrontal != null) ? Integer.parseInt( anguloFrontal.toString() ) : -1,
			 (raioPonta != null) ? Double.parseDouble( raioPonta.toString() ) : -1, (larguraPastilha != null) ? Double.parseDouble( larguraPastilha.toString() ) : -1,
			 (maxProfundidadeCorte != null) ? Integer.parseInt( maxProfundidadeCorte.toString() ) : -1,
			 (tipoSuporte != null) ? tipoSuporte.toString().charAt(0) : ' ', (tamAssentoPastilha != null) ? tamAssentoPastilha.toString().charAt(0) : ' ',
			 (anguloSuporte != null) ? Integer.parseInt( anguloSuporte.toString() ) : -1,
			 (min_ap != null) ? Double.parseDouble( min_ap.toString() ) : -1, (max_ap != null) ? Double.parseDouble( max_ap.toString() ) : -1,
			 (min_fn != null) ? Double.parseDouble( min_fn.toString() ) : -1, (max_fn != null) ? Double.parseDouble( max_fn.toString() ) : -1,
			 (min_fnx != null) ? Double.parseDouble( min_fnx.toString() ) : -1, (max_fnx != null) ? Double.parseDouble( max_fnx.toString() ) : -1);
	}

	/**
	 * Assigns the values as given, with no range or null checks.
	 */
	public FerramentaSangramento(String codigoPastilha, String codigoSuporte, String classe, char direcaoAvanco, int anguloFrontal, double raioPonta, double larguraPastilha, int maxProfundidadeCorte, char tipoSuporte, char tamAssentoPastilha, int anguloSuporte, double min_ap, double max_ap, double min_fn, double max_fn, double min_fnx, double max_fnx)
	{
		this.codigoPastilha = codigoPastilha;
		this.codigoSuporte = codigoSuporte;
		this.classe = classe;
		this.direcaoAvanco = direcaoAvanco;
		this.anguloFrontal = anguloFrontal;
		this.raioPonta = raioPonta;
		this.larguraPastilha = larguraPastilha;
		this.maxProfundidadeCorte = maxProfundidadeCorte;
		this.tipoSuporte = tipoSuporte;
		this.tamAssentoPastilha = tamAssentoPastilha;
		this.anguloSuporte = anguloSuporte;
		this.min_ap = min_ap;
		this.max_ap = max_ap;
		this.min_fn = min_fn;
		this.max_fn = max_fn;
		this.min_fnx = min_fnx;
		this.max_fnx = max_fnx;
	}

	/**
	 * Missing values print as null, -1, -1.0 or a blank. A double field prints with a decimal, so
	 * a width of 3 shows as 3.0.
	 */
	public String toString()
	{
		return "CÓDIGO PASTILHA: " + codigoPastilha + ", CÓDIGO SUPORTE: " + codigoSuporte + ", CLASSE: " + classe +
				", DIREÇÃO AVANÇO: " + direcaoAvanco + ", ÂNGULO FRONTAL: " + anguloFrontal + ", RAIO PONTA: " + raioPonta +
				", LARGURA PASTILHA: " + larguraPastilha + ", MAX. PROFUNDIDADE CORTE: " + maxProfundidadeCorte + ", TIPO SUPORTE: " + tipoSuporte +
				", TAM. ASSENTO PASTILHA: " + tamAssentoPastilha + ", ÂNGULO SUPORTE: " + anguloSuporte +
				", MIN AP: " + min_ap + ", MAX AP: " + max_ap + ", MIN FN: " + min_fn + ", MAX FN: " + max_fn +
				", MIN FNX: " + min_fnx + ", MAX FNX: " + max_fnx;
	}
}
