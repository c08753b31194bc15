/*
 * Turns the machining features of an operation-oriented decomposition into a numbered lathe G-code
 * program and prints it. The constructor runs everything in a fixed order. gerarPontosPerfil
 * builds a profile polyline from each workingstep whose FU has tipo 2, with arcs replaced by
 * straight segments through corrigeArcos. gerarPassadas walks that profile backwards to produce
 * roughing tool positions. gerarCodigoG then writes a header, one line per position, a finishing
 * pass over the features list and a trailer, all appended to shared Vectors and numbered by one
 * counter.
 */
package welnetor;

import features.Blank;
import features.Feature;
import features.ODConcave;
import features.ODConvex;

import java.util.Vector;

import pontos.Arcos;
import pontos.Ponto2D;

import util.CopiadorDeFeaturesDeUsinagem;

import capp_01_0_1.FeatureDeUsinagem;
import capp_01_0_1.InfoDecomposicaoOrientadaAOperacao;
import capp_01_0_1.MyMath;
import capp_01_0_1.Workingstep;

public class CodigoTornoDidatico 
{
	/**
	 * Roughing tool positions from gerarPassadas: index 0 is a clearance point, followed by groups
	 * of four points per pass.
	 */
	public Vector pontosPassadas;
	
	/**
	 * Profile polyline from gerarPontosPerfil, running from the blank length toward smaller z.
	 */
	public Vector pontosPerfil = new Vector ();
	
	/**
	 * Finished G-code lines; each line takes its number from getLinhaDoCodigoG, so numbers follow
	 * insertion order.
	 */
	public Vector codigoG = new Vector ();
			
	/**
	 * Features of the last tipo-2 FU seen by gerarPontosPerfil, read by adicionaAcabamento.
	 */
	public Vector features = new Vector ();
	
	public int numeroDaLinha;
	
	public double zFinal;
	
	public Blank blankUtilizado;
	
	/**
	 * Tool change position, used by adicionaInicio and adicionaFinal.
	 */
	public double trocaZ;
	public double trocaX;
		
	/**
	 * Depth per roughing pass; also the x step for arc points and for pass positions in roda.
	 */
	public double profundidade;
	
	/**
	 * Feed written as F on the first pass line and on each line that switches back to G1.
	 */
	public int avanco;
	

	public CodigoTornoDidatico (InfoDecomposicaoOrientadaAOperacao infoDOO)
	{
		pontosPassadas = new Vector();
		numeroDaLinha = 0;
		
		trocaZ = 250;
		trocaX = 60;
		
		blankUtilizado = infoDOO.blankUtilizado;
		// Shortens the blank object held by infoDOO in place, by 4; profile points start from this
		// reduced length.
		blankUtilizado.L1=blankUtilizado.L1-4;
		
		profundidade = 1;
		avanco = 50;
		
		gerarPontosPerfil (infoDOO.getSetupN(), blankUtilizado);
		
		// The returned z is where roughing ended and where the finishing pass begins.
		zFinal = gerarPassadas (profundidade);
		
		// The features field is only assigned inside gerarPontosPerfil, so that method must run
		// before this call. With no FU of tipo 2 it stays empty and there is no finishing pass.
		gerarCodigoG (pontosPassadas,features, zFinal);
		
		imprimeCodigoGTornoDidatico (codigoG);

	}
	
