/*
 * Holds one feature of a turned part as public fields: ids of linked records, order and type, the
 * segment geometry D1, D2 and L1 with their limits, and flags and values for geometric tolerances.
 * Subclasses only set Tipo in their own constructors and add fields of their own. Instances are
 * serializable, copied field by field by copy, and sorted by Ordem through compareTo. The outline
 * drawer walks the features in vector order, advances by L1 and uses half of each diameter as the
 * radius.
 */
package features;

import java.io.Serializable;

/**
 * Esta classe é a base de todas as features de uma peça torneada.<br>
 * Tipo 0 é a feature genérica (um trecho reto de D1 a D2 ao longo de L1);
 * as herdeiras definem o seu Tipo no construtor padrão.
 * <ul>
 * <li>D1 = Diâmetro inicial; </li>
 * <li>D2 = Diâmetro final; </li>
 * <li>L1 = Comprimento entre os diâmetros; </li>
 * </ul>
 * As features se ordenam pela Ordem.
 */
public class Feature implements Serializable, Comparable {
 public    long   BatimentoCircularID;
 public    long   BatimentoGlobalID;
 public    long   BatimentoPlanoID;
 public    long   CilindricidadeID;
 public    long   CircularidadeID;
 public    long   ConcentricidadeID;
 public    long   KnurlDiamondID;
 public    long   KnurlStraightID;
 public    long   RugosidadeID;
 public    long   TDimensionalID;
 public    long   ThreadsID;
 public    long   ProjetoID;
 public    long   PecaID;
 /**
  * Sort key of compareTo; EncontrandoSuperficiesDelimitadoras2 also takes it as the index of a
  * delimiting-surface candidate, which the drawer then labels as S plus this value.
  */
 public    int    Ordem;
 /**
  * Kind of feature, set by each constructor: 0 here, 1 to 4 for the outer-diameter classes (the
  * only ones EncontrandoSuperficiesDelimitadoras2 takes as candidates), 11 and 12 for the internal
  * ones, and 31 for GrooveComplexo.
  */
 public    int    Tipo;
 public    String Nome;
 public    boolean referencia;

        // Geometrical
 public    double D1;
 /**
  * D1 is the diameter where the segment starts and D2 where it ends, so equal values draw a
  * straight stretch; DesenhadorDeFeatures draws D/2 above and below the axis.
  */
 public    double D2;
 public    double L1;

        //Limites
 public    double D1Mais;
 public    double D1Menos;
 public    double D2Mais;
 public    double L1Mais;
 public    double L1Menos;
 public    double Rugosidade;

 public    boolean temBatimento_Axial;
 public    boolean temBatimento_Radial;
 public    boolean temCilindricidade;
 public    boolean temCircularidade;
 public    boolean temConcentricidade;
 public    boolean temForma_Superficie;
 public    boolean temInclinacao;
 public    boolean temParalelismo;
 public    boolean temPerpendicularidade;
 public    boolean temRugosidade;
 public    boolean temTolerancia;

 public    double toleranciaCilindricidade;
 public    double toleranciaCircularidade;
 public    double toleranciaConcentricidade;
 public    double toleranciaDesvioCircular;
 public    double toleranciaDesvioTotal;
 public    double toleranciaFormaContorno;
 public    double toleranciaFormaSuperficie;
 public    double toleranciaInclinacao;
 public    double toleranciaParalelismo;
 public    double toleranciaPerpendicularidade;
 public    double toleranciaPlanicidade;
 public    double toleranciaPosicao;
 public    double toleranciaRetilineidadeEixo;
 public    double toleranciaRetilineidadeSuperficie;

 public Feature() {
  this.Tipo          =   0;
 }

 public void setD1(double D1) {
  this.D1 = D1;
 }

 /**
  * Cria uma nova Feature com todos os campos desta.
  */
 public Object copy() {
  // The copy is always a plain Feature, whatever the runtime class, so fields a subclass adds,
  // such as R, TemRosca or the grouped features of GrooveComplexo, are not carried. Tipo is copied
  // below, so the copy keeps the subclass's number.
  Feature copy = new Feature();
  copy.BatimentoCircularID = this.BatimentoCircularID;
  copy.BatimentoGlobalID = this.BatimentoGlobalID;
  copy.BatimentoPlanoID  = this.BatimentoPlanoID;
  copy.CilindricidadeID  = this.CilindricidadeID;
  copy.CircularidadeID  = this.CircularidadeID;
  copy.ConcentricidadeID  = this.ConcentricidadeID;
  copy.D1 = this.D1;
  copy.D1Mais = this.D1Mais;
  copy.D1Menos = this.D1Menos;
  copy.D2 = this.D2;
  copy.D2Mais = this.D2Mais;
  copy.KnurlDiamondID = this.KnurlDiamondID;
  copy.KnurlStraightID = this.KnurlStraightID;
  copy.L1 = this.L1;
  copy.L1Mais = this.L1Mais;
  copy.L1Menos = this.L1Menos;
  copy.Nome = this.Nome;
  copy.Ordem = this.Ordem;
  copy.PecaID = this.PecaID;
  copy.ProjetoID = this.ProjetoID;
  copy.referencia = this.referencia;
  copy.Rugosidade = this.Rugosidade;
  copy.RugosidadeID = this.RugosidadeID;
  copy.TDimensionalID = this.TDimensionalID;
  copy.temBatimento_Axial = this.temBatimento_Axial;
  copy.temBatimento_Radial = this.temBatimento_Radial;
  copy.temCilindricidade = this.temCilindricidade;
  copy.temCircularidade = this.temCircularidade;
  copy.temConcentricidade = this.temConcentricidade;
  copy.temForma_Superficie = this.temForma_Superficie;
  copy.temInclinacao = this.temInclinacao;
  copy.temParalelismo = this.temParalelismo;
  copy.temPerpendicularidade = this.temPerpendicularidade;
  copy.temRugosidade = this.temRugosidade;
  copy.temTolerancia = this.temTolerancia;
  copy.ThreadsID = this.ThreadsID;
  copy.Tipo = this.Tipo;
  copy.toleranciaCilindricidade = this.toleranciaCilindricidade;
  copy.toleranciaCircularidade = this.toleranciaCircularidade;
  copy.toleranciaConcentricidade = this.toleranciaConcentricidade;
  copy.toleranciaDesvioCircular = this.toleranciaDesvioCircular;
  copy.toleranciaDesvioTotal = this.toleranciaDesvioTotal;
  copy.toleranciaFormaContorno = this.toleranciaFormaContorno;
  copy.toleranciaFormaSuperficie = this.toleranciaFormaSuperficie;
  copy.toleranciaInclinacao = this.toleranciaInclinacao;
  copy.toleranciaParalelismo = this.toleranciaParalelismo;
  copy.toleranciaPerpendicularidade = this.toleranciaPerpendicularidade;
  copy.toleranciaPlanicidade = this.toleranciaPlanicidade;
  copy.toleranciaPosicao = this.toleranciaPosicao;
  copy.toleranciaRetilineidadeEixo = this.toleranciaRetilineidadeEixo;
  copy.toleranciaRetilineidadeSuperficie = this.toleranciaRetilineidadeSuperficie;
  return copy;
 }

 /**
  * Ordena pela Ordem da feature.
  */
 public int compareTo(Object outraFeature) {
  // Integer.compare gives the sign without subtracting, so extreme Ordem values cannot overflow:
  // Ordem 2 against 5 gives -1, and equal Ordem gives 0. A non-Feature argument throws
  // ClassCastException.
  return Integer.compare(this.Ordem, ((Feature) outraFeature).Ordem);
 }
}
