/*
 * Forwards each Atualizar click to Frame1.jButtonAtualizar_actionPerformed, which redraws with the
 * typed offset and zoom.
 */
package capp_01_0_1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_jButtonAtualizar_actionAdapter implements ActionListener {
  Frame1 adaptee;

  Frame1_jButtonAtualizar_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  public void actionPerformed(ActionEvent e) {
    adaptee.jButtonAtualizar_actionPerformed(e);
  }
}