	public void adicionaAcabamento (Vector features, double zAtual)
	{

		
		// Last motion word emitted; a G word is written only when it changes, keeping it modal.
		String ciclo = "";
		for (int i = 0; i < features.size(); ++i)
		{
			String sTmp = "";
			Feature tmp = (Feature) features.elementAt(i);
			
			double X=0, Z=0, R=0;
			
			String cicloNovo = "";
			
			// Tipos 1 and 2 move in a straight line to D2, L1 further along -z; 3 and 4 become
			// G2/G3 arcs with the feature's R; 6 changes only x; any other Tipo moves without a G
			// word, which resets ciclo so the next G1 is written again.
			switch (tmp.Tipo) {
				case 1:
					cicloNovo = " G1";
					Z = zAtual - tmp.L1;
					X = tmp.D2;
					break;
				case 2:
					cicloNovo = " G1";
					Z = zAtual - tmp.L1;
					X = tmp.D2;
					break;					
				case 3:
					cicloNovo = " G2";
					Z = zAtual - tmp.L1;
					X = tmp.D2;
					R = ((ODConcave)tmp).R;
					break;
				case 4:
					cicloNovo = " G3";
					Z = zAtual - tmp.L1;
					X = tmp.D2;
					R = ((ODConvex)tmp).R;
					break;				
				case 6:
					cicloNovo = " G1";
					Z = zAtual;
					X = tmp.D2;
					break;				
				default:
					Z = zAtual - tmp.L1;
					X = tmp.D2;
					break;

			}


			// Before the first feature, a rapid move to its target diameter at the starting z
			// places the tool at the start of the contour.
			if (i == 0)
			{
				sTmp += sTmp + getLinhaDoCodigoG ();
				sTmp = sTmp
				+ " G0 X"
				+ MyMath.arredondaDouble (X)
				+ " Z"
				+ MyMath.arredondaDouble (zAtual);
		
				sTmp = sTmp + " (ACABAMENTO)";
				codigoG.add (sTmp);
				sTmp = "";	
			}

			sTmp = sTmp + getLinhaDoCodigoG ();
			
			if (!cicloNovo.equals (ciclo))
				sTmp = sTmp + cicloNovo;

			sTmp = sTmp
					+ " X"
					+ MyMath.arredondaDouble (X)
					+ " Z"
					+ MyMath.arredondaDouble (Z);
			
			if (cicloNovo.equals (" G2") || cicloNovo.equals (" G3"))
				sTmp = sTmp + " R" + MyMath.arredondaDouble (R);
			
			ciclo = cicloNovo;
			// Each feature's z is measured from the end of the previous one.
			zAtual = Z; 
			
			
			codigoG.add (sTmp);
			
			
		}

	}
	
	public void adicionaFinal ()
	{
		codigoG.add (getLinhaDoCodigoG () + " G0 X" + trocaX + " Z" + trocaZ);
		codigoG.add (getLinhaDoCodigoG () + " G49 (Cancel length offset)");
		codigoG.add (getLinhaDoCodigoG () + " M2 (End of program)");
	}

	public void adicionaInicio ()
	{
		codigoG.add (getLinhaDoCodigoG () + " G18 G21 G40 G49 (Peca Teste)");
		codigoG.add (getLinhaDoCodigoG () + " G55 G80 G90 G94");
		codigoG.add (getLinhaDoCodigoG () + " G0 X" + trocaX + " Z" + trocaZ);
	}
	
	/**
	 * Returns the z distance from a circle's centre to the circle at height y, sqrt(r² − (y −
	 * y0)²); x0 is not used. Example: r=5, y−y0=3 gives 4.
	 */
	public double calculaKx (double y, double y0, double x0, double r)
	{
		double resultado = 0;
		
		resultado = Math.sqrt(r * r - (y - y0)*(y - y0));
		
		return resultado;
	}

	public Vector calculaPontosArcos (Ponto2D p1, Ponto2D p2, double R, int tipo, double profundidade)
	{
		double alturaTotal = (p2.x - p1.x);
		double alturaAtual = p1.x;
		
		// Counts whole depth steps across the diameter change; p1.x=10, p2.x=14, profundidade=1
		// gives 4 steps of 1.0. The Vector constructor throws IllegalArgumentException for a
		// negative capacity, so p2.x must not fall a full depth or more below p1.x.
		int nPontosArcos = (int) (alturaTotal / profundidade);		

		Vector pontosDoArco = new Vector (nPontosArcos);
		
		
		Arcos arcos = new Arcos (p1,p2,R);
		
		Ponto2D p0a = arcos.getCentro1();
		Ponto2D p0b = arcos.getCentro2();
		
		Ponto2D p0;
		
		// Arcos gives two candidate centres: tipo 3 or 14 takes the larger x, any other tipo the
		// smaller, and the same test later chooses the sign of Kx.
		if (tipo != 3 && tipo != 14) 
		{
			if (p0a.x > p0b.x)
			{				
				p0 = p0b;
			}
			else
				p0 = p0a;
		}
		else
		{
			if (p0a.x > p0b.x)
			{
				p0 = p0a;
			}
			else
				p0 = p0b;
		}
		
		
		Ponto2D pTmp;
		
		double incremento = alturaTotal / nPontosArcos;
		
		// Runs from 1 to nPontosArcos−1, so only interior points are produced (x=11, 12, 13 in the
		// example above); the callers add the endpoints.
		for (int i = 1; i < nPontosArcos; ++i)
		{
			alturaAtual += incremento;
			double Kx = calculaKx (alturaAtual, p0.x, p0.z, R);
			
			if (tipo != 3 && tipo != 14) 
			{
				pontosDoArco.add (new Ponto2D (alturaAtual, p0.z - Kx));
			}
			else
			{
				pontosDoArco.add (new Ponto2D (alturaAtual, p0.z + Kx));
			}
			
			pTmp = (Ponto2D) pontosDoArco.lastElement();
			System.out.println ("Ponto: Z=" + pTmp.z + " X=" + pTmp.x);
		}
		
		return pontosDoArco;
	}
	
