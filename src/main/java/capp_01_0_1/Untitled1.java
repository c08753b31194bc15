package capp_01_0_1;

import features.Feature;
import features.GrooveComplexo;

import java.util.Vector;

public class Untitled1 {
	
	Vector _feature;
	MyMath calculus = new MyMath();
	/**
	 * Replaces the given vector with its normalized form and prints it. Every alert inside opens a
	 * modal dialog, so this needs a display.
	 */
	public Untitled1(Vector _features){
		_feature = _features;
		_feature = normalizadorDeFeatures(_feature);
		imprimeNormalizacao(_feature);
	}
	
	/**
	 * Expands each GrooveComplexo (Tipo 31) into its member features, one level deep, then sorts.
	 * Grooves nested deeper are added as they are.
	 */
	private Vector agrupaGrooves(Vector entrada){
		int size = entrada.size();
		Vector saida = new Vector(size);
		/**
		 * pegar todos os features que estão dentro do
		 * groove e colocar dentro de saida, e colocando este
		 * vetor feito em saida...
		 * 
		 * obs-> se ja tiver um grooveComplexo tem que pegar as features
		 * deste e colar no vector de saida....
		 * */
		
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)entrada.elementAt(i);
			if(tmp.Tipo == 31){
				Vector tmpJ = ((GrooveComplexo)tmp).features;
				int sizeJ = tmpJ.size();
				for(int j=0;j<sizeJ;j++){
					saida.add(tmpJ.elementAt(j));
				}
			}
			else saida.add(tmp);				
		}
		
		return MyMath.ordenaVectorDeFeatures(saida);
	}

	/**
	 * Recurses into each groove, so nested grooves print between their Inicio and Fim lines.
	 */
	private void imprimeNormalizacao(Vector _featuresNormalizadas){
		int size = _featuresNormalizadas.size();
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)_featuresNormalizadas.elementAt(i);
			if(tmp.Tipo == 31){
				System.out.println("Inicio Groove_Complexo ------> Ordem[" + tmp.Ordem + "]:\n\tTipo: " + tmp.Tipo 
						+ "----> GROOVE_COMPLEXO");
				GrooveComplexo grooveTmp = (GrooveComplexo)tmp;
				imprimeNormalizacao(grooveTmp.features);
				System.out.println("Fim GrooveComplexo ------> Ordem[" + tmp.Ordem + "]");
			}
			else
				System.out.println("Ordem[" + tmp.Ordem + "]:\n\tTipo: " + tmp.Tipo);
		}
	}
	
	/**
	 * Normalizes once, then runs a second pass on the reversed sequence. Reversing also swaps D1
	 * and D2, so rises seen from the other end become descents that can open grooves. Each
	 * reversal also reverses the members of every groove, so the second one restores the original
	 * direction and diameter sense inside the grooves formed by the second pass too.
	 */
	private Vector normalizadorDeFeatures(Vector _feature){
		Vector _featuresNormalizadas = normalizadorParcial(_feature, 0, false, 0);
		_featuresNormalizadas = calculus.colocaAOrdem(_featuresNormalizadas);
		calculus.imprimeVetorDeFeatures(_featuresNormalizadas, "Inicio");
		_featuresNormalizadas = calculus.inverteVector(_featuresNormalizadas);
		inverteGrooves(_featuresNormalizadas);
		_featuresNormalizadas = calculus.colocaAOrdem(_featuresNormalizadas);
		calculus.imprimeVetorDeFeatures(_featuresNormalizadas, "Inverteu");
		/*
		 * O loop abaixo verifica novamente algumas features que ficaram juntas com outras de uma mesma contagem de D2>D1
		 */
		
		_featuresNormalizadas = normalizadorParcial(_featuresNormalizadas, 0, false, 0);
		_featuresNormalizadas = calculus.colocaAOrdem(_featuresNormalizadas);
		calculus.imprimeVetorDeFeatures(_featuresNormalizadas, "Normalizou denovo");
		_featuresNormalizadas = calculus.inverteVector(_featuresNormalizadas);
		inverteGrooves(_featuresNormalizadas);
		_featuresNormalizadas = calculus.colocaAOrdem(_featuresNormalizadas);
		calculus.imprimeVetorDeFeatures(_featuresNormalizadas, "Desinverteu");
		return _featuresNormalizadas;
	}

	/**
	 * inverteVector reverses and swaps the top-level features only; this does the same inside
	 * every groove, nested ones included.
	 */
	private void inverteGrooves(Vector entrada){
		int size = entrada.size();
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)entrada.elementAt(i);
			if(tmp.Tipo == 31){
				GrooveComplexo groove = (GrooveComplexo)tmp;
				groove.features = MyMath.inverteVector(groove.features);
				inverteGrooves(groove.features);
			}
		}
	}

	/**
	 * Outside a groove, rising and level features are copied and a descending one starts a nested
	 * scan at i. Inside (groove true), the scan closes at the first rising feature whose D2
	 * reaches the entry D1 and returns including it. Reaching the end returns whatever was
	 * gathered.
	 */
	public Vector normalizadorParcial(Vector _feature, int ini, boolean groove, int controle){
		Vector _featuresNormalizadas = new Vector();
		boolean desceu = false;
		double diametroInicialDoGroove = 0;
		if(groove){
			// When groove is true, ini must be a valid index.
			diametroInicialDoGroove = ((Feature)_feature.elementAt(ini)).D1;
		}
		int size = _feature.size();
		for(int i=ini;i<size;i++){
			Feature tmp = (Feature)_feature.elementAt(i);
			calculus.alert("FOR i: " + i);
			if(tmp.D2 > tmp.D1){
				if(groove){
					if(tmp.D2 >= diametroInicialDoGroove){
						_featuresNormalizadas.add(tmp);
						calculus.alert("Fechou " + controle);
						return _featuresNormalizadas;
					}
					else _featuresNormalizadas.add(tmp);
				}
				else _featuresNormalizadas.add(tmp);
			}
			else if(tmp.D2 == tmp.D1){
				_featuresNormalizadas.add(tmp);
			}
			else if(tmp.D2 < tmp.D1){
				// The first descent inside a groove is the feature at ini, the groove's own entry
				// wall. It is kept instead of opening another groove.
				if(groove && !desceu){
					_featuresNormalizadas.add(tmp);
					desceu = true;
					continue;
				}
				int avanca = 0;
				controle++;
				calculus.alert("Iniciando groove: " + controle);
				// Never empty: the call starts at this descending feature, and that feature is
				// always added.
				Vector vetorDoGroove = normalizadorParcial(_feature, i, true, controle);
				int sizeX = vetorDoGroove.size();
				String elem = "Features do vetorDeGroove\n";
				for (int x = 0; x < sizeX; x++) {
						elem += ((Feature)vetorDoGroove.elementAt(x)).Tipo + "\n";
				}
				calculus.alert(elem);	
				GrooveComplexo grooveNovo = new GrooveComplexo();
				grooveNovo.D1 = ((Feature)vetorDoGroove.firstElement()).D1;
				grooveNovo.D2 = ((Feature)vetorDoGroove.lastElement()).D2;
				calculus.alert("Diametros\nD1: " + grooveNovo.D1 + " D2: " + grooveNovo.D2);
				int sizeGroove;
				// A last D2 still below the entry D1 means the scan ended without climbing back,
				// so the features are passed up unwrapped.
				if(grooveNovo.D2 < grooveNovo.D1){
					sizeGroove = vetorDoGroove.size();
					for(int l=0;l<sizeGroove;l++){
						Feature tmpF = (Feature)vetorDoGroove.elementAt(l);
						_featuresNormalizadas.add(tmpF);
						if(tmpF.Tipo == 31){
							avanca += ((GrooveComplexo)tmpF).features.size();
						}
					}
					calculus.alert("Nao fechou: " + controle);			        
					avanca += sizeGroove;
				}
				else{
					// A closed groove is flattened and sorted, then wrapped in one GrooveComplexo
					// whose L1 is the sum of its members' L1.
					vetorDoGroove = agrupaGrooves(vetorDoGroove);
					grooveNovo.setFeatures(vetorDoGroove);
					sizeGroove = vetorDoGroove.size();
					double tamanho = 0;
					for(int k=0;k<sizeGroove;k++){
						tamanho += ((Feature)vetorDoGroove.elementAt(k)).L1;
					}
					grooveNovo.L1 = tamanho;
					_featuresNormalizadas.add(grooveNovo);
					avanca = sizeGroove;					
				}
				// avanca counts entries starting at i, and the jump below subtracts one for the
				// loop's i++. A groove of 3 found at i=4 sets i to 6, so the next read is index 7.
				calculus.alert("Tamanho do groove\n" + sizeGroove);
				// pula as features ja consumidas pelo groove
				i = i + avanca - 1;
			}
		}
		return _featuresNormalizadas;
	}
}
