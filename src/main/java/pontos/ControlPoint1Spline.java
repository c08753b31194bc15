package pontos;

import java.io.Serializable;

/**
 * Ponto de controle de uma spline de uma FaceContoured.
 */
public class ControlPoint1Spline implements Serializable {

 public Object copy() {
  return new ControlPoint1Spline();
 }
}
