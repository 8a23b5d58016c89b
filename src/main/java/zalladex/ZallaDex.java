/*
 * Starts the puzzle application by building its whole Swing interface on the event dispatch
 * thread. DNF's static size fields are assigned first, then a DNF and a PuzzlePanel wrapping it
 * are built for the main frame. A hidden second frame holds generator fields seeded from those
 * statics and from the panel's counts. A Puzzle menu wires New, Open, Save, Generator and Quit,
 * with Open and Save sharing one file chooser. A Help menu offers a hint action and usage and
 * theory pages, which are copied from bundled resources into a temporary directory so the desktop
 * browser can open them.
 */
package zalladex;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.regex.Pattern;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.filechooser.FileNameExtensionFilter;

public class ZallaDex {


  /**
   * invokeLater queues the GUI construction on the event dispatch thread; if createAndShowGUI
   * throws IOException, the trace is printed and no frame appears.
   */
  public static void main(String[] args){
    
    /** INTERFACE CREATION FOR DNF CASE **/
    SwingUtilities.invokeLater(new Runnable(){
      public void run(){
        try {
          createAndShowGUI();

        }         
        catch (IOException e) {
          e.printStackTrace();
        }
      }
    });
  }

  /*
   * Matches a string made only of digits.
   */
  public static final Pattern PATTERN = Pattern.compile("^\\d+$");