	private FeatureDeUsinagem corrigeArcos (FeatureDeUsinagem entrada, double profundidade)
	{
		Feature fTmp,tmp;
		// saida is the same object as entrada, so the feature list is changed in place.
		FeatureDeUsinagem saida = entrada;
		Vector pontos1;
		for (int i = 0; i < saida._featuresDaFU.size(); ++i)
		{
			fTmp = (Feature) saida._featuresDaFU.elementAt(i);
			if (fTmp.Tipo == 3 || fTmp.Tipo == 4)
			{
				if (fTmp.Tipo == 3)
				{
					pontos1 = getPontosODConcave ((ODConcave) fTmp, profundidade);
				}
				else
				{
					pontos1 = getPontosODConvex ((ODConvex) fTmp, profundidade);
				}
				
				Ponto2D pTmp1, pTmp2;
				
				//substitui o arco por segmentos retos entre os pontos calculados
				for (int j = 1; j < pontos1.size(); ++j)
				{
					pTmp1 = (Ponto2D) pontos1.elementAt(j-1);
					pTmp2 = (Ponto2D) pontos1.elementAt(j);
					tmp = new Feature ();
					tmp.L1 = pTmp2.z - pTmp1.z;
					tmp.D1 = pTmp1.x;
					tmp.D2 = pTmp2.x;
					// Segments are inserted after the arc at i+j, in order; each L1 is the z gap
					// between neighbouring points, so together they span the arc's L1.
					saida._featuresDaFU.insertElementAt(tmp, (i + j));
				}
				
				// Removing the arc moves its first segment down to index i.
				saida._featuresDaFU.removeElementAt(i);
			}			
		}
		
		return saida;
	}
	
	public void gerarCodigoG (Vector passadas, Vector features, double zAtual)
	{
		adicionaInicio ();
		Ponto2D pTmp;
		for (int i = 0; i < passadas.size(); ++i)
		{
			pTmp = (Ponto2D) passadas.elementAt(i);
			String sTmp = "";
				sTmp = sTmp + getLinhaDoCodigoG ();
					
					if (i == 0)
						sTmp+= " G1";
						
					// After index 0, positions come in groups of four: approach, cut, 45-degree
					// retract, return to top z. Index 0 and each group start (5, 9, 13) get G1 and
					// the feed, while each return to top z (4, 8, 12) gets G0, so only that move
					// is rapid. Java's remainder also gives 0 for i=1 and i=0, which the i!=1 and
					// i!=0 tests exclude.
					if (((i-4-1)%4)==0 && i!=1)
						sTmp+=" G1";
						
					if (((i-3-1)%4)==0 && i!=0)
						sTmp+=" G0";
				
					sTmp = sTmp
					+ " X"
					+ MyMath.arredondaDouble (pTmp.x+0.1)
					+ " Z"
					+ MyMath.arredondaDouble (pTmp.z+0.1);
				if (i == 0||((i-4-1)%4)==0 && i!=1)
					sTmp+=" F" +avanco;
				
				codigoG.add (sTmp);

			
		}
		// The finishing pass starts at zAtual, the z where roughing ended.
		adicionaAcabamento (features,zAtual);
		adicionaFinal ();
	}
	
