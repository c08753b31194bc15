package features;

import java.io.Serializable;

/**
 * Esta classe permite a criação de um Diâmetro Externo Reto herdeiro da Feature.<br>
 * Pode ter recartilhado e rosca; a rosca é descrita pelo objeto rosca.
 */
public class ODStraight extends Feature implements Serializable {
 public    boolean TemRecartilhado = false;
 public    boolean TemRosca        = false;
 public    Rosca   rosca;

 public ODStraight() {
  this.Tipo          =   1;
 }
}
