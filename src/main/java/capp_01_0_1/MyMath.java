/*
 * Groups helpers for Vectors of Feature objects and for related arrays, together with a warning
 * dialog and decimal formatting. The Vector helpers change the Feature objects they receive
 * (Ordem, D1, D2). They return either the same Vector or a new Vector holding the same objects, so
 * the changes show through every reference to those objects. Most members are static;
 * arredondaDoubleMicro and getCiclo need an instance.
 */
package capp_01_0_1;

import features.Feature;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.Vector;

import javax.swing.JOptionPane;

public class MyMath {
	/**
	 * Gives every slot a new instance with its own empty Vector, so callers can add to features
	 * without a null check.
	 */
	public static void InicializaArrayDeInfoFeaturesPorDiametro(InfoFeaturesPorDiametro[] fPD){
		int size;
		size = fPD.length;
		for(int i=0;i<size;i++){
			fPD[i] = new InfoFeaturesPorDiametro();
			fPD[i].features = new Vector();
		}
	}
	public static void InicializarArrayDeInfoSuperficieDelimitadora(InfoSuperficieDelimitadora[] infoSuperficieDelimitadora){
		int size;
		size = infoSuperficieDelimitadora.length;
		for(int i=0;i<size;i++){
			infoSuperficieDelimitadora[i] = new InfoSuperficieDelimitadora();
		}
	}	
	/**
	 * Copies references for novo.length slots, so velho must be at least that long; both arrays
	 * then share the same objects.
	 */
	public static void CastDeArrayDeInfoFeaturesPorDiametro(InfoFeaturesPorDiametro[] novo, InfoFeaturesPorDiametro[] velho){
		int size;
		size = novo.length;
		for(int i=0;i<size;i++){
			novo[i] = velho[i];
		}
	}	

