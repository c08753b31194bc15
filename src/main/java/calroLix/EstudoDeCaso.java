/*
 * Runs a command-line case study against a machining server. It asks DeterminadorDeFerramenta for
 * roughing tools with a first argument of 30 and prints them, along with the magazine number when
 * the first one is a FerramentaUtilizada. It then asks DeterminadorDeTecUsinagem for cutting
 * conditions for that first tool and prints them with the call's elapsed time.
 */
package calroLix;

import velraRix.Ferramenta;
import velraRix.FerramentaUtilizada;
import velraRix.TecnologiaDeUsinagem;

import brataNo.DeterminadorDeFerramenta;
import brataNo.DeterminadorDeTecUsinagem;

public class EstudoDeCaso {

	public static void main(String[] args) {
		// The first command-line argument, if any, replaces the default server URL, and both
		// determinators are built with the same URL.
		String urlDoServer = (args.length > 0) ? args[0] : "http://servidor-usinagem.example";
		DeterminadorDeFerramenta det = new DeterminadorDeFerramenta(urlDoServer);
		Ferramenta[] ferramentas = det.determinaFerramentaDesbaste(30,DeterminadorDeFerramenta.NAO_SE_APLICA,DeterminadorDeFerramenta.NAO_SE_APLICA); 
		
		System.out.println("Ferramentas que cumprem o requisito: cutIn = 30, torneamento externo");
		
		for (int i = 0; i < ferramentas.length; i++)
			if (ferramentas[i] != null)
				System.out.println(ferramentas[i]);
		
		if(ferramentas[0] instanceof FerramentaUtilizada)
		{
			FerramentaUtilizada ferramenta = (FerramentaUtilizada) ferramentas[0];
			System.out.println("A primeira ferramenta está montada no magazine: "+ ferramenta.getNumMagazine());
		}
		
		DeterminadorDeTecUsinagem detTec = new DeterminadorDeTecUsinagem(urlDoServer);
		
		//Condições de usinagem para a primeira ferramenta encontrada
		long t = System.currentTimeMillis(); 
		TecnologiaDeUsinagem[] arrayTec = detTec.calculaCondicaoDeUsinagem_TorneamentoDesbaste(DeterminadorDeTecUsinagem.TG_DESBASTE_PESADO,"1025", ferramentas[0], 50, 60,60,5000,30,10);
		
		// The elapsed time covers only the calculaCondicaoDeUsinagem_TorneamentoDesbaste call,
		// because t is taken just before it.
		System.out.println("Tempo de operação: "+(System.currentTimeMillis()-t) +" ms");
		
		System.out.println("Condições de usinagem possíveis para a ferramenta:\n" +ferramentas[0]);
		for(int i = 0; i < arrayTec.length; i++)
			System.out.println(arrayTec[i]);

	}

}
