package util;

import java.util.Vector;

import capp_01_0_1.FeatureDeUsinagem;

import pontos.Ponto2D;

/**
 * Copia features de usinagem, para que quem edita a lista da copia nao mexa
 * na lista da original.
 */
public class CopiadorDeFeaturesDeUsinagem
{
	/**
	 * A copia tem uma lista propria (com as mesmas features), a mesma origem e o
	 * mesmo tipo.
	 */
	public static FeatureDeUsinagem getFeatureDeUsinagemCopiada (FeatureDeUsinagem fu)
	{
		FeatureDeUsinagem copia = new FeatureDeUsinagem (new Vector (fu._featuresDaFU),
				new Ponto2D (fu.origem.x, fu.origem.z));
		copia.setTipo (fu.tipo);
		return copia;
	}
}
