package capp_01_0_1;

import features.Feature;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Polygon;
import java.util.Vector;

/**
 * Draws the part's outline: length along x, diameters across, mirrored about the axis. The axis
 * starts at (Xpos, Ypos) and every length is scaled by FatorZoom. The delimiting-surface
 * candidates are marked in red over their features. A heavyweight component that sizes itself,
 * so it shows wherever it is added, even in a container whose layout does not place it.
 */
public class DesenhadorDeFeatures extends Canvas {
  public int Xpos = 10;
  public int Ypos = 100;
  public double FatorZoom = 1;
  Vector _feature;
  InfoSuperficieDelimitadora[] superficieDelimitadora;
  Polygon poligono;
  /**
   * Where each feature starts along x, on screen.
   */
  int[] inicioDaFeature;

  public DesenhadorDeFeatures(Vector _feature, InfoSuperficieDelimitadora[] superficieDelimitadora) {
    this._feature = _feature;
    this.superficieDelimitadora = superficieDelimitadora;
    setBackground(Color.white);
    RecalculaPoligono();
  }

  /**
   * Rebuilds the outline from Xpos, Ypos and FatorZoom, and resizes the component to hold it.
   */
  public void RecalculaPoligono() {
    int size = _feature.size();
    int[] xs = new int[4 * size];
    int[] ys = new int[4 * size];
    inicioDaFeature = new int[size];
    double z = 0;
    double rMax = 0;
    // Each feature is drawn from its D1 at its start to its D2 at its end.
    for (int i = 0; i < size; i++) {
      Feature tmp = (Feature) _feature.elementAt(i);
      inicioDaFeature[i] = escala(Xpos, z);
      xs[2 * i] = inicioDaFeature[i];
      ys[2 * i] = escala(Ypos, -tmp.D1 / 2);
      z += tmp.L1;
      xs[2 * i + 1] = escala(Xpos, z);
      ys[2 * i + 1] = escala(Ypos, -tmp.D2 / 2);
      rMax = Math.max(rMax, Math.max(tmp.D1, tmp.D2) / 2);
    }
    // The lower half is the upper one mirrored about the axis, walked back to the start.
    for (int i = 0; i < 2 * size; i++) {
      xs[4 * size - 1 - i] = xs[i];
      ys[4 * size - 1 - i] = 2 * Ypos - ys[i];
    }
    poligono = new Polygon(xs, ys, 4 * size);
    setSize(escala(Xpos, z) + 20, escala(Ypos, rMax) + 20);
  }

  /**
   * Comes to the front of the container it is added to, so the container's own children, such as
   * a scroll pane's viewport, do not hide it.
   */
  public void addNotify() {
    super.addNotify();
    getParent().setComponentZOrder(this, 0);
  }

  private int escala(int pos, double medida) {
    return pos + (int) Math.round(medida * FatorZoom);
  }

  public void paint(Graphics g) {
    g.setColor(Color.black);
    g.drawPolygon(poligono);
    g.setColor(Color.gray);
    g.drawLine(Xpos, Ypos, getWidth() - 20, Ypos);
    g.setColor(Color.red);
    for (int k = 0; k < superficieDelimitadora.length; k++) {
      int i = _feature.indexOf(superficieDelimitadora[k].feature);
      if (i < 0) continue;
      Feature tmp = superficieDelimitadora[k].feature;
      int x1 = inicioDaFeature[i];
      int x2 = escala(x1, tmp.L1);
      int y1 = escala(Ypos, -tmp.D1 / 2);
      int y2 = escala(Ypos, -tmp.D2 / 2);
      g.drawLine(x1, y1, x2, y2);
      g.drawLine(x1, 2 * Ypos - y1, x2, 2 * Ypos - y2);
      g.drawString("S" + superficieDelimitadora[k].indiceDaFeature, x1, Math.min(y1, y2) - 4);
    }
  }
}
