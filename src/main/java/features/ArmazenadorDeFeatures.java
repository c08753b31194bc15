package features;

import java.io.Serializable;
import java.util.Vector;

/**
 * Esta classe serve como encapsulador para a criação de vetores de Features,
 * podendo assim adicionar info, informar a quantidade de items e removê-los se 
 * preciso.
 * 
 * 
 *@see Feature
 *
 */
public class ArmazenadorDeFeatures extends Vector implements Serializable{
 public String UserName;
 public Vector _feature = null;


 public ArmazenadorDeFeatures() 
    {
  _feature = new Vector(2);
 }


 /**
  * Adiciona um item a uma lista de Features.
  * 
  * @param feature Feature a ser inserida.
  * */
 public boolean addItem(Feature feature) 
    {
  try 
     { 
   _feature.addElement(feature);
   System.out.println("Feature "+ feature.getClass() + " adicionada.");
   return true;
  } catch (Exception e) 
    {
   e.printStackTrace();
   System.out.println("Feature "+ feature.getClass() + " NÃO adicionada.");
   return false;
  }
 }


 /**
  * Retorna o total de Features na lista.
  * 
  * @return Total de Features.
  * */
    public int countItems() 
    {
     if(_feature == null)
   return 0;
     
     return _feature.size();
 }


 /**
  * Remove um item de uma lista de Features.
  * 
  * @param feature Índice da Feature a ser removida.
  * */
 public boolean delItem(int feature) {
  try 
     { 
   _feature.removeElementAt(feature);
   System.out.println("Removido Feature");
   return true;
  } catch (Exception e) 
    {
   e.printStackTrace();
   System.out.println("NÃO Removido Feature");
   return false;
  }
 }


 /**
  * Remove um item de uma lista de Features.
  * 
  * @param feature Feature a ser removida.
  * */
 public boolean delItem(Feature feature) {
  try 
     { 
   boolean removida = _feature.removeElement(feature);
   System.out.println("Feature "+ feature.getClass() + (removida ? " removida." : " NÃO removida."));
   return removida;
  } catch (Exception e) 
    {
   e.printStackTrace();
   System.out.println("Feature "+ feature.getClass() + " NÃO removida.");
   return false;
  }
 }


 public Vector getThis()
    {
  return this._feature;
 }

}
