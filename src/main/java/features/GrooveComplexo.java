package features;

import java.io.Serializable;
import java.util.Vector;

/**
 * Esta classe agrupa numa só feature a sequência de features de um rebaixo
 * (descida, fundo e subida), montada pela normalização do vetor de features.
 */
public class GrooveComplexo extends Feature implements Serializable {
 public    Vector features = new Vector();

 public GrooveComplexo() {
  this.Tipo          =   31;
 }

 public void setFeatures(Vector features) {
  this.features = features;
 }
}
