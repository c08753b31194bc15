package capp_01_0_1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards the button's clicks to the frame's handler, which writes the vector to XML.
 */
class Frame2_jButton1_actionAdapter implements ActionListener {
  Frame2 adaptee;

  Frame2_jButton1_actionAdapter(Frame2 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButton1_actionPerformed(e);
  }
}
