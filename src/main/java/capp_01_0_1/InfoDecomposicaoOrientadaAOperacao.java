/*
 * Holds a setup Vector, a Maquina built with its defaults and a public Blank that stays null until
 * assigned. The Vector constructor keeps the caller's reference, and the no-argument one starts
 * empty.
 */
package capp_01_0_1;

import features.Blank;

import java.util.Vector;

public class InfoDecomposicaoOrientadaAOperacao {
  Vector setupN;
  Maquina maquinaUtilizada = new Maquina();
  public Blank blankUtilizado;
  public InfoDecomposicaoOrientadaAOperacao(Vector v) {
    this.setupN = v;
  }
  public InfoDecomposicaoOrientadaAOperacao() {
    setupN = new Vector();
  }
  public Vector getSetupN() {
    return setupN;
  }
  public void setSetupN(Vector v) {
    this.setupN = v;
  }
}
