/*
 * Lets a user pick a serialized .cad file, reads an ArmazenadorDeFeatures from it through a
 * class-name filter, and checks each Feature's Tipo against the kinds that can be processed. If
 * every feature passes, saidaDeDados hands the store to Untitled5, puts a DesenhadorDeFeatures
 * drawing in the upper right pane, and fills three trees on the left with the features, the
 * fixation candidates and the delimiting surfaces. Otherwise it lists the rejected features in an
 * alert. The fields armazenadorDeFeatures and desenhadorDeFeatures carry the loaded state between
 * actions: Atualizar acts only after a file is accepted, and Java2XML reads the store left by the
 * last successful read. The lower right table is driven by MyTableModel and holds fixed rows with
 * combo-box editors.
 */
package capp_01_0_1;

import features.ArmazenadorDeFeatures;
import features.Feature;
import features.ODStraight;
import features.ODTapered;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Dimension;
import java.awt.FileDialog;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Vector;

import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JTree;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableColumn;
import javax.swing.tree.DefaultMutableTreeNode;

public class Frame1 extends Frame {
  private boolean DEBUG = false;
  JTextField X;
  JTextField Y;
  JTextField ZOOM;
  /**
   * Set by openAction on each successful read and left unchanged when a later read fails;
   * saidaDeDados and buttonJava2XML_actionPerformed both read it.
   */
  ArmazenadorDeFeatures armazenadorDeFeatures;
  Button button1;
  JButton buttonJava2XML;
  JButton buttonXML2Java;
  Dimension d;
  /**
   * Replaced by a new drawer each time saidaDeDados accepts a file.
   */
  DesenhadorDeFeatures desenhadorDeFeatures = null;
  GridLayout gridLayout1;
  JButton jButtonAtualizar;
  JLabel jLabel1;
  JLabel jLabel2;
  JLabel jLabel3;
  JPanel jPanel1;
  JScrollPane jScrollPane1;
  JSplitPane jSplitPane1;
  JSplitPane jSplitPane2;
  JTree jTree1;
  JTree jTree2;
  JTree jTree3;
  Label label1;
  Label labelTipoDePeca;
  JPanel panelDados;
  Panel panelSaida;
  JScrollPane scrollPaneTabela;
  JScrollPane scrollPanelDesenho;
  JTable tabelaDePara;
  
  // Cria o Frame
  public Frame1() {
    // All components are created here before jbInit runs, because jbInit only configures and
    // places them and would fail on a null field.
    button1 = new Button();
    armazenadorDeFeatures = null;
    jTree1 = null;
    jTree2 = null;
    jTree3 = null;
    panelSaida = new Panel();
    gridLayout1 = new GridLayout();
    panelDados = new JPanel();
    label1 = new Label();
    labelTipoDePeca = new Label();
    scrollPanelDesenho = new JScrollPane();
    d = Toolkit.getDefaultToolkit().getScreenSize();
    jScrollPane1 = new JScrollPane();
    jSplitPane1 = new JSplitPane();
    jPanel1 = new JPanel();
    X = new JTextField();
    jLabel1 = new JLabel();
    jLabel2 = new JLabel();
    Y = new JTextField();
    jButtonAtualizar = new JButton();
    jLabel3 = new JLabel();
    ZOOM = new JTextField();
    jSplitPane2 = new JSplitPane();
    scrollPaneTabela = new JScrollPane();
    // The model gets this frame, and its fixed rows are shown as soon as the window opens, before
    // any file is loaded.
    tabelaDePara = new JTable(new MyTableModel(this));
    buttonXML2Java = new JButton();
    buttonJava2XML = new JButton();
    // An exception from jbInit is only printed, so the frame is still returned with whatever
    // layout was done up to that point.
    try {
      jbInit();
    }
    catch(Exception e) {
      e.printStackTrace();
    }
  }
  
  void button1_actionPerformed(ActionEvent e) {
    saidaDeDados();
  }
  
  void buttonJava2XML_actionPerformed(ActionEvent e) {
    XMLcomunicator x = new XMLcomunicator();
    // Needs a successful file read first, since armazenadorDeFeatures is null before that; the
    // whole feature vector is written to c:/arm001.xml.
    x.Java2XML(armazenadorDeFeatures.getThis(),"c:/arm001.xml");
    XMLcomunicator x2 = new XMLcomunicator();
    // The element at index 2 is written alone to c:/arm002.xml, so the vector must hold at least
    // three features; that feature's D1 is then printed.
    x2.Java2XML(armazenadorDeFeatures.getThis().elementAt(2),"c:/arm002.xml");
    System.out.println("D1: "+((Feature)armazenadorDeFeatures.getThis().elementAt(2)).D1);
  }
  
