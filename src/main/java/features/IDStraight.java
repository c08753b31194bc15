package features;

import java.io.Serializable;

/**
 * Esta classe permite a criação de um Diâmetro Interno Reto herdeiro da Feature.
 */
public class IDStraight extends Feature implements Serializable {
 public    boolean TemRosca        = false;

 public IDStraight() {
  this.Tipo          =   11;
 }
}
