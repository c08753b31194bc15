package velraRix;

import java.util.Objects;

/**
 * Insert and holder pair for threading; the subclasses add the holder's external or internal
 * dimensions.
 */
public abstract class FerramentaRosqueamento implements Ferramenta
{
	private String codigoPastilha, codigoSuporte, classe, perfilRosca, tipoFerramenta;
	private char direcaoAvanco;
	private double passo, tamanhoPastilha;

	/**
	 * Each value is parsed from the text its object prints: a null text stays null, a null number
	 * becomes -1 and a null letter a blank.
	 */
	public FerramentaRosqueamento(Object codigoPastilha, Object codigoSuporte, Object classe, Object direcaoAvanco, Object perfilRosca, Object passo, Object tipoFerramenta, Object tamanhoPastilha)
	{
		this(Objects.toString(codigoPastilha, null), Objects.toString(codigoSuporte, null), Objects.toString(classe, null),
			 (direcaoAvanco != null) ? direcaoAvanco.toString().charAt(0) : ' ', Objects.toString(perfilRosca, null),
			 (passo != null) ? Double.parseDouble( passo.toString() ) : -1, Objects.toString(tipoFerramenta, null),
			 (tamanhoPastilha != null) ? Double.parseDouble( tamanhoPastilha.toString() ) : -1);
	}

	public FerramentaRosqueamento(String codigoPastilha, String codigoSuporte, String classe, char direcaoAvanco, String perfilRosca, double passo, String tipoFerramenta, double tamanhoPastilha)
	{
		this.codigoPastilha = codigoPastilha;
		this.codigoSuporte = codigoSuporte;
		this.classe = classe;
		this.direcaoAvanco = direcaoAvanco;
		this.perfilRosca = perfilRosca;
		this.passo = passo;
		this.tipoFerramenta = tipoFerramenta;
		this.tamanhoPastilha = tamanhoPastilha;
	}

	public String toString()
	{
		return "CÓDIGO PASTILHA: " + codigoPastilha + ", CÓDIGO SUPORTE: " + codigoSuporte + ", CLASSE: " + classe +
				", DIREÇÃO AVANÇO: " + direcaoAvanco + ", PERFIL ROSCA: " + perfilRosca + ", PASSO: " + passo +
				", TIPO FERRAMENTA: " + tipoFerramenta + ", TAMANHO PASTILHA: " + tamanhoPastilha;
	}
}
