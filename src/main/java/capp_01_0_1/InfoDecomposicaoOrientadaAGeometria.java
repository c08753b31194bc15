/*
 * Holds one Vector, fuDoSetupN, which starts empty; its setter replaces the reference without
 * copying.
 */
package capp_01_0_1;

import java.util.Vector;

public class InfoDecomposicaoOrientadaAGeometria {
  Vector fuDoSetupN = new Vector();
  public Vector getFuDoSetupN() {
    return fuDoSetupN;
  }
  public void setFuDoSetupN(Vector v) {
    this.fuDoSetupN = v;
  }

}
