/*
 * Holds pontoDeTrocaDeFerramenta as a Ponto2D starting at (390.0, 350.0), with a setter that
 * replaces the reference.
 */
package capp_01_0_1;

import pontos.Ponto2D;

public class Maquina {
  Ponto2D pontoDeTrocaDeFerramenta = new Ponto2D(390.0, 350.0);
  public Ponto2D getPontoDeTrocaDeFerramenta() {
    return pontoDeTrocaDeFerramenta;
  }
  public void setPontoDeTrocaDeFerramenta(Ponto2D ponto) {
    this.pontoDeTrocaDeFerramenta = ponto;
  }

}