  /* MAIN GUI METHOD */
  private static void createAndShowGUI() throws IOException {

    /* INIT DNF STUFF AND INSTANCE */  
    DNF.var_count = 6;
    // The statics are set before new DNF() runs, and the same values fill the generator fields
    // below, so the defaults are 6 variables, 3 terms and a term size of 2.
    DNF.term_count = 3;
    DNF.term_size = 2;
    DNF dnf = new DNF();
    
    /* 
      Panel and Frame 
      Puzzle
    */
    final PuzzlePanel puzzle = new PuzzlePanel(dnf);
    // Closing this main frame ends the whole JVM, while the generator frame only hides.
    final JFrame f = new JFrame("Grid Logic Puzzle");
    f.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    f.add(puzzle);

    /* ROOT PATH IS CURRENT USER DIR */
    String root_path = System.getProperty("user.dir");

    /*
    Panel
    Generator parameters
    */
    final JFrame s = new JFrame("Generator");
    final JPanel p = new JPanel();
 
    // Zero rows with two columns lets the grid grow a row per label and field pair, five rows
    // here.
    GridLayout g = new GridLayout(0,2);
    p.setLayout(g);

    // Declared final so the PuzzleGenerator listener can be given the field objects themselves
    // rather than their text at build time.
    final JTextField var_count_box,term_count_box,term_size_box,flipped_cells_box,blank_cells_box;

    p.add(new JLabel("Variable count"));
    var_count_box = new JTextField(5);
    var_count_box.setText(""+DNF.var_count);
    p.add(var_count_box);

    p.add(new JLabel("Term count"));
    term_count_box = new JTextField(5);
    term_count_box.setText(""+DNF.term_count);
    p.add(term_count_box);

    p.add(new JLabel("Term size"));
    term_size_box = new JTextField(5);
    term_size_box.setText(""+DNF.term_size);
    p.add(term_size_box);

    p.add(new JLabel("Flipped cells"));
    flipped_cells_box = new JTextField(5);
    flipped_cells_box.setText(""+puzzle.flipped_cells);
    p.add(flipped_cells_box);

    p.add(new JLabel("Blank cells"));
    blank_cells_box = new JTextField(5);
    // flipped_cells and blank_cells are read from the already built panel, so they show its
    // current counts.
    blank_cells_box.setText(""+puzzle.blank_cells);
    p.add(blank_cells_box);

    final JPanel b = new JPanel();
    // PuzzleGenerator also receives the puzzle and main frame, letting one click act on both.
    JButton generate = new JButton("Generate!");
    b.add(generate);
    
    //ActionListener for button
    generate.addActionListener(new PuzzleGenerator(var_count_box,term_count_box,term_size_box,flipped_cells_box,blank_cells_box,puzzle,f));


    Border paramBorder1 = BorderFactory.createRaisedBevelBorder();
    Border paramBorder2 = BorderFactory.createLoweredBevelBorder();
    Border paramBorder = BorderFactory.createCompoundBorder(paramBorder1,paramBorder2);
    p.setBorder(paramBorder);
    s.add(p, BorderLayout.NORTH);
    s.add(b, BorderLayout.SOUTH);
    s.pack();
    // The generator window is built hidden; only the Generator menu item makes it visible.
    s.setVisible(false);
    s.setResizable(false);


    /*
      File chooser...
    */
    final JFileChooser fc = new JFileChooser(root_path);
    // Limits the listed files to the dnf extension.
    FileNameExtensionFilter dnfFilter = new FileNameExtensionFilter("DNF Grids","dnf");
    fc.setFileFilter(dnfFilter);

    /*
      Menu bar
    */
    //Top level menubar
    JMenuBar menuBar = new JMenuBar();

    /*
    Puzzle menu
      New
      Open
      Save
      Generator
      Quit
     */
    JMenu fileMenu = new JMenu("Puzzle");
    fileMenu.setMnemonic(KeyEvent.VK_P);

    JMenuItem newMenuItem = new JMenuItem("New",KeyEvent.VK_N);
    // Each item has a letter mnemonic within the menu and a matching Alt+letter accelerator usable
    // from anywhere in the frame.
    newMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_N, ActionEvent.ALT_MASK));
    newMenuItem.addActionListener(new PuzzleNew(puzzle,f));
    fileMenu.add(newMenuItem);

    JMenuItem openMenuItem = new JMenuItem("Open",KeyEvent.VK_O);
    openMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_O, ActionEvent.ALT_MASK));
    openMenuItem.addActionListener(new PuzzleLoader(puzzle,f,fc));
    fileMenu.add(openMenuItem);
    
    JMenuItem saveMenuItem = new JMenuItem("Save",KeyEvent.VK_S);
    saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_S, ActionEvent.ALT_MASK));
    saveMenuItem.addActionListener(new PuzzleSaver(puzzle,f,fc));
    fileMenu.add(saveMenuItem);

    JMenuItem paramsMenuItem = new JMenuItem("Generator",KeyEvent.VK_G);
    paramsMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_G, ActionEvent.ALT_MASK));
    paramsMenuItem.addActionListener((event) -> {
      // Places the generator 10 pixels right of the main frame, top edges aligned; a frame at
      // x=100 and 400 wide puts it at x=510.
      s.setLocation(f.getX()+f.getWidth()+10,f.getY());
      s.setVisible(true);
    });
    fileMenu.add(paramsMenuItem);

    JMenuItem quitMenuItem = new JMenuItem("Quit",KeyEvent.VK_Q);
    quitMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_Q, ActionEvent.ALT_MASK));
    quitMenuItem.addActionListener((event) -> {
      // Exits with status 0, the same end as closing the main frame.
      System.exit(0);
    });
    fileMenu.add(quitMenuItem);


    // The glue added next fills the spare width so Help sits at the right end of the bar.
    menuBar.add(fileMenu);

    //Glue space
    menuBar.add(Box.createHorizontalGlue());

    /*
      Documentation
    */

    JMenu helpMenu = new JMenu("Help");
    helpMenu.setMnemonic(KeyEvent.VK_H);

    JMenuItem helpDocumentation = new JMenuItem("Usage",KeyEvent.VK_U);
    /* 
    Make Temporary Directory 
    Create HTML file + css 
    */
    Path tempDirWithPrefix = Files.createTempDirectory(ZallaDex.class.getCanonicalName()+"-helpdocs"); 
    // File.deleteOnExit removes paths in reverse order of registration, so registering the
    // directory before its files lets the files go first and the emptied directory after them.
    tempDirWithPrefix.toFile().deleteOnExit();
    /* HTML */
    File helpHTML = new File(tempDirWithPrefix + "/minimal_help.html");
    helpHTML.deleteOnExit();
    BufferedWriter bwHelpHTML = null;
    /* CSS */
    File helpCSS = new File(tempDirWithPrefix + "/minimal_help.css");
    helpCSS.deleteOnExit();
    BufferedWriter bwHelpCSS = null;

    try {
      // Each bundled resource is copied into the temporary directory because the browser needs a
      // real file URI, not a path inside the application archive.
      bwHelpHTML = new BufferedWriter(new FileWriter(helpHTML));
      InputStream inHTML = ZallaDex.class.getResourceAsStream("/docs/minimal_help.html");
      BufferedReader htmlReader = new BufferedReader(new InputStreamReader(inHTML));
      // readLine drops line terminators, so each line is written back followed by a newline.
      while (htmlReader.ready()) {
        String line = htmlReader.readLine();
        bwHelpHTML.write(line + "\n");
      }
      htmlReader.close();
      bwHelpCSS = new BufferedWriter(new FileWriter(helpCSS));
      InputStream inCSS = ZallaDex.class.getResourceAsStream("/docs/minimal_help.css");
      BufferedReader cssReader = new BufferedReader(new InputStreamReader(inCSS));
      while (cssReader.ready()) {
        String line = cssReader.readLine();
        bwHelpCSS.write(line + "\n");
      }
      cssReader.close();
    }  
    catch (IOException ex) {
      // A failed copy is only printed; the Usage item is still added and points at whatever was
      // written.
      ex.printStackTrace();
    }
    finally {
      // Closing in finally flushes each writer that was opened; an IOException from close leaves
      // createAndShowGUI and reaches the handler in main.
      if (bwHelpHTML != null) bwHelpHTML.close();
      if (bwHelpCSS != null) bwHelpCSS.close();
    }
    helpDocumentation.addActionListener((event) -> {
      try {
        // The file URI is resolved only when the item is clicked, opening the copied page in the
        // default browser.
        Desktop.getDesktop().browse(helpHTML.toURI());
      } catch(IOException ex) {
        ex.printStackTrace();
      }
    });
    helpMenu.add(helpDocumentation);

    JMenuItem theoryDocumentation = new JMenuItem("Theory",KeyEvent.VK_T);
    // The theory page and its stylesheet follow the same copy and cleanup steps into the same
    // temporary directory.
    File theoryHTML = new File(tempDirWithPrefix + "/minimal_theory.html");
    theoryHTML.deleteOnExit();
    BufferedWriter bwTheoryHTML = null;

    File theoryCSS = new File(tempDirWithPrefix + "/minimal_theory.css");
    theoryCSS.deleteOnExit();
    BufferedWriter bwTheoryCSS = null;

    try {
      bwTheoryHTML = new BufferedWriter(new FileWriter(theoryHTML));
      InputStream inHTML = ZallaDex.class.getResourceAsStream("/docs/minimal_theory.html");
      BufferedReader htmlReader = new BufferedReader(new InputStreamReader(inHTML));
      while (htmlReader.ready()) {
        String line = htmlReader.readLine();
        bwTheoryHTML.write(line + "\n");
      }
      htmlReader.close();
      bwTheoryCSS = new BufferedWriter(new FileWriter(theoryCSS));
      InputStream inCSS = ZallaDex.class.getResourceAsStream("/docs/minimal_theory.css");
      BufferedReader cssReader = new BufferedReader(new InputStreamReader(inCSS));
      while (cssReader.ready()) {
        String line = cssReader.readLine();
        bwTheoryCSS.write(line + "\n");
      }
      cssReader.close();
    }  
    catch (IOException ex) {
      ex.printStackTrace();
    }
    finally {
      if (bwTheoryHTML != null) bwTheoryHTML.close();
      if (bwTheoryCSS != null) bwTheoryCSS.close();
    }

    theoryDocumentation.addActionListener((event) -> {
        try {
          Desktop.getDesktop().browse(theoryHTML.toURI());
        } catch(IOException ex) {
          ex.printStackTrace();
        }
    });

    helpMenu.add(theoryDocumentation);

    /*
      Hint
    */
    JMenuItem hintMenuItem = new JMenuItem("Hint",KeyEvent.VK_H);
    hintMenuItem.setAccelerator(KeyStroke.getKeyStroke(
        KeyEvent.VK_H, ActionEvent.ALT_MASK));
    // HintGenerator is given only the puzzle panel.
    hintMenuItem.addActionListener(new HintGenerator(puzzle));
    helpMenu.add(hintMenuItem);

    menuBar.add(helpMenu);

    /* FRAME VISIBILITY AND FINALIZATION */
    f.setJMenuBar(menuBar);
    // The menu bar is set before pack so the computed frame size includes it.
    f.pack();
    f.setVisible(true);
    f.setResizable(false);
  }

}
