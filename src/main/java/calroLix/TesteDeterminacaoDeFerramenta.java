package calroLix;

import velraRix.Ferramenta;
import velraRix.FerramentaUtilizada;

import brataNo.DeterminadorDeFerramenta;

public class TesteDeterminacaoDeFerramenta {
	
	/**
	 * Null slots are skipped when printing. Only the first slot is checked for a mounted tool, and
	 * instanceof is false when that slot is null.
	 */
	public static void imprimeTodasFerramentas(Ferramenta[] ferramentas)
	{
		//Imprime as ferramentas que cumprem todos os requisitos
		for (int i = 0; i < ferramentas.length; i++) {
			if (ferramentas[i] != null)
				System.out.println(ferramentas[i]);
		}
		
		//Se a primeira ferramenta já está montada, informa em qual magazine
		if(ferramentas[0] instanceof FerramentaUtilizada)
		{
			FerramentaUtilizada ferramenta = (FerramentaUtilizada) ferramentas[0];
			System.out.println("Ferramenta no magazine: "+ ferramenta.getNumMagazine());
		}
	}

	public static void main(String[] args) {
		String urlDoServer = (args.length > 0) ? args[0] : "http://servidor-usinagem.example";
		DeterminadorDeFerramenta det = new DeterminadorDeFerramenta(urlDoServer);
		
		//Determinar qual ferramenta serve para todos os requisitos
		Ferramenta[] ferramentasRosqueamento = det.determinaFerramentaRosqueamento(DeterminadorDeFerramenta.ROSCA_VM0,DeterminadorDeFerramenta.NAO_SE_APLICA, 30); 
		// The same printing routine serves every query, so each result array must hold at least
		// one slot.
		imprimeTodasFerramentas(ferramentasRosqueamento);
		
		//Determinar qual ferramenta nos servirá para um Sangramento de Diametro igual
		//a 6.0 mm e diametro de maior importancia igual a 4.0 mm e um comprimento de corte 
		//máximo de 45 mm (Podendo ser menos)
		Ferramenta[] ferramentasSangramento = det.determinaFerramentaSangramento(6.0, 4.0, 45.0,DeterminadorDeFerramenta.NAO_SE_APLICA); 
		
		imprimeTodasFerramentas(ferramentasSangramento);

	}

}
