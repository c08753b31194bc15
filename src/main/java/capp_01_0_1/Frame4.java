/*
 * Shows how copying a Vector's references differs from copying its elements. criaVetores fills
 * _feature with four diametro objects and builds three more vectors from it; testaVetores prints
 * all four vectors, changes element 2 of _feature and prints them again. iguala and clone hold the
 * same objects as _feature, so they show the change, while criado holds new objects and keeps the
 * old values. main must call criaVetores first, because the vectors are null until then.
 */
package capp_01_0_1;

import java.awt.Frame;
import java.util.Vector;

public class Frame4 extends Frame {

	Vector _feature;
	Vector iguala;
	Vector criado;
	Vector clone;
  public Frame4() {
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }

	public void criaVetores() {
		_feature = new Vector();
		_feature.add(new diametro(1,2));
		_feature.add(new diametro(3,4));
		_feature.add(new diametro(5,6));
		_feature.add(new diametro(7,8));
		iguala = new Vector();
		int size = _feature.size();
		for(int i=0;i<size;i++){
			iguala.add(_feature.elementAt(i));
		}
		criado = new Vector();
		for(int i=0;i<size;i++){
			diametro tmp = (diametro)_feature.elementAt(i);
			// Each new object gets copies of x and z, so later writes to elements of _feature do
			// not reach criado.
			diametro d = new diametro();
			d.x=tmp.x;
			d.z=tmp.z;
			criado.add(d);
		}
		// Vector.clone copies only the element references, so clone ends up sharing objects just
		// as iguala does.
		clone = (Vector)_feature.clone();
	}
  
  private void imprimeVetor() {
		System.out.println("\n_feature");
		int size = _feature.size();
		// Every loop uses the size of _feature, which matches the other vectors only after
		// criaVetores has run.
		for(int i=0;i<size;i++){
			diametro tmp = (diametro)_feature.elementAt(i);
			System.out.println("\tX: " + tmp.x + " Z: " + tmp.z);
		}
		System.out.println("\niguala");
		for(int i=0;i<size;i++){
			diametro tmp = (diametro)iguala.elementAt(i);
			System.out.println("\tX: " + tmp.x + " Z: " + tmp.z);
		}
		System.out.println("\ncriado");
		for(int i=0;i<size;i++){
			diametro tmp = (diametro)criado.elementAt(i);
			System.out.println("\tX: " + tmp.x + " Z: " + tmp.z);
		}
		System.out.println("\nclone");
		for(int i=0;i<size;i++){
			diametro tmp = (diametro)clone.elementAt(i);
			System.out.println("\tX: " + tmp.x + " Z: " + tmp.z);
		}
	}

  //Component initialization
  void jbInit() throws Exception  {
  }

  /**main method tests this class */
  public static void main(String[] args) {
    
    Frame4 frame4 = new Frame4();
    frame4.show();
    frame4.criaVetores();
		frame4.testaVetores();
  }
  
	private void testaVetores(){
		imprimeVetor();
		((diametro)_feature.elementAt(2)).x = 20000;
		((diametro)_feature.elementAt(2)).z = 50000;
		imprimeVetor();
	}  
	
	class diametro {
		int x = 0;
		public diametro(int Ax, int Az){
			x = Ax;
			z = Az;
		}
		public diametro(){
			
		}
		int z = 0;
	}
}
