/*
 * Turns the features of a turned part into a machining process plan and writes that plan out as
 * XML. The constructor passes the features from an ArmazenadorDeFeatures to init, which runs the
 * stages in a fixed order. First, normalization packs each falling-then-rising profile run into a
 * GrooveComplexo. Next, setup decomposition finds the length-to-diameter class, the clamping
 * candidates and the delimiting surfaces. Geometry decomposition then splits the part into
 * machining features for two setups on a sized blank, and operation decomposition builds
 * workingsteps with tools, cutting data and planes. Untitled3 supplies the G-code text that the
 * XML embeds. The fields blankUtilizado, LPeca and codigoTxT carry results from one stage to a
 * later one, so the stages must run in init's order.
 */
package capp_01_0_1;

import features.ArmazenadorDeFeatures;
import features.Blank;
import features.Feature;
import features.GrooveComplexo;
import features.IDStraight;
import features.IDTapered;
import features.ODStraight;
import features.ODTapered;
import features.Rosca;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Arrays;
import java.util.Vector;

import pontos.Ponto2D;

import velraRix.Ferramenta;

/**
 * All pipeline state lives in instance fields, so one instance plans one part, and building it
 * with the store constructor runs the whole pipeline, including the file write.
 */
public class Untitled5 {

	/**
	 * Clamping candidates filled by getFeaturesDeFixacao: ODStraight features at least 5 long with
	 * neither thread nor knurl, sorted by InfoFeatureDeFixacao's natural order.
	 */
	InfoFeatureDeFixacao[] 			featuresDeFixacao;

	/**
	 * Blank sized in DecomposicaoOrientadaAGeometria; corrigePlanos and corrigeOrigemEPlanos read
	 * its L1, so the geometry stage must run before either of them.
	 */
	Blank blankUtilizado;


	/**
	 * Supplies the ciclo of each workingstep through getCiclo in the operation stage.
	 */
	MyMath calculus = new MyMath();



	/**
	 * Codes returned by FuncaoEstabilidade; the switch in DecomposicaoOrientadaASetup maps each
	 * code to the TipoDePeca label.
	 */
	public final static int 							EIXO		 = 3;

	public final static int 							PECA_CURTA   	= 1;

	public final static int 							PECA_INTERMEDIARIA     = 2;


	/**
	 * Total part length, the sum of every feature L1, stored as a side effect of relacaoLpecaDpeca
	 * and read by corrigeOrigemEPlanos.
	 */
	double LPeca = 0.0;
	/**
	 * Latest result of getSuperficieDelimitadora; the geometry stage uses the final element of the
	 * array passed to it through InfoDecomposicaoOrientadaASetup.
	 */
	InfoSuperficieDelimitadora[] superficieDelimitadora;
	/**
	 * init reassigns only its own parameter, so this field still refers to the vector obtained
	 * from the store and not to the normalized list.
	 */
	Vector _feature;
	private ArmazenadorDeFeatures armazenadorDeFeatures;
	/**
	 * G-code text from Untitled3, set in init before XMLDecomposicaoOrientadaAOperacao embeds it.
	 */
	private String codigoTxT;
	String TipoDePeca;
	/**
	 * Runs the full planning pipeline. After printing each feature's Ordem, Tipo, D1, D2 and L1,
	 * it calls init, which normalizes, decomposes, generates code and writes the XML file, so
	 * creating the object has file-system side effects.
	 */
	public Untitled5(ArmazenadorDeFeatures armazenadorDeFeatures) {
		this.armazenadorDeFeatures = armazenadorDeFeatures;
		_feature = armazenadorDeFeatures.getThis();

		//DEBUG:
		Feature tmp;
		int size = _feature.size();
		for(int i =0; i<size; i++) {
			tmp = (Feature) _feature.elementAt(i);
			System.out.println("###############");
			System.out.println("Ordem "+tmp.Ordem);
			System.out.println("\tTipo "+tmp.Tipo);
			System.out.println("\t"+tmp.D1);
			System.out.println("\t"+tmp.D2);
			System.out.println("\t"+tmp.L1);
		}

		System.out.println("\n\n\nINIT");
		init(_feature);

	}

	/**
	 * Runs none of the pipeline; apart from calculus, every field keeps its default value.
	 */
	public Untitled5(Vector _feature) {

	}


	/**
	 * Splits the part into two setups of machining features. Setup one covers the features from
	 * index 0 up to the delimiting surface taken from the last InfoSuperficieDelimitadora, and
	 * setup two covers the rest, read from the other end of the part.
	 */
	private InfoDecomposicaoOrientadaAGeometria DecomposicaoOrientadaAGeometria(Vector _feature, InfoDecomposicaoOrientadaASetup decomposicaoOrientadaASetup) {


		Vector 		tmp;
		FeatureDeUsinagem fuTmp;
		InfoDecomposicaoOrientadaAGeometria infoDOG = new InfoDecomposicaoOrientadaAGeometria();



		// Precondition: the delimiting-surface array must not be empty, or indexing length-1
		// throws ArrayIndexOutOfBoundsException.
		InfoSuperficieDelimitadora infoSDEscolhida = decomposicaoOrientadaASetup.InfoSuperficieDelimitadora[decomposicaoOrientadaASetup.InfoSuperficieDelimitadora.length-1];



		int iA = infoSDEscolhida.indiceDaFeature;
		int iB = 0;

		//********************************************

		int ini = iB;

		// getFUSetup treats fim as exclusive. Example: with indiceDaFeature 4 and 9 features,
		// setup one scans indices 0 to 3 and setup two scans indices 0 to 4 of the inverted
		// vector, since 9 - 4 = 5.
		int fim = iA;

		System.out.println("SUPERFICIE DELIMITADORA: "+fim);

		// The blank diameter is the largest D2 plus the fixed 0.2 allowance, and its length is the
		// total L1 plus 0.2 at each end. Example: a largest D2 of 40 and an L1 sum of 45 give a
		// 40.2 by 45.4 blank. The result is kept in the field for corrigePlanos.
		blankUtilizado = getBlankUtilizado(_feature,getBlankBD(determinarDiametroBlankPossivel(_feature)));
		tmp = getFUSetup(_feature, blankUtilizado, ini,fim);
		infoDOG.fuDoSetupN.add(tmp);

		// Setup two machines the part from the opposite end, so its machining features are built
		// from the inverted order over the complementary range.
		Vector _featureInvertido = MyMath.inverteVector(_feature);
		tmp = getFUSetup(_featureInvertido, blankUtilizado, 0,_featureInvertido.size()-fim);
		infoDOG.fuDoSetupN.add(tmp);

		// The return value of this call is dropped, so only its effect on _feature itself carries
		// over to the later stages.
		MyMath.inverteVector(_feature);

		//Tratamento especial:
		//Para cada feature de Usinagem com tipo=31 (Groove_Complexo)
		//Invertemos seu vetor de features se essa feature estiver no SETUP--1
		tmp = (Vector) infoDOG.fuDoSetupN.elementAt(0);
		// Only setup index 0 is scanned here; each tipo 31 machining feature holds its
		// GrooveComplexo as element 0 of _featuresDaFU.
		int size = tmp.size();
		for (int i = 0; i<size;i++) {
			fuTmp = (FeatureDeUsinagem) tmp.elementAt(i);
			if (fuTmp.tipo == 31) {
				GrooveComplexo groove = (GrooveComplexo) fuTmp._featuresDaFU.elementAt(0);
				groove.features = MyMath.inverteVector(groove.features);
			}
		}

		imprimeDecomposicaoOrientadaAGeometria (blankUtilizado,infoDOG);

		return infoDOG;



	}

	/**
	 * Builds one Workingstep per machining feature, keeping the order of setups and of features,
	 * then shifts every plane with corrigePlanos.
	 */
	private InfoDecomposicaoOrientadaAOperacao DecomposicaoOrientadaAOperacao(InfoDecomposicaoOrientadaAGeometria infoDOG) {

		InfoDecomposicaoOrientadaAOperacao infoDOO = new InfoDecomposicaoOrientadaAOperacao();

		Workingstep wsTmp;
		FeatureDeUsinagem fuTmp;
		Vector workingstepDoSetupN;
		Vector fuDoSetupN;

		int sizeI = infoDOG.fuDoSetupN.size();

		for (int i = 0; i<sizeI; i++) {
			workingstepDoSetupN = new Vector();
			fuDoSetupN = (Vector) infoDOG.fuDoSetupN.elementAt(i);

			int sizeJ = fuDoSetupN.size();
			for(int j = 0; j<sizeJ; j++) {
				fuTmp = (FeatureDeUsinagem) fuDoSetupN.elementAt(j);
				wsTmp = new Workingstep(fuTmp);
				wsTmp.ciclo = calculus.getCiclo(fuTmp);
				wsTmp.operacaoDeUsinagem = getOperacaoDeUsinagem(fuTmp);
				// setarPlanos gives planes in setup-local z; corrigePlanos, called once after the
				// loops, converts them, so each workingstep must have passed through here first.
				setarPlanos(wsTmp);
				workingstepDoSetupN.add(wsTmp);
			}
			infoDOO.setupN.add(workingstepDoSetupN);
		}
		infoDOO.blankUtilizado = blankUtilizado;
		// Needs blankUtilizado from the geometry stage. A second call would undo the shift,
		// because z -> L1 - z applied twice gives back z.
		corrigePlanos(infoDOO);
		return infoDOO;


	}

