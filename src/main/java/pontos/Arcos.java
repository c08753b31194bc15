package pontos;

/**
 * Arco de raio R entre os pontos p1 e p2: os dois centros possíveis são os
 * das duas circunferências de raio R que passam por p1 e p2.
 */
public class Arcos {
 private Ponto2D centro1;
 private Ponto2D centro2;

 public Arcos(Ponto2D p1, Ponto2D p2, double R) {
  double dx = p2.x - p1.x;
  double dz = p2.z - p1.z;
  double corda = Math.sqrt(dx * dx + dz * dz);
  // Distância do ponto médio da corda até cada centro, sobre a mediatriz.
  double h = Math.sqrt(R * R - (corda / 2) * (corda / 2));
  double xMedio = (p1.x + p2.x) / 2;
  double zMedio = (p1.z + p2.z) / 2;
  centro1 = new Ponto2D(xMedio - h * dz / corda, zMedio + h * dx / corda);
  centro2 = new Ponto2D(xMedio + h * dz / corda, zMedio - h * dx / corda);
 }

 public Ponto2D getCentro1() {
  return centro1;
 }

 public Ponto2D getCentro2() {
  return centro2;
 }
}
