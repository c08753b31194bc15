/*
 * Turns a process plan of setups and workingsteps into a numbered lathe G-code program, kept both
 * as a list of lines and as one newline-joined string. The constructor does all the work: init
 * walks each setup, and for each workingstep writes a description line, a tool block when the tool
 * changes, and a fixed-cycle block chosen by the feature type (G75 facing, G71/G70 turning,
 * G72/G70 complex groove, G76 threading). Every numbered line takes its N word from the shared
 * counter numeroDaLinha through getLinhaDoCodigoG, so blocks must be built in the order they are
 * added. The G71 and G72 builders reserve a number early and insert that line afterwards. Start,
 * setup-change and end blocks frame the program.
 */
package capp_01_0_1;

import features.Blank;
import features.Feature;
import features.GrooveComplexo;
import features.ODConcave;
import features.ODConvex;
import features.ODStraight;

import java.util.Vector;

import pontos.Ponto2D;

/**
 * Instances are single-use: the program is generated once in the constructor and read from
 * codigoTxT, while the counters and tool state are fields shared by every builder method.
 */
public class Untitled3 {

	Vector    _feature;//vetor de features
	/**
	 * Set in init; its pontoDeTrocaDeFerramenta is the target of the rapid move in every tool
	 * block.
	 */
	Maquina   maquinaUtilizada;
	MyMath    calculus;
	Vector    codigoG = new Vector();//Vetor que possui o codigo G completo, cada linha é uma linha do codigo G
	public  String    codigoTxT;//String que possui o codigo G para ser exportado para o format .txt
	/**
	 * Supplies the blank, the machine and setupN, the vector of setups, each itself a vector of
	 * Workingstep objects.
	 */
	InfoDecomposicaoOrientadaAOperacao  decomposicaoOrientadaAOperacao;
	/**
	 * Tool of the last tool block written; null means the next workingstep writes the full tool
	 * block.
	 */
	FerramentaUtilizada ferramentaUtilizada = null;
	boolean fluidoDeCorte = false;//indica se o fluido de corte está ligado
	Blank    blankUtilizado;   //Dados do blank



	/**
	 * Generation runs inside the constructor through init, so codigoG and codigoTxT are complete
	 * once it returns; blankUtilizado is set before init because the facing cycle adds its L1 to
	 * Z.
	 */
	public Untitled3(InfoDecomposicaoOrientadaAOperacao decomposicaoOrientadaAOperacao,
					  Vector _feature) {
		calculus     = new MyMath();

		System.out.println("#####=====UNTITLED 3=====#####");

		this._feature = _feature;
		this.decomposicaoOrientadaAOperacao = decomposicaoOrientadaAOperacao;
		blankUtilizado = this.decomposicaoOrientadaAOperacao.blankUtilizado;

		init();
	}

	/**
	 * Last N number issued: getLinhaDoCodigoG adds 10 before each use, blocoInicial and
	 * workingstepsDoSetupN reset it from codigoG's size, and the G71/G72 builders read it to find
	 * their P and Q lines.
	 */
	int numeroDaLinha = 0;

	/**
	 * Each call consumes a number even if the caller drops the string, so calls must follow output
	 * order and be made only for lines that are added. Example: after N30 the next call returns
	 * N40.
	 */
	private String getLinhaDoCodigoG(){
		String linhaDoCodigoG = "N";
		numeroDaLinha+=10;
		linhaDoCodigoG = linhaDoCodigoG + numeroDaLinha;
		return linhaDoCodigoG;
	}