	/**
	 * Classifies the part by length over diameter, then gathers clamping candidates and delimiting
	 * surfaces; calling relacaoLpecaDpeca here is also what sets the LPeca field.
	 */
	private InfoDecomposicaoOrientadaASetup DecomposicaoOrientadaASetup(Vector _feature) {
		int FuncaoEstabilidade;

		double RelacaoLD = relacaoLpecaDpeca(_feature);

		FuncaoEstabilidade = FuncaoEstabilidade(RelacaoLD);

		switch (FuncaoEstabilidade) {
		case PECA_CURTA:
			TipoDePeca = "Peca Curta";
			break;
		case PECA_INTERMEDIARIA:
			TipoDePeca = "Peca intermediaria";
			break;
		case EIXO:
			TipoDePeca = "Eixo";
			break;
		}
		System.out.println(TipoDePeca);

		InfoFeatureDeFixacao[] FeaturesDeFixacao = getFeaturesDeFixacao(_feature);

		InfoSuperficieDelimitadora[] SuperficieDelimitadora = getSuperficieDelimitadora(_feature);

		InfoDecomposicaoOrientadaASetup decomposicao = new InfoDecomposicaoOrientadaASetup(FeaturesDeFixacao,SuperficieDelimitadora);


		return decomposicao;

	}

	/**
	 * The thresholds are strict, so a ratio of exactly 4.0 or 2.0 counts as intermediate. Example:
	 * 120 over 25 is 4.8, an EIXO, and 60 over 40 is 1.5, a short part. A NaN ratio from 0/0 fails
	 * both tests and lands in the intermediate case.
	 */
	private int FuncaoEstabilidade(double RelacaoLD) {
		if (RelacaoLD > 4.0) {
			return EIXO;
		} else if (RelacaoLD < 2.0) {
			return PECA_CURTA;
		} else {
			return PECA_INTERMEDIARIA;
		}

	}




	/**
	 * Serializes the workingsteps to an XML string by concatenation. Numbers use Java's default
	 * double and int text, values are not escaped, and codigoTxT must already be set, as init does
	 * before this call.
	 */
	private String XMLDecomposicaoOrientadaAOperacao(InfoDecomposicaoOrientadaAOperacao infoDOO) {
		String out = "";
		//INICIO
		//CABEÇA
		int tipo;
		double x;
		double z;
		int i, j;
		Vector setupN = infoDOO.setupN;
		out += "<?xml version=\"1.0\" encoding=\"ISO-8859-1\"?>\n";
		out += "<?xml-stylesheet type='text/xsl' href='tst_template003.xsl'?>\n";
		out += "<setupN property=\"Vector\">\n";
		int sizeI = setupN.size();
		for(i = 0; i<sizeI; i++) {
			out += "<setup property=\"Vector\">\n";
			Vector tmp = (Vector) setupN.elementAt(i);

			int sizeJ = tmp.size();
			for(j = 0; j<sizeJ;j++) {//Cada Workingstep

				out += "<Workingstep property=\"Workingstep\">\n";
				Workingstep wsTmp = (Workingstep) tmp.elementAt(j);

				//FEATURE DE USINAGEM
				FeatureDeUsinagem featureDoWorkingstep = wsTmp.featureDoWorkingstep;
				out +="<featureDoWorkingstep property=\"FeatureDeUsinagem\">\n";


				//VETOR
				out += "<_featuresDaFU property=\"Vector\">\n";
				// The list of features inside each machining feature is written as an empty
				// element; only its origin and tipo carry values.
				out += "</_featuresDaFU>\n";
				
					//ORIGEM
					Ponto2D origem = featureDoWorkingstep.origem;
					out += "<origem property=\"Ponto2D\">\n";	
						//X
						out += "<x property=\"double\">\n";
							x = origem.x;
							out += ""+x+"\n";
						out += "</x>\n";
						//Z
						out += "<z property=\"double\">\n";
							z = origem.z;
							out += ""+z+"\n";
						out += "</z>\n";
					
					out += "</origem>\n";
	
				//TIPO
				out += "<tipo property=\"int\">";
					tipo = featureDoWorkingstep.tipo;
					out += ""+tipo+"\n";
				out += "</tipo>\n";

				out += "</featureDoWorkingstep>\n";
				//OPERACAO DE USINAGEM[] 
				out += "<operacaoDeUsinagem property=\"OperacaoDeUsinagem[]\">\n";
					
					//SOMENTE A(0) por enquanto
					OperacaoDeUsinagem[] operacaoDeUsinagem = wsTmp.operacaoDeUsinagem;
					// Only operation 0 is written. getOperacaoDeUsinagem returns an empty array
					// for an unmapped tipo, and indexing that array throws
					// ArrayIndexOutOfBoundsException.
					OperacaoDeUsinagem operacaoDeUsinagem0 = operacaoDeUsinagem[0];
					//TIPO
					out += "<tipo property=\"int\">\n";
						tipo = operacaoDeUsinagem0.tipo;
						out += ""+tipo+"\n";
					out += "</tipo>\n";

					//FERRAMENTA UTILIZADA APENAS a(0) por enquanto
					out += "<ferramentaUtilizada property=\"FerramentaUtilizada[]\">\n";
						FerramentaUtilizada[] ferramentaUtilizada = operacaoDeUsinagem0.ferramentaUtilizada;
						// Only tool 0 is written. getFerramentaUtilizada yields an empty array for
						// operation types outside its four cases, and this index then throws.
						FerramentaUtilizada ferramentaUtilizada0 = ferramentaUtilizada[0];
						
						//FERRAMENTA
						out += "<ferramenta property=\"Ferramenta\">\n";
							Ferramenta ferramenta = ferramentaUtilizada0.ferramenta;
						out += "</ferramenta>\n";


						//NUM DA MAGAZINE 
						out += "<numDaMagazine property=\"int\">\n";
							int numDaMagazine = ferramentaUtilizada0.numDaMagazine; 
							out += ""+numDaMagazine+"\n";
						out +=  "</numDaMagazine>\n";

						//NUM DE COMPENSACAO
						out += "<numDeCompensacao property=\"int\">\n";
							int numDeCompensacao = ferramentaUtilizada0.numDeCompensacao; 
							out += ""+numDeCompensacao+"\n";
						out +=  "</numDeCompensacao>\n";

						//DESCRICAO
						out += "<descricao property=\"String\">\n";
							String descricao = ferramentaUtilizada0.descricao; 
							out += ""+descricao+"\n";
						out +=  "</descricao>\n";

					out += "</ferramentaUtilizada>\n";
					
					//TECNOLOGIA DE USINAGEM
					out += "<tecnologiaDeUsinagem property=\"TecnologiaDeUsinagem\">\n";
						// Tipos 1, 2, 4 and 31 get their cutting data from getTecnologiaDeUsinagem
						// in the operation stage.
						TecnologiaDeUsinagem tecnologiaDeUsinagem=  operacaoDeUsinagem0.tecnologiaDeUsinagem;
						out += "<F property=\"double\">\n";
							out += ""+tecnologiaDeUsinagem.F+"\n";
						out +=  "</F>\n";
						
						out += "<Vc property=\"double\">\n";
						out += ""+tecnologiaDeUsinagem.Vc+"\n";
						out +=  "</Vc>\n";
						
						out += "<Ap property=\"double\">\n";
						out += ""+tecnologiaDeUsinagem.Ap+"\n";
						out +=  "</Ap>\n";
						
						out += "<numeroDePasses property=\"int\">\n";
						out += ""+tecnologiaDeUsinagem.numeroDePasses+"\n";;
						out +=  "</numeroDePasses>\n";
						
						out += "<fluidoDeCorte property=\"boolean\">\n";
						out += ""+tecnologiaDeUsinagem.fluidoDeCorte+"\n";;
						out +=  "</fluidoDeCorte>\n";
						
						
						
					
					
					out +=  "</tecnologiaDeUsinagem>\n";


				out += "</operacaoDeUsinagem>\n";
				//CICLO
				out += "<ciclo property=\"int\">\n";
					int ciclo = wsTmp.ciclo; 
					out += ""+ciclo+"\n";
				out +=  "</ciclo>\n";

				//PLANO DE SEGURANCA
				out += "<planoDeSeguranca property=\"Ponto2D\">\n"; 
					Ponto2D planoDeSeguranca = wsTmp.planoDeSeguranca;
					//X
					out += "<x property=\"double\">\n";
						out += ""+planoDeSeguranca.x+"\n";
					out += "</x>\n";
					//Z
					out += "<z property=\"double\">\n";
						out += ""+planoDeSeguranca.z+"\n";
					out += "</z>\n";
				out += "</planoDeSeguranca>\n"; 

				//PLANO DE APROXIMACAO
				out += "<planoDeAproximacao property=\"Ponto2D\">\n"; 
					Ponto2D planoDeAproximacao = wsTmp.planoDeAproximacao;
					//X
					out += "<x property=\"double\">\n";
						out += ""+planoDeAproximacao.x+"\n";
					out += "</x>\n";
					//Z
					out += "<z property=\"double\">\n";
						out += ""+planoDeAproximacao.z+"\n";
					out += "</z>\n";
				out += "</planoDeAproximacao>\n"; 
				out += "</Workingstep>\n";
			}
			out += "</setup>\n";
		}
		
		
		
		out += "<codigoG>";
			
			// Inserted as-is inside codigoG; a null codigoTxT would appear as the text null.
			out += codigoTxT;
		
		out += "</codigoG>";
		
		

		//CALDA
		out += "</setupN>\n";

		// The whole document is also echoed to standard output between marker lines.
		System.out.println("##############################################");
		System.out.println(out);
		System.out.println("##############################################");
		return out;	
	}


