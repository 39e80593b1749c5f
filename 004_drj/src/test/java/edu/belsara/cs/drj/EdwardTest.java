/*
 * Opens a DrJava window before each test and closes every showing window after it, driving the
 * user interface on the event thread through onEdt. Clicks are posted without waiting, so that
 * modal dialogs can open. Dialogs are found by polling the open windows and are then filled in or
 * dismissed through helpers, and private fields are read by reflection. The tests cover startup,
 * compiling and the errors menu, interactions, the file and edit menus, and where output goes
 * after a window closes.
 */
package edu.belsara.cs.drj;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.nio.file.Files;
import java.security.Permission;
import java.util.ArrayList;

import javax.swing.AbstractButton;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.StyleConstants;
import javax.tools.ToolProvider;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** Drives the IDE window as a user does: through its menus, buttons, dialogs and Enter key. */
public class EdwardTest {
  private DrJava drjava;
  private Edward frame;

  @Before
  public void openWindow() throws Exception {
    drjava = new DrJava();
    frame = onEdt(() -> drjava.newFrame());
  }

  @After
  public void closeWindows() throws Exception {
    // Repl.classpath is static, so a Libraries choice made in one test would otherwise reach the
    // Repls of later tests.
    Repl.classpath = "";
    // windows() lists only the Edward frames still showing, so frames that are already closed are
    // skipped.
    for (Edward e : windows()) onEdt(() -> { e.close(); return null; });
  }

  interface Job<T> { T run() throws Exception; }

  static <T> T onEdt(Job<T> job) throws Exception {
    // A one-element array carries the result out of the lambda, because invokeAndWait returns
    // nothing.
    Object[] result = new Object[1];
    SwingUtilities.invokeAndWait(() -> {
      try {
        result[0] = job.run();
      } catch (Exception e) {
        // Checked exceptions are wrapped here, and invokeAndWait then throws
        // InvocationTargetException to the caller.
        throw new RuntimeException(e);
      }
    });
    @SuppressWarnings("unchecked") T t = (T) result[0];
    return t;
  }

  /** Clicks without waiting, since the click may open a modal dialog. */
  static void click(AbstractButton button) {
    // When no dialog is expected, callers follow the click with an empty onEdt job to wait until
    // the click has run.
    SwingUtilities.invokeLater(button::doClick);
  }

  static <T> T field(Object o, String name) throws Exception {
    // getDeclaredField looks only at the runtime class itself, so the field must be declared there
    // and not in a superclass.
    Field f = o.getClass().getDeclaredField(name);
    f.setAccessible(true);
    @SuppressWarnings("unchecked") T t = (T) f.get(o);
    return t;
  }

  /**
   * Searches depth first, so the first match in component order wins; null means that no component
   * matched.
   */
  static <T extends Component> T find(Container c, Class<T> type) {
    for (Component child : c.getComponents()) {
      if (type.isInstance(child)) return type.cast(child);
      if (child instanceof Container) {
        T found = find((Container) child, type);
        if (found != null) return found;
      }
    }
    return null;
  }

  static JMenuItem item(Edward e, String text) {
    for (int m = 0; m < e.getJMenuBar().getMenuCount(); m++) {
      JMenu menu = e.getJMenuBar().getMenu(m);
      // Menus may hold separators, for which getItem gives null, so those entries are skipped.
      for (int i = 0; menu != null && i < menu.getItemCount(); i++)
        if (menu.getItem(i) != null && text.equals(menu.getItem(i).getText())) return menu.getItem(i);
    }
    throw new AssertionError("no menu item " + text);
  }

  static ArrayList<Edward> windows() {
    ArrayList<Edward> result = new ArrayList<Edward>();
    for (Frame f : Frame.getFrames())
      if (f instanceof Edward && f.isShowing()) result.add((Edward) f);
    return result;
  }

  static JDialog showingDialog() throws Exception {
    // The empty job first lets events posted earlier, such as a click, run on the event thread.
    onEdt(() -> null);
    for (Window w : Window.getWindows())
      if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
    return null;
  }