	public static void alert(String alerta){
		// The dialog is modal with no parent component, so the calling thread blocks until it is
		// dismissed.
		JOptionPane.showMessageDialog(null, alerta, "Alerta", JOptionPane.WARNING_MESSAGE);
	}
	/**
	 * Rounds to three decimals, then returns the shortest of the 0, 0.0, 0.00 and 0.000 forms that
	 * still equals the rounded value. Commas become dots so that parseDouble can read the text.
	 * Example: 1.2004 becomes 1200.4, which rounds to 1200 and then 1.2; "1" parses to 1.0, which
	 * differs, so "1.2" is returned.
	 */
	public static String arredondaDouble(double num){
		double round = 0.0;
		DecimalFormat zeroDigits = new DecimalFormat ("0");
		DecimalFormat oneDigit = new DecimalFormat ("0.0");
		DecimalFormat twoDigits = new DecimalFormat ("0.00");
		DecimalFormat threeDigits = new DecimalFormat ("0.000");
		num *= 1000;
		round = Math.round(num);
		round /= 1000;
		String tmp = zeroDigits.format(round);
		tmp = tmp.replace(',','.');
		double roundTmp = Double.parseDouble(tmp);
		if((round - roundTmp) == 0.0) return tmp;
		tmp = oneDigit.format(round);
		tmp = tmp.replace(',','.');
		roundTmp = Double.parseDouble(tmp);
		if((round-roundTmp) == 0.0) return tmp;
		tmp = twoDigits.format(round);
		tmp = tmp.replace(',','.');
		roundTmp = Double.parseDouble(tmp);
		if((round-roundTmp) == 0.0) return tmp;
		tmp = threeDigits.format(round);
		tmp = tmp.replace(',','.');
		return tmp;
	}	
	/**
	 * Scales by 1000 before rounding to a whole number. Example: 0.0126 becomes 12.6;
	 * arredondaDouble returns "12.6", and the "0" format turns that into "13".
	 */
	public String arredondaDoubleMicro(double num){
		DecimalFormat zeroDigits = new DecimalFormat ("0");
		String tmp = "";
		tmp = zeroDigits.format(Double.parseDouble(arredondaDouble(num * 1000)));
		return tmp;
	}
  
  
	/**
	 * Sets each Ordem to its 1-based position and returns the same Vector, changed in place.
	 */
	public static Vector colocaAOrdem(Vector entrada){
		int size = entrada.size();
		for(int i=0;i<size;i++){
			Feature tmpFeature = (Feature)entrada.elementAt(i);
			tmpFeature.Ordem = i + 1;
		}
		return entrada;
	}
	/**
	 * Matches fu.tipo against the OperacaoDeUsinagem constants: 72, 71, 75 or 76 for the first
	 * four, 999 for SANGRAMENTO, and 1 for any other value, including TORNEAMENTOZIGZAG and
	 * RECARTILHADO.
	 */
	public int getCiclo(FeatureDeUsinagem fu){
    switch(fu.tipo){
      case OperacaoDeUsinagem.TORNEAMENTOEXTERNO:
        return 72;
      case OperacaoDeUsinagem.PERFILAMENTO:
        return 71;
      case OperacaoDeUsinagem.FACEAMENTO:
        return 75;
      case OperacaoDeUsinagem.ROSCAMENTO:
        return 76;
      case OperacaoDeUsinagem.SANGRAMENTO:
        return 999;
      default:
        return 1;
    }
  }
	/**
	 * Sums L1 over every feature and prints the total; an empty Vector prints 0.0.
	 */
	public static void imprimeTamanho(Vector _feature){
		int size = _feature.size();
		double tamanho = 0;
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)_feature.elementAt(i);
			tamanho += tmp.L1;
		}
		System.out.println(tamanho);
	}
	public static void imprimeVetorDeFeatures(Vector _feature, String onde){
		int size = _feature.size();
		System.out.println("\n=====> Features - " + onde + "<=====");
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)_feature.elementAt(i);
			System.out.println("\tFeature numero: " + tmp.Ordem);
			// Codes without a case here, such as 5, print as the bare number.
			switch(tmp.Tipo){
				case 1:
					System.out.println("\t\tODStraight");
					break;
				case 2:
					System.out.println("\t\tODTapered");
					break;
				case 3:
					System.out.println("\t\tODConcave");
					break;
				case 4:
					System.out.println("\t\tODConvex");
					break;
				case 6:
					System.out.println("\t\tFaceStraight");
					break;
				case 7:
					System.out.println("\t\tFaceTapared");
					break;
				case 8:
					System.out.println("\t\tFaceConcave");
					break;
				case 9:
					System.out.println("\t\tFaceConvex");
					break;
				case 31:
					System.out.println("\t\tGrooveComplexo");
					break;
				default:
					System.out.println("\t\t" + tmp.Tipo);
					break;
			}
			System.out.println("\t\tL1: " + tmp.L1 + "\n\t\tD1: " + tmp.D1 + "\n\t\tD2: " + tmp.D2);
		}
		System.out.println("=====> Features - " + onde + "<=====");
	}
	/** 
	 * Metodo que troca os valores de D1 e D2 de cada feature.
	 * */
	public static Vector inverteDiametros(Vector entrada){
		// The new Vector keeps the same order and holds the same Feature objects, so the swap also
		// shows through the input Vector.
		Vector saida = new Vector();
		double D1tmp = 0;
		double D2tmp = 0;
		int size = entrada.size();
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)entrada.elementAt(i);
			D2tmp = tmp.D1;
			D1tmp = tmp.D2;
			tmp.D1 = D1tmp;
			tmp.D2 = D2tmp;
			saida.add(tmp);
		}
		return saida;
	}
	/**
	 * Works like inverteDiametros but fills the new Vector from last to first. Example: A(D1 10,
	 * D2 20) followed by B(20, 15) comes back as B(15, 20) followed by A(20, 10); a second call
	 * restores both the order and the diameters.
	 */
	public static Vector inverteVector(Vector entrada){
		Vector saida = new Vector();
		double D1tmp = 0;
		double D2tmp = 0;
		int size = entrada.size();
		for(int i=size-1;i>=0;i--){
			Feature tmp = (Feature)entrada.elementAt(i);
			D2tmp = tmp.D1;
			D1tmp = tmp.D2;
			tmp.D1 = D1tmp;
			tmp.D2 = D2tmp;
			saida.add(tmp);
		}
		return saida;
	}
	/**
	 * Sorts a copy in an array by Feature's natural ordering and returns a new Vector, leaving the
	 * input order unchanged. Arrays.sort on objects is stable, so equal features keep their
	 * relative order.
	 */
	public static Vector ordenaVectorDeFeatures(Vector entrada){
		Vector saida = new Vector();
		int size = entrada.size();
		Feature[] entradaArray = new Feature[size];
		for(int i=0;i<size;i++){
			Feature tmp = (Feature)entrada.elementAt(i);
			entradaArray[i] = tmp;
		}
		Arrays.sort(entradaArray);
		for(int i=0;i<size;i++){
			Feature tmp = entradaArray[i];
			saida.add(tmp);
		}
		return saida;
	}
}
