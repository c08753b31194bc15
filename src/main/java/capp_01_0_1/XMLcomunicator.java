package capp_01_0_1;

import java.beans.XMLDecoder;
import java.beans.XMLEncoder;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.Set;

import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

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
 * @param local Caminho do arquivo XML que será criado. Se não puder ser aberto, o erro é
 *              impresso e nada é escrito.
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
   ex.printStackTrace();
   return;
  }
  e.writeObject(objeto);
  e.close();
 }
 
 /**
 * Método que desencapsula o arquivo XML e o converte em um objeto Java, retornando
 * o objeto criado na memória RAM.
 * 
 * O arquivo é lido inteiro e conferido antes de ser decodificado: só são aceitos os
 * elementos, classes e métodos que o Java2XML escreve para as features, vetores e botões.
 * 
 * @param local Caminho onde arquivo XML está armazenado.
 * 
 * @return Objeto Java contendo os dados do arquivo XML, ou null (com o erro impresso) se o
 *         arquivo não puder ser lido ou tiver outro conteúdo.
 */
 public Object XML2Java(String local)
 {
  XMLDecoder d=null;
  try
  {
   byte[] xml=Files.readAllBytes(Paths.get(local));
   confereConteudo(xml);
   d=new XMLDecoder(new ByteArrayInputStream(xml));
  }
  catch (Exception ex)
  {
   ex.printStackTrace();
   return null;
  }
  Object objeto=d.readObject();
  d.close();
  return objeto;
 }

 private static final Set<String> ELEMENTOS=Set.of("java","object","void","array","null","string","boolean","char","byte","short","int","long","float","double");
 private static final Set<String> CLASSES=Set.of("java.beans.XMLDecoder","java.util.Vector","javax.swing.JButton","java.awt.Color","boolean","char","byte","short","int","long","float","double");
 private static final Set<String> METODOS=Set.of("add","getField","set");

 /**
  * Recusa, antes do decodificador, qualquer elemento, classe ou método fora dos que o Java2XML
  * escreve, e as propriedades lidas (sem valor), que dariam acesso a outros objetos.
  */
 private static void confereConteudo(byte[] xml) throws Exception
 {
  SAXParserFactory fabrica=SAXParserFactory.newInstance();
  fabrica.setFeature("http://apache.org/xml/features/disallow-doctype-decl",true);
  fabrica.newSAXParser().parse(new ByteArrayInputStream(xml),new DefaultHandler()
  {
   // Para cada elemento aberto: true enquanto for uma propriedade ainda sem valor.
   Deque<Boolean> propriedades=new ArrayDeque<Boolean>();

   public void startElement(String uri,String local,String nome,Attributes a) throws SAXException
   {
    String classe=a.getValue("class"), metodo=a.getValue("method");
    if(!ELEMENTOS.contains(nome)
       || (classe!=null && !CLASSES.contains(classe) && !classe.startsWith("features.") && !classe.startsWith("pontos."))
       || (metodo!=null && !METODOS.contains(metodo))
       || (Boolean.TRUE.equals(propriedades.peek()) && nome.equals("void")))
     throw new SAXException("Conteudo nao permitido em XML: <"+nome+"> "+(classe!=null?classe:"")+" "+(metodo!=null?metodo:""));
    if(!propriedades.isEmpty()) { propriedades.pop(); propriedades.push(false); }
    propriedades.push(a.getValue("property")!=null);
   }

   public void endElement(String uri,String local,String nome) throws SAXException
   {
    if(propriedades.pop())
     throw new SAXException("Propriedade sem valor em XML");
   }
  });
 }
}