	/**
	 * Flattens one level of nesting: each GrooveComplexo in the input adds its own features in
	 * place of itself, other features are copied, and the result passes through
	 * MyMath.ordenaVectorDeFeatures. The features of an inner groove are not unpacked further.
	 */
	private Vector agrupaGrooves(Vector entrada) {
		int size = entrada.size();
		Vector saida = new Vector(size);
		Feature tmp;
		for (int i = 0; i<size;i++) {
			tmp = (Feature) entrada.elementAt(i);
			if (tmp.Tipo == 31) {
				Vector tmpJ = ((GrooveComplexo)tmp).features;
				int sizeJ = tmpJ.size();
				for (int j = 0; j<sizeJ;j++) {
					saida.add(tmpJ.elementAt(j));
				}
			} else {
				saida.add(tmp);
			}
		}
		return MyMath.ordenaVectorDeFeatures(saida);
	}

	/**
	 * Shifts planes from an accumulated origin. For setup 0 the origin is LPeca plus half the
	 * length allowance, so LPeca 45 and blank L1 45.4 give 45.2, and each plane z becomes that
	 * origin minus z. Later setups use LPeca alone. LPeca and blankUtilizado must already be set.
	 */
	private void corrigeOrigemEPlanos(InfoDecomposicaoOrientadaAOperacao infoDOO) {
		double origemInicial = 0.0;
		double novoPS		 = 0.0;
		double novoPA		 = 0.0;
		double origemAcc		 = 0.0;

		Vector setupN = infoDOO.setupN;
		int sizeI = setupN.size();
		for (int i = 0; i<sizeI; i++) {
			Vector setupI = (Vector) setupN.elementAt(i);
			if (i==0) {
				origemAcc = LPeca + ((blankUtilizado.L1 - LPeca)/2) + origemInicial;
			} else {
				origemAcc = LPeca + origemInicial;
			}
			int sizeJ = setupI.size();
			for (int j = 0; j<sizeJ;j++) {
				Workingstep wsTmp = (Workingstep) setupI.elementAt(j);
				if (i==0) {
					novoPS = origemAcc - wsTmp.planoDeSeguranca.z;
					novoPA = origemAcc - wsTmp.planoDeAproximacao.z;
				} else {
					novoPS = origemAcc - wsTmp.planoDeSeguranca.z;
				}
				System.out.println("###########################	ORIGEM ACC:"+origemAcc + "	Novo PS:"+ novoPS);
				wsTmp.planoDeSeguranca.z=novoPS;
				wsTmp.planoDeAproximacao.z=novoPA;
			}
		}			
	}

	/**
	 * Turns each plane z into a position measured from the far blank face: z becomes L1 - z in
	 * setup 0 and L1 - 0.2 - z in the other setups. Example: with L1 45.4, a safety z of -12.2
	 * becomes 57.6 in setup 0 and 57.4 in setup 1.
	 */
	private void corrigePlanos(InfoDecomposicaoOrientadaAOperacao infoDOO) {
		Vector setupN = infoDOO.setupN;
		int sizeI = setupN.size();
		for (int i = 0; i<sizeI; i++) {
			Vector wsDoSetupI = (Vector) setupN.elementAt(i);
			int sizeJ = wsDoSetupI.size();
			if (i==0) {
				for(int j =0; j<sizeJ; j++) {
					Workingstep tmp = (Workingstep) wsDoSetupI.elementAt(j);
					tmp.planoDeAproximacao.z *= -1;
					tmp.planoDeAproximacao.z += blankUtilizado.L1;
					tmp.planoDeSeguranca.z *= -1;
					tmp.planoDeSeguranca.z += blankUtilizado.L1;
				}
			} else {
				for(int j =0; j<sizeJ; j++) {
					Workingstep tmp = (Workingstep) wsDoSetupI.elementAt(j);
					tmp.planoDeAproximacao.z *= -1;
					tmp.planoDeAproximacao.z += blankUtilizado.L1-0.2;
					tmp.planoDeSeguranca.z *= -1;
					tmp.planoDeSeguranca.z += blankUtilizado.L1-0.2;
				}			
			}
		}			
	}

	/**
	 * Tracks the running maximum D2 and adds the allowance. Because getSobreMaterialTotal is
	 * constant, the result is the largest D2 plus 0.2: D2 values 30, 40 and 35 give 40.2. An empty
	 * vector gives 0.0.
	 */
	private double determinarDiametroBlankPossivel(Vector _feature) {
		Feature tmp;
		double DBlankTemp = 0.0;
		double DMax = 0.0;
		double DBlank = 0.0;
		double SM = 0.0;
		int size = _feature.size();
		for(int i = 0;i<size;i++) {
			tmp = (Feature) _feature.elementAt(i);
			if (tmp.D2 >= DMax) {
				DMax = tmp.D2;
				SM = getSobreMaterialTotal(tmp);
				DBlankTemp = DMax + SM;
				if (DBlank < DBlankTemp) {
					DBlank = DBlankTemp;
				}
			}
		}
		return DBlank;	
	}

	/**
	 * Writes texto to a file under a fixed base directory chosen from the os.name property,
	 * replacing any existing content. IOExceptions and other exceptions are printed and never
	 * passed to the caller.
	 */
	private void geraArquivo(String filepath, String texto) {
		FileWriter out;
		String path;
		String base;
		if (System.getProperty("os.name").startsWith("Windows")) {
			base = "C:\\CAPP\\";
		} else {
			base = "/srv/www/htdocs/CAPP/";
		}
		path = base+filepath;

		try {
			String dirCanonico = new File(base).getCanonicalPath();
			String arquivoCanonico = new File(path).getCanonicalPath();
			// The canonical path must start with the canonical base plus a separator, so a
			// filepath that resolves outside the base raises an IOException. The added separator
			// also stops a sibling directory whose name merely begins with the base name.
			if (!arquivoCanonico.startsWith(dirCanonico + File.separator)) {
				throw new IOException("Caminho fora do diretorio CAPP: "+filepath);
			}
			out = new FileWriter(path,false);
			out.write(texto);
			out.flush();
			out.close();
		} catch(Exception ee) {
			ee.printStackTrace();
		}
	}

	/**
	 * Builds a solid blank whose two diameters both equal DBlank; getBlankUtilizado sets its L1
	 * later.
	 */
	private Blank getBlankBD(double DBlank) {
		Blank b = new Blank();
		b.D1 = DBlank;
		b.D2 = DBlank;
		return b;
	}
	/**
	 * Sets L1 on the Blank it receives and returns that same object. The length is the total
	 * feature L1 plus the allowance at each end: 10 + 20 + 15 plus 0.2 + 0.2 gives 45.4.
	 */
	private Blank getBlankUtilizado(Vector _feature, Blank blankGeral) {
		Blank blankSaida = blankGeral;
		Feature tmp;
		int size = _feature.size();
		double Ltotal = 0;
		for(int i = 0; i<size; i++) {
			tmp = (Feature) _feature.elementAt(i);
			Ltotal += tmp.L1;
		}
		// firstElement and lastElement throw NoSuchElementException on an empty vector.
		Ltotal += getSobreMaterialTotal((Feature) _feature.firstElement()) + getSobreMaterialTotal((Feature) _feature.lastElement());
		blankSaida.L1 = Ltotal;

		return blankSaida;
	}

	/**
	 * Scans the half-open index range from inicioTesteCicloFixo up to fimTesteCicloFixo and runs
	 * the isMudaQuadrante test only for features of Tipo 3 and 4.
	 */
	private InfoCicloFixo getCicloFixo(Vector _feature,int inicioTesteCicloFixo,int fimTesteCicloFixo) {
		Feature tmp;
		double x0 = 0;double z0 = 0;
		double x1 = 0;double z1 = 0;
		double x2 = 0;double z2 = 0;
		for (int i = inicioTesteCicloFixo; i<fimTesteCicloFixo; i++) {
			tmp = (Feature) _feature.elementAt(i);
			switch (tmp.Tipo) {
			case 3:
				if (isMudaQuadrante(x0,z0,x1,z1,x2,z2)) {
					return null;
				}
				break;
			case 4:
				if (isMudaQuadrante(x0,z0,x1,z1,x2,z2)) {
				}
				break;
			default:
				break;
			}
		}
		return null;
	}

	/**
	 * Builds a single setup over indices 0 to 9 through getFUSetup, so the vector needs at least
	 * ten features; the array must have at least one element, since index 0 is read.
	 */
	private Vector getFU(Vector _feature, Blank blankUtilizado,InfoSuperficieDelimitadora[] superficieDelimitadora) {
		int ini = 0; //Inicio
		int fim = 10;
		InfoSuperficieDelimitadora tmpSD = superficieDelimitadora[0];
		Vector tmp = getFUSetup(_feature, blankUtilizado, ini,fim);
		return tmp;
	}

