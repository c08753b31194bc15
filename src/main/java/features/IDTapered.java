package features;

import java.io.Serializable;

/**
 * Esta classe permite a criação de um Diâmetro Interno Cônico herdeiro da Feature.
 */
public class IDTapered extends Feature implements Serializable {
 public    boolean TemRosca        = false;

 public IDTapered() {
  this.Tipo          =   12;
 }
}
