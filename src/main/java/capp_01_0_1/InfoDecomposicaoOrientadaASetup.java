/*
 * Pairs an InfoFeatureDeFixacao array with an InfoSuperficieDelimitadora array. The constructor
 * stores both references as given, and each field carries the same name as its type.
 */
package capp_01_0_1;

public class InfoDecomposicaoOrientadaASetup {
  InfoSuperficieDelimitadora[] InfoSuperficieDelimitadora;
  InfoFeatureDeFixacao[] InfoFeatureDeFixacao;
  public InfoDecomposicaoOrientadaASetup(InfoFeatureDeFixacao[] InfoFeatureDeFixacao,
                                         InfoSuperficieDelimitadora[] InfoSuperficieDelimitadora){
    this.InfoFeatureDeFixacao = InfoFeatureDeFixacao;
    this.InfoSuperficieDelimitadora = InfoSuperficieDelimitadora;
  }

}