	/**
	 * Returns the machining features of one setup in a fixed order: the facing FU, then the main
	 * external-turning FU over ini+1 up to fim, then one special FU per grooved, threaded or
	 * knurled feature from ini up to fim.
	 */
	private Vector getFUSetup(Vector _feature, Blank blankUtilizado, int ini, int fim) {
		Feature tmp;
		Vector FeaturesDeUsinagem;
		FeatureDeUsinagem featureDeUsinagemN;
		FeatureDeUsinagem fuTmp;
		double x = 0.0;
		double z = 0.0;

		FeaturesDeUsinagem = new Vector();
		//Face Frontal

		//Feature de usinagem que corresponde a FACE do blank utilizado.
		featureDeUsinagemN = getFeatureDeUsinagemFace(_feature,blankUtilizado);
		FeaturesDeUsinagem.add(featureDeUsinagemN);
		System.out.println("OrigemFuFace:	x:"+featureDeUsinagemN.origem.x+"z:"+featureDeUsinagemN.origem.z);
		//Feature de usinagem principal
		featureDeUsinagemN = getFeatureDeUsinagem(_feature,blankUtilizado,ini+1,fim);
		FeaturesDeUsinagem.add(featureDeUsinagemN);
		System.out.println("OrigemFuBloco:	x:"+featureDeUsinagemN.origem.x+"z:"+featureDeUsinagemN.origem.z);
		//Features de usinagem secundárias
		for(int i = 0; i<fim;i++) {
			tmp = (Feature) _feature.elementAt(i);
			if (i>=ini) {
				fuTmp = getFeatureDeUsinagemEspecial(tmp); 
				if (fuTmp != null) { //Ou seja: ESTA FEATURE LEVA USINAGEM ESPECIAL
					// The origin x of a special FU is the feature's D1.
					x = tmp.D1;
					Ponto2D origem = new Ponto2D(x,z);
					fuTmp.setOrigem(origem);
					FeaturesDeUsinagem.add(fuTmp);
					System.out.println("OrigemFuSecundaria:	x:"+fuTmp.origem.x+"z:"+fuTmp.origem.z);
				} 				
			}
			z = z + tmp.L1;
		}


		return FeaturesDeUsinagem;
	}


	/**
	 * Builds the external-turning FU. Features before ini only add their L1 to the origin z, the
	 * feature at ini gives the origin x, and only features with D2 >= D1 are kept. Groove and
	 * GrooveComplexo features are replaced by a plain Feature with the same D1, D2 and L1, so the
	 * profile keeps their dimensions but not their subclass data.
	 */
	private FeatureDeUsinagem getFeatureDeUsinagem(Vector _feature, Blank b, int ini, int fim) {
		FeatureDeUsinagem featureDeU = new FeatureDeUsinagem();
		Vector _featuresDaFU = new Vector();
		Feature tmp = null;
		double x = 0.0;
		double z = 0.0;
		for(int i =0; i<fim;i++) {
			tmp=(Feature) _feature.elementAt(i);
			if ((i<ini)) {//Se nao for a feature de ferramenta principal
				z+=tmp.L1;
			}
			if (i == ini) {//Se for a primeira feature da ferramenta principal
				x = tmp.D1;
			}
			if (i>=ini) {//Se for uma feature da ferramenta principal
				if (tmp.D2>=tmp.D1) {//Se a feature for um cilindro
					if(isGroove(tmp)) {
						Feature FNull = new Feature();
						FNull.D1 = tmp.D1;FNull.D2 = tmp.D2;FNull.L1 = tmp.L1;
						_featuresDaFU.add(FNull);
					}else if(isGrooveComplexo(tmp)) {
						Feature FNull = new Feature();
						FNull.D1 = tmp.D1;FNull.D2 = tmp.D2;FNull.L1 = tmp.L1;
						_featuresDaFU.add(FNull);
					}else {
						_featuresDaFU.add(tmp);
					}
				}
			}
		}

		// Closes the profile with a zero-length step from the D2 of the last scanned feature
		// (index fim-1, kept or not) up to the blank diameter. fim must be at least 1, or tmp is
		// still null here and reading it throws NullPointerException.
		Feature FNull = new Feature();
		FNull.D1 = tmp.D2; FNull.D2 = b.D2;FNull.L1 = 0.0;
		_featuresDaFU.add(FNull);

		//Feature de usinagem ---> _featuresDaFU e Origem
		featureDeU.setFeaturesDaFU(_featuresDaFU);
		Ponto2D origem = new Ponto2D(x,z);
		featureDeU.setOrigem(origem);
		featureDeU.setTipo(2); //Torneamento externo
		return featureDeU;
	}

	/**
	 * The four checks are not exclusive, and each later match replaces the earlier FU: knurling
	 * (tipo 5) wins over threading (4), which wins over the groove types (31 and 3). A null result
	 * tells getFUSetup that the feature needs no special machining.
	 */
	private FeatureDeUsinagem getFeatureDeUsinagemEspecial(Feature f) {
		FeatureDeUsinagem featureDeU = null;
		Vector _featuresDaFU = new Vector();


		//Sangramento
		if (isGroove(f)) {
			_featuresDaFU.add(f);
			featureDeU = new FeatureDeUsinagem();
			featureDeU.setFeaturesDaFU(_featuresDaFU);
			featureDeU.setTipo(3);
		}

		//Groove complexo
		if (isGrooveComplexo(f)) {
			featureDeU = new FeatureDeUsinagem();
			Vector v = new Vector();
			v.add(f);
			featureDeU.setFeaturesDaFU(v);
			featureDeU.setTipo(31);
		}
		
		//Roscamento
		if (temRosca(f)) {
			_featuresDaFU.add(f);
			featureDeU = new FeatureDeUsinagem();
			featureDeU.setFeaturesDaFU(_featuresDaFU);
			featureDeU.setTipo(4);
		}

		//Serrilhado
		if (temRecartilhado(f)) {
			_featuresDaFU.add(f);
			featureDeU = new FeatureDeUsinagem();
			featureDeU.setFeaturesDaFU(_featuresDaFU);
			featureDeU.setTipo(5);
		}


		return featureDeU;

	}


	/**
	 * Builds the facing FU from the first feature. It holds the feature itself, a step from that
	 * feature's D2 to the blank diameter, and a sobejo feature at blank diameter with negative
	 * length -(L1 + 0.2); a face with L1 2 gives -2.2. A first feature outside Tipo 6 to 9 only
	 * raises an alert, and processing continues.
	 */
	private FeatureDeUsinagem getFeatureDeUsinagemFace(Vector _feature, Blank b) {
		//Pega a primeira Feature
		Feature tmp;
		Vector _featuresDaFU = new Vector();
		tmp = (Feature)_feature.firstElement();
		// Verificando se a primeira feature e uma face
		if (tmp.Tipo == 8 || tmp.Tipo == 9 || tmp.Tipo == 6 || tmp.Tipo == 7) {

		} else {
			MyMath.alert("Verifique se a primeira e a ultima feature da peca sao:\nFACECONCAVE\nFACECONVEX\nFACESTRAIGHT\nFACETAPERED");
		}
		_featuresDaFU.add(tmp);
		//Insere a feature(blank) de vazio.
		Feature FNull = new Feature();
		FNull.D1 = tmp.D2; FNull.D2 = b.D2;
		_featuresDaFU.add(FNull);
		//Formação do sobejo
		Feature fNull = new Feature();
		fNull.D1 = b.D2; fNull.D2 = b.D2;
		fNull.L1 = -(tmp.L1 + getSobreMaterialTotal(tmp));
		_featuresDaFU.add(fNull);

		//Feature de usinagem ---> _featuresDaFU e Origem
		FeatureDeUsinagem featureDeU = new FeatureDeUsinagem(_featuresDaFU,new Ponto2D(0.0,0.0));
		featureDeU.setTipo(1); //Faceamento
		return featureDeU;
	}


	/**
	 * Keeps Tipo 1 features, cast to ODStraight without a check, whose L1 is at least 5 and which
	 * have neither TemRosca nor TemRecartilhado; Ordem is stored as both index and priority. The
	 * matches go into a scratch array the size of the input and are copied into a tight array held
	 * in the field. Arrays.sort then needs InfoFeatureDeFixacao to be Comparable once two or more
	 * are present.
	 */
	public InfoFeatureDeFixacao[] getFeaturesDeFixacao(Vector _feature){
		Feature tmp;
		ODStraight tmp2;
		int size = _feature.size();
		int j = 0;
		InfoFeatureDeFixacao infoFeature;
		InfoFeatureDeFixacao[] tmpFeaturesDeFixacao = new InfoFeatureDeFixacao[size];

		System.out.print("Candidatas a features de fixacao:");
		for(int i = 0;i<size;i++) {
			tmp = (Feature)_feature.elementAt(i);
			switch (tmp.Tipo) {
			case 1: //ODStraight

				tmp2 = (ODStraight) tmp;
				if (tmp2.L1 >=5) {
					if (!tmp2.TemRosca) {
						if (!tmp2.TemRecartilhado) {
							infoFeature = new InfoFeatureDeFixacao();
							infoFeature.indiceDaFeature = tmp.Ordem;
							infoFeature.prioridade = tmp.Ordem;
							tmpFeaturesDeFixacao[j] = infoFeature;
							j++;
						}
					}
				}
				break;

			default:
				break;
			}
		}
		featuresDeFixacao = new InfoFeatureDeFixacao[j];
		for (int i =0;i<j;i++) {
			featuresDeFixacao[i] = tmpFeaturesDeFixacao[i];
		}

		Arrays.sort(featuresDeFixacao);
		System.out.println("(Candidatas Reordenadas)");
		for(int i=0;i<j;i++) {
			System.out.print("	f"+featuresDeFixacao[i].indiceDaFeature);
		}
		System.out.println();
		System.out.println("Total de candidatas a features de fixacao = "+j);
		System.out.println("***********************************************");
		return featuresDeFixacao;
	}