	private double gerarPassadas (double profundidade)
	{
		//percorre todos os pontos do perfil para pegar o ponto maximo
		double maxX=0,maxZ=0;
		// maxX and maxZ start at 0, so negative coordinates never lower them.
		Ponto2D max;
		Ponto2D pInicial;
		Ponto2D pFinal;
		for (int i = 0; i < pontosPerfil.size(); ++i)
		{
			Ponto2D pTmp= (Ponto2D) pontosPerfil.elementAt(i);
			if(pTmp.z>maxZ)
				maxZ=pTmp.z;
			if(pTmp.x>maxX)
				maxX=pTmp.x;
		}
		max=new Ponto2D(maxX+0.2,maxZ+0.2);
		//o primeiro passo e o ponto maximo do perfil, com uma pequena folga
		pontosPassadas.add(max);
		Ponto2D pontoAtual=max;
		// Walks the profile from its last point back to its first, roughing the segment between
		// point i+1 and point i. The last point gets a start shifted one depth in x, and each roda
		// call continues from the last position emitted so far.
		for (int i = pontosPerfil.size()-1; i >=0; i--)
		{
			pFinal= (Ponto2D) pontosPerfil.elementAt(i);
			if(i==pontosPerfil.size()-1)
				pInicial=new Ponto2D(pFinal.x+profundidade,pFinal.z);
			else
				pInicial= (Ponto2D) pontosPerfil.elementAt(i+1);
			Vector vTmp=roda(pontoAtual, pInicial,pFinal,profundidade);
			for (int j = 0; j < vTmp.size(); j++){
				pontosPassadas.add(vTmp.elementAt(j));
			}
			pontoAtual=(Ponto2D)pontosPassadas.lastElement();
		}
		return pontoAtual.z;
	}
	
	private Vector roda(Ponto2D pAnda, Ponto2D pInicial, Ponto2D pFinal, double profundidade){
		
		Vector pontos1=new Vector ();
		double xIntermediario,zIntermediario;
		double zMax=pAnda.z;
		
		// Starts two depths below pAnda.x and steps down one depth while above pInicial.x, cutting
		// to pInicial.z; pAnda.x=20, pInicial.x=16, profundidade=1 gives passes at 18 and 17.
		// pAnda becomes the last point, whose z equals pAnda.z, so the top level stays fixed.
		for (xIntermediario=pAnda.x-2*profundidade;xIntermediario>pInicial.x;xIntermediario-=profundidade){
			//anda ate a posicao de corte
			pontos1.add(new Ponto2D(xIntermediario,pAnda.z));
			//passar pela linha reta entre anda e inicio
			pontos1.add(new Ponto2D(xIntermediario,pInicial.z));
			//subir 45 graus até passar pela linha reta entre inicio e fim
			pontos1.add(new Ponto2D(xIntermediario+profundidade,pInicial.z+profundidade));
			//subir ate z maximo
			pontos1.add(new Ponto2D(xIntermediario+profundidade,pAnda.z));
			
			pAnda=(Ponto2D)pontos1.lastElement();
		}
		
		// Continues from the same xIntermediario down toward pFinal.x, cutting to the segment from
		// pInicial to pFinal.
		for (;xIntermediario>pFinal.x;xIntermediario-=profundidade){
			if(pInicial.z==pFinal.z){
				zIntermediario=pFinal.z;
			}else{
				// inclinacao is dx/dz of that segment: pInicial=(10,50), pFinal=(6,40) gives 0.4,
				// and x=8 then gives z=(8−6)/0.4+40=45. When both x values are equal, the first
				// loop has already stopped at or below pFinal.x, so this loop does not run.
				double inclinacao=(1*(pFinal.x-pInicial.x));
				inclinacao=inclinacao/(pFinal.z-pInicial.z);
				zIntermediario=(xIntermediario-pFinal.x)/inclinacao+pFinal.z;
			}
			
			//anda ate passar pela linha reta entre inicio e fim
			pontos1.add(new Ponto2D(xIntermediario,pAnda.z));
			//cortar
			pontos1.add(new Ponto2D(xIntermediario,zIntermediario));
			//subir 45 graus
			pontos1.add(new Ponto2D(xIntermediario+profundidade,zIntermediario+profundidade));
			//subir
			pontos1.add(new Ponto2D(xIntermediario+profundidade,pAnda.z));		
			
			pAnda=(Ponto2D)pontos1.lastElement();
		}
		
		return pontos1;
	}
	
