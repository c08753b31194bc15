package capp_01_0_1;

import java.util.Vector;

import pontos.Ponto2D;

/**
 * Feature de usinagem: as features que uma operação usina juntas, a origem
 * (x, z) de onde parte e o tipo (1 faceamento, 2 torneamento externo,
 * 3 sangramento, 4 roscamento, 5 recartilhado, 31 groove complexo).
 */
public class FeatureDeUsinagem {
  public Vector _featuresDaFU = new Vector();
  public Ponto2D origem = new Ponto2D(0.0,0.0);
  public int tipo;

  public FeatureDeUsinagem(Vector _featuresDaFU, Ponto2D origem) {
    this._featuresDaFU = _featuresDaFU;
    this.origem = origem;
  }
  public FeatureDeUsinagem() {
  }
  public void setFeaturesDaFU(Vector _featuresDaFU) {
    this._featuresDaFU = _featuresDaFU;
  }
  public void setOrigem(Ponto2D origem) {
    this.origem = origem;
  }
  public void setTipo(int tipo) {
    this.tipo = tipo;
  }
}
