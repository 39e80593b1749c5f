package edu.belsara.cs.drjava.android;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

/** Answers the modal dialogs of the calls under test, as a user would. */
class Dialogs {
  static final File ROOT = new File(System.getenv("CS1APP_ROOT"));

  /** Runs call on a thread of its own, since it may wait on a modal dialog. */
  static <T> FutureTask<T> start(Callable<T> call) {
    FutureTask<T> task = new FutureTask<T>(call);
    new Thread(task).start();
    return task;
  }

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

  static JDialog dialog() throws Exception {
    for (int i = 0; i < 400; i++) {
      for (Window w : Window.getWindows())
        if (w instanceof JDialog && w.isShowing()) return (JDialog) w;
      Thread.sleep(50);
    }
    throw new AssertionError("no dialog");
  }

  /** Closes the message dialog that shows, giving its title and message. */
  static String close() throws Exception {
    JDialog d = dialog();
    String text = d.getTitle() + ": " + find(d, JOptionPane.class).getMessage();
    SwingUtilities.invokeAndWait(d::dispose);
    return text;
  }

  /** Picks f in the file dialog that shows. */
  static void choose(File f) throws Exception {
    JDialog d = dialog();
    SwingUtilities.invokeAndWait(() -> {
      JFileChooser chooser = find(d, JFileChooser.class);
      chooser.setSelectedFile(f);
      chooser.approveSelection();
    });
  }

  /** Types s into the input dialog that shows, and presses OK. */
  static void answer(String s) throws Exception {
    JDialog d = dialog();
    SwingUtilities.invokeAndWait(() -> {
      find(d, JTextField.class).setText(s);
      find(d, JButton.class).doClick();
    });
  }

  /** Stops the device stand-in's emulator, which outlives the calls that start it. */
  static void stopEmulator() throws Exception {
    File pid = new File(ROOT, "device/emulator.pid");
    if (pid.exists())
      ProcessHandle.of(Long.parseLong(new String(Files.readAllBytes(pid.toPath())).trim()))
          .ifPresent(p -> {
            p.destroy();
            p.onExit().join();
          });
  }
}
