package capp_01_0_1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Forwards Abrir clicks to the frame's handler, which opens a .cad file and plans it.
 */
class Frame1_button1_actionAdapter implements ActionListener {
  Frame1 adaptee;

  Frame1_button1_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.button1_actionPerformed(e);
  }
}