  /**
   * Does nothing until saidaDeDados accepts a file, because desenhadorDeFeatures stays null until
   * then. X and Y must hold integers and ZOOM a decimal. A parse failure stops at that field, and
   * the fields before it are already assigned.
   */
  void jButtonAtualizar_actionPerformed(ActionEvent e) {
    if (desenhadorDeFeatures == null) return;
    desenhadorDeFeatures.Xpos = Integer.valueOf(X.getText());
    desenhadorDeFeatures.Ypos = Integer.valueOf(Y.getText());
    desenhadorDeFeatures.FatorZoom = Double.parseDouble(ZOOM.getText());
    desenhadorDeFeatures.RecalculaPoligono();
    repaint();
    desenhadorDeFeatures.repaint();
  }
  //Component initialization
  void jbInit() throws Exception {
    // Abrir starts the open, check and show sequence in saidaDeDados through its adapter.
    button1.setLabel("Abrir");
    button1.addActionListener(new Frame1_button1_actionAdapter(this));
    panelSaida.setLayout(gridLayout1);
    // With rows 0 and three columns, GridLayout adds rows as needed, so the three trees
    // saidaDeDados adds sit side by side in one row.
    gridLayout1.setColumns(3);
    gridLayout1.setRows(0);
    label1.setText("");
    labelTipoDePeca.setText("");
    jScrollPane1.setDebugGraphicsOptions(0);
    jSplitPane1.setDebugGraphicsOptions(0);
    X.setSelectionStart(11);
    // Initial offset 10,100 and zoom 1; the drawer is built without reading these fields, so they
    // take effect only when Atualizar is pressed.
    X.setText("10");
    jLabel1.setText("x:");
    jLabel2.setText("y:");
    Y.setText("100");
    jButtonAtualizar.setText("Atualizar!");
    jButtonAtualizar.addActionListener(new Frame1_jButtonAtualizar_actionAdapter(this));
    jLabel3.setText("Zom:");
    ZOOM.setText("1");
    jSplitPane2.setOrientation(JSplitPane.VERTICAL_SPLIT);
    buttonXML2Java.setSelected(false);
    buttonXML2Java.setText("XML2Java");
    buttonJava2XML.setText("Java2XML");
    buttonJava2XML.addActionListener(new Frame1_buttonJava2XML_actionAdapter(this));
    // The top row holds the buttons and the part-type labels. The centre splits the trees in
    // panelSaida on the left from a right side that is split again into drawing above and table
    // below. The bottom row holds the x, y and zoom controls.
    this.add(panelDados,  BorderLayout.NORTH);
    panelDados.add(button1, null);
    panelDados.add(buttonJava2XML, null);
    panelDados.add(buttonXML2Java, null);
    panelDados.add(label1, null);
    panelDados.add(labelTipoDePeca, null);
    this.add(jSplitPane1, BorderLayout.CENTER);
    jSplitPane1.add(jScrollPane1,JSplitPane.LEFT);
    jSplitPane1.add(jSplitPane2,JSplitPane.RIGHT);
    jSplitPane2.add(scrollPanelDesenho,JSplitPane.TOP);
    jSplitPane2.add(scrollPaneTabela,JSplitPane.BOTTOM);
    scrollPaneTabela.getViewport().add(tabelaDePara, null);
    this.add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jLabel1, null);
    jPanel1.add(X, null);
    jPanel1.add(jLabel2, null);
    jPanel1.add(Y, null);
    jPanel1.add(jLabel3, null);
    jPanel1.add(ZOOM, null);
    jPanel1.add(jButtonAtualizar, null);
    jScrollPane1.getViewport().add(panelSaida, null);
    
