/*
 * Builds a small window whose single button writes a mixed vector, holding three JButtons and one
 * Feature, to c:/arm003.xml through XMLcomunicator.
 */
package capp_01_0_1;

import features.Feature;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.event.ActionEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JFrame;

public class Frame2  extends JFrame {
  BorderLayout borderLayout1 = new BorderLayout();
  JButton jButton1 = new JButton();
  /**
   * Filled once in jbInit; initial capacity 3 grows to hold all four entries.
   */
  Vector v = new Vector(3);

  public Frame2() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  void jButton1_actionPerformed(ActionEvent e) {
    XMLcomunicator x = new XMLcomunicator();
    x.Java2XML(v,"c:/arm003.xml");
  }
  void jbInit() throws Exception {
    jButton1.addActionListener(new Frame2_jButton1_actionAdapter(this));

    // The buttons differ in visibility or background, and the Feature gets D1 100.0, so each entry
    // carries its own settings into the XML.
    JButton amor = new JButton("Amor");
    amor.setVisible(false);
    v.add(amor);
    JButton paz = new JButton("Paz");
    paz.setVisible(true);
    v.add(paz);
    JButton alegria = new JButton("Alegria");
    alegria.setBackground(Color.red);
    v.add(alegria);
    Feature f = new Feature();
    f.setD1(100.0);
    v.add(f);

    jButton1.setText("jButton1");
    this.getContentPane().setLayout(borderLayout1);
    this.getContentPane().add(jButton1, BorderLayout.CENTER);
  }


  public static void main(String[] args) {
    Frame2 f2 = new Frame2();
    f2.setSize(100,100);
    f2.show();
  }
}
