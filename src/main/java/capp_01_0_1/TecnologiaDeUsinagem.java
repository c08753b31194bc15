/*
 * Starts with F and Vc at 0 unless given, Ap at 0.1, one pass and fluidoDeCorte true. setAp takes
 * an int, so only whole values can be set through it.
 */
package capp_01_0_1;

public class TecnologiaDeUsinagem {
  double F = 0; /** Avanco */
  double Vc = 0; /** Velocidade de corte */
  double Ap;
  int numeroDePasses = 1;
  boolean fluidoDeCorte = true;
  public TecnologiaDeUsinagem(double F, double Vc) {
    this.F = F;
    this.Vc = Vc;
    Ap = 0.1;
    fluidoDeCorte = true;
  }
  public TecnologiaDeUsinagem() {
    Ap = 0.1;
    fluidoDeCorte = true;
  }
  void setAp(int Ap){
    this.Ap = Ap;
  }
  void setNumeroDePasses(int numeroDePasses){
    this.numeroDePasses = numeroDePasses;
  }
}
