/*
 * Exercises XMLcomunicator's write and read through the demo frames Frame2 and Frame4, and how it
 * handles foreign content and bad paths; exports go under a relative c: directory that the tests
 * create.
 */
package capp_01_0_1;

import static org.junit.jupiter.api.Assertions.*;

import features.Feature;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JButton;

import org.junit.jupiter.api.Test;

/**
 * Frame2's export, reading it back, and Frame4's vector copies.
 */
class XmlTest {

  @Test
  void frame2ExportaEXml2JavaLeDeVolta() {
    new File("c:").mkdir();
    Frame2 f2 = new Frame2();
    f2.jButton1.doClick();
    f2.dispose();
    // Frame2's button writes this file: three labelled buttons followed by a feature with D1 100.
    Vector v = (Vector) new XMLcomunicator().XML2Java("c:/arm003.xml");
    assertEquals(4, v.size());
    assertEquals("Amor", ((JButton) v.elementAt(0)).getText());
    assertEquals("Paz", ((JButton) v.elementAt(1)).getText());
    assertEquals("Alegria", ((JButton) v.elementAt(2)).getText());
    assertEquals(100.0, ((Feature) v.elementAt(3)).D1);
  }

  /**
   * XML2Java reads only what Java2XML writes; a file it cannot open or read gives null, and a path
   * Java2XML cannot open writes nothing, both without throwing.
   */
  @Test
  void xmlDeOutroConteudoOuCaminhoInvalido() throws Exception {
    File outro = new File("c:/data.xml");
    outro.getParentFile().mkdir();
    // XML in the same layout but holding a Date, which reads back as null.
    Files.writeString(outro.toPath(), "<java><object class=\"java.util.Date\"/></java>");
    XMLcomunicator x = new XMLcomunicator();
    assertNull(x.XML2Java(outro.getPath()));
    assertNull(x.XML2Java("c:/nao_existe.xml"));
    // The parent directory does not exist and is not created.
    x.Java2XML(new Vector(), "nao_existe/arm.xml");
    assertFalse(new File("nao_existe").exists());
  }

  @Test
  void frame4MostraQueSoOCriadoNaoMuda() {
    PrintStream console = System.out;
    ByteArrayOutputStream saida = new ByteArrayOutputStream();
    System.setOut(new PrintStream(saida, true));
    try {
      Frame4.main(new String[0]);
    } finally {
      System.setOut(console);
      for (Frame f : Frame.getFrames())
        if (f instanceof Frame4) f.dispose();
    }
    // Splitting on the label leaves the text before the first printout plus one piece per
    // printout, so three pieces means two printouts.
    String[] vezes = saida.toString().split("\n_feature");
    assertEquals(3, vezes.length);
    assertTrue(vezes[1].contains("X: 5 Z: 6") && !vezes[1].contains("20000"));
    String depois = vezes[2];
    assertEquals(3, depois.split("X: 20000 Z: 50000").length - 1, "_feature, iguala and clone change");
    // In the second printout, the part from criado up to clone still shows the original
    // coordinates 5 and 6.
    assertTrue(depois.substring(depois.indexOf("criado"), depois.indexOf("clone")).contains("X: 5 Z: 6"));
  }
}
