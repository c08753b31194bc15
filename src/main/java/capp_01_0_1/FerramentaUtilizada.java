package capp_01_0_1;

import velraRix.Ferramenta;

/**
 * A ferramenta de uma operação, com a sua posição no magazine, o seu número de
 * compensação e a descrição que vai no código G.
 */
public class FerramentaUtilizada {
  Ferramenta ferramenta;
  int numDaMagazine;
  int numDeCompensacao;
  String descricao;
}