  static JDialog dialog() throws Exception {
    // Polls for up to about ten seconds, making 200 tries 50 ms apart.
    for (int i = 0; i < 200; i++) {
      JDialog d = showingDialog();
      if (d != null) return d;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog");
  }

  /** Closes the message dialog that shows, giving its title and message. */
  static String closeDialog() throws Exception {
    JDialog d = dialog();
    String text = d.getTitle() + ": " + find(d, JOptionPane.class).getMessage();
    // Disposing ends the modal dialog; the empty job after it lets the code that opened the dialog
    // carry on before the caller checks the state.
    onEdt(() -> { d.dispose(); return null; });
    onEdt(() -> null);
    return text;
  }

  /** Types s into the input dialog that shows, and presses OK. */
  static void answer(String s) throws Exception {
    JDialog d = dialog();
    onEdt(() -> {
      find(d, JTextField.class).setText(s);
      find(d, JButton.class).doClick(); // OK
      return null;
    });
    onEdt(() -> null);
  }

  /** Picks f in the file dialog that shows. */
  static void choose(File f) throws Exception {
    JDialog d = dialog();
    onEdt(() -> {
      JFileChooser chooser = find(d, JFileChooser.class);
      chooser.setSelectedFile(f);
      // approveSelection closes the chooser as if its approve button had been pressed.
      chooser.approveSelection();
      return null;
    });
    onEdt(() -> null);
  }

  void compile(String source) throws Exception {
    Defs defs = field(frame, "defs");
    onEdt(() -> { defs.setText(source); return null; });
    // Compile is clicked without waiting, because a failed compile opens a modal dialog; callers
    // then check for that dialog or close it.
    click(field(frame, "compileButton"));
  }

  /** Types line after the prompt and presses Enter; gives the interactions text. */
  String interact(String line) throws Exception {
    ReplPane pane = field(frame, "replPane");
    JTextPane ep = field(pane, "ep");
    return onEdt(() -> {
      // Moving the caret to the end makes the typed line land after the prompt.
      ep.setCaretPosition(ep.getDocument().getLength());
      ep.replaceSelection(line);
      // The Enter press fires the pane's eval binding on the event thread, so the text returned
      // afterwards already holds the result.
      ep.dispatchEvent(new KeyEvent(ep, KeyEvent.KEY_PRESSED, 0, 0, KeyEvent.VK_ENTER, '\n'));
      return ep.getText();
    });
  }

  @Test
  public void mainOpensTheWindow() throws Exception {
    // Closing setUp's window first lets the assertion require that main opens exactly one window.
    closeWindows();
    SwingUtilities.invokeAndWait(() -> DrJava.main(new String[0]));
    assertEquals(1, windows().size());
    Edward e = windows().get(0);
    assertEquals("DrJava - " + DrJava.getVersion(), e.getTitle());
    assertTrue(((Defs) field(e, "defs")).isShowing());
    assertTrue(((JTextPane) field(e, "outPane")).isShowing());
    assertTrue(((ReplPane) field(e, "replPane")).isShowing());
    assertNotNull(((JButton) field(e, "compileButton")).getIcon());
  }

  @Test
  public void compileSplitsTypesAndReportsErrors() throws Exception {
    // Two classes in one definitions text end up as separate types in the Repl's Env.
    compile("class A { int f() { return 1; } }\nclass B { int g() { return new A().f(); } }");
    assertNull(showingDialog());
    Env env = ((ReplText) field(frame, "replText")).getRepl().getEnv();
    assertTrue(env.classes.containsKey("A") && env.classes.containsKey("B"));

    compile("class A {\n  int f() { return \"x\"; } }");
    // An error opens a message dialog and fills the Errors menu, the first menu of the bar, with
    // one item for each message.
    assertEquals("Compilation: 1 errors ", closeDialog());
    JMenu errors = frame.getJMenuBar().getMenu(0);
    assertEquals(1, errors.getItemCount());
    assertTrue(errors.getItem(0).getText().startsWith("2:20: incompatible types"));
    click(errors.getItem(0));
    onEdt(() -> null);
    Defs defs = field(frame, "defs");
    assertEquals(defs.getText().indexOf("\"x\""), defs.getCaretPosition());

    // A parenthesis closed by a brace gives the mismatch dialog, an unclosed type gives the
    // end-of-file dialog, and empty definitions give no dialog.
    compile("class A { ( }");
    assertEquals("Compile Error: Curly braces don't match.", closeDialog());
    compile("class A {");
    assertEquals("Compile Error: Unexpected end of file encountered.", closeDialog());
    compile("");
    assertNull(showingDialog());
  }

  @Test
  public void anErrorPastTheLastLinePutsTheCaretOnTheLastLine() throws Exception {
    compile("class A {\n\n\n\n\n\n\n  int f() { return \"x\"; } }");
    closeDialog();
    Defs defs = field(frame, "defs");
    onEdt(() -> {
      defs.setText("class A {\n}");
      frame.getJMenuBar().getMenu(0).getItem(0).doClick();
      return null;
    });
    assertEquals(defs.getText().length(), defs.getCaretPosition());
  }

  @Test
  public void interactionsEvaluateAgainstTheDefinitions() throws Exception {
    compile("class A { int f() { return 1; } }\nclass B { int g() { return new A().f(); } }");
    assertNull(showingDialog());
    // The value 1 is printed after the echoed line, and a new prompt follows it.
    assertTrue(interact("new B().g()").endsWith("> new B().g()\n1\n> "));
    // Braces in comments and strings do not count, and the imports reach the interactions.
    compile("import java.util.*;\n/* { */ class D { String s = \"}\"; List<String> l = new ArrayList<String>(); }");
    assertNull(showingDialog());
    // The list is empty, so size is 0, and concatenating it with s gives "0}".
    assertTrue(interact("new ArrayList<String>(new D().l).size() + new D().s").endsWith("\n0}\n> "));
    // An unknown name fails as both an expression and a statement; the compiler's message goes to
    // standard error, which the window shows in red in its output pane.
    interact("nosuchname");
    JTextPane out = field(frame, "outPane");
    int at = out.getText().indexOf("cannot find symbol");
    assertTrue(at >= 0);
    assertEquals(Color.red, StyleConstants.getForeground(
        out.getStyledDocument().getCharacterElement(at).getAttributes()));
  }

  @Test
  public void fileMenu() throws Exception {
    File dir = Files.createTempDirectory("drj").toFile();
    File file = new File(dir, "Defs.java");
    Defs defs = field(frame, "defs");
    JButton save = field(frame, "saveButton");
    // The save button shows only while the definitions have unsaved changes.
    assertFalse(save.isVisible());
    onEdt(() -> { defs.getDocument().insertString(0, "class X {}", null); return null; });
    assertTrue(save.isVisible());
    click(save); // no file yet: Save As
    choose(file);
    assertEquals("class X {}", new String(Files.readAllBytes(file.toPath())));
    assertFalse(save.isVisible());
    onEdt(() -> { defs.getDocument().insertString(0, "// c\n", null); return null; });
    click(save);
    // Once a file has been chosen, Save writes without opening a dialog.
    onEdt(() -> null);
    assertEquals("// c\nclass X {}", new String(Files.readAllBytes(file.toPath())));
    File copy = new File(dir, "Copy.java");
    click(item(frame, "Save Definitions As..."));
    choose(copy);
    assertEquals("// c\nclass X {}", new String(Files.readAllBytes(copy.toPath())));

    // This window has a file now, so what is opened goes to a new window.
    click(item(frame, "Open..."));
    // A missing file gives an error dialog and opens no window.
    choose(new File(dir, "missing.java"));
    assertEquals("Open File Error: No such file exists.", closeDialog());
    click(item(frame, "Open..."));
    choose(copy);
    assertEquals(2, windows().size());
    assertEquals("// c\nclass X {}", ((Defs) field(windows().get(1), "defs")).getText());
    click(item(frame, "New"));
    onEdt(() -> null);
    assertEquals(3, windows().size());
    click(item(frame, "Open URL..."));
    // A string that is not a URL gives an error dialog.
    answer("nonsense");
    assertTrue(closeDialog().startsWith("Open URL Error: Couldn't open URL: "));
    click(item(frame, "Open URL..."));
    // A file URL opens like a file, in a new window, which makes four windows.
    answer(file.toURI().toString());
    assertEquals(4, windows().size());
    Edward opened = windows().get(3);
    assertEquals("// c\nclass X {}", ((Defs) field(opened, "defs")).getText());
    click(item(opened, "Close"));
    onEdt(() -> null);
    assertFalse(opened.isShowing());

    File lib = new File(dir, "lib");
    lib.mkdir();
    File libSource = new File(dir, "Lib.java");
    Files.write(libSource.toPath(), "public class Lib { public int v() { return 7; } }".getBytes());
    // The system compiler builds Lib.class into lib, which the Libraries dialog then picks as a
    // directory, so both compiles and interactions see Lib.
    ToolProvider.getSystemJavaCompiler().run(null, null, null, "-d", lib.getPath(), libSource.getPath());
    click(item(frame, "Libraries..."));
    choose(lib);
    compile("class C { int h() { return new Lib().v(); } }");
    assertNull(showingDialog());
    assertTrue(interact("new C().h()").endsWith("\n7\n> "));

    click(item(frame, "About..."));
    assertTrue(closeDialog().startsWith("About DrJava: DrJava is copyrighted"));

    // A security manager that allows everything except exit turns Quit's System.exit(0) into an
    // exception that invokeAndWait wraps, so the test survives Quit.
    SecurityManager old = System.getSecurityManager();
    System.setSecurityManager(new SecurityManager() {
      public void checkPermission(Permission p) {
      }

      public void checkExit(int status) {
        throw new SecurityException("exit " + status);
      }
    });
    try {
      SwingUtilities.invokeAndWait(item(frame, "Quit")::doClick);
      throw new AssertionError("Quit did not exit");
    } catch (InvocationTargetException e) {
      assertEquals("exit 0", e.getCause().getMessage());
    } finally {
      // Restores the previous manager, so later tests can exit normally.
      System.setSecurityManager(old);
    }
  }

  @Test
  public void outputGoesBackToTheOpenWindowAfterAnotherCloses() throws Exception {
    // A second window takes over standard output; closing it must point output back at the first
    // window's pane.
    click(item(frame, "New"));
    onEdt(() -> null);
    click(item(windows().get(1), "Close"));
    onEdt(() -> null);
    interact("System.out.println(\"hi\")");
    onEdt(() -> null);
    // The println inside the interaction must reach the first window's output pane.
    assertEquals("hi\n", ((JTextPane) field(frame, "outPane")).getText());
  }

  @Test
  public void editMenu() throws Exception {
    Defs defs = field(frame, "defs");
    JMenuItem undo = item(frame, "Undo"), redo = item(frame, "Redo");
    assertFalse(undo.isEnabled());
    onEdt(() -> { defs.getDocument().insertString(0, "ab ab ab", null); return null; });
    // Any edit enables Undo, while Redo stays disabled until something is undone.
    assertTrue(undo.isEnabled() && !redo.isEnabled());
    click(undo);
    onEdt(() -> null);
    assertEquals("", defs.getText());
    assertTrue(!undo.isEnabled() && redo.isEnabled());
    click(redo);
    onEdt(() -> null);
    assertEquals("ab ab ab", defs.getText());

    click(item(frame, "Select All"));
    click(item(frame, "Cut"));
    onEdt(() -> null);
    assertEquals("", defs.getText());
    click(item(frame, "Paste"));
    click(item(frame, "Paste"));
    onEdt(() -> null);
    // The cut text is pasted twice at the caret, giving "ab ab ab" twice with no space between the
    // copies.
    assertEquals("ab ab abab ab ab", defs.getText());

    // From caret 0, the matches of ab start at 0, 3 and 6, and the test expects the fourth search
    // to wrap back to 0.
    int[] starts = {0, 3, 6};
    onEdt(() -> { defs.setText("ab ab ab"); defs.setCaretPosition(0); return null; });
    for (int i = 0; i < 4; i++) {
      click(item(frame, "Search For..."));
      answer("ab");
      assertEquals(starts[i % 3], defs.getSelectionStart());
      assertEquals("ab", defs.getSelectedText());
    }

    // Cut, copy, paste and select all follow the pane focused last.
    JTextPane out = field(frame, "outPane");
    onEdt(() -> {
      out.setText("output");
      // Dispatching FOCUS_GAINED directly makes the output pane count as the pane focused last,
      // without real window focus.
      out.dispatchEvent(new FocusEvent(out, FocusEvent.FOCUS_GAINED));
      return null;
    });
    click(item(frame, "Select All"));
    click(item(frame, "Copy"));
    onEdt(() -> { defs.setText(""); return null; });
    onEdt(() -> { defs.dispatchEvent(new FocusEvent(defs, FocusEvent.FOCUS_GAINED)); return null; });
    click(item(frame, "Paste"));
    onEdt(() -> null);
    // Pasting into the definitions leaves the output pane's selection as it was.
    assertEquals("output", out.getSelectedText());
    assertEquals("output", defs.getText());
  }
}
