/*
 * Checks process planning from several sides: the whole plan for the example part through
 * Untitled5, which prints its G-code while it is constructed; G-code built by Untitled3 from
 * hand-made workingsteps; the choice of delimiting surfaces; and Untitled1's grouping of a step
 * down and back up into one groove. planejaPelaApi reuses Frame1Test.eixoDeExemplo to make the
 * example .cad file.
 */
package capp_01_0_1;

import static org.junit.jupiter.api.Assertions.*;

import features.ArmazenadorDeFeatures;
import features.Blank;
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

  /**
   * Fills the fields shared by every feature and hands back the same object, so a feature can be
   * built and added in one expression.
   */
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
    // The constructor prints the G-code, so System.out is swapped for a buffer only around it.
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
    // Orders the output: the second setup's marker comes after the groove cycle of the first.
    assertTrue(codigoG.indexOf("(INICIO SETUP2)") > codigoG.indexOf("G72P670Q720U0W0F1"));
    assertTrue(codigoG.contains("N990G0X35"), "setup 2 turns the 35 end from the back");
    // On the part as drawn the groove bottom (L1 5) is a candidate too.
    assertEquals(5, capp.getFeaturesDeFixacaoVector(arm.getThis()).size());

    // A threaded taper gets a threading step with no cycle.
    try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(Frame1Test.eixoDeExemplo()))) {
      arm = (ArmazenadorDeFeatures) in.readObject();
    }
    // A taper with equal end diameters, 35 to 35, made threaded; set replaces whatever the stored
    // part had at position 11.
    ODTapered conica = (ODTapered) feature(new ODTapered(), 12, 35, 35, 30);
    conica.TemRosca = true;
    arm.getThis().set(11, conica);
    saida.reset();
    System.setOut(new PrintStream(saida, true));
    try {
      new Untitled5(arm);
    } finally {
      System.setOut(console);
    }
    codigoG = saida.toString();
    // The check covers only the text from the second setup's start to the program end.
    String setup2 = codigoG.substring(codigoG.indexOf("(INICIO SETUP2)"), codigoG.indexOf("M30(FIM DA PECA)"));
    assertTrue(setup2.contains("(Tool ROSCAMENTO)") && !setup2.contains("G76"), setup2);
  }

  /**
   * Builds a workingstep holding one facing operation with a single tool whose magazine number is
   * also its offset number, so the test expects the tool block T0303 for magazine 3.
   */
  static Workingstep faceamento(int magazine, boolean fluido) {
    FeatureDeUsinagem fu = new FeatureDeUsinagem();
    fu._featuresDaFU.add(new Feature());
    fu.setTipo(1);
    Workingstep ws = new Workingstep(fu);
    OperacaoDeUsinagem op = new OperacaoDeUsinagem(OperacaoDeUsinagem.FACEAMENTO);
    op.tecnologiaDeUsinagem = new TecnologiaDeUsinagem(0.2, 300);
    // The coolant flag differs between the two steps of setup 1: the first uses it, the second
    // does not.
    op.tecnologiaDeUsinagem.fluidoDeCorte = fluido;
    FerramentaUtilizada f = new FerramentaUtilizada();
    f.numDaMagazine = magazine;
    f.numDeCompensacao = magazine;
    op.ferramentaUtilizada = new FerramentaUtilizada[] {f};
    ws.operacaoDeUsinagem = new OperacaoDeUsinagem[] {op};
    return ws;
  }

  /**
   * G-code: a tool whose operation needs no coolant turns it off, and a setup that starts with
   * the tool the last one ended with gets the tool block, G55 and the spindle again after M00.
   */
  @Test
  void codigoGDesligaOFluidoERecomecaCadaSetup() {
    // Setup 1 ends with magazine 3 and setup 2 starts with it, the case where no tool change would
    // otherwise be needed.
    Vector setup1 = new Vector(), setup2 = new Vector(), setups = new Vector();
    setup1.add(faceamento(7, true));
    setup1.add(faceamento(3, false));
    setup2.add(faceamento(3, false));
    setups.add(setup1);
    setups.add(setup2);
    InfoDecomposicaoOrientadaAOperacao info = new InfoDecomposicaoOrientadaAOperacao(setups);
    info.blankUtilizado = new Blank();
    String codigo = new Untitled3(info, new Vector()).codigoTxT;
    // Between the second tool's block and the end of setup 1 there must be an M9, since that
    // tool's step has coolant off.
    assertTrue(codigo.substring(codigo.indexOf("T0303"), codigo.indexOf("(FIM SETUP1)")).contains("M9"), codigo);
    String depoisDaTroca = codigo.substring(codigo.indexOf("(TROCA DE SETUP)"));
    assertTrue(depoisDaTroca.contains("T0303") && depoisDaTroca.contains("G55") && depoisDaTroca.contains("G96S300"), codigo);
  }

  @Test
  void superficieDelimitadoraEODeMaiorDiametro() {
    // Profile: an end face, a taper rising from 30 to 60 and a straight diameter of 50; the face
    // of Tipo 6 is left out, and the taper, whose larger end 60 beats 50, comes last with 60 as
    // its priority.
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
    // Untitled1 opens modal alerts while it works; this thread closes them so the constructor can
    // return, and the interrupt afterwards ends the thread's loop.
    Dialogos dialogos = new Dialogos();
    Vector v = new Vector();
    // A 40 diameter, a step down to 30, 5 of length at 30, a step back up and 40 again: the middle
    // three become one groove, leaving three items, the groove 5 long with 40 at both rims.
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

    // A groove that only closes seen from the other end: its members come back in the part's
    // order and diameter sense.
    v = new Vector();
    v.add(feature(new ODStraight(), 1, 50, 50, 10));
    v.add(feature(new Feature(), 2, 50, 30, 0));
    v.add(feature(new ODStraight(), 3, 30, 30, 5));
    v.add(feature(new Feature(), 4, 30, 40, 0));
    v.add(feature(new ODStraight(), 5, 40, 40, 10));
    dialogos = new Dialogos();
    u = new Untitled1(v);
    dialogos.interrupt();
    groove = (GrooveComplexo) u._feature.elementAt(1);
    // The groove keeps the unequal rims, 50 then 40, as D1 and D2.
    assertEquals(50.0, groove.D1);
    assertEquals(40.0, groove.D2);
    Feature desce = (Feature) groove.features.firstElement(), sobe = (Feature) groove.features.lastElement();
    assertEquals(50.0, desce.D1);
    assertEquals(30.0, desce.D2);
    assertEquals(30.0, sobe.D1);
    assertEquals(40.0, sobe.D2);
  }
}