	/**
	 * Applies the same filter as getFeaturesDeFixacao but records zero-based positions and prints
	 * them one-based, so position 0 appears as f1.
	 */
	private int[] getFeaturesDeFixacao1(Vector _feature){
		Feature tmp;
		ODStraight tmp2;
		int size = _feature.size();
		int j = 0;
		int[] FeaturesDeFixacao = new int[size];
		System.out.println("Candidatas a features de fixacao:");
		for(int i = 0;i<size;i++) {
			tmp = (Feature)_feature.elementAt(i);
			switch (tmp.Tipo) {
			case 1: //ODStraight

				tmp2 = (ODStraight) tmp;
				if (tmp2.L1 >=5) {
					if (!tmp2.TemRosca) {
						if (!tmp2.TemRecartilhado) {
							FeaturesDeFixacao[j] = i;
							j++;
							System.out.println("	 f"+(i+1));
						}
					}
				}
				break;

			default:
				break;
			}
		}
		System.out.println("Total de candidatas = "+j);
		return null;
	}


	/**
	 * Applies the same filter, collected in encounter order in a growable Vector with no sorting;
	 * only indiceDaFeature is set on each entry.
	 */
	public Vector getFeaturesDeFixacaoVector(Vector _feature){
		Feature tmp;
		Vector tmpFeaturesDeFixacao = new Vector();
		Vector featuresDeFixacao;
		ODStraight tmp2;
		int size = _feature.size();
		InfoFeatureDeFixacao infoFeature;
		System.out.println("Candidatas a features de fixacao:");
		for(int i = 0;i<size;i++) {
			tmp = (Feature)_feature.elementAt(i);
			switch (tmp.Tipo) {
			case 1: //ODStraight

				tmp2 = (ODStraight) tmp;
				if (tmp2.L1 >=5) {
					if (!tmp2.TemRosca) {
						if (!tmp2.TemRecartilhado) {
							infoFeature = new InfoFeatureDeFixacao();
							infoFeature.indiceDaFeature = tmp.Ordem;
							tmpFeaturesDeFixacao.add(infoFeature);
							System.out.println("	 f"+(i+1));
						}
					}
				}
				break;

			default:
				break;
			}
		}
		featuresDeFixacao = tmpFeaturesDeFixacao;
		System.out.println("Total de candidatas = "+featuresDeFixacao.size());
		return featuresDeFixacao;
	}


	/**
	 * Maps an operation type to a one-element tool array. External turning and facing both use
	 * magazine and offset 7, ROSCAMENTO uses 1 and SANGRAMENTO uses 3. Any other type yields an
	 * empty array.
	 */
	private FerramentaUtilizada[] getFerramentaUtilizada(int tipo) {
		Vector ferramentaUtilizadaTmp= new Vector();
		FerramentaUtilizada tmp;
		switch (tipo) {
		case OperacaoDeUsinagem.TORNEAMENTOEXTERNO:
			tmp = new FerramentaUtilizada();
			tmp.numDaMagazine = 7;
			tmp.numDeCompensacao = 7;
			tmp.descricao = "DESBASTE GERAL";
			ferramentaUtilizadaTmp.add(tmp);
			break;
		case OperacaoDeUsinagem.FACEAMENTO:
			tmp = new FerramentaUtilizada();
			tmp.numDaMagazine = 7;
			tmp.numDeCompensacao = 7;
			tmp.descricao = "DESBASTE GERAL";
			ferramentaUtilizadaTmp.add(tmp);
			break;
		case OperacaoDeUsinagem.ROSCAMENTO:
			tmp = new FerramentaUtilizada();
			tmp.numDaMagazine = 1;
			tmp.numDeCompensacao = 1;
			tmp.descricao = "ROSCAMENTO";
			ferramentaUtilizadaTmp.add(tmp);

			break;
		case OperacaoDeUsinagem.SANGRAMENTO:
			tmp = new FerramentaUtilizada();
			tmp.numDaMagazine = 3;
			tmp.numDeCompensacao = 3;
			tmp.descricao = "SANGRAMENTO";
			ferramentaUtilizadaTmp.add(tmp);

			break;
		}
		int size = ferramentaUtilizadaTmp.size();
		FerramentaUtilizada[] ferramentaUtilizada = new FerramentaUtilizada[size];
		for(int i = 0;i<size;i++) {
			ferramentaUtilizada[i] = (FerramentaUtilizada) ferramentaUtilizadaTmp.elementAt(i); 
		}
		return ferramentaUtilizada;
	}


	/**
	 * Maps the FU tipo to its operations. Tipos 1, 2, 4 and 31 each get one operation with default
	 * cutting data and a tool, with 31 using SANGRAMENTO. Tipo 3 gets SANGRAMENTO then
	 * TORNEAMENTOZIGZAG and tipo 5 gets RECARTILHADO, and none of these three gets cutting data or
	 * tools here. An unknown tipo yields an empty array.
	 */
	private OperacaoDeUsinagem[] getOperacaoDeUsinagem(FeatureDeUsinagem featureDeUsinagem) {

		Vector operacaoDeUsinagemTmp= new Vector();


		OperacaoDeUsinagem operacaoDeU;
		switch(featureDeUsinagem.tipo) {
		case 1: //Faceamento
			operacaoDeU = new OperacaoDeUsinagem(OperacaoDeUsinagem.FACEAMENTO);
			operacaoDeU.tecnologiaDeUsinagem = getTecnologiaDeUsinagem();
			operacaoDeU.ferramentaUtilizada = getFerramentaUtilizada(operacaoDeU.tipo);
			operacaoDeUsinagemTmp.add(operacaoDeU);
			break;
		case 2: //Torneamento externo
			operacaoDeU = new OperacaoDeUsinagem(OperacaoDeUsinagem.TORNEAMENTOEXTERNO);
			operacaoDeU.tecnologiaDeUsinagem = getTecnologiaDeUsinagem();
			operacaoDeU.ferramentaUtilizada = getFerramentaUtilizada(operacaoDeU.tipo);
			operacaoDeUsinagemTmp.add(operacaoDeU);
			break;
		case 3: //Sangramento
			operacaoDeUsinagemTmp.add(new OperacaoDeUsinagem(OperacaoDeUsinagem.SANGRAMENTO));
			operacaoDeUsinagemTmp.add(new OperacaoDeUsinagem(OperacaoDeUsinagem.TORNEAMENTOZIGZAG));

			break;
		case 4: //Roscamento
			operacaoDeU = new OperacaoDeUsinagem(OperacaoDeUsinagem.ROSCAMENTO);
			operacaoDeU.tecnologiaDeUsinagem = getTecnologiaDeUsinagem();
			operacaoDeU.ferramentaUtilizada = getFerramentaUtilizada(operacaoDeU.tipo);
			operacaoDeUsinagemTmp.add(operacaoDeU);
			break;
		case 5: //Serrilha
			operacaoDeUsinagemTmp.add(new OperacaoDeUsinagem(OperacaoDeUsinagem.RECARTILHADO));
			break;
		case 31: //Groove complexo
			operacaoDeU = new OperacaoDeUsinagem(OperacaoDeUsinagem.SANGRAMENTO);
			operacaoDeU.tecnologiaDeUsinagem = getTecnologiaDeUsinagem();
			operacaoDeU.ferramentaUtilizada = getFerramentaUtilizada(operacaoDeU.tipo);
			operacaoDeUsinagemTmp.add(operacaoDeU);
			break;

		}

		int size = operacaoDeUsinagemTmp.size();
		OperacaoDeUsinagem[] operacaoDeUsinagem = new OperacaoDeUsinagem[size];
		for(int i = 0;i<size;i++) {
			operacaoDeUsinagem[i] = (OperacaoDeUsinagem) operacaoDeUsinagemTmp.elementAt(i);
		}
		return operacaoDeUsinagem;
	}

	/**
	 * Places the approach point 5 short of a reference point. For facing, the reference is the
	 * last feature's L1 and D2. For GrooveComplexo, z is origin z plus the groove's L1 and x is
	 * origin x plus 5. In every other case the FU origin is used with z - 5, so an origin of
	 * (40.2, 15) gives (40.2, 10).
	 */
	private Ponto2D getPlanoDeAproximacao(FeatureDeUsinagem fu) {
		Ponto2D planoDeAproximacao = new Ponto2D(0.0,0.0);
		double zTmp = 0.0;
		double deltaZ = 5;
		double deltaX = 5;
		Feature featureTmp = (Feature) fu._featuresDaFU.lastElement();
		if (fu.tipo == 1) {
			zTmp = featureTmp.L1;
			planoDeAproximacao.x = ((Feature) fu._featuresDaFU.lastElement()).D2;
			planoDeAproximacao.z = zTmp - deltaZ;
		} else if (fu.tipo == 31) {
			GrooveComplexo gC = (GrooveComplexo) fu._featuresDaFU.firstElement();
			planoDeAproximacao.z = fu.origem.z + gC.L1;
			planoDeAproximacao.x = fu.origem.x + deltaX;
		} else {
			zTmp = fu.origem.z;
			planoDeAproximacao.x = fu.origem.x;
			planoDeAproximacao.z = zTmp - deltaZ;
		}
		return planoDeAproximacao;
	}

