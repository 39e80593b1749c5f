/*
 * Tests the app commands, each run in a separate JVM, and the IDE-side calls made directly:
 * opening projects, the post-compile style check, the toolbar picker, console printing, stopping
 * the phone app and the new/open dialogs. A call that waits on a modal dialog runs through
 * Dialogs.start on its own thread while the test thread answers the dialog. Each test gets a fresh
 * console pane, and all apps go in one temp folder made once for the class.
 */
package edu.belsara.cs.drjava.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import edu.belsara.cs.drjava.model.DJError;
import edu.belsara.cs.drjava.model.compiler.CompilerError;
import edu.belsara.cs.util.FileOpenSelector;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.FutureTask;

import javax.swing.JComboBox;
import javax.swing.JTextPane;
import javax.swing.JToolBar;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The app commands and the IDE-side calls in Java mode. */
public class CS1AppUtilsTest {
  /**
   * All tests share this folder, so each test makes its app under a name of its own.
   */
  private static File apps;

  @BeforeClass
  public static void setUp() throws Exception {
    new File(Dialogs.ROOT, "drjava/lib").mkdirs();
    apps = Files.createTempDirectory("apps").toFile();
  }

  @AfterClass
  public static void tearDown() throws Exception {
    Dialogs.stopEmulator();
  }

  @Before
  public void console() {
    CS1AppUtils._textArea = new JTextPane();
  }

  /** Runs the class's command line in dir, as a user does; gives what it printed. */
  private static String command(File dir, String... args) throws Exception {
    // Launches the test's own java binary and class path with CS1AppUtils as the main class, so
    // args reach its main method.
    List<String> cmd = new ArrayList<String>(Arrays.asList(
        new File(System.getProperty("java.home"), "bin/java").getPath(),
        "-cp", System.getProperty("java.class.path"), CS1AppUtils.class.getName()));
    cmd.addAll(Arrays.asList(args));
    // Stderr is merged into the one stream read below, so the result holds both and no separate
    // pipe is left unread.
    Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
    String out = new String(p.getInputStream().readAllBytes());
    assertEquals(out, 0, p.waitFor());
    return out;
  }

  private static File app(String name) {
    File app = new File(apps, name);
    assertTrue(CS1AppUtils.makeApp(app));
    return app;
  }

  @Test
  public void makeappMakesTheAppFolder() throws Exception {
    command(apps, "makeapp", new File(apps, "Made").getPath());
    // After makeapp the folder holds bin, res, lib/cs1app.jar and the main source at
    // src/cs1/<name>/<name>.java.
    for (String part : new String[] {"bin", "lib/cs1app.jar", "res", "src/cs1/Made/Made.java"})
      assertTrue(part, new File(apps, "Made/" + part).exists());
  }

  @Test
  public void runappRunsTheAppOfTheCurrentFolder() throws Exception {
    assertTrue(command(app("Runner"), "runapp").contains("Hello from Runner"));
  }

  @Test
  public void rundeviceStartsTheDevice() throws Exception {
    assertTrue(command(apps, "rundevice").contains("Device emulator-5554 is ready"));
    // The second call must also report ready, so starting the device while it is already up still
    // succeeds.
    assertTrue(command(apps, "rundevice").contains("Device emulator-5554 is ready"));
  }

  @Test
  public void openAndroidProjectGivesTheSourcesAndRefreshesTheLibrary() throws Exception {
    File app = app("Opened");
    File jar = new File(app, "lib/cs1app.jar");
    // Overwrites the library jar so the check below can show that opening copies the CS1APP_JAR
    // file back over it.
    Files.write(jar.toPath(), "old".getBytes());
    File[] files = CS1AppUtils.openAndroidProject(app).getFiles();
    assertEquals(Arrays.asList(new File(app, "src/cs1/Opened/Opened.java").getAbsoluteFile()),
                 Arrays.asList(files));
    assertEquals(new String(Files.readAllBytes(new File(System.getenv("CS1APP_JAR")).toPath())),
                 new String(Files.readAllBytes(jar.toPath())));

    // A renamed app folder no longer holds src/cs1/<name>: it opens with no files.
    File moved = new File(apps, "Moved");
    assertTrue(app.renameTo(moved));
    assertEquals(0, CS1AppUtils.openAndroidProject(moved).getFiles().length);

    // The apps folder itself is no project: two message dialogs show in turn, and the call then
    // returns null.
    FutureTask<Object> open = Dialogs.start(() -> CS1AppUtils.openAndroidProject(apps));
    assertTrue(Dialogs.close().contains("Invalid project, missing: "));
    assertTrue(Dialogs.close().contains("not a valid CS111 Project folder"));
    assertNull(open.get());
  }

