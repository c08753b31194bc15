/*
 * Builds small operation decompositions by hand, one setup with one workingstep over a blank, and
 * checks the numbered lines CodigoTornoDidatico puts into its codigoG vector; a last test checks
 * the two arc centres Arcos computes.
 */
package welnetor;

import static org.junit.jupiter.api.Assertions.*;

import capp_01_0_1.FeatureDeUsinagem;
import capp_01_0_1.InfoDecomposicaoOrientadaAOperacao;
import capp_01_0_1.Workingstep;

import features.Blank;
import features.Feature;
import features.ODConvex;
import features.ODStraight;

import java.util.Vector;

import org.junit.jupiter.api.Test;

import pontos.Arcos;
import pontos.Ponto2D;

/**
 * G-code for the didactic lathe, from an operation decomposition as Untitled5 builds it.
 */
class CodigoTornoDidaticoTest {

  static Feature feature(Feature f, double d1, double d2, double l1) {
    f.D1 = d1;
    f.D2 = d2;
    f.L1 = l1;
    return f;
  }

  /** One setup holding one workingstep on fu, and the blank. */
  static InfoDecomposicaoOrientadaAOperacao umSetup(FeatureDeUsinagem fu, Blank blank) {
    // A setup is a Vector of workingsteps, and the decomposition takes a Vector of setups.
    Vector setup = new Vector();
    setup.add(new Workingstep(fu));
    Vector setups = new Vector();
    setups.add(setup);
    InfoDecomposicaoOrientadaAOperacao info = new InfoDecomposicaoOrientadaAOperacao(setups);
    info.blankUtilizado = blank;
    return info;
  }

  @Test
  void geraDesbasteAcabamentoComArcoEFim() {
    Vector features = new Vector();
    // Profile: diameter 20 for 10, a convex arc of radius 10 from 20 to 30 over 8, then diameter
    // 30 for 10, 28 in all on a blank 32 long.
    features.add(feature(new ODStraight(), 20, 20, 10));
    ODConvex arco = (ODConvex) feature(new ODConvex(), 20, 30, 8);
    arco.R = 10;
    features.add(arco);
    features.add(feature(new ODStraight(), 30, 30, 10));
    FeatureDeUsinagem fu = new FeatureDeUsinagem(features, new Ponto2D(20, 0));
    fu.setTipo(2);
    Blank blank = new Blank();
    blank.L1 = 32;

    CodigoTornoDidatico torno = new CodigoTornoDidatico(umSetup(fu, blank));
    Vector codigo = torno.codigoG;

    assertEquals("N10 G18 G21 G40 G49 (Peca Teste)", codigo.firstElement());
    assertEquals("N40 G1 X30.3 Z28.3 F50", codigo.elementAt(3));
    assertTrue(codigo.contains("N80 G0 X29.3 Z28.3"));
    // Roughing follows the arc as straight steps: the deepest cut of each pass rises with x.
    assertTrue(codigo.contains("N60 X28.3 Z14.06"));
    assertTrue(codigo.contains("N100 X27.3 Z15.221"));
    // The arc's segments start at its first point, so the profile runs the part's whole length.
    assertEquals(0, ((Ponto2D) torno.pontosPerfil.lastElement()).z, 1e-9);
    int acabamento = codigo.indexOf("N410 G0 X20 Z28.2 (ACABAMENTO)");
    assertEquals(acabamento + 2, codigo.indexOf("N430 G3 X30 Z10.2 R10"));
    assertEquals("N470 M2 (End of program)", codigo.lastElement());
    // Generating the code leaves the caller's feature vector and its arc object in place.
    assertEquals(3, features.size());
    assertSame(arco, features.elementAt(1));
  }

  @Test
  void semTorneamentoNaoHaAcabamento() {
    Vector features = new Vector();
    // With the machining feature set to type 1 rather than 2, the program ends at N70 with no
    // finishing pass.
    features.add(feature(new Feature(), 0, 30, 0));
    FeatureDeUsinagem fu = new FeatureDeUsinagem(features, new Ponto2D(0, 0));
    fu.setTipo(1);
    Vector codigo = new CodigoTornoDidatico(umSetup(fu, new Blank())).codigoG;
    assertEquals("N70 M2 (End of program)", codigo.lastElement());
  }

  @Test
  void arcosTemOsDoisCentrosDoRaio() {
    Ponto2D p1 = new Ponto2D(0, 0);
    Ponto2D p2 = new Ponto2D(0, 2);
    // Points 2 apart with radius √2: the chord's midpoint is (0, 1) and half the chord is 1, so
    // each centre lies √(2 − 1) = 1 off the chord, giving (−1, 1) and (1, 1).
    Arcos arcos = new Arcos(p1, p2, Math.sqrt(2));
    assertEquals(-1, arcos.getCentro1().x, 1e-9);
    assertEquals(1, arcos.getCentro1().z, 1e-9);
    assertEquals(1, arcos.getCentro2().x, 1e-9);
    assertEquals(1, arcos.getCentro2().z, 1e-9);
  }
}
