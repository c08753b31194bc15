package features;

import java.io.Serializable;

/**
 * 
 * Esta classe permite a criação de uma Face Concava herdeira da Feature 
 * e desenhada por uma aresta em arco abaulada para cima.<br>
 * <ul>        
 * <li>D1 = Diâmetro inicial; </li>                
 * <li>D2 = Diâmetro final; </li>      
 * <li>L1 = Comprimento entre os diâmetros;    </li>                    
 * <li>R = Raio da face concava; </li>           
 * <li>Externa = Parâmetro booleano para definir se a face é Externa (true)
 *               ou Interna (false) (padrão: True) </li>         
 * </ul>
 * 
 * 
 */
public class FaceConcave extends Feature implements Serializable {
        // Geometrical
 public    double R;  // Raio
 public    boolean Externa    = true; //Face Concava Externa (padrão)

        //Limites
 public    double Rmais;
 public    double Rmenos;
 
 
    public FaceConcave(Feature tmp ){
  this.BatimentoCircularID = tmp.BatimentoCircularID;
  this.BatimentoGlobalID = tmp.BatimentoGlobalID;
  this.BatimentoPlanoID  = tmp.BatimentoPlanoID;
  this.CilindricidadeID  = tmp.CilindricidadeID;
  this.CircularidadeID  = tmp.CircularidadeID;
  this.ConcentricidadeID  = tmp.ConcentricidadeID;
  this.D1 = tmp.D1;
  this.D1Mais = tmp.D1Mais;
  this.D1Menos = tmp.D1Menos;
  this.D2 = tmp.D2;
  this.D2Mais = tmp.D2Mais;
  this.KnurlDiamondID = tmp.KnurlDiamondID;
  this.KnurlStraightID = tmp.KnurlStraightID;
  this.L1 = tmp.L1;
  this.L1Mais = tmp.L1Mais;
  this.L1Menos = tmp.L1Menos;
  this.Nome = tmp.Nome;
  this.Ordem = tmp.Ordem;
  this.PecaID = tmp.PecaID;
  this.ProjetoID = tmp.ProjetoID;
  this.referencia = tmp.referencia;
  this.Rugosidade = tmp.Rugosidade;
  this.RugosidadeID = tmp.RugosidadeID;
  this.TDimensionalID = tmp.TDimensionalID;
  this.temBatimento_Axial = tmp.temBatimento_Axial;
  this.temBatimento_Radial = tmp.temBatimento_Radial; 
  this.temCilindricidade = tmp.temCilindricidade;
  this.temCircularidade = tmp.temCircularidade; 
  this.temConcentricidade = tmp.temConcentricidade; 
  this.temForma_Superficie = tmp.temForma_Superficie;
  this.temInclinacao = tmp.temInclinacao;
  this.temParalelismo = tmp.temParalelismo; 
  this.temPerpendicularidade = tmp.temPerpendicularidade; 
  this.temRugosidade = tmp.temRugosidade; 
  this.temTolerancia = tmp.temTolerancia; 
  this.ThreadsID = tmp.ThreadsID;
  this.Tipo = tmp.Tipo;
  this.toleranciaCilindricidade = tmp.toleranciaCilindricidade;
  this.toleranciaCircularidade = tmp.toleranciaCircularidade;
  this.toleranciaConcentricidade = tmp.toleranciaConcentricidade;
  this.toleranciaDesvioCircular = tmp.toleranciaDesvioCircular;
  this.toleranciaDesvioTotal = tmp.toleranciaDesvioTotal;
  this.toleranciaFormaContorno = tmp.toleranciaFormaContorno;
  this.toleranciaFormaSuperficie = tmp.toleranciaFormaSuperficie;
  this.toleranciaInclinacao = tmp.toleranciaInclinacao;
  this.toleranciaParalelismo = tmp.toleranciaParalelismo;
  this.toleranciaPerpendicularidade = tmp.toleranciaPerpendicularidade;
  this.toleranciaPlanicidade = tmp.toleranciaPlanicidade;
  this.toleranciaPosicao = tmp.toleranciaPosicao;
  this.toleranciaRetilineidadeEixo = tmp.toleranciaRetilineidadeEixo;
  this.toleranciaRetilineidadeSuperficie = tmp.toleranciaRetilineidadeSuperficie; 
 }
 
 public FaceConcave() {
  this.Tipo          =   8;
 }

 public Object copy() {
  FaceConcave copy = new FaceConcave((Feature) super.copy());
  copy.Externa = this.Externa;
  copy.R       = this.R;
  copy.Rmais       = this.Rmais;
  copy.Rmenos      = this.Rmenos;    
  return copy;
 }
}
