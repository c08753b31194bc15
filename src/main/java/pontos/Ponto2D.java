package pontos;

/**
 * Ponto no plano de torneamento: x é o diâmetro e z a posição ao longo do eixo.
 */
public class Ponto2D {
 public double x;
 public double z;

 public Ponto2D(double x, double z) {
  this.x = x;
  this.z = z;
 }
}