    // Column 2 gets the combo-box editor and the tooltip renderer; setUpSportColumn also puts a
    // combo-box editor on column 1 by itself.
    setUpSportColumn(tabelaDePara, tabelaDePara.getColumnModel().getColumn(2));
    
  }
  //Main method
  public static void main(String[] args) {
    // The frame starts at 300 by 300; saidaDeDados maximises it once a file is accepted.
    Frame1 f1 = new Frame1();
    f1.setTitle("CAPP");
    f1.setSize(300,300);
    f1.show();
  }
  
  
  //Open a File for Scan
  protected Vector openAction() {
    // _feature starts empty but is replaced on a successful read, and every failure returns null
    // instead.
    Vector _feature = new Vector();
    
    FileDialog fd = new FileDialog(this,"Open CAD File");
    // FileDialog is modal, so show blocks until the user picks a file or cancels.
    fd.show();
    
    // When the dialog is cancelled both are null, giving the path "nullnull", which fails to open
    // and ends in the catch. A file that is not read gives null, so the caller keeps what it shows.
    String dir = fd.getDirectory();
    String file = fd.getFile();
    
    String filepath = dir + file;
    
    // Both streams are closed however the read ends.
    try (FileInputStream arquivo = new FileInputStream(filepath);
      ObjectInputStream in  = new ObjectInputStream(arquivo) {
        protected Class resolveClass(ObjectStreamClass desc)
                throws IOException, ClassNotFoundException {
          // Each class named in the stream, including those of nested objects and array types,
          // passes through resolveClass; one outside the allowed packages aborts the whole read,
          // and openAction returns null.
          if (!isClasseDeArquivoCad(desc.getName())) {
            throw new InvalidClassException(desc.getName(), "Classe nao permitida em arquivo CAD");
          }
          return super.resolveClass(desc);
        }
      }) {
      // A top object of any other allowed class fails this cast and also ends in the catch,
      // leaving armazenadorDeFeatures as it was.
      armazenadorDeFeatures = (ArmazenadorDeFeatures) in.readObject();
      _feature = armazenadorDeFeatures.getThis();
    }
    catch(Exception ee) {
      ee.printStackTrace();
      return null;
    };
    
    return _feature;
  }
  
  //Classes que podem aparecer num arquivo .cad
  private static boolean isClasseDeArquivoCad(String name) {
    // Array names are reduced to their element class: for example [[Lfeatures.ODStraight; loses
    // both brackets, then the L and the semicolon, leaving features.ODStraight, whose package
    // features is allowed.
    String n = name;
    if (n.startsWith("[")) {
      while (n.startsWith("[")) {
        n = n.substring(1);
      }
      if (!n.startsWith("L")) {
        return true;
      }
      n = n.substring(1, n.endsWith(";") ? n.length() - 1 : n.length());
    }
    // The package is everything before the last dot, and a name with no dot gets the empty package
    // and is refused. java.lang and java.util match only exactly, so java.util.concurrent.X or
    // java.lang.reflect.X is refused, while a features subpackage such as features.a.B passes.
    int dot = n.lastIndexOf('.');
    String pkg = dot < 0 ? "" : n.substring(0, dot);
    return pkg.equals("features") || pkg.startsWith("features.")
            || pkg.equals("java.lang") || pkg.equals("java.util");
  }
  
  //Carrega o Vetor de Features no objeto
  void saidaDeDados() {
    /*
     * Um programa que realiza a leitura de arquivos .cad atravez de um objeto.
     */
    
    int size;
    //Recebe o objeto
    Vector _feature = openAction();
    if (_feature == null) return;
    //Se falso possui features que não podem ser calculadas.
    boolean abreFeature = true;
    
    //_feature.size(); recebe o tamanho do objeto carregado.
    int sizeFeature = _feature.size();
    
    // Collects one line per rejected feature with its Ordem in parentheses; it is shown only if at
    // least one feature is rejected.
    String erro = "";
    
    /* Laço para percorrer o objeto, entrar em cada feture e verificar se pode ser calculado
     *
     *Transforma o objeto em um vetor do tipo Feature para ser manusiado
     **Verifica se pode ser calculado.
     *
     */
    for (int i = 0; i < sizeFeature ; i++) {
      // Every element must be a Feature, because of this cast.
      Feature tmp = (Feature) _feature.elementAt(i);
      
      // Tipo decides the check. 1 and 2 pass unless their flags say otherwise, 3, 4 and 6 to 9
      // always pass, and 5, 10 to 30 and any other value reject the file. The loop does not stop
      // at the first rejection, so every rejected feature is listed; for example a Tipo 11 feature
      // with Ordem 4 adds the line IDSTRAIGHT -> (4).
      switch(tmp.Tipo){
        /*
         *5 ODCONTOURED
         *10 FACECONTOURED
         *11 IDSTRAIGHT
         *12 IDTAPERED
         *13 IDCONCAVE
         *14 IDCONVEX
         *15 IDCONTOURED
         *16 GROOVESQUARE
         *17 GROOVETAPER
         *18 GROOVERELIEF
         *19 GROOVERADIAL
         *20 GROOVEHELICAL
         *21 GROOVE_I_SQUARE
         *22 GROOVE_I_TAPER
         *23 GROOVE_I_RELIEF
         *24 GROOVE_I_RADIAL
         *25 GROOVE_I_HELICAL
         *26 FUROPADRAO
         *27 FUROBELL
         *28 GROOVE_FACE_SQUARE
         *29 GROOVE_FACE_TAPER
         *30 GROOVE_FACE_RADIAL
         *-->abreFeature = false;
         */
        case 1 :
          // Tipo 1 must be an ODStraight object for this cast. TemRecartilhado rejects the file,
          // while TemRosca or a non-null rosca only shows an alert and the feature still passes.
          ODStraight tmp2 = (ODStraight)tmp;
          if (tmp2.TemRecartilhado){
            erro += "\nODSTRAIGHT com Recartilhado";
            erro += " -> ("+tmp.Ordem+")";
            abreFeature = false;
          }
          if (tmp2.TemRosca || tmp2.rosca != null){
            MyMath.alert("Esta peca tem rosca num ODStraight");
          }
          break;//ODStraight --> OK
        case 2 :
          // For ODTapered, TemRecartilhado and TemRosca each reject the file and each adds its own
          // line, so a feature with both adds two lines.
          ODTapered tmp3 = (ODTapered)tmp;
          if (tmp3.TemRecartilhado){
            erro += "\nODTAPERED com Recartilhado";
            erro += " -> ("+tmp.Ordem+")";
            abreFeature = false;
          }
          if (tmp3.TemRosca){
            erro += "\nODTAPARED com Rosca";
            erro += " -> ("+tmp.Ordem+")";
            abreFeature = false;
          }
          break;//ODTapared --> OK(?)
        case 3 :break;//ODSyncDesLoc --> OK
        case 4 :break;//ODTapredLoc --> OK
        case 5 :erro += "\nODCONTOURED";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 6 :break;//IDStraightLoc --> OK
        case 7 :break;//IDTaperedLoc --> OK
        case 8 :break;//ChanferTail --> OK
        case 9 :break;//ChanferHead --> OK
        case 10 :erro += "\nFACECONTOURED";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 11 :erro += "\nIDSTRAIGHT";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 12 :erro += "\nIDTAPERED";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 13 :erro += "\nIDCONCAVE";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 14 :erro += "\nIDCONVEX";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 15 :erro += "\nIDCONTOURED";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 16 :erro += "\nGROOVESQUARE";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 17 :erro += "\nGROOVETAPER";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 18 :erro += "\nGROOVERELIEF";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 19 :erro += "\nGROOVERADIAL";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 20 :erro += "\nGROOVEHELICAL";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 21 :erro += "\nGROOVE_I_SQUARE";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 22 :erro += "\nGROOVE_I_TAPER";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 23 :erro += "\nGROOVE_I_RELIEF";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 24 :erro += "\nGROOVE_I_RADIAL";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 25 :erro += "\nGROOVE_I_HELICAL";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 26 :erro += "\nFUROPADRAO";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 27 :erro += "\nFUROBELL";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 28 :erro += "\nGROOVE_FACE_SQUARE";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 29 :erro += "\nGROOVE_FACE_TAPER";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        case 30 :erro += "\nGROOVE_FACE_RADIAL";
        erro += " -> ("+tmp.Ordem+")";
        abreFeature = false;break;
        // A Tipo outside 1 to 30 also records the Tipo value; Tipo 42 with Ordem 7 gives Feature
        // nao encontrada -> (7) -> Tipo=42.
        default :
          erro += "\nFeature nao encontrada";
        erro += " -> ("+tmp.Ordem+")";
        erro += " -> Tipo="+tmp.Tipo;
        abreFeature = false;break;
      } //Fim do Switch
    }
    
    //Se a peça não possuir Features que não possam ser calculadas:
    // 1) Calcule
    // 2) Desenhe
    // 4) Mostre
    //senão Mande uma mensagem identificando as Features que não podem ser processadas
    if (abreFeature){
      
      /*Objeto que traça os planos
       * e traça as regras para o Analizador
       */
      Untitled5 capp = new Untitled5(armazenadorDeFeatures);
      
      // The drawer gets the feature vector and the delimiting surfaces that Untitled5 computed
      // from the same store.
      desenhadorDeFeatures = new DesenhadorDeFeatures(_feature,capp.superficieDelimitadora);
      
      desenhadorDeFeatures.repaint();
      
      scrollPanelDesenho.add(desenhadorDeFeatures);
      
      desenhadorDeFeatures.repaint();
      
      label1.setText("Tipo de Peca: ");
      
      labelTipoDePeca.setText(capp.TipoDePeca);
      
      /************************************************
       * Trata-se dos elementos a serem colocados no Jtree
       */
      //Raiz da arvore
      DefaultMutableTreeNode root = new DefaultMutableTreeNode("Peca: "+armazenadorDeFeatures.UserName);
      
      // Percorre o objeto para coloca na Árvore
      size = _feature.size();
      // One node per feature in vector order, each with four children taken from Nome, L1, D1 and
      // D2.
      for (int k = 0; k < size; k++){
        Feature tmpFeature = (Feature)_feature.elementAt(k);
        
        // Remove o prefixo "class features." do nome da classe
        String NomeDaClasseDaFeature = tmpFeature.getClass().toString();
        // getClass().toString() gives class features.X, and dropping its first 15 characters
        // leaves X, so an ODStraight with Ordem 3 is labelled f3 ( ODStraight ). This needs every
        // feature class to sit directly in package features.
        NomeDaClasseDaFeature = NomeDaClasseDaFeature.substring(15);
        NomeDaClasseDaFeature = "f"+tmpFeature.Ordem+" ( "+NomeDaClasseDaFeature+" )";
        
        DefaultMutableTreeNode TopicoFeature = new DefaultMutableTreeNode(NomeDaClasseDaFeature);
        DefaultMutableTreeNode ItemFeature0 = new DefaultMutableTreeNode("Nome:"+tmpFeature.Nome);
        DefaultMutableTreeNode ItemFeature1 = new DefaultMutableTreeNode("Tamanho:"+tmpFeature.L1);
        DefaultMutableTreeNode ItemFeature2 = new DefaultMutableTreeNode("Diâmetro inicial:"+tmpFeature.D1);
        DefaultMutableTreeNode ItemFeature3 = new DefaultMutableTreeNode("DIamentro Final:"+tmpFeature.D2);
        
        TopicoFeature.add(ItemFeature0);
        TopicoFeature.add(ItemFeature1);
        TopicoFeature.add(ItemFeature2);
        TopicoFeature.add(ItemFeature3);
        
        root.add(TopicoFeature);
      }
      jTree1 = new JTree(root);
      panelSaida.add(jTree1);
      
      /*
       *Candidatas a Feature de Fixação
       */
      size = capp.featuresDeFixacao.length;
      // The root label carries the count, e.g. 2 candidates gives Candidatas a Features de
      // Fixacao:2, with one child per candidate named f plus its indiceDaFeature.
      DefaultMutableTreeNode rootCandidatasFeaturesFixacao = new DefaultMutableTreeNode("Candidatas a Features de Fixacao:"+(size));
      for (int k = 0; k < size; k++){
        DefaultMutableTreeNode TopicoFeature = new DefaultMutableTreeNode("f"+capp.featuresDeFixacao[k].indiceDaFeature);
        rootCandidatasFeaturesFixacao.add(TopicoFeature);
      }
      jTree2 = new JTree(rootCandidatasFeaturesFixacao);
      panelSaida.add(jTree2);
      
      /*
       *Candidatas as Superfícies Delimitadoras
       */
      size = capp.superficieDelimitadora.length;
      // Same layout as the fixation tree, but children are prefixed S and come from the
      // superficieDelimitadora array the drawer also received.
      DefaultMutableTreeNode rootCandidatasSuperFiciesDelimitadoras = new DefaultMutableTreeNode("Candidatas a Superf. Delimitadora:"+(size));
      for (int k = 0; k < size; k++){
        DefaultMutableTreeNode TopicoFeature = new DefaultMutableTreeNode("S"+capp.superficieDelimitadora[k].indiceDaFeature);
        rootCandidatasSuperFiciesDelimitadoras.add(TopicoFeature);
      }
      jTree3 = new JTree(rootCandidatasSuperFiciesDelimitadoras);
      panelSaida.add(jTree3);
      
      desenhadorDeFeatures.repaint();
      // The split panes were sized for the empty window: the room the window gains when it is
      // maximised goes to the trees and the drawing too, not only to the table.
      jSplitPane1.setResizeWeight(0.5);
      jSplitPane2.setResizeWeight(0.5);
      setExtendedState(MAXIMIZED_BOTH);
      desenhadorDeFeatures.repaint();
      
      
    } else {
      // Nothing is drawn or added in this branch; the alert shows the feature count and every line
      // collected in erro.
      MyMath.alert("O arquivo contem features que nao \n podem ser processadas:" +
              "\nTamanho da peca " +
              sizeFeature+" features\n"+erro);
    }
  }

  /**
   * Builds a single combo box and wraps it in two DefaultCellEditors, so column 1 and sportColumn
   * offer the same six items, including those added after column 1's editor was created.
   */
  public void setUpSportColumn(JTable table,
                               TableColumn sportColumn) {
    //Set up the editor for the sport cells.
    
    JButton b = new JButton("");
    
    JComboBox comboBox = new JComboBox();
    
    table.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(comboBox));
    
    comboBox.addItem("Snowboarding");
    comboBox.addItem("Rowing");
    comboBox.addItem("Knitting");
    comboBox.addItem("Speed reading");
    comboBox.addItem("Pool");
    comboBox.addItem("None of the above");
    
    sportColumn.setCellEditor(new DefaultCellEditor(comboBox));
    
    //Set up tool tips for the sport cells.
    DefaultTableCellRenderer renderer = new DefaultTableCellRenderer();
    
    
    // The tooltip is set on the shared renderer, so every cell of sportColumn shows it on hover.
    renderer.setToolTipText("Click for combo box");
    
    sportColumn.setCellRenderer(renderer);
  }
  
  
  /**
   * Holds five fixed rows of five columns named f1 to f5; values chosen in the editable combo-box
   * columns are stored back into data.
   */
  static class MyTableModel extends AbstractTableModel {
    private final Frame1 frame1;
    private String[] columnNames;
    private Object[][] data;
    
    MyTableModel(Frame1 f) {
      frame1 = f;
      this.columnNames = new String[]{"f1", "f2", "f3", "f4" , "f5"};
      
      this.data = new Object[][] {
        {"0", "0", "Snowboarding", new Integer(5), new Boolean(false)},
        {"0", "0", "Rowing", new Integer(3), new Boolean(true)},
        {"0", "0", "Knitting", new Integer(2), new Boolean(false)},
        {"0", "0", "Speed reading", new Integer(20), new Boolean(true)},
        {"0", "0", "Pool", new Integer(10), new Boolean(false)}
      };
    }
    
    public Class getColumnClass(int c) {
      // Column class comes from row 0: String for columns 0 to 2, Integer for 3 and Boolean for 4,
      // so JTable right-aligns column 3 and shows column 4 as check boxes.
      return getValueAt(0, c).getClass();
    }
    
    public int getColumnCount() {
      return columnNames.length;
    }
    
    public String getColumnName(int col) {
      return columnNames[col];
    }
    
    public int getRowCount() {
      return data.length;
    }
    
    public Object getValueAt(int row, int col) {
      return data[row][col];
    }
    
    // Columns 1 and 2 have the combo-box editors set up in setUpSportColumn.
    public boolean isCellEditable(int row, int col) {
      return col == 1 || col == 2;
    }
    
    public void setValueAt(Object value, int row, int col) {
      data[row][col] = value;
      // Firing the update makes the JTable repaint the edited cell.
      fireTableCellUpdated(row, col);
    }
    
    private void printDebugData() {
      // Prints each row's cells on one line and ends with a separator line.
      int numRows = getRowCount();
      int numCols = getColumnCount();
      
      for (int i=0; i < numRows; i++) {
        System.out.print("    row " + i + ":");
        for (int j=0; j < numCols; j++) {
          System.out.print("  " + data[i][j]);
        }
        System.out.println();
      }
      System.out.println("--------------------------");
    }
  }
  
}
