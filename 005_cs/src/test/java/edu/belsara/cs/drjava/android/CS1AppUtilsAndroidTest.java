/*
 * Checks Android mode end to end. It makes an app, opens it, starts the device emulator and its
 * log reader, runs the app, and waits for its System.out line in the console pane. Setup stops any
 * emulator still running and puts android.jar on the user's class path. Teardown stops the
 * emulator again.
 */
package edu.belsara.cs.drjava.android;

import static org.junit.Assert.assertTrue;

import edu.belsara.cs.drjava.DrJava;
import edu.belsara.cs.drjava.config.OptionConstants;

import java.io.File;
import java.nio.file.Files;
import java.util.Vector;

import javax.swing.JTextPane;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Android mode, on the device stand-in: this JVM runs with CS1APP_USE_ANDROID set. */
public class CS1AppUtilsAndroidTest {
  @BeforeClass
  public static void setUp() throws Exception {
    Dialogs.stopEmulator();
    new File(Dialogs.ROOT, "drjava/lib").mkdirs();
    // The user's class path names android.jar, so loading the class asks nothing.
    Vector<File> classpath = new Vector<File>();
    classpath.add(new File(Dialogs.ROOT, "android.jar"));
    DrJava.getConfig().setSetting(OptionConstants.EXTRA_CLASSPATH, classpath);
  }

  @AfterClass
  public static void tearDown() throws Exception {
    Dialogs.stopEmulator();
  }

  private static void waitFor(JTextPane console, String text) throws Exception {
    // Polls up to 300 times, 100 ms apart (about 30 seconds), then asserts with the whole console
    // text as the failure message.
    for (int i = 0; i < 300 && !console.getText().contains(text); i++) Thread.sleep(100);
    assertTrue(console.getText(), console.getText().contains(text));
  }

  @Test
  public void runsTheAppOnTheDeviceAndStreamsItsLog() throws Exception {
    JTextPane console = new JTextPane();
    // The app's console output goes to this pane, and waitFor reads it from here.
    CS1AppUtils._textArea = console;
    File app = new File(Files.createTempDirectory("apps").toFile(), "Droid");
    assertTrue(CS1AppUtils.makeApp(app));
    assertTrue(new File(app, "AndroidManifest.xml").exists());
    CS1AppUtils.openAndroidProject(app);

    CS1AppUtils.runEmulatorAndLogcat(null);
    waitFor(console, "Device emulator-5554 is ready");
    waitFor(console, "......"); // the log is being read
    CS1AppUtils.runApp(new File(CS1AppUtils.appSrcPath, "Droid.java"));
    waitFor(console, "System.out(");
    waitFor(console, "): Hello from Droid");
  }
}
