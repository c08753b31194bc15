/*
 * Holds a features Vector and a double d, and orders instances by d ascending. Equal d values
 * compare as equal whatever the Vectors hold.
 */
package capp_01_0_1;

import java.util.Vector;

public class InfoFeaturesPorDiametro implements Comparable{
  Vector features;
  double d;
  public int compareTo(Object o){
    final int BEFORE = -1;
    final int EQUAL  =  0;
    final int AFTER  =  1;
    InfoFeaturesPorDiametro that = (InfoFeaturesPorDiametro) o;
    if (d == that.d) return EQUAL;
    if (d < that.d) return BEFORE;
    return AFTER;
  }
}
