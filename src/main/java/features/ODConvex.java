package features;

import java.io.Serializable;

/**
 * Esta classe permite a criação de um Diâmetro Externo Convexo herdeiro da Feature,
 * desenhado por um arco de raio R.
 */
public class ODConvex extends Feature implements Serializable {
 public    double R;  // Raio

 public ODConvex() {
  this.Tipo          =   4;
 }
}
