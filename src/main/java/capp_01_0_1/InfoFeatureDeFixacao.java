/*
 * Orders entries by prioridade alone, smallest first, so sorting puts the lowest value at the
 * front. indiceDaFeature is ignored, and equal prioridade values compare as equal.
 */
package capp_01_0_1;

public class InfoFeatureDeFixacao implements Comparable{
  double prioridade;
  int indiceDaFeature;
  public final int compareTo(Object outraInfoFeatureDeFixacao){
    final int BEFORE = -1;
    final int EQUAL  =  0;
    final int AFTER  =  1;
    InfoFeatureDeFixacao that = (InfoFeatureDeFixacao) outraInfoFeatureDeFixacao;
    if (prioridade == that.prioridade) return EQUAL;
    if (prioridade < that.prioridade) return BEFORE;
    return AFTER;
  }
}