  @Test
  public void cleanCompileGetsWarningsAndStyleErrors() throws Exception {
    File app = app("Styled");
    CS1AppUtils.openAndroidProject(app);
    File source = new File(app, "src/cs1/Styled/Styled.java");
    Files.write(source.toPath(), String.join("\n",
        "package cs1.Styled;",
        "",
        "public class Styled",
        "{",
        "    public static int twice(int x)",
        "    {",
        "        return 2 * x;",
        "    }",
        "    public static void main(String[] args)",
        "    {",
        "        twice(3);",
        "        if (args.length > 0)",
        "        {",
        "            System.out.println(\"args\");",
        "        }",
        "        if (args.length > 1)",
        "        {",
        "            System.out.println(\"more\");",
        "        }",
        "    }",
        "}").getBytes());
    // A stale class file beside the source; adding a style error must delete it and clear
    // compilationSuccess.
    File classFile = new File(app, "src/cs1/Styled/Styled.class");
    Files.write(classFile.toPath(), new byte[] {1});

    ArrayList<DJError> errors = new ArrayList<DJError>();
    CS1AppUtils.compilationSuccess = true;
    CS1AppUtils.addFormattingErrors(errors);
    assertEquals(2, errors.size());
    assertTrue(errors.get(0).isWarning);
    assertEquals(10, errors.get(0).lineNumber);
    assertFalse(errors.get(1).isWarning);
    assertEquals(15, errors.get(1).lineNumber);
    assertTrue(errors.get(1).message.startsWith("IF statement preceded by a closing curly brace"));
    assertFalse(classFile.exists());
    assertFalse(CS1AppUtils.compilationSuccess);

    // After a failed compile nothing is added.
    errors.clear();
    // A compile error already in the list means the compile failed, so no style results are added
    // and compilationSuccess is cleared.
    errors.add(new CompilerError(source, 3, -1, "';' expected", false));
    CS1AppUtils.compilationSuccess = true;
    CS1AppUtils.addFormattingErrors(errors);
    assertEquals(1, errors.size());
    assertFalse(CS1AppUtils.compilationSuccess);
  }

  @Test
  public void toolbarPickerAndClassNames() throws Exception {
    JToolBar bar = new JToolBar();
    CS1AppUtils.setupButtons(bar);
    // After setupButtons the toolbar holds a combo box, and Android reads as selected.
    assertTrue(Dialogs.find(bar, JComboBox.class) != null);
    assertTrue(CS1AppUtils.isAndroidSelected());
    assertTrue(CS1AppUtils.isValidClassName("MyApp2"));
    // A lowercase first letter fails the check: a message dialog states the rule, and the call
    // returns false once that dialog is closed.
    FutureTask<Boolean> check = Dialogs.start(() -> CS1AppUtils.isValidClassName("myApp"));
    assertTrue(Dialogs.close().startsWith("Invalid App Name: The app (or class) name should:"));
    assertFalse(check.get());
  }

  @Test
  public void linesPrintedAtOnceAllReachTheConsole() throws Exception {
    for (int round = 0; round < 10; round++) { // a lost line shows in some rounds, not in each
      CS1AppUtils._textArea = new JTextPane();
      Thread[] writers = new Thread[4];
      for (int t = 0; t < writers.length; t++) {
        writers[t] = new Thread(() -> {
          for (int i = 0; i < 300; i++) CS1AppUtils.printStdOut("line");
        });
        writers[t].start();
      }
      for (Thread t : writers) t.join();
      // 4 threads × 300 lines give 1200 lines of "line\n", 5 chars each, so the document must hold
      // 6000 chars; any lost write leaves it shorter.
      assertEquals(1200 * "line\n".length(), CS1AppUtils._textArea.getDocument().getLength());
    }
  }

  @Test
  public void killPhoneAppStopsTheApp() throws Exception {
    // Starts a real process so its pid can be passed as a string, then checks only that the
    // process has ended.
    Process app = new ProcessBuilder("sleep", "60").start();
    CS1AppUtils.killPhoneApp(String.valueOf(app.pid()));
    app.waitFor();
    assertFalse(app.isAlive());
  }

  @Test
  public void newOpenAndNewClassDialogs() throws Exception {
    // _new waits on a file chooser; choosing Fresh makes the app and gives its main source as the
    // only file.
    FutureTask<File[]> made = Dialogs.start(() -> CS1AppUtils._new().getFiles());
    Dialogs.choose(new File(apps, "Fresh"));
    File main = new File(apps, "Fresh/src/cs1/Fresh/Fresh.java");
    assertEquals(Arrays.asList(main), Arrays.asList(made.get()));
    assertTrue(main.isFile());

    // Only a name is asked for here, and Helper.java is created in Fresh's package folder.
    FutureTask<File[]> added = Dialogs.start(() -> CS1AppUtils._newClass().getFiles());
    Dialogs.answer("Helper");
    File helper = new File(apps, "Fresh/src/cs1/Fresh/Helper.java");
    assertEquals(Arrays.asList(helper), Arrays.asList(added.get()));
    assertTrue(helper.isFile());

    FutureTask<File[]> opened = Dialogs.start(() -> CS1AppUtils._open().getFiles());
    Dialogs.choose(new File(apps, "Fresh"));
    assertEquals(2, opened.get().length);
  }

  @Test
  public void openingAnAppThatWritesToTheDeviceLogSaysWhere() throws Exception {
    File app = app("Logging");
    Files.write(new File(app, "src/cs1/Logging/Helper.java").toPath(),
        "package cs1.Logging;\n\nclass Helper {\n  void f() { Log.d(\"tag\", \"hi\"); }\n}".getBytes());
    FutureTask<FileOpenSelector> open = Dialogs.start(() -> CS1AppUtils.openAndroidProject(app));
    assertTrue(Dialogs.close().startsWith("Log Validation Error: Helper.java line 4 "));
    // The error dialog does not stop the opening: both sources are still given.
    assertEquals(2, open.get().getFiles().length);
  }
}
