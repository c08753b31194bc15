package features;

import java.io.Serializable;

/**
 * Esta classe permite a criação de um Diâmetro Externo Cônico herdeiro da Feature.
 */
public class ODTapered extends Feature implements Serializable {
 public    boolean TemRecartilhado = false;
 public    boolean TemRosca        = false;

 public ODTapered() {
  this.Tipo          =   2;
 }
}
