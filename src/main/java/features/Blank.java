package features;

import java.io.Serializable;

/**
 * Esta classe consiste em uma estrutura base para todas que representam os  
 * formatos de matérias primas padrões do chão-de-fábrica
 * 
 * 
 */
public class Blank implements Serializable {
public              long  ID; // id espesifico, única.
public              int   Ordem;
public              long  ProjetoID;
public              long  PecaID;
public              int   Tipo;
    public               String Nome;
    public    double D1;
    public    double D2; 
    public    double L1;
 ArmazenadorDeFeatures armazenadorDeFeatures = new ArmazenadorDeFeatures();
}