	/**
	 * Builds the G75 facing cycle: X0, Z as the blank's L1 plus the L1 of the FU's last feature, P
	 * half the approach diameter, Q the depth Ap and F the feed of the first operation. Example:
	 * blank L1 100 and last feature L1 2 give Z102. An empty feature vector makes lastElement
	 * throw.
	 */
	private Vector getCodigoG75(Workingstep WS){
		Vector _codigoIntermediario = new Vector();
		Ponto2D   pontoDeAproximacao = new Ponto2D(WS.planoDeAproximacao.x,WS.planoDeAproximacao.z);
		double    X = 0,Z=0,P=0,Q=0,R=0,F=0;

		_codigoIntermediario.add(getLinhaDoCodigoG() + "(Operacao - CICLO FIXO G75 FACEAMENTO)");

		X = 0;
		FeatureDeUsinagem tmp = WS.featureDoWorkingstep;
		Feature featureTmp = (Feature)tmp._featuresDaFU.lastElement();
		Z = blankUtilizado.L1 + featureTmp.L1;
		P = pontoDeAproximacao.x/2;
		Q = (WS.operacaoDeUsinagem[0]).tecnologiaDeUsinagem.Ap;
		R = 1;
		F = (WS.operacaoDeUsinagem[0]).tecnologiaDeUsinagem.F;
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.planoDeSeguranca.x)    + "Z" + calculus.arredondaDouble(WS.planoDeSeguranca.z));
		
		// This changes the workingstep's own approach plane, so anything reading
		// WS.planoDeAproximacao later sees z lowered by Q/1000; Ap 500 moves it by 0.5. The x used
		// next was copied into pontoDeAproximacao earlier and is unaffected.
		WS.planoDeAproximacao.z     -= Q/1000;
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(pontoDeAproximacao.x)   + "Z" +calculus.arredondaDouble(WS.planoDeAproximacao.z));

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G75" + "X" + calculus.arredondaDouble(X)+ "Z" + calculus.arredondaDouble(Z)+ "P" + calculus.arredondaDoubleMicro(P)+ "Q" + calculus.arredondaDoubleMicro(Q)+ "R" + calculus.arredondaDouble(R) + "F" + calculus.arredondaDouble(F));



		return _codigoIntermediario;
	}

	/**
	 * Builds G71 roughing then G70 finishing over one contour, with fixed U1, R2, stock 0.2 on U
	 * and W, and feed 0.2. The contour is the G0 X to the feature origin, G42, a G1 W-5 lead-in
	 * and the lines from getPerfil. The G71 P/Q line must name the contour's first and last
	 * numbers yet come before them, so its number is taken first and the line is inserted later.
	 */
	private Vector getCodigoG7170_tipo1(Workingstep WS){
		Vector _codigoIntermediario = new Vector();
		double    U = 1, R = 2;
		double    sobreMetalU = 0.2, sobreMetalW = 0.2, F = 0.2;

		_codigoIntermediario.add(getLinhaDoCodigoG()+"(Operacao - CICLO FIXO G71-TIPO1 DESBASTE E G70 ACABAMENTO)");
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.planoDeSeguranca.x)    + "Z" + calculus.arredondaDouble(WS.planoDeSeguranca.z));

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.planoDeAproximacao.x)   + "Z" +calculus.arredondaDouble(WS.planoDeAproximacao.z));

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G71" + "U" + calculus.arredondaDouble(U) + "R" + calculus.arredondaDouble(R));
		// This must be read before the next line reserves a number. numeroDaLinha is still the
		// G71 U R number, so +10 is the reserved P/Q line and +20 is the first block of the contour.
		int P = numeroDaLinha + 20;
		String tmp = getLinhaDoCodigoG()+"G71" + "P" + P;
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.featureDoWorkingstep.origem.x));
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G42");
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G1"+"W" + -5);
		// getPerfil numbers its lines here, after the lead-in, so they continue the sequence; the
		// block is appended only after the reserved line is inserted.
		Vector blocoFormaFinal = getPerfil(WS);//perfil da feature


		// Q is the last profile line, or the G1 W-5 line if the profile is empty. Example: G71 U R
		// at N100 gives the P/Q line N110, P = 120 for G0 X, N130 G42, N140 G1 W-5, three profile
		// lines N150 to N170, Q = 170 and G70 at N180.
		int Q = numeroDaLinha;
		// completa a linha G71 (reservada acima) com o fim do perfil
		tmp = tmp + "Q" + Q + "U" + calculus.arredondaDouble(sobreMetalU) + "W" + calculus.arredondaDouble(sobreMetalW) + "F" + calculus.arredondaDouble(F);
		// Index 4 is right after the G71 U R line, which sits at index 3, so the lines stay in
		// number order.
		_codigoIntermediario.add(4,tmp);
		_codigoIntermediario = insereNoVetor(_codigoIntermediario,blocoFormaFinal);
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G70" + "P" + P + "Q" + Q);
		return _codigoIntermediario;
	}

	private Vector getCodigoG7170_tipo2(Workingstep WS){
		Vector _codigoIntermediario = new Vector();

		_codigoIntermediario.add(getLinhaDoCodigoG()+"(Operacao - CICLO FIXO G71-TIPO2 DESBASTE E G70 ACABAMENTO)");
		return _codigoIntermediario;
	}

	/**
	 * Uses the same reserve-and-insert scheme as the G71 builder, for a complex groove: G72 with
	 * W2 and R0, no stock allowance and F1. The contour starts with a G0 to the groove's start Z,
	 * then G41, then a G1 to the D1 of the groove's first sub-feature. Element 0 of the FU's
	 * features must be a GrooveComplexo with at least one sub-feature, or the cast or firstElement
	 * throws.
	 */
	private Vector getCodigoG7270(Workingstep WS){
		Vector _codigoIntermediario = new Vector();

		double W=0, R=0;
		int    P = 0, Q = 0;
		double    sobreMetalU = 0, sobreMetalW = 0, F = 1;



		_codigoIntermediario.add(getLinhaDoCodigoG()+"(Operacao - CICLO FIXO G72 GROOVE COMPLEXO E G70 ACABAMENTO)");

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.planoDeSeguranca.x)    + "Z" + calculus.arredondaDouble(WS.planoDeSeguranca.z));
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.planoDeAproximacao.x)   + "Z" +calculus.arredondaDouble(WS.planoDeAproximacao.z));
		W=2;R=0;
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G72"+"W" + calculus.arredondaDouble(W) + "R" + calculus.arredondaDouble(R));
		// This is read before the next line takes a number, so P lands on the G0 Z line, two
		// numbers after G72 W R.
		P = numeroDaLinha + 20;
		String tmp = getLinhaDoCodigoG()+"G72" + "P" +P ;
		double comprimento = 0;
		// Total length of the FU's features. Example: L1 values 10 and 5 with approach z 2 give
		// the G0 Z-13 below.
		for(int i = 0, size = WS.featureDoWorkingstep._featuresDaFU.size(); i < size; i++){
			Feature fTmp = (Feature)WS.featureDoWorkingstep._featuresDaFU.elementAt(i);
			comprimento += fTmp.L1;
		}

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"Z" + calculus.arredondaDouble(WS.planoDeAproximacao.z-comprimento));
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G41");
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G1"+"X" + calculus.arredondaDouble(((Feature)((GrooveComplexo)WS.featureDoWorkingstep._featuresDaFU.elementAt(0)).features.firstElement()).D1));
		Vector blocoFormaFinal = getPerfil(WS);//perfil da feature

		Q = numeroDaLinha;
		// completa a linha G72 (reservada acima) com o fim do perfil
		tmp = tmp + "Q" + Q + "U" + calculus.arredondaDouble(sobreMetalU) + "W" + calculus.arredondaDouble(sobreMetalW) + "F" + calculus.arredondaDouble(F);
		_codigoIntermediario.add(4,tmp);
		_codigoIntermediario = insereNoVetor(_codigoIntermediario,blocoFormaFinal);
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G70" + "P" + P + "Q" + Q);

		return _codigoIntermediario;
	}

	private Vector getCodigoG79(Workingstep WS){
		Vector _codigoIntermediario = new Vector();

		double X=0, Z=0, R=0, F=0;
		FeatureDeUsinagem fuTmp = WS.featureDoWorkingstep;
		Vector _featuresDaFu   = fuTmp._featuresDaFU;
		Feature fTmp = (Feature)_featuresDaFu.elementAt(0);
		R = fTmp.L1;
		X = fTmp.D1;

		OperacaoDeUsinagem OU = WS.operacaoDeUsinagem[0];
		TecnologiaDeUsinagem tecDeUsi = OU.tecnologiaDeUsinagem;
		F = tecDeUsi.F;

		Feature fFinal = (Feature)_featuresDaFu.elementAt(2);
		Z = blankUtilizado.L1 + fFinal.L1;


		_codigoIntermediario.add(getLinhaDoCodigoG() + "G0" + "X" + calculus.arredondaDouble(WS.planoDeSeguranca.x) + "Z" + calculus.arredondaDouble(blankUtilizado.L1 + WS.planoDeSeguranca.z));
		_codigoIntermediario.add(getLinhaDoCodigoG() + "G79" + "X" + calculus.arredondaDouble(X)+ "Z" + calculus.arredondaDouble(Z)+ "R" + calculus.arredondaDouble(R)+ "F" + calculus.arredondaDouble(F));

		return _codigoIntermediario;
	}

	/**
	 * Writes a G76 threading cycle: G97 fixed spindle speed, direction from the thread hand,
	 * safety and approach moves, then the two G76 lines.
	 */
	private Vector getCodigoG76(Workingstep WS){
		Vector _codigoIntermediario = new Vector();

		int m = 0, r = 10, s = 0, a = 0;
		String valorDeP = "";
		double minimaProfundidade = 0, profundidadeDoUltimoPasse = 0;
		double X = 0, W = 0, R = 0, P = 0, Q = 0.5, F = 0;

		// Only an ODStraight describes its thread (rosca); for a threaded tapered or internal
		// feature there is no cycle to write.
		if(!(WS.featureDoWorkingstep._featuresDaFU.elementAt(0) instanceof ODStraight)) return _codigoIntermediario;
		ODStraight roscaTmp = (ODStraight)WS.featureDoWorkingstep._featuresDaFU.elementAt(0);
		F = 25.4/roscaTmp.rosca.threads_inch;//passo da rosca em mm

		_codigoIntermediario.add(getLinhaDoCodigoG()+"(Operacao - CICLO FIXO G76 ROSCAMENTO AUTOMATICO)");
		// F is the pitch, 25.4/threads_inch. For example, F = 10 gives S500. threads_inch must not
		// be zero.
		double    velocidade = 5000/F; String sentido = "";
		if(roscaTmp.rosca.roscaDireita)  sentido = "M3";
		else                             sentido = "M4";

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G97"+"S"+calculus.arredondaDouble(velocidade));
		_codigoIntermediario.add(getLinhaDoCodigoG()+sentido);

		_codigoIntermediario.add(getLinhaDoCodigoG()+"G0"+"X" + calculus.arredondaDouble(WS.planoDeSeguranca.x)    + "Z" + calculus.arredondaDouble(WS.planoDeSeguranca.z));
		// No G word, so this move stays in the G0 mode of the line before.
		_codigoIntermediario.add(getLinhaDoCodigoG()+"X" + calculus.arredondaDouble(WS.planoDeAproximacao.x)   + "Z" +calculus.arredondaDouble(WS.planoDeAproximacao.z));

		// The first G76 P word concatenates m, s and a without padding, with s = (int)(r/F*10).
		// Example: F = 2 gives s = 50 and P05060; F = 1.5 gives s = 66 and P06660.
		m = 0; s = (int)(r/F*10); a = 60;
		valorDeP = String.valueOf(m) + String.valueOf(s) + String.valueOf(a);
		minimaProfundidade = 100;profundidadeDoUltimoPasse = 0.1;
		P = 0.65 * F;//profundidade da rosca: 65% de F
		//para compensar o P calculado em funçao da profundidade total da rosca deve ser subtraido do x[planoDeaproximacao.x];
		X = WS.planoDeAproximacao.x - 5 - P;
		W = -roscaTmp.rosca.comprimento;
		double numeroDePasses = 0;//para calcular Q: numero de passes
		// Q starts at 0.5, so the loop runs at least once; it stops at the first pass count n for
		// which P/sqrt(n) is 0.4 or less and keeps that value. Example: P = 1.3 stops at n = 11
		// with Q about 0.392; P of 0.4 or less stops at n = 1 with Q = P.
		while(Q > 0.4){//enquanto a distancia entre passes for > 0.4mm
			numeroDePasses++;
			Q = (P/Math.sqrt(numeroDePasses));
		}
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G76"+"P" + valorDeP + "Q" + calculus.arredondaDouble(minimaProfundidade)        + "R" + calculus.arredondaDouble(profundidadeDoUltimoPasse));
		_codigoIntermediario.add(getLinhaDoCodigoG()+"G76"+"X" + calculus.arredondaDouble(X)   + "W" + calculus.arredondaDouble(W) + "P" + calculus.arredondaDoubleMicro(P)+ "Q" + calculus.arredondaDoubleMicro(Q)+ "F" + calculus.arredondaDouble(F));

		// After a right-hand thread the spindle goes back to M4, the direction trocaDeFerramenta
		// writes; a left-hand thread already ran in M4, so nothing is added.
		if(sentido == "M3")_codigoIntermediario.add(getLinhaDoCodigoG()+"M4");
		return _codigoIntermediario;
	}

	/**
	 * Chooses G2 or G3 for an arc feature from D2 against D1: Tipo 3 is clockwise when D2 > D1,
	 * Tipo 4 when D2 <= D1, and any other Tipo counts as counter-clockwise. Example: Tipo 3 with
	 * D1 20 and D2 30 gives true, so G2.
	 */
	private boolean isHorario(Feature f){
		int tipo = f.Tipo;
		if(tipo == 3){//feature do tipo ODC
			if(f.D2 > f.D1)return true;
			else           return false;
		}
		else if(tipo == 4){//feature do tipo ODV
			if(f.D2 > f.D1)return false;
			else           return true;
		}
		return false;
	}

	/**
	 * Returns one numbered line per feature, in order, for FU tipo 2 (the FU's own features, W =
	 * -L1) or tipo 31 (the sub-features of the GrooveComplexo at element 0, W = +L1). Any other
	 * tipo gives an empty vector and consumes no numbers. The G word and X are modal, each written
	 * only when it differs from the previous line, and W is left out when zero.
	 */
	private Vector getPerfil(Workingstep WS){
		Vector perfil = new Vector();
		String funcaoAtual = "", funcaoTmp = null;
		// funcaoAtual and xAtual carry the last written G word and X across iterations; because
		// xAtual starts at 0, a first line with D2 equal to 0 writes no X.
		double xAtual = 0, xTmp = 0, wTmp = 0, fAtual = 0, fTmp = 0, R = 0;
		Vector _featuresDaFUTmp;

		if(WS.featureDoWorkingstep.tipo == 2){//Se for feature de torneamento
			_featuresDaFUTmp = WS.featureDoWorkingstep._featuresDaFU;//vetor de features
			for(int i = 0, size = _featuresDaFUTmp.size(); i <size; i++){
				Feature tmp = (Feature)_featuresDaFUTmp.elementAt(i);
				// A number is taken for every feature, so a Tipo without a case still yields a
				// line holding only its N word. Example: Tipo 0 features with D2 30 and L1 20,
				// then D2 30 and L1 10, give a line with G1, X 30 and W -20, then one with only W
				// -10.
				String blocoTmp = getLinhaDoCodigoG();
				switch(tmp.Tipo){
				case 0://ODS generico
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = -tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				// Moves along Z only; X is neither written nor updated.
				case 1://FDS
					funcaoTmp = "G1";
					wTmp = -tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				case 2://ODS Conica
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = -tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				case 3://ODC //se for ODC
					ODConcave odConcaveTmp = (ODConcave)tmp;
					xTmp = odConcaveTmp.D2;
					wTmp = -odConcaveTmp.L1;
					R = odConcaveTmp.R;
					if(isHorario(odConcaveTmp))funcaoTmp = "G2"; //Horario
					else funcaoTmp = "G3";//anti-horario
					if(funcaoAtual != funcaoTmp){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					xAtual = xTmp;
					// Arc lines always write X, W and R even when unchanged, and update xAtual so
					// a following G1 can omit the same X.
					blocoTmp += "X" + calculus.arredondaDouble(xTmp) + "W"+ calculus.arredondaDouble(wTmp) + "R" + calculus.arredondaDouble(R);
					break;
				case 4://ODV //se for ODV
					ODConvex odConvexTmp = (ODConvex)tmp;
					xTmp = odConvexTmp.D2;
					wTmp = -odConvexTmp.L1;
					R = odConvexTmp.R;
					if(isHorario(odConvexTmp))funcaoTmp = "G2"; //Horario
					else funcaoTmp = "G3";//anti-horario
					if(funcaoAtual != funcaoTmp){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					xAtual = xTmp;
					blocoTmp += "X" + calculus.arredondaDouble(xTmp) + "W"+ calculus.arredondaDouble(wTmp) + "R" + calculus.arredondaDouble(R);
					break;
				// Writes the G word and X only when they changed, and no W.
				case 6://StepOut
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = -tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					break;
				case 7://SPLINE
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = -tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				}
				perfil.add(blocoTmp);
			}
		}
		else if(WS.featureDoWorkingstep.tipo == 31){//Se for feature de groove complexo
			// Groove sub-features use W = +L1, the opposite sign of the tipo 2 branch.
			_featuresDaFUTmp = ((GrooveComplexo)WS.featureDoWorkingstep._featuresDaFU.elementAt(0)).features;//vetor de features
			for(int i = 0, size = _featuresDaFUTmp.size(); i <size; i++){
				String blocoTmp = getLinhaDoCodigoG();
				Feature tmp = (Feature)_featuresDaFUTmp.elementAt(i);
				switch(tmp.Tipo){
				case 0://ODS generico
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				case 1://FDS
					funcaoTmp = "G1";
					wTmp = tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				case 2://ODS Conica
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				case 3://ODC //se for ODC
					ODConcave odConcaveTmp = (ODConcave)tmp;
					xTmp = odConcaveTmp.D2;
					wTmp = odConcaveTmp.L1;
					R = odConcaveTmp.R;
					if(isHorario(odConcaveTmp))funcaoTmp = "G2"; //Horario
					else funcaoTmp = "G3";//anti-horario
					if(funcaoAtual != funcaoTmp){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					xAtual = xTmp;
					blocoTmp += "X" + calculus.arredondaDouble(xTmp) + "W"+ calculus.arredondaDouble(wTmp) + "R" + calculus.arredondaDouble(R);
					break;
				case 4://ODV //se for ODV
					ODConvex odConvexTmp = (ODConvex)tmp;
					xTmp = odConvexTmp.D2;
					wTmp = odConvexTmp.L1;
					R = odConvexTmp.R;
					if(isHorario(odConvexTmp))funcaoTmp = "G2"; //Horario
					else funcaoTmp = "G3";//anti-horario
					if(funcaoAtual != funcaoTmp){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					xAtual = xTmp;
					blocoTmp += "X" + calculus.arredondaDouble(xTmp) + "W"+ calculus.arredondaDouble(wTmp) + "R" + calculus.arredondaDouble(R);
					break;
				case 6://StepOut
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					break;
				case 7://SPLINE
					funcaoTmp = "G1";
					xTmp = tmp.D2;
					wTmp = tmp.L1;
					if(!funcaoTmp.equals(funcaoAtual)){
						funcaoAtual = funcaoTmp;
						blocoTmp += funcaoAtual;
					}
					if(xTmp != xAtual){
						xAtual = xTmp;
						blocoTmp += "X" + calculus.arredondaDouble(xAtual);
					}
					if(wTmp != 0){
						blocoTmp +=  "W" + calculus.arredondaDouble(wTmp);
					}
					break;
				}
				perfil.add(blocoTmp);
			}
		}
		return perfil;
	}

	private Vector getPerfilSpline(Workingstep WS){
		Vector perfil = new Vector();

		return perfil;
	}

	/**
	 * Appends the block to v in order and returns v itself, so reassigning the result to the same
	 * vector changes nothing further.
	 */
	private Vector insereNoVetor(Vector v, Vector blocoCodigoG){
		int sizeBloco = blocoCodigoG.size();
		for(int i = 0; i < sizeBloco; i++)v.add(blocoCodigoG.elementAt(i));
		return v;
	}

	/**
	 * Joins the lines with a newline after each one, the last included.
	 */
	private String getCodigoGTxT(Vector codigoG){
		int size = codigoG.size(); String resposta = "";
		for(int i = 0; i < size; i++)resposta += codigoG.elementAt(i) + "\n";
		return resposta;
	}

	/**
	 * maquinaUtilizada is set before percorredorSetups because tool blocks read its tool-change
	 * point; codigoTxT is built only after every setup is written.
	 */
	private void init(){
		maquinaUtilizada = decomposicaoOrientadaAOperacao.maquinaUtilizada;
		percorredorSetups(decomposicaoOrientadaAOperacao.setupN);
		System.out.println("\n");
		codigoTxT = getCodigoGTxT(codigoG);
		System.out.println(codigoTxT);
	}

	/**
	 * Number of the setup being written, starting at 1; trocaDeFerramenta writes G54 for setup 1
	 * and G55 for any later one.
	 */
	int numeroDoSetup   = 1;

	/**
	 * Writes the start block, then for each setup a start comment, its workingsteps and an end
	 * comment. Between consecutive setups it writes the setup-change block, and after the last the
	 * end block. Example: three setups give two setup changes and one end block; an empty setup
	 * vector leaves only the start block, with no M30.
	 */
	private void percorredorSetups(Vector vetorSetupN){
		int size = vetorSetupN.size();
		blocoInicial();//adiciona bloco inicial no vetor codigoG
		for(int i = 0; i < size; i++){
			Vector WS = (Vector)vetorSetupN.elementAt(i);
			codigoG.add(getLinhaDoCodigoG() + "(INICIO SETUP" + numeroDoSetup+")");
			workingstepsDoSetupN(WS);
			codigoG.add(getLinhaDoCodigoG() + "(FIM SETUP" + numeroDoSetup+ ")");
			numeroDoSetup++;
			// Fu/Ft labels restart at 1 in each setup.
			numeroDaFU       = 1;
			if((size != 1) && (i != size-1)) blocoTrocaSetup();//adiciona bloco de troca de setup no vetor codigoG
			if(i == size-1)blocoFinal();//adiciona bloco final no vetor codigoG
		}
	}

	/**
	 * Number in the Fu/Ft label of the next workingstep description; it grows by one per
	 * workingstep even when no line is written.
	 */
	int numeroDaFU = 1;

	/**
	 * A tool block is emitted for the first workingstep of each setup or when the magazine number
	 * changes. A different compensation number alone emits nothing. blocoTrocaSetup resets
	 * ferramentaUtilizada, so a setup that starts with the same tool still gets its tool block,
	 * G54/G55, spindle and coolant after the stop.
	 */
	private void trocaDeFerramenta(Workingstep WS){
		// Only the first operation and its first tool decide the tool block.
		FerramentaUtilizada ferrUti = (WS.operacaoDeUsinagem[0]).ferramentaUtilizada[0];
		if(ferramentaUtilizada == null){//primeiro workingstep
			ferramentaUtilizada = ferrUti ;
			fluidoDeCorte=false;
			codigoG.add(getLinhaDoCodigoG() + "G53");
			codigoG.add(getLinhaDoCodigoG() + "G0"+ "X" + calculus.arredondaDouble(maquinaUtilizada.pontoDeTrocaDeFerramenta.x) + "Z" + calculus.arredondaDouble(maquinaUtilizada.pontoDeTrocaDeFerramenta.z) + "T00");
			String tmp = "";
			// The T word is the magazine number then the compensation number, each padded with a
			// leading 0 when below 10. Example: magazine 3 and compensation 12 give T0312.
			tmp = getLinhaDoCodigoG()+"T"; if(WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDaMagazine < 10)tmp += "0"; tmp += WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDaMagazine;
			if(WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDeCompensacao < 10)tmp += "0"; tmp += WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDeCompensacao;
			tmp += "(Tool " + WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].descricao + ")";
			codigoG.add(tmp);

			if(numeroDoSetup == 1)codigoG.add(getLinhaDoCodigoG() + "G54");
			else codigoG.add(getLinhaDoCodigoG() + "G55");

			// Vc is truncated to an int, so 180.7 writes S180.
			codigoG.add(getLinhaDoCodigoG() + "G96S" + (int)WS.operacaoDeUsinagem[0].tecnologiaDeUsinagem.Vc);
			codigoG.add(getLinhaDoCodigoG() + "G92S" + "4000");//4000 -> rotação maxima do eixo
			codigoG.add(getLinhaDoCodigoG()+"M4");//gira no sentido anti-horario
			if(WS.operacaoDeUsinagem[0].tecnologiaDeUsinagem.fluidoDeCorte && !fluidoDeCorte){
				codigoG.add(getLinhaDoCodigoG()+"M8");//ativa o fluido de corte
				fluidoDeCorte = true;
			}
			if(!WS.operacaoDeUsinagem[0].tecnologiaDeUsinagem.fluidoDeCorte && fluidoDeCorte){
				codigoG.add(getLinhaDoCodigoG()+"M9");//Desativa o fluido de corte
				fluidoDeCorte = false;
			}
		}
		else{//se for diferente da ferramentaUtilizada anterior
			if(ferrUti.numDaMagazine != ferramentaUtilizada.numDaMagazine){
				ferramentaUtilizada = ferrUti;
				// M8 is written again for the new tool whenever its operation uses coolant, and M9
				// when it uses none while the coolant is still on.
				codigoG.add(getLinhaDoCodigoG() + "G53");
				codigoG.add(getLinhaDoCodigoG() + "G0"+ "X" + calculus.arredondaDouble(maquinaUtilizada.pontoDeTrocaDeFerramenta.x) + "Z" + calculus.arredondaDouble(maquinaUtilizada.pontoDeTrocaDeFerramenta.z) + "T00");
				String tmp = "";
				tmp = getLinhaDoCodigoG()+"T"; if(WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDaMagazine < 10)tmp += "0"; tmp += WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDaMagazine;
				if(WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDeCompensacao < 10)tmp += "0"; tmp += WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].numDeCompensacao;
				tmp += "(Tool " + WS.operacaoDeUsinagem[0].ferramentaUtilizada[0].descricao + ")";
				codigoG.add(tmp);

				if(numeroDoSetup == 1)codigoG.add(getLinhaDoCodigoG() + "G54");
				else codigoG.add(getLinhaDoCodigoG() + "G55");

				codigoG.add(getLinhaDoCodigoG() + "G96S" + (int)WS.operacaoDeUsinagem[0].tecnologiaDeUsinagem.Vc);
				codigoG.add(getLinhaDoCodigoG() + "G92S" + "4000");//4000 -> rotação maxima do eixo
				codigoG.add(getLinhaDoCodigoG()+"M4");//gira no sentido anti-horario
				if(WS.operacaoDeUsinagem[0].tecnologiaDeUsinagem.fluidoDeCorte){
					codigoG.add(getLinhaDoCodigoG()+"M8");//ativa o fluido de corte
					fluidoDeCorte = true;
				}
				if(!WS.operacaoDeUsinagem[0].tecnologiaDeUsinagem.fluidoDeCorte && fluidoDeCorte){
					codigoG.add(getLinhaDoCodigoG()+"M9");//Desativa o fluido de corte
					fluidoDeCorte = false;
				}
			}
		}
	}

	/**
	 * Handles each workingstep of one setup: a description line, then for FU tipo 1, 2, 31 or 4 a
	 * tool block and the matching cycle; other tipos get at most the description.
	 */
	private void workingstepsDoSetupN(Vector _workingsteps){

		Vector blocoCodigoG = null;
		Workingstep WS;
		int size = _workingsteps.size();
		for(int i = 0; i <size; i++){
			WS = (Workingstep)_workingsteps.elementAt(i);
			getDescricaoDoWorkingstep(WS);
			switch(WS.featureDoWorkingstep.tipo){
			case 1://Faceamento SIMPLES
				trocaDeFerramenta(WS);
				blocoCodigoG = getCodigoG75(WS);
				break;
			case 2://ODS SIMPLES
				trocaDeFerramenta(WS);
				blocoCodigoG = getCodigoG7170_tipo1(WS);
				break;
			case 31://GrooveComplexo
				trocaDeFerramenta(WS);
				blocoCodigoG = getCodigoG7270(WS);
				break;
			case 4://Rosca SIMPLES
				trocaDeFerramenta(WS);
				blocoCodigoG = getCodigoG76(WS);
				break;
			}
			if(blocoCodigoG != null)codigoG = insereNoVetor(codigoG, blocoCodigoG);
			// Resyncs the counter with codigoG: index 0 is the unnumbered O line and every later
			// line is N index*10, so with n lines the next call gives N n*10. This closes the gap
			// left when getDescricaoDoWorkingstep takes a number for a tipo it does not write.
			numeroDaLinha =(codigoG.size()-1)*10;
			// Cleared so that a workingstep with no cycle does not append the previous block
			// again.
			blocoCodigoG = null;
		}
	}

	/**
	 * Adds a description line for FU tipos 1, 2, 3, 31, 4 and 5, labelled Ft for 2 and 31 and Fu
	 * for the rest; for any other tipo a number is taken but no line is added.
	 */
	private void getDescricaoDoWorkingstep(Workingstep WS){
		String tmp = "";
		tmp = getLinhaDoCodigoG() + "(WORKINGSTEP - ";
		switch(WS.featureDoWorkingstep.tipo){
		case 1://Faceamento SIMPLES
			tmp += "FEATURE DE USINAGEM Fu" + numeroDaFU + ")";
			codigoG.add(tmp);
			break;
		case 2://ODS SIMPLES
			tmp += "FEATURE DE TORNEAMENTO Ft" + numeroDaFU + ")";
			codigoG.add(tmp);
			break;
		case 3://ODC Simples
			tmp += "FEATURE DE USINAGEM Fu" + numeroDaFU + ")";
			codigoG.add(tmp);
			break;
		case 31://GrooveComplexo
			tmp += "FEATURE DE TORNEAMENTO Ft" + numeroDaFU + ")";
			codigoG.add(tmp);
			break;
		case 4://Rosca SIMPLES
			tmp += "FEATURE DE USINAGEM Fu" + numeroDaFU + ")";
			codigoG.add(tmp);
			break;
		case 5://Furo SIMPLES
			tmp += "FEATURE DE USINAGEM Fu" + numeroDaFU + ")";
			codigoG.add(tmp);
			break;
		}
		numeroDaFU++;
	}

	/**
	 * Writes the program stop and the release commands between two setups, then applies
	 * MyMath.inverteDiametros to the feature vector passed to the constructor, once per setup
	 * change.
	 */
	private void blocoTrocaSetup(){
		codigoG.add(getLinhaDoCodigoG() + "(TROCA DE SETUP)");
		codigoG.add(getLinhaDoCodigoG()+"M00");//para o programa
		codigoG.add(getLinhaDoCodigoG()+"M36");//libera o contra centro
		codigoG.add(getLinhaDoCodigoG()+"M37");//libera a placa
		ferramentaUtilizada = null;//o proximo setup comeca com o bloco de ferramenta completo

		MyMath.inverteDiametros(_feature);
	}

	/**
	 * Writes the header with fixed numbers N10 to N30, then sets the counter to 30 from codigoG's
	 * size so the first generated line is N40.
	 */
	private void blocoInicial(){
		codigoG.add("O1000(PECA R1 - EXEMPLO)");
		codigoG.add("N10" + "G21G40G90G95");
		codigoG.add("N20"+"M36");//libera o contra centro
		codigoG.add("N30"+"M37");//libera a placa
		numeroDaLinha =(codigoG.size()-1)*10;
	}

	/**
	 * Ends the program: G53 G40 with M9 and M5, a rapid move to the machine's tool-change point
	 * with T00, the two release commands, then M30.
	 */
	private void blocoFinal(){
		Ponto2D pontoDeTrocaDeFerramenta = decomposicaoOrientadaAOperacao.maquinaUtilizada.pontoDeTrocaDeFerramenta;
		codigoG.add(getLinhaDoCodigoG() + "G53" + "G40" + "M9" + "M5");
		codigoG.add(getLinhaDoCodigoG() + "G0"+ "X" + calculus.arredondaDouble(pontoDeTrocaDeFerramenta.x) + "Z" + calculus.arredondaDouble(pontoDeTrocaDeFerramenta.z)+ "T00");
		codigoG.add(getLinhaDoCodigoG() + "M36");
		codigoG.add(getLinhaDoCodigoG() + "M37");
		codigoG.add(getLinhaDoCodigoG()+"M30" + "(FIM DA PECA)");
	}
}