	/**
	 * Places the safety point 10 out in x and 10 back in z from a reference point. For facing, the
	 * reference is the last feature's L1 and D2. For turning and unlisted tipos, it is the last
	 * feature's D2 with the origin z. For GrooveComplexo, it is origin z plus the last feature's
	 * L1. Tipo 3 leaves (0, 0), and every branch also shows its result through MyMath.alert.
	 */
	private Ponto2D getPlanoDeSeguranca(FeatureDeUsinagem fu) {
		Ponto2D planoDeSeguranca = new Ponto2D(0.0,0.0);		
		Ponto2D planoTmp = new Ponto2D(0.0,0.0);
		double deltaX = 10;
		double deltaZ = 10;
		Feature featureTmp;
		if (fu.tipo == 1) {
			featureTmp = (Feature) fu._featuresDaFU.lastElement();
			planoTmp.z = featureTmp.L1;
			planoTmp.x = featureTmp.D2;
			planoDeSeguranca.z = planoTmp.z - deltaZ;
			planoDeSeguranca.x = planoTmp.x + deltaX;
			MyMath.alert("FACEAMENTO\n"+"PS: Z= "+planoDeSeguranca.z+" X= "+planoDeSeguranca.x);
		} else if (fu.tipo == 2) {
			featureTmp = (Feature) fu._featuresDaFU.lastElement();
			planoTmp.x = featureTmp.D2;
			planoTmp.z = fu.origem.z;
			planoDeSeguranca.x = planoTmp.x + deltaX;
			planoDeSeguranca.z = planoTmp.z - deltaZ;
			MyMath.alert("TORNEAMENTO EXTERNO\n"+"PS: Z= "+planoDeSeguranca.z+" X= "+planoDeSeguranca.x);
		} else if (fu.tipo == 3) {
			MyMath.alert("Groove simples ainda nao e tratado");
		} else if (fu.tipo == 31) {
			featureTmp = (Feature) fu._featuresDaFU.lastElement();
			planoTmp.x = featureTmp.D2;
			planoTmp.z = fu.origem.z + featureTmp.L1;
			System.out.println("#########################################");
			System.out.println("#########################################");
			System.out.println(planoTmp.z+" "+planoTmp.x);
			System.out.println("#########################################");
			System.out.println("#########################################");

			planoDeSeguranca.x = planoTmp.x + deltaX;
			planoDeSeguranca.z = planoTmp.z - deltaZ;

			MyMath.alert("GROOVECOMPLEXO\n"+"PS: Z= "+planoDeSeguranca.z+" X= "+planoDeSeguranca.x);
		} else {
			featureTmp = (Feature) fu._featuresDaFU.lastElement();
			planoTmp.x = featureTmp.D2;
			planoTmp.z = fu.origem.z;
			planoDeSeguranca.x = planoTmp.x + deltaX;
			planoDeSeguranca.z = planoTmp.z - deltaZ;
			MyMath.alert("ELSE\n"+"PS: Z= "+planoDeSeguranca.z+" X= "+planoDeSeguranca.x+"\nProvavelmente esta errado...");
		}

		return planoDeSeguranca;
	}


	private double getSobreMaterialTotal(Feature f) {
		// Sobrematerial fixo, independente da feature
		return 0.2;
	}

	/**
	 * Delegates to EncontrandoSuperficiesDelimitadoras2, keeps the array in the field and prints
	 * each index with its priority. The order is whatever that class produces, and the geometry
	 * stage uses the last entry.
	 */
	private InfoSuperficieDelimitadora[] getSuperficieDelimitadora(Vector _feature) {

		EncontrandoSuperficiesDelimitadoras2 ESD = new EncontrandoSuperficiesDelimitadoras2(_feature);
		superficieDelimitadora = ESD.superficieDelimitadora;
		int fSize = superficieDelimitadora.length;
		for(int i = 0;i<fSize;i++) {
			System.out.print("LD["+superficieDelimitadora[i].indiceDaFeature+"], "+"prioridade="+superficieDelimitadora[i].prioridade+"	");
		}
		System.out.println();

		return superficieDelimitadora;
	}



	/**
	 * Each call returns a new object, so workingsteps never share cutting data; fluidoDeCorte is
	 * not set here.
	 */
	private TecnologiaDeUsinagem getTecnologiaDeUsinagem() {

		TecnologiaDeUsinagem tecnologiaDeUsinagem = new TecnologiaDeUsinagem();
		//Defaults                        
		tecnologiaDeUsinagem.Ap = 2.0;
		tecnologiaDeUsinagem.Vc = 300;
		tecnologiaDeUsinagem.F = 0.2;
		tecnologiaDeUsinagem.numeroDePasses = 3;


		return tecnologiaDeUsinagem;

	}

	/**
	 * Prints the blank's dimensions and, for each setup, each FU's origin and the Tipo of every
	 * feature in it.
	 */
	private void imprimeDecomposicaoOrientadaAGeometria(Blank blankUtilizado, InfoDecomposicaoOrientadaAGeometria infoDOG) {
		System.out.println("\n##############################################");
		System.out.println("DECOMPOSICAO ORIENTADA A GEOMETRIA:\n");

		System.out.println("=====BLANK UTILIZADO=====");
		System.out.println("	D1: "+blankUtilizado.D1+"\n	D2: "+blankUtilizado.D2+"\n	L1: "+blankUtilizado.L1);

		int sizeI = infoDOG.fuDoSetupN.size();
		for(int i = 0;i<sizeI;i++) {
			System.out.println("\n=====SETUP numero: "+(i+1)+"=====");
			Vector tmp = (Vector) infoDOG.fuDoSetupN.elementAt(i);
			int sizeJ = tmp.size();
			for(int j = 0;j<sizeJ;j++) {
				System.out.println("	--Feature de Usinagem numero: "+(j+1)+"--");
				FeatureDeUsinagem tmpJ = (FeatureDeUsinagem) tmp.elementAt(j);
				System.out.println("		Origem: "+"Z="+tmpJ.origem.z+" X="+tmpJ.origem.x);
				Vector FUj = tmpJ._featuresDaFU;
				int sizeK = FUj.size();
				for(int k = 0;k<sizeK;k++) {
					Feature tmpK = (Feature) FUj.elementAt(k);
					System.out.println("			Feature Tipo: "+tmpK.Tipo);
				}
			}
		}
		System.out.println("##############################################\n");
	}

	private void imprimeDecomposicaoOrientadaAOperacao(InfoDecomposicaoOrientadaAOperacao infoDOO) {
		Vector setupN = infoDOO.setupN;

		System.out.println("\n##############################################");
		System.out.println("DECOMPOSICAO ORIENTADA A OPERACAO:");
		System.out.println("---> Ainda tem que imprimir os dados da operacao <--");
		int i,j;
		int sizeI = setupN.size();
		for (i=0; i<sizeI; i++) {
			System.out.println("\n=====SETUP numero: "+(i+1)+"=====");
			Vector tmp = (Vector) setupN.elementAt(i);
			int sizeJ = tmp.size();
			for(j = 0;j<sizeJ;j++) {
				System.out.println("	--Workingstep numero: "+(j+1)+"--");
				Workingstep wsTmp = (Workingstep) tmp.elementAt(j);
				System.out.println("		FeatureDeUsinagem Tipo: "+wsTmp.featureDoWorkingstep.tipo);
				System.out.println("		PlanoDeSeguranca: "+"Z="+wsTmp.planoDeSeguranca.z+" X="+wsTmp.planoDeSeguranca.x);
				System.out.println("		PlanoDeAproximacao: "+"Z="+wsTmp.planoDeAproximacao.z+" X="+wsTmp.planoDeAproximacao.x);
			}
		}
		System.out.println("##############################################");
	}

	/**
	 * Prints the normalized list, recursing into the features of each GrooveComplexo between start
	 * and end markers.
	 */
	private void imprimeNormalizacao(Vector _featuresNormalizadas) {
		int size = _featuresNormalizadas.size();
		Feature tmp;
		GrooveComplexo grooveTmp;
		for(int i = 0;i<size;i++) {
			tmp = (Feature) _featuresNormalizadas.elementAt(i);
			if(tmp.Tipo==31) {
				System.out.println("Inicio Groove_Complexo ------> Ordem["+tmp.Ordem+"]:\n\tTipo: "+tmp.Tipo+"----> GROOVE_COMPLEXO");
				grooveTmp = (GrooveComplexo) tmp;
				imprimeNormalizacao(grooveTmp.features);	//Recursao		
				System.out.println("Fim GrooveComplexo ------> Ordem["+tmp.Ordem+"]");
			} else {
				System.out.println("Ordem["+tmp.Ordem+"]:\n\tTipo: "+tmp.Tipo);
			}
		}

	}

