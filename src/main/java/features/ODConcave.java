package features;

import java.io.Serializable;

/**
 * Esta classe permite a criação de um Diâmetro Externo Côncavo herdeiro da Feature,
 * desenhado por um arco de raio R.
 */
public class ODConcave extends Feature implements Serializable {
 public    double R;  // Raio

 public ODConcave() {
  this.Tipo          =   3;
 }
}
