package capp_01_0_1;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

/**
 * Esta classe é um encapsuladora, definindo os métodos que efetuam 
 * a conversão de objetos Java para arquivos XML e o inverso.<p>
 * Esta classe é somente usada para informar ao usuário de um tipo 
 * de arquivo que pode-se usar para a exportação e importação de 
 * arquivos.<br>
 * Seus métodos são usados com encapsuladores, no caso desta classe, 
 * está sendo utilizado o encapsulador de arquivos XML.
 * 
 * 
 */
public class XMLcomunicator
{
 
 /**
 * Método que cria um arquivo XML usando o encapsulador de arquivos XML, e converte o
 * objeto passado por parâmetro para esta arquivo e salvando-o na unidade de armazenamento 
 * definida no parâmetro local no formato de um arquivo.
 * 
 * @param objeto Objeto que será convertido para XML
 * @param local Caminho do arquivo XML que será criado.
 * 
 */
 public void Java2XML(Object objeto, String local)
 {
  XMLEncoder e=null;
  try
  {
   e=new XMLEncoder(new BufferedOutputStream(new FileOutputStream(local)));
  }
  catch (FileNotFoundException ex)
  {
   
  }
  e.writeObject(objeto);
  e.close();
 }
 
 /**
 * Método que desencapsula o arquivo XML e o converte em um objeto Java, retornando
 * o objeto criado na memória RAM.
 * 
 * @param local Caminho onde arquivo XML está armazenado.
 * 
 * @return Objeto Java contendo os dados do arquivo XML.
 */
 public Object XML2Java(String local)
 {
  XMLDecoder d=null;
  try
  {
   d=new XMLDecoder(new BufferedInputStream(new FileInputStream(local)));
  }
  catch (FileNotFoundException ex)
  {
   
  }
  Object objeto=d.readObject();
  return objeto;
 }
}
