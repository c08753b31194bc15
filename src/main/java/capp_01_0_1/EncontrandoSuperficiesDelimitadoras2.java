package capp_01_0_1;

import features.Feature;

import java.util.Arrays;
import java.util.Vector;

/**
 * Finds the candidates for the delimiting surface, the one that splits the part between its two
 * setups. Every outer-diameter feature (Tipo 1 to 4) is a candidate, with its Ordem as index and
 * its larger diameter as priority. The array is sorted by priority, so the widest comes last.
 */
public class EncontrandoSuperficiesDelimitadoras2 {
  InfoSuperficieDelimitadora[] superficieDelimitadora;

  public EncontrandoSuperficiesDelimitadoras2(Vector _feature) {
    Vector candidatas = new Vector();
    int size = _feature.size();
    for (int i = 0; i < size; i++) {
      Feature tmp = (Feature) _feature.elementAt(i);
      if (tmp.Tipo >= 1 && tmp.Tipo <= 4) {
        InfoSuperficieDelimitadora info = new InfoSuperficieDelimitadora();
        info.feature = tmp;
        info.indiceDaFeature = tmp.Ordem;
        info.prioridade = Math.max(tmp.D1, tmp.D2);
        candidatas.add(info);
      }
    }
    superficieDelimitadora = new InfoSuperficieDelimitadora[candidatas.size()];
    candidatas.copyInto(superficieDelimitadora);
    Arrays.sort(superficieDelimitadora);
  }
}