	/**
	 * Stage order matters. Normalization comes first so grooves are grouped before setups are
	 * chosen. The setup stage sets LPeca and the delimiting surfaces, and the geometry stage sets
	 * blankUtilizado, which corrigePlanos in the operation stage needs. Untitled3 must fill
	 * codigoTxT before the XML is built.
	 */
	private void init(Vector _feature) {
		_feature = normalizadorDeFeatures(_feature);
		// colocaAOrdem works on the normalized list, where each GrooveComplexo took the Ordem of
		// its first grouped feature.
		_feature = MyMath.colocaAOrdem(_feature);

		System.out.println("\n=====>NORMALIZACAO<=====");
		MyMath.imprimeVetorDeFeatures(_feature, "Depois da Normalizacao (Untitled 5)");

		System.out.println("\n=====>DECOMPOSICAO ORIENTADA A SETUP<=====");
		//DECOMPOSIÇÃO ORIENTADA A SETUP (DOS)
		InfoDecomposicaoOrientadaASetup decomposicaoOrientadaASetup = DecomposicaoOrientadaASetup(_feature);
		MyMath.imprimeVetorDeFeatures(_feature, "Depois do DOS (Untitled 5)");

		System.out.println("\n=====>DECOMPOSICAO ORIENTADA A GEOMETRIA<=====");
		//DECOMPOSIÇÃO ORIENTADA A GEOMETRIA (DOG)
		InfoDecomposicaoOrientadaAGeometria decomposicaoOrientadaAGeometria = DecomposicaoOrientadaAGeometria(_feature,decomposicaoOrientadaASetup);
		MyMath.imprimeVetorDeFeatures(_feature, "Depois do DOG (Untitled 5)");
		
		System.out.println("\n=====>DECOMPOSICAO ORIENTADA A OPERACAO<=====");
		//DECOMPOSIÇÃO ORIENTADA A OPERAÇÃO (DOOp)
		InfoDecomposicaoOrientadaAOperacao decomposicaoOrientadaAOperacao = DecomposicaoOrientadaAOperacao(decomposicaoOrientadaAGeometria);
		MyMath.imprimeVetorDeFeatures(_feature, "Depois do DOOp (Untitled 5)");
		
		Untitled3	 geracaoDeCodigoG = new Untitled3(decomposicaoOrientadaAOperacao,_feature);
		codigoTxT = geracaoDeCodigoG.codigoTxT;
		imprimeDecomposicaoOrientadaAOperacao(decomposicaoOrientadaAOperacao);

		String texto = XMLDecomposicaoOrientadaAOperacao(decomposicaoOrientadaAOperacao);
		// One file per user name; a later run for the same user overwrites it, since geraArquivo
		// opens without append.
		String filepath="capp"+armazenadorDeFeatures.UserName+".xml";
		geraArquivo(filepath,texto);

		// Runs after the file has been written, so it cannot change the saved XML.
		MyMath.inverteDiametros(_feature);


	}

	/**
	 * Tipo 16 features become tipo 3 FUs in getFeatureDeUsinagemEspecial; tipo 31 is handled by
	 * isGrooveComplexo.
	 */
	private boolean isGroove(Feature f) {
		if (f.Tipo == 16) {
			return true;
		} else {
			return false;
		}
	}
	private boolean isGrooveComplexo(Feature f) {
		if (f.Tipo == 31) {
			return true;
		} else {
			return false;
		}
	}

	// Retorna false quando os pontos 1 e 2 ficam numa mesma regiao em relacao ao ponto 0
	private boolean isMudaQuadrante(double x0,double z0,double x1,double z1,double x2,double z2) {
		// The non-short-circuit & and | evaluate every term. With point 0 at the origin, (1, 1)
		// and (2, 3) both have x > 0 and z >= 0, so the result is false. (1, 1) and (-1, 2) share
		// z >= 0 but not an x side, and not both z <= 0, so the result is true. Any pair with both
		// z <= z0 gives false whatever the x values.
		if ((((x1>x0)&(x2>x0)&((z1>=z0)&(z2>=z0))) || ((z1<=z0)&(z2<=z0))) | (((x1<=x0)&(x2<=x0)&((z1>=z0)&(z2>=z0))) || ((z1<=z0)&(z2<=z0))))  {
			System.out.println("Entrou!!!...");
			return false;
		} else {
			return true;
		}
	}


	/**
	 * Normaliza o vetor de features agrupando as sequencias de rampas,
	 * vendas e cilindros em features do tipo GrooveComplexo, percorrendo
	 * a peca nos dois sentidos.
	 * 
	 * @param _feature
	 * @return VetorDeFeaturesNormalizadas
	 */
	private Vector normalizadorDeFeatures(Vector _feature) {
		// The partial pass runs forward and then again over the inverted result, so profile runs
		// that close only when read from the other end are grouped too; the final inversion
		// restores the original direction.
		Vector tmp = normalizadorParcial(_feature);
		tmp = MyMath.inverteVector(tmp);
		tmp = normalizadorParcial(tmp);
		Vector _featuresNormalizadas = MyMath.inverteVector(tmp);
		return _featuresNormalizadas;
	}
	/**
	 * A single left-to-right pass. A falling feature (D2 < D1) opens a GrooveComplexo on
	 * grooveVector, and gTmp indexes the innermost open one. Flat features extend that innermost
	 * groove. A rising feature extends it, or, once it reaches the groove's entry diameter D1,
	 * closes it and either emits it or folds it into the enclosing groove. Features outside any
	 * open groove are copied straight through.
	 */
	private Vector normalizadorParcial(Vector _feature) {
		Vector _featuresNormalizadas = new Vector();
		int size = _feature.size();
		Vector grooveVector = null;
		double D1 = 0.0;
		double D2 = 0.0;
		double Largura = 0.0;
		int gTmp = -1;
		GrooveComplexo grooveTmp = null;
		GrooveComplexo grooveTmp2 = null;
		for(int i = 0; i<size;i++) {
			Feature tmp = (Feature) _feature.elementAt(i);
			if(tmp.D2>tmp.D1) {//Cilindro
				if (grooveVector==null) {
					_featuresNormalizadas.add(tmp);
				} else {
					grooveTmp = (GrooveComplexo) grooveVector.elementAt(gTmp);
					// The rise passes the entry diameter of the innermost groove, which is closed.
					// The part of the rise above that diameter can also close enclosing grooves
					// whose entry diameters it passes.
					if(tmp.D2>grooveTmp.D1) {
						if (gTmp==0) {
							grooveTmp.L1 += tmp.L1;
							grooveTmp.D2 = tmp.D2;
							grooveTmp.features.add(tmp);
							Vector agrupado = agrupaGrooves(grooveTmp.features);
							grooveTmp.features = agrupado;
							grooveTmp.Ordem = ((Feature) agrupado.firstElement()).Ordem;
							_featuresNormalizadas.add(grooveTmp);
							grooveVector = null;
							grooveTmp = null;
							grooveTmp2 = null;
							gTmp = -1;
						} else {
							grooveTmp.L1 += tmp.L1;
							grooveTmp.D2 = tmp.D2;	
							grooveTmp.features.add(tmp);
							boolean a = true;
							// Walks outward: each closed groove is added to its parent, whose L1
							// and D2 grow, and agrupaGrooves re-flattens the parent's list. The
							// loop stops at the outermost groove or at a parent that the rise does
							// not pass.
							do {
								grooveTmp2 = (GrooveComplexo) grooveVector.elementAt(gTmp-1);
								if(grooveTmp.D2 > grooveTmp2.D1) {
									grooveTmp2.L1 += grooveTmp.L1;
									grooveTmp2.D2 = grooveTmp.D2;	
									grooveTmp2.features.add(grooveTmp);
									Vector agrupado = agrupaGrooves(grooveTmp2.features);
									grooveTmp2.features = agrupado;
									grooveTmp2.Ordem = ((Feature) grooveTmp2.features.firstElement()).Ordem;
									grooveVector.removeElementAt(gTmp);
									if((--gTmp)==0) {
										_featuresNormalizadas.add(grooveTmp2);
										grooveVector = null;
										grooveTmp = null;
										grooveTmp2 = null;
										gTmp = -1;
										a = false;
									} else {
										grooveTmp = grooveTmp2;
										grooveTmp2 = null;
									}					
								} else if(grooveTmp.D2 == grooveTmp2.D1) {
									grooveTmp2.L1 += grooveTmp.L1;
									grooveTmp2.D2 = grooveTmp.D2;	
									grooveTmp2.features.add(grooveTmp);
									Vector agrupado = agrupaGrooves(grooveTmp2.features);
									grooveTmp2.features = agrupado;
									grooveTmp2.Ordem = ((Feature) grooveTmp2.features.firstElement()).Ordem;
									grooveVector.removeElementAt(gTmp);
									if((--gTmp)==0) {
										_featuresNormalizadas.add(grooveTmp2);
										grooveVector = null;
										grooveTmp = null;
										grooveTmp2 = null;
										gTmp = -1;
										a = false;
									} else {
										grooveTmp = grooveTmp2;
										grooveTmp2 = (GrooveComplexo) grooveVector.elementAt(gTmp-1);
										grooveTmp2.L1 += grooveTmp.L1;
										grooveTmp2.features.add(grooveTmp);
										agrupado = agrupaGrooves(grooveTmp2.features);
										grooveTmp2.features = agrupado;
										grooveVector.removeElementAt(gTmp);										
										grooveTmp = null;
										grooveTmp2 = null;
										gTmp--;
										a = false;
									}					
								} else if (grooveTmp.D2 < grooveTmp2.D1) {
									grooveTmp2.L1 += grooveTmp.L1;
									grooveTmp2.features.add(grooveTmp);
									Vector agrupado = agrupaGrooves(grooveTmp2.features);
									grooveTmp2.features = agrupado;
									grooveVector.removeElementAt(gTmp);														
									grooveTmp = null;
									grooveTmp2 = null;
									gTmp--;
									a = false;
								}
							} while (a);
						}
					} else if (tmp.D2 == grooveTmp.D1) {
						grooveTmp.L1 += tmp.L1;
						grooveTmp.D2 = tmp.D2;	
						grooveTmp.features.add(tmp);
						Vector f = agrupaGrooves(grooveTmp.features); 
						grooveTmp.features = f;
						grooveTmp.Ordem = ((Feature) f.firstElement()).Ordem;
						if(gTmp==0) {
							gTmp--;
							_featuresNormalizadas.add(grooveTmp);
							grooveVector = null;
						} else {
							gTmp--;
							((GrooveComplexo) grooveVector.elementAt(gTmp)).features.add(grooveTmp);
							((GrooveComplexo) grooveVector.elementAt(gTmp)).L1 += grooveTmp.L1;
							grooveVector.removeElementAt(gTmp+1);
						}
					} else if (tmp.D2 < grooveTmp.D1) {
						grooveTmp.L1 += tmp.L1;
						grooveTmp.features.add(tmp);
						grooveVector.setElementAt(grooveTmp, gTmp);
					}

				}
			} else if(tmp.D2 == tmp.D1) {//Venda
				if (grooveVector==null) {
					_featuresNormalizadas.add(tmp);
				} else {
					grooveTmp = (GrooveComplexo) grooveVector.elementAt(gTmp);
					grooveTmp.L1 += tmp.L1;
					grooveTmp.features.add(tmp);
					grooveVector.setElementAt(grooveTmp, gTmp);
				}
			} else if(tmp.D2 < tmp.D1) {//Rampa
				// A falling feature at the last index opens no groove. Instead, any open grooves
				// are merged into the outermost one, and all their stored features, this one
				// included, are copied to the output as separate features rather than as a
				// GrooveComplexo.
				if (i!=size-1) {
					if (grooveVector==null){
						grooveVector = new Vector();
					}
					grooveTmp = new GrooveComplexo();
					grooveTmp.features.add(tmp);
					grooveTmp.D1 = tmp.D1;
					grooveTmp.D2 = tmp.D2;
					grooveTmp.L1 = tmp.L1;
					grooveVector.add(grooveTmp);
					// gTmp starts at -1, so the first open groove sits at index 0.
					gTmp++;
				} else {
					if (grooveVector != null) {
						int sizeJ = grooveVector.size();
						grooveTmp = (GrooveComplexo) grooveVector.lastElement();
						grooveTmp.features.add(tmp);
						grooveVector.setElementAt(grooveTmp, sizeJ-1);
						for(int j = sizeJ-1;j>=0; j--) {
							grooveTmp = (GrooveComplexo) grooveVector.elementAt(j);
							if (j!=0) {
								grooveTmp2 = (GrooveComplexo) grooveVector.elementAt(j-1);
								int sizeK = grooveTmp.features.size();
								for(int k = 0; k<sizeK;k++) {
									grooveTmp2.features.add(grooveTmp.features.elementAt(k));
								}
								grooveVector.setElementAt(grooveTmp2, j-1);
								grooveVector.removeElementAt(j);
							} else {
								int sizeK = grooveTmp.features.size();
								for(int k = 0; k<sizeK;k++) {
									_featuresNormalizadas.add(grooveTmp.features.elementAt(k));
								}
							}
						}
					} else {
						_featuresNormalizadas.add(tmp);
					}
				}
			}
		}

		return _featuresNormalizadas;
	}


