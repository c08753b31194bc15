/*
 * Links a Feature with a prioridade and an index, and orders instances by prioridade ascending,
 * ignoring the Feature and the index. Fresh instances start with zero values and a null Feature.
 */
package capp_01_0_1;

import features.Feature;

public class InfoSuperficieDelimitadora implements Comparable {
  Feature feature;
  double prioridade;
  int indiceDaFeature;
  public final int compareTo(Object outraInfoSuperficieDelimitadora){
    final int BEFORE = -1;
    final int EQUAL  =  0;
    final int AFTER  =  1;
    InfoSuperficieDelimitadora that = (InfoSuperficieDelimitadora) outraInfoSuperficieDelimitadora;
    if (prioridade == that.prioridade) return EQUAL;
    if (prioridade < that.prioridade) return BEFORE;
    return AFTER;
  }

}
