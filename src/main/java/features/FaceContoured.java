/*
 * Models a contoured face feature whose profile is held as a Vector of ControlPoint1Spline control
 * points, along with reference values RefL and RefD and flags for the external side, thread and
 * knurl. A new instance gets Tipo 10. The Feature-taking constructor rebuilds an instance from
 * base-class values, and copy() passes super.copy() through that constructor before duplicating
 * the subclass fields and each control point.
 */
package features;

import java.io.Serializable;
import java.util.Vector;

import pontos.ControlPoint1Spline;

/**
 * 
 * Esta classe permite a criação de uma Face Contornada herdeira da Feature 
 * e desenhada por uma aresta provida por diversos raios. 
 * <ul>        
 * <li>D1 = Diâmetro inicial; </li>                
 * <li>D2 = Diâmetro final; </li>      
 * <li>L1 = Comprimento entre os diâmetros;    </li>                        
 * <li>Externa = Parâmetro booleano para definir se a face é Externa (true)
 *               ou Interna (false) (padrão: False) </li>         
 * </ul>
 * 
 * 
 */
public class FaceContoured extends Feature implements Serializable {
    public  boolean    TemRosca   = false;

    
 /**
  * Reference length and diameter; copy() carries both over, and nothing in this class interprets
  * them.
  */
 public        double RefL;
 public        double RefD;
 /**
  * Starts null in both constructors, so it must be assigned before copy() is called, because
  * copy() calls size() on it.
  */
 public        java.util.Vector pontos;
 public        boolean Externa    = false; //Face Contornada Interna (padrão)
 public        boolean TemRecartilhado = false;
      
      
      
    /**
     * Copies the base Feature fields one by one from tmp, including Tipo, so the result keeps
     * tmp's type code rather than 10. The subclass fields stay at their declared defaults and must
     * be set afterwards, as copy() does.
     */
    public FaceContoured(Feature tmp ){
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

 public FaceContoured() {
  this.Tipo          =   10;
 }

 public Object copy() {
  // super.copy() supplies the duplicate of the base fields, and passing it through the converting
  // constructor turns it into a FaceContoured.
  FaceContoured copy = new FaceContoured((Feature) super.copy());
  copy.RefD    = this.RefD;
  copy.RefL    = this.RefL;
  copy.Externa    = this.Externa;
  copy.TemRosca    = this.TemRosca;
  copy.TemRecartilhado = this.TemRecartilhado;
  // Builds a fresh Vector and copies each point, so editing the copy's points never changes this
  // face. Every element must be a ControlPoint1Spline, or the cast throws ClassCastException.
  copy.pontos = new Vector();
  ControlPoint1Spline cp1Spline;
  for(int i=0; i<this.pontos.size(); i++) {
   cp1Spline = (ControlPoint1Spline) ((ControlPoint1Spline) this.pontos.elementAt(i)).copy();
   copy.pontos.add( cp1Spline);
  }
  return copy;
 }
}
