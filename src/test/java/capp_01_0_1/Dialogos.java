package capp_01_0_1;

import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JDialog;
import javax.swing.JOptionPane;

/**
 * Plays the user at the program's modal dialogs: answers each file dialog with a file (cancels it
 * when there is none), and reads and closes each alert.
 */
class Dialogos extends Thread {
  final List<String> alertas = new CopyOnWriteArrayList<>();
  volatile File arquivo;

  Dialogos() {
    setDaemon(true);
    start();
  }

  public void run() {
    while (true) {
      for (Window w : Window.getWindows()) {
        if (!w.isShowing()) continue;
        if (w instanceof FileDialog) {
          File f = arquivo;
          if (f != null) {
            ((FileDialog) w).setDirectory(f.getAbsoluteFile().getParent() + File.separator);
            ((FileDialog) w).setFile(f.getName());
          }
          w.setVisible(false);
        } else if (w instanceof JDialog && ((JDialog) w).getContentPane().getComponent(0) instanceof JOptionPane) {
          alertas.add(String.valueOf(((JOptionPane) ((JDialog) w).getContentPane().getComponent(0)).getMessage()));
          w.dispose();
        }
      }
      try {
        Thread.sleep(50);
      } catch (InterruptedException e) {
        return;
      }
    }
  }
}
