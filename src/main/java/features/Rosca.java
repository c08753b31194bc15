package features;

import java.io.Serializable;

/**
 * Esta classe descreve a rosca de um ODStraight.
 * <ul>
 * <li>threads_inch = Fios por polegada; </li>
 * <li>roscaDireita = Rosca à direita (true) ou à esquerda (false); </li>
 * <li>comprimento = Comprimento da rosca; </li>
 * <li>inicio = Início da rosca a partir do início da feature; </li>
 * </ul>
 */
public class Rosca implements Serializable {
 public    double  threads_inch;
 public    boolean roscaDireita = true;
 public    double  comprimento;
 public    double  inicio;
}