	private void gerarPontosPerfil (Vector setups, Blank blankUtilizado)
	{
		System.out.println("Comprimento do Blank = "+blankUtilizado.L1);
				
		for (int i=0; i < setups.size(); i++){
			Vector setupN=(Vector) setups.elementAt(i);
			for(int j=0;j<setupN.size();j++){
				Workingstep wsTmp=(Workingstep)setupN.elementAt(j);
				FeatureDeUsinagem fuTmp=wsTmp.featureDoWorkingstep;
				//copia a feature de usinagem e substitui os arcos por segmentos retos
				if(fuTmp.tipo==2){
					FeatureDeUsinagem bloco=corrigeArcos(CopiadorDeFeaturesDeUsinagem.getFeatureDeUsinagemCopiada(fuTmp), profundidade);
					Vector features1=bloco._featuresDaFU;
					// features keeps fuTmp's own list rather than bloco's; with several tipo-2
					// FUs, the last one wins.
					features=fuTmp._featuresDaFU;
					
					
					Ponto2D pontoAtual=bloco.origem;
					
					for (int k = 0; k < features1.size(); ++k){
						Feature fTmp = (Feature) features1.elementAt(k);
						// Each tipo-2 FU restarts at the first feature's D1 and the reduced blank
						// length, then moves to each feature's D2 and L1 further toward smaller z,
						// all into the same pontosPerfil.
						if(k==0){
							pontoAtual=new Ponto2D(fTmp.D1,blankUtilizado.L1);
							pontosPerfil.add(pontoAtual);
						}
						
						double x=fTmp.D2;
						double z=pontoAtual.z-fTmp.L1;
						
						pontoAtual=new Ponto2D(x,z);
						pontosPerfil.add(pontoAtual);
					}
					
					
				}
			}
		}
	}

	//numera as linhas do codigo G de 10 em 10
	public String getLinhaDoCodigoG ()
	{
		String linhaDoCodigoG = "N";
		
		numeroDaLinha += 10;
		
		linhaDoCodigoG += numeroDaLinha;

		return linhaDoCodigoG;
	}
	
	
	public Vector getPontosODConcave (ODConcave tmp, double profundidade)
	{
		Vector pontos1 = null;
		Ponto2D p1;
		Ponto2D p2;
		// The arc is placed from z=0 to z=L1, so corrigeArcos gets z values relative to the arc's
		// start.
		p1 = new Ponto2D(tmp.D1, 0);
		p2 = new Ponto2D(tmp.D2, tmp.L1);
		pontos1 = calculaPontosArcos (p1, p2, tmp.R, tmp.Tipo, profundidade);
		// calculaPontosArcos returns interior points only, so the arc's start point is put first
		// and its end point appended here.
		pontos1.add (0, p1);
		pontos1.add (new Ponto2D (tmp.D2, tmp.L1));
		return pontos1;
	}
	
	public Vector getPontosODConvex (ODConvex tmp, double profundidade)
	{
		Vector pontos1 = null;
		Ponto2D p1;
		Ponto2D p2;
		p1 = new Ponto2D(tmp.D1, 0);
		p2 = new Ponto2D(tmp.D2, tmp.L1);
		pontos1 = calculaPontosArcos (p1, p2, tmp.R, tmp.Tipo, profundidade);
		pontos1.add (0, p1);
		pontos1.add (new Ponto2D (tmp.D2, tmp.L1));
		return pontos1;
	}	

	private void imprimeCodigoGTornoDidatico (Vector entrada)
	{
		if (entrada.size()>0)
		{
			for(int i=0;i<entrada.size();i++){
				System.out.println(entrada.elementAt(i));
			}		
		}
		else
		{
			System.out.println ("Codigo Vazio");
		}
	}
}
