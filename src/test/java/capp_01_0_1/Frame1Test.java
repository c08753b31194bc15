/*
 * Drives Frame1 the way a user would, with one Dialogos thread shared by every test answering its
 * file dialogs and recording its alerts. abre points that thread at a .cad file, clears earlier
 * alerts, shows a new window and fires Abrir. Each test must leave f1 set, since fecha disposes it
 * after every test. The example part comes from eixoDeExemplo, which turns a text description into
 * a .cad file; the checks then read the window's panels, the printed G-code and the exported XML.
 */
package capp_01_0_1;

import static org.junit.jupiter.api.Assertions.*;

import features.ArmazenadorDeFeatures;
import features.Feature;
import features.FaceStraight;
import features.IDStraight;
import features.ODStraight;

import java.awt.Button;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Vector;

import javax.swing.JTree;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The CAPP window as its user runs it: Abrir with a .cad file, Atualizar, Java2XML.
 */
class Frame1Test {
  /**
   * Static, so a single daemon thread started once serves all tests; abre or the test itself
   * resets its file and alert list.
   */
  static Dialogos dialogos;
  Frame1 f1;

  @BeforeAll
  static void inicia() {
    dialogos = new Dialogos();
    // Makes a directory named c: so that the c:/ paths the export writes to resolve, as relative
    // paths, where c: is not a drive.
    new File("c:").mkdir();
  }

  @AfterEach
  void fecha() {
    f1.dispose();
  }

  static String eixoDeExemplo() throws Exception {
    String arquivo = new File("eixo.cad").getAbsolutePath();
    // The text description is looked up under the basedir system property, or under the parent
    // directory when it is unset; the .cad lands in the working directory.
    cad.ProgramaCad.main(new String[] {Paths.get(System.getProperty("basedir", ".."), "stubs", "cad", "eixo.txt").toString(), arquivo});
    return arquivo;
  }

  void abre(String cad) {
    // Set before the window opens because the dialog thread reads it as soon as the file dialog
    // shows.
    dialogos.arquivo = new File(cad);
    dialogos.alertas.clear();
    f1 = new Frame1();
    f1.setSize(300, 300);
    f1.setVisible(true);
    clica(f1.button1);
  }

  static void clica(Button b) {
    // AWT Button has no doClick, so each listener is called directly with an event carrying the
    // button's label as its command.
    for (ActionListener l : b.getActionListeners())
      l.actionPerformed(new ActionEvent(b, ActionEvent.ACTION_PERFORMED, b.getLabel()));
  }

  static String raiz(Object arvore) {
    return ((JTree) arvore).getModel().getRoot().toString();
  }

