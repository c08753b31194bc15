package capp_01_0_1;

import static org.junit.jupiter.api.Assertions.*;

import features.ArmazenadorDeFeatures;
import features.Feature;
import features.FaceStraight;
import features.GrooveComplexo;
import features.ODStraight;
import features.ODTapered;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.ObjectInputStream;
import java.io.PrintStream;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Planning through the API (Untitled5), the step-by-step normaliser (Untitled1) and the
 * delimiting-surface rule they rest on.
 */
class PlanoTest {

  static Feature feature(Feature f, int ordem, double d1, double d2, double l1) {
    f.Ordem = ordem;
    f.D1 = d1;
    f.D2 = d2;
    f.L1 = l1;
    return f;
  }

  @Test
  void planejaPelaApi() throws Exception {
    ArmazenadorDeFeatures arm;
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(Frame1Test.eixoDeExemplo()))) {
      arm = (ArmazenadorDeFeatures) in.readObject();
    }
    PrintStream console = System.out;
    ByteArrayOutputStream saida = new ByteArrayOutputStream();
    System.setOut(new PrintStream(saida, true));
    Untitled5 capp;
    try {
      capp = new Untitled5(arm);
    } finally {
      System.setOut(console);
    }
    assertEquals("Peca intermediaria", capp.TipoDePeca);
    int[] fixacao = new int[capp.featuresDeFixacao.length];
    for (int i = 0; i < fixacao.length; i++) fixacao[i] = capp.featuresDeFixacao[i].indiceDaFeature;
    // The threaded ODStraight (2) is no fixation candidate.
    assertArrayEquals(new int[] {4, 6, 8, 10}, fixacao);
    // The widest diameter, the collar, splits the part between the two setups.
    InfoSuperficieDelimitadora divisao = capp.superficieDelimitadora[capp.superficieDelimitadora.length - 1];
    assertEquals(8, divisao.indiceDaFeature);
    assertEquals("colar", divisao.feature.Nome);
    String codigoG = saida.toString();
    assertTrue(codigoG.indexOf("(INICIO SETUP2)") > codigoG.indexOf("G72P670Q720U0W0F1"));
    assertTrue(codigoG.contains("N990G0X35"), "setup 2 turns the 35 end from the back");
    // On the part as drawn the groove bottom (L1 5) is a candidate too.
    assertEquals(5, capp.getFeaturesDeFixacaoVector(arm.getThis()).size());
  }

  @Test
  void superficieDelimitadoraEODeMaiorDiametro() {
    Vector v = new Vector();
    FaceStraight face = new FaceStraight();
    face.Tipo = 6;
    v.add(feature(face, 1, 0, 90, 0));
    v.add(feature(new ODTapered(), 2, 30, 60, 10));
    v.add(feature(new ODStraight(), 3, 50, 50, 10));
    InfoSuperficieDelimitadora[] sd = new EncontrandoSuperficiesDelimitadoras2(v).superficieDelimitadora;
    assertEquals(2, sd.length);
    assertEquals(3, sd[0].indiceDaFeature);
    assertEquals(2, sd[1].indiceDaFeature);
    assertEquals(60.0, sd[1].prioridade);
  }

  @Test
  void untitled1AgrupaODegrauQueDesceESobeNumGroove() {
    Dialogos dialogos = new Dialogos();
    Vector v = new Vector();
    v.add(feature(new ODStraight(), 1, 40, 40, 10));
    v.add(feature(new Feature(), 2, 40, 30, 0));
    v.add(feature(new ODStraight(), 3, 30, 30, 5));
    v.add(feature(new Feature(), 4, 30, 40, 0));
    v.add(feature(new ODStraight(), 5, 40, 40, 10));
    Untitled1 u = new Untitled1(v);
    dialogos.interrupt();
    assertEquals(3, u._feature.size());
    GrooveComplexo groove = (GrooveComplexo) u._feature.elementAt(1);
    assertEquals(3, groove.features.size());
    assertEquals(5.0, groove.L1);
    assertEquals(40.0, groove.D1);
    assertEquals(40.0, groove.D2);
    assertFalse(dialogos.alertas.isEmpty());
  }
}
