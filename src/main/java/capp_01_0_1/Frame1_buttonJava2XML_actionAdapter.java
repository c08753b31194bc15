/*
 * Forwards each action event from the Java2XML button to Frame1.buttonJava2XML_actionPerformed;
 * Frame1.jbInit registers it.
 */
package capp_01_0_1;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class Frame1_buttonJava2XML_actionAdapter implements ActionListener {
  Frame1 adaptee;
  
  Frame1_buttonJava2XML_actionAdapter(Frame1 adaptee) {
    this.adaptee = adaptee;
  }
  
  public void actionPerformed(ActionEvent e) {
    adaptee.buttonJava2XML_actionPerformed(e);
  }
}