  @Test
  void abrePlanejaDesenhaRedesenhaEExporta() throws Exception {
    String cad = eixoDeExemplo();
    PrintStream console = System.out;
    ByteArrayOutputStream saida = new ByteArrayOutputStream();
    // Abrir prints the planned G-code to System.out; it is kept for the checks below, and the
    // console is restored even on failure.
    System.setOut(new PrintStream(saida, true));
    try {
      abre(cad);
    } finally {
      System.setOut(console);
    }
    assertEquals("Peca intermediaria", f1.labelTipoDePeca.getText());
    assertEquals("[Esta peca tem rosca num ODStraight]", dialogos.alertas.toString());
    assertEquals(3, f1.panelSaida.getComponentCount());
    assertEquals("Peca: eixo01", raiz(f1.panelSaida.getComponent(0)));
    assertEquals("Candidatas a Features de Fixacao:4", raiz(f1.panelSaida.getComponent(1)));
    assertEquals("Candidatas a Superf. Delimitadora:5", raiz(f1.panelSaida.getComponent(2)));
    assertSame(f1.scrollPanelDesenho, f1.desenhadorDeFeatures.getParent());
    assertTrue(f1.desenhadorDeFeatures.isShowing());
    String codigoG = saida.toString();
    // 12.7 threads per inch: pitch 2, thread depth 1.3 below the diameter 30.
    assertTrue(codigoG.contains("G76X28.7W-20P1300Q392F2"), "rosca");
    assertTrue(codigoG.contains("G72P670Q720U0W0F1"), "groove");
    assertTrue(codigoG.contains("M30(FIM DA PECA)"));
    File plano = new File("/srv/www/htdocs/CAPP/cappeixo01.xml");
    // The written plan is checked only on a machine where that directory exists.
    if (plano.getParentFile().isDirectory())
      assertTrue(new String(Files.readAllBytes(plano.toPath())).contains("G76X28.7W-20P1300Q392F2"));

    // Atualizar: zoom 2 draws the part twice as large, from the typed position.
    int largura = f1.desenhadorDeFeatures.poligono.getBounds().width;
    f1.X.setText("30");
    f1.ZOOM.setText("2");
    f1.jButtonAtualizar.doClick();
    // A one-pixel tolerance allows for rounding when the polygon is scaled.
    assertEquals(2 * largura, f1.desenhadorDeFeatures.poligono.getBounds().width, 1);
    assertEquals(30, f1.desenhadorDeFeatures.poligono.getBounds().x);

    // Java2XML: every feature, then the third one.
    f1.buttonJava2XML.doClick();
    XMLcomunicator x = new XMLcomunicator();
    Vector todas = (Vector) x.XML2Java("c:/arm001.xml");
    assertEquals(13, todas.size());
    assertEquals(20.0, ((ODStraight) todas.elementAt(1)).rosca.comprimento);
    Feature terceira = (Feature) x.XML2Java("c:/arm002.xml");
    assertEquals("degrau_1", terceira.Nome);
    assertEquals(40.0, terceira.D2);
  }

  @Test
  void recusaPecaComFeaturesQueNaoProcessa() throws Exception {
    ArmazenadorDeFeatures arm = new ArmazenadorDeFeatures();
    FaceStraight face = new FaceStraight();
    face.Tipo = 6;
    face.Ordem = 1;
    IDStraight furo = new IDStraight();
    furo.Ordem = 2;
    ODStraight recartilhado = new ODStraight();
    recartilhado.Ordem = 3;
    recartilhado.TemRecartilhado = true;
    arm.addItem(face);
    arm.addItem(furo);
    arm.addItem(recartilhado);
    File cad = new File("recusada.cad");
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cad))) {
      out.writeObject(arm);
    }
    abre(cad.getPath());
    // A single alert names each refused feature, with its order number in brackets.
    assertEquals(1, dialogos.alertas.size());
    String alerta = dialogos.alertas.get(0);
    assertTrue(alerta.contains("\nIDSTRAIGHT -> (2)"), alerta);
    assertTrue(alerta.contains("\nODSTRAIGHT com Recartilhado -> (3)"), alerta);
    assertNull(f1.desenhadorDeFeatures);
    assertEquals(0, f1.panelSaida.getComponentCount());
  }

  @Test
  void arquivoCadComClasseDeForaNaoELido() throws Exception {
    ArmazenadorDeFeatures arm = new ArmazenadorDeFeatures();
    // A Point, which is not a feature class, inside the stored vector makes openAction return null
    // and leave armazenadorDeFeatures unset.
    arm.getThis().add(new Point(1, 2));
    File cad = new File("intruso.cad");
    try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(cad))) {
      out.writeObject(arm);
    }
    dialogos.arquivo = cad;
    f1 = new Frame1();
    assertNull(f1.openAction());
    assertNull(f1.armazenadorDeFeatures);
    // Cancelling the dialog, then Atualizar before any file is open, leave the window as it is.
    dialogos.arquivo = null;
    clica(f1.button1);
    f1.jButtonAtualizar.doClick();
    assertEquals(0, f1.panelSaida.getComponentCount());
  }
}