	/**
	 * Returns the total length over the largest D2 and also stores the total length in the LPeca
	 * field. Lengths summing to 120 with a largest D2 of 25 give 4.8. With no features, or every
	 * D2 at zero, the double division yields NaN or Infinity instead of throwing.
	 */
	private double relacaoLpecaDpeca(Vector _feature) {


		int size = _feature.size();
		double DPeca = 0.0, LPeca = 0.0;
		for(int i = 0; i<size; i++) {
			Feature tmp = (Feature) _feature.elementAt(i);
			if(DPeca < tmp.D2) {
				DPeca= tmp.D2; 
			}
			LPeca = LPeca+tmp.L1;
		}

		this.LPeca = LPeca;
		return LPeca/DPeca;
	}

	/**
	 * Sets both planes from a reference point chosen by FU tipo. Safety is always 10 back in z and
	 * 10 out in x. Approach is 5 out in x at the same z, except for turning, which uses 5 back in
	 * z at the same x. Turning example with origin z 15 and last D2 40.2: safety (50.2, 5),
	 * approach (40.2, 10). Tipos without a case, such as 3 and 5, keep both planes at (0, 0).
	 */
	private void setarPlanos(Workingstep WS) {

		double deltaAproximacao = 5.0;//deltaX e deltaZ
		double deltaSeguranca = 10.0;//deltaX e deltaZ

		Feature tmp;
		Ponto2D planoTmp			 = new Ponto2D(0.0,0.0);
		Ponto2D planoDeSeguranca	 = new Ponto2D(0.0,0.0);
		Ponto2D planoDeAproximacao	 = new Ponto2D(0.0,0.0);
		String tipo;
		FeatureDeUsinagem fu= WS.featureDoWorkingstep;
		switch (fu.tipo) {
		// For facing, the last feature is the sobejo from getFeatureDeUsinagemFace, so the
		// reference z is negative. A face with L1 2 gives a reference z of -2.2, a safety z of
		// -12.2 and an approach z of -2.2.
		case 1:
			tipo="Faceamento";
			tmp = (Feature) fu._featuresDaFU.lastElement();
			planoTmp.z = tmp.L1;
			planoTmp.x = tmp.D2;
			planoDeSeguranca.z = planoTmp.z - deltaSeguranca;
			planoDeSeguranca.x = planoTmp.x + deltaSeguranca;
			planoDeAproximacao.z = planoTmp.z ;
			planoDeAproximacao.x = planoTmp.x +deltaAproximacao;
			break;
		case 2:
			tipo="Torneamento Externo";
			tmp = (Feature) fu._featuresDaFU.lastElement();
			planoTmp.z = fu.origem.z;
			planoTmp.x = tmp.D2;
			planoDeSeguranca.z = planoTmp.z - deltaSeguranca;
			planoDeSeguranca.x = planoTmp.x + deltaSeguranca;
			planoDeAproximacao.z = planoTmp.z -deltaAproximacao;
			planoDeAproximacao.x = planoTmp.x;
			break;
		case 31:
			tipo="Groove Complexo";
			planoTmp.z = fu.origem.z;
			planoTmp.x = fu.origem.x;
			planoDeSeguranca.z = planoTmp.z - deltaSeguranca;
			planoDeSeguranca.x = planoTmp.x + deltaSeguranca;
			planoDeAproximacao.z = planoTmp.z ;
			planoDeAproximacao.x = planoTmp.x +deltaAproximacao;
			break;
		case 4:
			tipo="Rosca";
			tmp = (Feature) fu._featuresDaFU.firstElement();
			// The thread plane starts at the FU origin plus rosca.inicio. Only an ODStraight has
			// a rosca; a threaded tapered or internal feature starts at the FU origin.
			Rosca rosca = tmp instanceof ODStraight ? ((ODStraight)tmp).rosca : new Rosca();
			planoTmp.z = fu.origem.z+rosca.inicio;
			planoTmp.x = fu.origem.x;
			planoDeSeguranca.z = planoTmp.z - deltaSeguranca;
			planoDeSeguranca.x = planoTmp.x + deltaSeguranca;
			planoDeAproximacao.z = planoTmp.z ;
			planoDeAproximacao.x = planoTmp.x +deltaAproximacao;
			break;
		default:
			tipo="Else";
			break;
		}

		WS.planoDeSeguranca = planoDeSeguranca;
		WS.planoDeAproximacao = planoDeAproximacao;
	}

	/**
	 * Only Tipo 1 and 2 are checked, cast to ODStraight and ODTapered; any other Tipo returns
	 * false.
	 */
	private boolean temRecartilhado(Feature f) {
		if (f.Tipo == 1) {//ODStraight
			ODStraight tmp = (ODStraight) f;
			return tmp.TemRecartilhado;
		} else if (f.Tipo==2) {
			ODTapered tmp = (ODTapered) f;
			return tmp.TemRecartilhado;
		}
		return false;
	}

	/**
	 * For Tipo 1 the result depends on rosca being non-null, not on the TemRosca flag; Tipo 2, 11
	 * and 12 return their TemRosca flag.
	 */
	private boolean temRosca(Feature f) {
		if (f.Tipo == 1) {//ODStraight
			ODStraight tmp = (ODStraight) f;
			if(tmp.rosca!=null)
				return true;
			else
				return false;
			
		} else if (f.Tipo==2) {
			ODTapered tmp = (ODTapered) f;
			return tmp.TemRosca;
		} else if (f.Tipo==11) {
			IDStraight tmp = (IDStraight) f;
			return tmp.TemRosca;
		} else if (f.Tipo==12) {
			IDTapered tmp = (IDTapered) f;
			return tmp.TemRosca;
		}
		return false;
	}

	/**
	 * Entries are joined with no separator, giving text such as F[0]: D1=20.0 D2=30.0F[1]: D1=30.0
	 * D2=20.0.
	 */
	private String txtDiametros(Vector _feature) {

		String out = "";
		int size = _feature.size();
		Feature tmp;
		for(int i = 0;i<size;i++) {
			tmp = (Feature) _feature.elementAt(i);
			out+="F["+i+"]: D1="+tmp.D1+" D2="+tmp.D2;
		}
		return out;
	}
}
