/*
 * Tests ArmazenadorDeFeatures' add, count and delete, the copy methods and default flags of
 * several feature classes, BarraCilindrica's built-in features and MyMath's sort by Ordem.
 */
package features;

import static org.junit.jupiter.api.Assertions.*;

import capp_01_0_1.MyMath;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Keeping a part's features, and copying and sorting them.
 */
class ArmazenadorDeFeaturesTest {

  @Test
  void guardaContaERemoveFeatures() {
    ArmazenadorDeFeatures arm = new ArmazenadorDeFeatures();
    ODStraight a = new ODStraight();
    FaceConcave b = new FaceConcave();
    ODConvex c = new ODConvex();
    assertTrue(arm.addItem(a) && arm.addItem(b) && arm.addItem(c));
    assertEquals(3, arm.countItems());
    assertTrue(arm.delItem(b));
    // After b is gone, index 0 holds a, so only c remains.
    assertTrue(arm.delItem(0));
    assertEquals(1, arm.countItems());
    assertSame(c, arm.getThis().elementAt(0));
    // An index past the end gives false instead of throwing.
    assertFalse(arm.delItem(5));
  }

  @Test
  void copiaGuardaOsCamposDaSubclasseEDaFeature() {
    FaceConcave f = new FaceConcave();
    f.R = 7.5;
    f.Ordem = 4;
    f.D1 = 20;
    f.D2 = 30;
    f.L1 = 5;
    f.Nome = "concava";
    f.temRugosidade = true;
    f.toleranciaRetilineidadeSuperficie = 0.01;
    f.ThreadsID = 9;
    f.Externa = false;
    FaceConcave copia = (FaceConcave) f.copy();
    assertNotSame(f, copia);
    assertEquals(7.5, copia.R);
    // Tipo is never set on f, yet the copy has 8, the type a FaceConcave carries.
    assertEquals(8, copia.Tipo);
    assertEquals(4, copia.Ordem);
    assertEquals(20.0, copia.D1);
    assertEquals(30.0, copia.D2);
    assertEquals(5.0, copia.L1);
    assertEquals("concava", copia.Nome);
    assertTrue(copia.temRugosidade);
    assertEquals(0.01, copia.toleranciaRetilineidadeSuperficie);
    assertEquals(9, copia.ThreadsID);
    assertFalse(copia.Externa);
    // A new FaceConcave starts with Externa true, so the false copied above came from f.
    assertTrue(new FaceConcave().Externa);
  }

  /** Each face keeps its own flags, and a bar built with its sizes keeps its three features. */
  @Test
  void cadaFeatureGuardaSuasMarcasEABarraSuasFeatures() {
    FaceConvex convexa = new FaceConvex();
    convexa.Externa = true;
    FaceContoured contornada = new FaceContoured();
    contornada.Externa = true;
    contornada.TemRecartilhado = true;
    ODTapered conica = new ODTapered();
    conica.TemRecartilhado = true;
    // These start false, so the true Externa on the copy of convexa comes from convexa.
    assertFalse(new FaceConvex().Externa);
    assertFalse(new FaceContoured().Externa || new FaceContoured().TemRecartilhado);
    assertFalse(new ODTapered().TemRecartilhado);
    assertTrue(((FaceConvex) convexa.copy()).Externa);

    BarraCilindrica barra = new BarraCilindrica(1, "barra", 100, 50);
    // Built with 100 and 50, the bar holds three features, and the middle one takes 100 as its
    // length.
    assertEquals(3, barra.armazenadorDeFeatures.countItems());
    assertEquals(100.0, ((Feature) barra.armazenadorDeFeatures.getThis().elementAt(1)).L1);
  }

  @Test
  void ordenaPelaOrdem() {
    Vector v = new Vector();
    int[] ordens = {3, 1, 2};
    for (int o : ordens) {
      Feature f = new Feature();
      f.Ordem = o;
      v.add(f);
    }
    // Input orders 3, 1, 2 come back as 1, 2, 3.
    Vector ordenado = MyMath.ordenaVectorDeFeatures(v);
    for (int i = 0; i < 3; i++) assertEquals(i + 1, ((Feature) ordenado.elementAt(i)).Ordem);
  }
}
