package features;

import java.io.Serializable;

/**
 * Esta classe estrutura o formato de dados para o modelo de uma Barra 
 * Cilíndrica.<br>
 * É herdeira da classe Blank, montando o seguinte formato:
 * <ul>
 * <li>Face reta no primeiro diâmetro (faceStraight1);</li>
 * <li>Comprimento da Barra com o diâmetro fixo (oDStraight);</li>
 * <li>Face reta no último diâmetro (faceStraight2); </li>
 * </ul>
 * 
 * 
 */
public class BarraCilindrica extends Blank implements Serializable {
 FaceStraight faceStraight1    = new FaceStraight();
 FaceStraight faceStraight2    = new FaceStraight();
 ODStraight   oDStraight   = new ODStraight();

 /**
 * Construtor
 */
 public BarraCilindrica() { }
 
 /**
 * Construtor com parâmetros que define automaticamente as características do formato
 * default conforme a classe Blank() e modela as features para este modelo.
 */
 public BarraCilindrica(int BarraCilindricaID1, String Nome1, double L1, double D1) {
  this.ID              = BarraCilindricaID1;
  this.Nome                   = Nome1;
  this.faceStraight1.D1       = 0;
  this.faceStraight1.D2       = D1;
  this.oDStraight.D1      = D1;
  this.oDStraight.D2      = D1;
  this.oDStraight.L1      = L1;
  this.faceStraight2.D1       = D1;
  this.faceStraight2.D2       = 0;
  armazenadorDeFeatures.addItem(this.faceStraight1);
  armazenadorDeFeatures.addItem(this.oDStraight);
  armazenadorDeFeatures.addItem(this.faceStraight2);
 }
}
