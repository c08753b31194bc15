/*
 * Ties a FeatureDeUsinagem to OperacaoDeUsinagem entries, two Ponto2D planes and a ciclo number.
 * Both constructors start planoDeAproximacao at (0.0, 0.0).
 */
package capp_01_0_1;

import pontos.Ponto2D;

public class Workingstep {
  public FeatureDeUsinagem featureDoWorkingstep = new FeatureDeUsinagem();
  OperacaoDeUsinagem[] operacaoDeUsinagem;
	Ponto2D planoDeAproximacao;
  Ponto2D planoDeSeguranca = new Ponto2D(0.0,0.0);
  int ciclo;
  public Workingstep(FeatureDeUsinagem featureDoWorkingstep){
    planoDeAproximacao = new Ponto2D(0.0,0.0);
    this.featureDoWorkingstep = featureDoWorkingstep;
  }
  public Workingstep(){
    planoDeAproximacao = new Ponto2D(0.0,0.0);
  }

}
