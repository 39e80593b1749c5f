package edu.belsara.cs.drjava.android;

import edu.belsara.cs.drjava.DrJava;
import edu.belsara.cs.drjava.config.OptionConstants;
import edu.belsara.cs.drjava.model.AbstractGlobalModel;
import edu.belsara.cs.drjava.model.DJError;
import edu.belsara.cs.drjava.model.compiler.CompilerError;
import edu.belsara.cs.drjava.model.definitions.ColoringView;
import edu.belsara.cs.util.FileOpenSelector;
import edu.belsara.cs.util.OperationCanceledException;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Toolkit;
import java.awt.datatransfer.StringSelection;
import java.awt.event.AWTEventListener;
import java.awt.event.MouseEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.JToolBar;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.text.AttributeSet;
import javax.swing.text.SimpleAttributeSet;
import javax.swing.text.StyleConstants;
import javax.swing.text.StyleContext;

public class CS1AppUtils {

    static private boolean initStyle = CheckStyleReader.init();

    /**
     * Static initializers run in declaration order, so setupTools runs while DEVICE, EMU_SERIAL,
     * the regex patterns and nonVoidMethods further down are still unassigned; nothing it reaches
     * may read them.
     */
    static private boolean sdkFound = setupTools();

    /**
     * Environment values read once by setupTools; each is null when its variable is unset.
     * CS1APP_USE_ANDROID is only ever tested for null, so any value switches Android mode on.
     */
    private static String CS1APP_JAR;
    private static String CS1APP_MAIN_SCRIPT;
    private static String CS1APP_USE_ANDROID;
    private static String CS1APP_ANDROID_JAR;

    public static File appRoot;        // current app directory
    public static File appSrcPath;     // current app src path
    /**
     * Project lib folder, set together with appRoot by openAndroidProject and _new.
     */
    public static File appLibPath;
    /**
     * Name of the project folder, also used as the src/cs1/<appName> folder and the main file
     * <appName>.java. Null until a project is opened or created, which _newClass checks.
     */
    public static String appName;

    /**
     * Android/Java selector built by setupButtons; setButtonsEnabled and isAndroidSelected need
     * setupButtons to have run first.
     */
    private static JComboBox<String> buttonGroup;

    /**
     * Pane that appendToPane writes into; it must be assigned before any print method runs. main
     * replaces it with one whose replaceSelection prints to standard output.
     */
    public static JTextPane _textArea;

    /**
     * Written to DrJava's indent setting by setupTools.
     */
    static final int INDENT_SPACES = 4;

    /**
     * Current logcat process, replaced each time startLogcat runs.
     */
    private static Process logcatProcess;
    /**
     * beginLogcatToInteractionsPane starts a new reader thread only when this is null or has
     * finished.
     */
    private static Thread logcatThread;
    /**
     * Emulator process started by runDevice; while it is still alive runDevice returns at once
     * instead of starting another.
     */
    private static Process runDeviceProcess;

    /**
     * Returns sdkFound unchanged and writes a console note only when it is false.
     */
    public static boolean checkPaths() {
        if (!sdkFound) {
            printToConsole("cs1app: Could not find Android SDK", Color.DARK_GRAY);
        }
        return sdkFound;
    }

    /**
     * Reads the CS1APP_* environment variables and points DrJava's javac, classpath, indent width
     * and language level at them. A missing CS1APP_MAIN_SCRIPT or CS1APP_JAR only opens a dialog
     * and setup goes on; without CS1APP_JAVA_HOME the javac fallback is skipped.
     */
    private static boolean setupTools() {
        // getSystemSelection returns null on platforms without a selection buffer, so the listener
        // is only registered where there is one to clear.
        if (Toolkit.getDefaultToolkit().getSystemSelection() != null) {
                // clear copied clipboard contents from the X selection buffer
                // An inner class, not a lambda: a lambda's body belongs to this class, so a click on
                // a dialog shown below, while the class is still being set up, would wait for the
                // setup forever.
                Toolkit.getDefaultToolkit().addAWTEventListener(new AWTEventListener() {
                    @Override
                    public void eventDispatched(AWTEvent event) {
                        if (event.getID() == MouseEvent.MOUSE_CLICKED && ((MouseEvent) event).getButton() == MouseEvent.BUTTON2) {
                            // on middle mouse click clear the system buffer
                            Toolkit.getDefaultToolkit().getSystemSelection().setContents(new StringSelection(""), null);
                        }
                    }
                }, AWTEvent.MOUSE_EVENT_MASK);
        }

        CS1APP_JAR = System.getenv("CS1APP_JAR");
        CS1APP_MAIN_SCRIPT = System.getenv("CS1APP_MAIN_SCRIPT");
        CS1APP_USE_ANDROID = System.getenv("CS1APP_USE_ANDROID");
        CS1APP_ANDROID_JAR = System.getenv("CS1APP_ANDROID_JAR");

        // A missing script only shows this dialog; the field stays null, and ProcessBuilder.start
        // then throws NullPointerException for every later script call.
        if (CS1APP_MAIN_SCRIPT == null) {
            JOptionPane.showMessageDialog(null,
                    "Could not find the main script. Ensure CS1APP_MAIN_SCRIPT is set.",
                    "Main Script Not Found",
                    JOptionPane.ERROR_MESSAGE);
         }

// set javac and jar location
        File toolsJar = DrJava.getConfig().getSetting(OptionConstants.JAVAC_LOCATION);

        if (!toolsJar.exists() && System.getenv("CS1APP_JAVA_HOME") != null) { // fall back to the java8 tools.jar next to CS1APP_JAVA_HOME
            // Replaces a trailing "java" in CS1APP_JAVA_HOME with the tools.jar path, e.g.
            // /opt/x/java becomes /opt/x/java8/lib/tools.jar. quoteReplacement keeps a Windows
            // backslash from normPath from being read as a replacement escape. A value not ending
            // in java is stored unchanged.
            String toolsJarPath = System.getenv("CS1APP_JAVA_HOME").replaceFirst("java$", Matcher.quoteReplacement(normPath("java8/lib/tools.jar")));
            DrJava.getConfig().setSetting(OptionConstants.JAVAC_LOCATION, new File(toolsJarPath));
        }

        // Takes the configured extra classpath so an old cs1app-java8.jar entry can be swapped for
        // the one beside CS1APP_JAR.
        Vector<File> extraPaths = DrJava.getConfig().getSetting(OptionConstants.EXTRA_CLASSPATH);
        for (File f : extraPaths) {
            if (f.getName().equals("cs1app-java8.jar")) {
                // Breaking right after the removal keeps the for-each loop from using its iterator
                // again, which would throw ConcurrentModificationException; only the first
                // matching entry is removed.
                extraPaths.remove(f);
                break;
            }
        }

        // Derives the java8 jar from CS1APP_JAR by replacing every "java11" with "java8", e.g.
        // lib/cs1app-java11.jar becomes lib/cs1app-java8.jar. An unset variable gives a File with
        // an empty path, which does not exist, so the dialog below appears.
        File cs1app8Jar = new File(CS1APP_JAR == null ? "" : CS1APP_JAR.replace("java11", "java8"));
        if (cs1app8Jar.exists()) extraPaths.add(cs1app8Jar);
        else {
            JOptionPane.showMessageDialog(null,
                    "Could not find cs1app-java8.jar. Check Edit=>Preferences=>Classpath.",
                    "cs1app.jar Not Found",
                    JOptionPane.ERROR_MESSAGE);
        }

        // Android mode only checks for an entry named android.jar and warns; it adds nothing to
        // the classpath.
        if (CS1APP_USE_ANDROID != null) {
            boolean androidFound = false;
            for (File f : extraPaths) {
                if (f.getName().equals("android.jar")) {
                    androidFound = true;
                    break;
                }
            }
            if (!androidFound) {
                JOptionPane.showMessageDialog(null,
                        "Could not find android.jar. Check Edit=>Preferences=>Classpath.",
                        "android.jar Not Found",
                        JOptionPane.ERROR_MESSAGE);
            }
        }

        // Stores the edited list back so the compiler settings include the swapped jar.
        DrJava.getConfig().setSetting(OptionConstants.EXTRA_CLASSPATH, extraPaths);

        DrJava.getConfig().setSetting(OptionConstants.INDENT_LEVEL, INDENT_SPACES);
        DrJava.getConfig().setSetting(OptionConstants.LANGUAGE_LEVEL, 5);

        return true;
    }

    /**
     * Reads lines until one matches the whole regex (String.matches anchors both ends) and returns
     * it, or null at end of stream or on a read error. Lines before the match are consumed, and
     * the stream is left open for the caller.
     */
    private static String parseInput(InputStream is, String regex) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                if (line.matches(regex)) {
                    return line;
                }
            }
        } catch (Exception e) {
            CS1AppUtils.printToConsole(e);
        }
        return null;
    }

    /***
     * Begin logcat and display to interactions window.
     */

    static private AbstractGlobalModel _model;
    /**
     * The reader runs on its own thread: startLogcat first clears the device log and waits for
     * that to finish, so entries from earlier runs are not shown, then starts a long-running
     * logcat and hands its output to parseLogcat.
     */
    static public void beginLogcatToInteractionsPane() {
        if (logcatThread == null || !logcatThread.isAlive()) {
            logcatThread = new Thread() {
                private void startLogcat() {
                    try {
                        Process clearLogcat = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "logcat", "-b all -c").start();
                        clearLogcat.waitFor();
                        logcatProcess = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "logcat").start();
                    } catch (IOException e) {
                        CS1AppUtils.printToConsole(e);
                        return;
                    } catch (InterruptedException e) {
                        CS1AppUtils.printToConsole(e);
                        return;
                    }

                    InputStream is = logcatProcess.getInputStream();
                    InputStream errStream = logcatProcess.getErrorStream();
                    parseLogcat(is, errStream);
                }

                private void parseLogcat(InputStream output, InputStream error) {
                    printStdOut("\n.............................................................\n");
                    BufferedReader reader = new BufferedReader(new InputStreamReader(output));
                    String line;
                    try {
                        while ((line = reader.readLine()) != null) {
                            // Keeps System.out lines and only those System.err lines that mention
                            // Exception or cs1., dropping all other log traffic. The greedy prefix
                            // regex cuts each kept line before its last "System", e.g. "I
                            // System.out: hi" becomes "System.out: hi".
                            if (line.contains("System.out")) {
                                line = line.replaceAll("^.*System", "System");
                                printStdOut(line);
                            } else if (line.contains("System.err") && (line.contains("Exception") || line.contains("cs1."))) {
                                line = line.replaceAll("^.*System", "System");
                                printStdErr(line);
                            }
                        }
                    } catch (Exception e) {
                        CS1AppUtils.printToConsole(e);
                        // A read error restarts on the same thread: the log is cleared again and a
                        // new logcat process replaces the old one. Normal end of output just ends
                        // the thread.
                        startLogcat();
                    }
                }

                @Override
                public void run() {
                    startLogcat();
                }
            };
            logcatThread.start();
        }
    }

    /**
     * Renders the full stack trace into a string so it reaches the pane rather than System.err.
     */
    static public void printToConsole(Exception  e) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw);
        e.printStackTrace(pw);
        printToConsole(sw.toString(), Color.DARK_GRAY);
    }

    static public void printToConsole(String  line) {
        printToConsole(line, Color.DARK_GRAY);
    }

    /**
     * Adds the newline, so callers pass bare lines.
     */
    static public void printToConsole(String  line, Color c) {
        appendToPane(line + "\n", c);
    }
    /**
     * Print an error to the console
     * @param line the error to report.
     */
    static public void printCS1AppErr(String  line) {
        appendToPane("cs1app: " + line + "\n", Color.DARK_GRAY);
    }

    static public void printStdOut(String line) {
        appendToPane(line + "\n", ColoringView.INTERACTIONS_SYSTEM_OUT_COLOR);
    }

    static public void printStdErr(String line) {
        appendToPane(line + "\n",  ColoringView.INTERACTIONS_SYSTEM_ERR_COLOR);
    }

    /**
     * Appends the given string to the console window in the given color. Synchronized, since the
     * app's output readers and the log reader append at once.
     */
    private static synchronized void appendToPane(String msg, Color c) {
        // Builds a fresh attribute set on each call: the given foreground color, Courier font and
        // justified alignment.
        StyleContext sc = StyleContext.getDefaultStyleContext();
        AttributeSet aset = sc.addAttribute(SimpleAttributeSet.EMPTY, StyleConstants.Foreground, c);

        aset = sc.addAttribute(aset, StyleConstants.FontFamily, "Courier");
        aset = sc.addAttribute(aset, StyleConstants.Alignment, StyleConstants.ALIGN_JUSTIFIED);

        int len = CS1AppUtils._textArea.getDocument().getLength();
        // Moving the caret to the end first makes replaceSelection append rather than overwrite
        // any selection the user made.
        CS1AppUtils._textArea.setCaretPosition(len);
        // With no selection, setCharacterAttributes sets the input attributes, which the text
        // inserted next then takes.
        CS1AppUtils._textArea.setCharacterAttributes(aset, false);
        CS1AppUtils._textArea.replaceSelection(msg);
    }

    /**
     * Drains a child process's stderr and stdout on two separate threads, so neither pipe fills
     * and stalls the child while the caller waits on it. Each thread ends when its stream reaches
     * end of file.
     */
    private static void logOutput(final InputStream stdOut, final InputStream stdErr) {
        new Thread() {
            @Override
            public void run() {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stdErr));
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        if (line.contains("scripts") && line.contains("Killed")) {
                            continue; // ignore killing the app
                        }
                        CS1AppUtils.printStdErr(line);
                    }
                    reader.close();
                } catch (Exception e) {
                    CS1AppUtils.printToConsole(e);
                }
            }
        }.start();

        new Thread() {
            @Override
            public void run() {
                BufferedReader reader = new BufferedReader(new InputStreamReader(stdOut));
                String line;
                try {
                    while ((line = reader.readLine()) != null) {
                        // A "PID n" line is turned into a kill call instead of being shown, e.g.
                        // "PID 4321" calls killPhoneApp("4321").
                        if (line.startsWith("PID")) {
                            String pid = line.replaceFirst("PID ", "");
                            killPhoneApp(pid);
                        } else {
                            printStdOut(line);
                        }
                    }
                    reader.close();
                } catch (Exception e) {
                    CS1AppUtils.printToConsole(e);
                }
            }
        }.start();
    }


    /**
     * Blocks the calling thread until the script's killApp command exits.
     */
    public static void killPhoneApp(String pid) {
        try {
            Process killProc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "killApp", pid).start();
            killProc.waitFor();
        } catch (Exception e) {
            CS1AppUtils.printToConsole(e);
            CS1AppUtils.printToConsole(e.getMessage(), Color.DARK_GRAY);
        }
    }

    /**
     * Serial that runs target; starts as the emulator serial and is reassigned by initializeDevice
     * on each runDevice call.
     */
    static private String DEVICE = "emulator-5554";

    /**
     * Expects serial<TAB>status lines. The regex takes the first line not starting with "emulator"
     * that has a tab followed by text, so a connected phone wins over the emulator; e.g.
     * "R58M\tdevice" sets DEVICE to R58M. A phone in any other status, such as unauthorized,
     * leaves the emulator serial. Resetting to EMU_SERIAL first keeps a phone found on an earlier
     * call from being reused once it is gone.
     */
    private static void initializeDevice(InputStream is) {
        DEVICE = EMU_SERIAL; // default to emulator
        String line = parseInput(is, "^(?!emulator).*\t+.+");
        if (line != null) {
            String[] info = line.split("[\t]+");
            String status = info[1];
            if (status.equals("device")) {
                DEVICE = info[0];
                printToConsole("Found device " + DEVICE, Color.DARK_GRAY);
            }
        }
    }

    /**
     * Returns the status column of the first line starting with DEVICE, used as a regex prefix,
     * e.g. "emulator-5554\toffline" gives "offline"; returns "" when the device is not listed. A
     * matched line with no tab has no second field and throws ArrayIndexOutOfBoundsException to
     * the caller.
     */
    private static String deviceStatus(InputStream is) {
        String line = parseInput(is, DEVICE + ".*");
        if (line != null) {
            String[] info = line.split("[\t]+");
            return info[1];
        }
        return "";
    }

    /**
     * Picks a device and makes sure one is coming up: a connected phone is used as is, otherwise
     * the emulator is started when it is not listed. After a two-second wait it reports only when
     * the chosen device's status is "device"; it does not wait until the emulator is ready.
     */
    public static void runDevice() {
        if (runDeviceProcess != null) {
            try {
                // exitValue throws IllegalThreadStateException while the earlier emulator process
                // is still running, meaning a start is already under way, so this call returns.
                runDeviceProcess.exitValue();
            } catch (IllegalThreadStateException e) {
                printStdErr(e.getMessage());
                return; // found a good phone, skip this
            }
        }

        boolean connected = false;
        try {
            if (!connected) {
                Process proc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "adbDevices").start();
                InputStream is = proc.getInputStream();
                initializeDevice(is);
                proc.waitFor();

                // Only when no phone was picked is a second listing taken to see whether the
                // emulator is already up.
                if (DEVICE.startsWith("emulator")) {
                    proc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "adbDevices").start();
                    is = proc.getInputStream();
                    String line = parseInput(is, DEVICE + ".*");
                    proc.waitFor();
                    // No line for the emulator serial means it is not running. The started process
                    // is kept in runDeviceProcess so later calls can detect it. Its log output is
                    // discarded, so that a full pipe cannot block it.
                    if (line == null) {// emulator is off
                        runDeviceProcess = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "runEmulator")
                                .redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
                        printToConsole("\nStarted " + DEVICE, Color.DARK_GRAY);
                        printToConsole("Waiting for device ...", Color.DARK_GRAY);
                    }
                }

                connected = true;
            }

            // Gives a just-started emulator time to appear in the listing before the status check.
            Thread.sleep(2000); // wait for devices check

            Process proc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "adbDevices").start();
            InputStream is = proc.getInputStream();
            String status = deviceStatus(is);
            proc.waitFor();

            if (status.equals("device")) { // found a good phone and it's ready
                printToConsole("\nDevice " + DEVICE + " is ready", Color.DARK_GRAY);
                return;
            } else if (status.equals("")) {
                connected = false; // start emulator
            }
        } catch (Exception e) {
            CS1AppUtils.printToConsole(e);
        }

        return;
    }

    /**
     * Stores the model before the Android check so _open can use the active document even in Java
     * mode. The device start and the logcat reader run on separate threads so neither waits on the
     * other.
     */
    public static void runEmulatorAndLogcat(final AbstractGlobalModel model) {
        _model = model;
        if (CS1APP_USE_ANDROID == null) return;
        new Thread() {
            @Override
            public void run() {
                CS1AppUtils.runDevice();
            }
        }.start();

        new Thread() {
            @Override
            public void run() {
                CS1AppUtils.beginLogcatToInteractionsPane();
            }
        }.start();
    }

    /**
     * Always returns false, so the early return at the top of _newClass, _open and _new is never
     * taken.
     */
    public static boolean isDrJavaRunning() {
        return false;
    }

    /**
     * Asks for a class name, runs the script's addClass command in the project root and waits,
     * then returns a selector for src/cs1/<appName>/<name>.java. A trailing .java is accepted:
     * "Ball.java" gives class Ball, while "Ball" becomes file Ball.java. Returns null when no
     * project is open, the dialog is cancelled, the name fails isValidClassName or the script call
     * throws; the file's existence is not checked.
     */
    public static FileOpenSelector _newClass() {
        if (isDrJavaRunning()) return null;

        if (appName == null) {
            JOptionPane.showMessageDialog(null,
                    "Create a new project or open an existing one before creating a new class.",
                    "New Class Error",
                    JOptionPane.ERROR_MESSAGE);
            return null;
        }

        String fileName = JOptionPane.showInputDialog(null, "Enter the class name", "Create Class", JOptionPane.QUESTION_MESSAGE);
        if (fileName == null) return null;

        String className = fileName.endsWith(".java") ? fileName.substring(0, fileName.lastIndexOf(".")) : fileName;
        if (!isValidClassName(className)) {
            return null;
        }

        if (!fileName.endsWith(".java")) fileName += ".java";

        try {
            Process proc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "addClass", appName, className).directory(appRoot).start();
            logOutput(proc.getInputStream(), proc.getErrorStream());
            proc.waitFor();
            File newFile = new File(appSrcPath, fileName);
            return getFileOpenSelector(newFile);
        } catch (Exception e) {
            CS1AppUtils.printToConsole(e);
        }

        return null;
    }

    static private Thread runAppThread;

    static private String AVD_NAME =  "CS1Phone";
    static private String EMU_PORT = "5554";
    /**
     * Built from EMU_PORT, e.g. "emulator-5554", so the two change together; initializeDevice
     * resets DEVICE to this.
     */
    static private String EMU_SERIAL = "emulator-" + EMU_PORT;

    /**
     * Chooses the path from the CS1APP_USE_ANDROID variable, not from the toolbar selection.
     */
    public static void runApp(File activeFile) {
        if (CS1APP_USE_ANDROID != null) {
            runAppAndroid(activeFile);
        } else {
            runAppJava(activeFile);
        }
    }

    /**
     * Runs only files whose parent folder has the open project's name, i.e. files in
     * src/cs1/<appName>. The console is cleared after the process starts but before its readers
     * begin, so none of its output is wiped.
     */
    public static void runAppJava(final File activeFile) {
        String activeFileAppName = activeFile.getParentFile().getName();
        if (!activeFileAppName.equals(appName)) {
            JOptionPane.showMessageDialog(null,
                    "File " + activeFile.getName() + " is not part of the main project " + appName +
                            "\nand cannot be run. Switch to a file from the main project.",
                    "Non-project File",
                    JOptionPane.WARNING_MESSAGE);
            return;
        }
        runAppThread = new Thread() {
            @Override
            public void run() {
                try {
                    Process proc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "runApp", appName, DEVICE).directory(appRoot).start();
                    _textArea.setText("");
                    logOutput(proc.getInputStream(), proc.getErrorStream());
                    proc.waitFor();
                } catch (Exception e) {
                    CS1AppUtils.printToConsole(e);
                }
            }
        };
        runAppThread.start();
    }

    public static void runAppAndroid(final File activeFile) {
        // While an earlier run thread is alive a new request does nothing.
        if (runAppThread != null && runAppThread.isAlive()) return; // an app is running
        runAppThread = new Thread() {
            @Override
            public void run() {
                _textArea.setText("");
                printStdOut("Installing app, looking for device...");
                // Blocks this thread until a device is picked or the emulator launch has begun, so
                // DEVICE is set before the run command uses it.
                runDevice();

                try {
                    printToConsole("Installing on device " + DEVICE, Color.DARK_GRAY);
                    printToConsole("Project folder: " + appRoot, Color.DARK_GRAY);
                    printToConsole("Project name: " + appName, Color.DARK_GRAY);

                    Process runProc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "runApp", appName, DEVICE).directory(appRoot).start();
                    InputStream runOut = runProc.getInputStream();
                    InputStream runErr = runProc.getErrorStream();
                    logOutput(runOut, runErr);

                    // Polls the run process: exitValue throws while it runs, and each such pass
                    // waits two seconds and checks the device. The loop ends when the process
                    // exits, or when the device is no longer in state "device", in which case the
                    // app is stopped and runDevice is called once more.
                    while (true) {
                        try {
                            runProc.exitValue(); // if process is done
                            break;
                        } catch (Exception e) { // if it gets stuck, destroy
                            try {
                                Thread.sleep(2000); // wait for 2 second to Check the adb device available. If found device is off, kill the proc and
                                // try to run the emulator again
                                Process statusProc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "adbDevices").start();
                                String status = deviceStatus(statusProc.getInputStream());
                                statusProc.waitFor();
                                if (!status.equals("device")) {
                                    runProc.destroy(); // stop running app
                                    printStdOut("\n.............................................................\n");
                                    printToConsole("Device disconnected, wait to restart\n", Color.DARK_GRAY);
                                    runDevice();
                                    break;
                                }
                            } catch (Exception e1) {
                                CS1AppUtils.printToConsole(e1);
                            }
                        }
                    }
                } catch (Exception e) {
                    CS1AppUtils.printToConsole(e);
                }
            }
        };
        runAppThread.start();
    }

    private static String normPath(String path) {
        // e.g. "java8/lib/tools.jar" becomes java8\lib\tools.jar on Windows and stays the same
        // elsewhere.
        return path.replace("/", File.separator);
    }

    /**
     * Runs the script's newApp command in the parent folder, passing the new folder's name.
     * Returns true once the script has exited, whatever its exit code; false only when starting or
     * waiting throws.
     */
    static public boolean makeApp(File appRoot) {
        final String appName = appRoot.getName();
        try {
            Process proc = new ProcessBuilder(CS1APP_MAIN_SCRIPT, "newApp", appName).directory(appRoot.getParentFile()).start();
            logOutput(proc.getInputStream(), proc.getErrorStream());
            proc.waitFor();
            _textArea.setText("");
            return true;
        } catch(Exception e) {
            CS1AppUtils.printToConsole(e);
        }
        return false;
    }

    /**
     * The whole name must match: a capital first letter, then only letters and digits, e.g.
     * "MyApp2" passes while "myApp", "My_App" and "" fail. A failure already shows the warning
     * dialog, so callers just return.
     */
    static public boolean isValidClassName(String className) {
        if (className.matches("[A-Z][a-zA-Z0-9]*")) {
            return true;
        } else {
            JOptionPane.showMessageDialog(null,
                    "The app (or class) name should:" + "\n" +
                            "- start with capital letter" + "\n" +
                            "- contain only letters and numbers",
                    "Invalid App Name",
                    JOptionPane.WARNING_MESSAGE);
        }
        return false;
    }

    /**
     * Requires bin, lib, res and src under the folder, plus AndroidManifest.xml in Android mode;
     * in Java mode the fifth entry is empty and skipped. Stops and reports at the first missing
     * entry.
     */
    static public boolean isValidProject(File appRoot) {
        if (appRoot == null) return false;
        String manifestFile = CS1APP_USE_ANDROID != null ? "AndroidManifest.xml" : "";
        String[] projFiles = { "bin", "lib", "res", "src", manifestFile };

        for (String fileName : projFiles) {
            File filePath = new File(appRoot, fileName);
            if (!fileName.isEmpty() && !filePath.exists()) {
                JOptionPane.showMessageDialog(null, "Invalid project, missing: " + filePath);
                return false;
            }
        }
        return true;
    }

    /**
     * Command-line entry: "rundevice", "runapp", which treats the current directory as the
     * project, or "makeapp <folder>", which needs the second argument.
     */
    static public void main(String[] args) {
        if (args.length == 0) return;
        // On the command line the console is standard output.
        _textArea = new JTextPane() {
            @Override
            public void replaceSelection(String s) {
                System.out.print(s);
            }
        };

        if (args[0].equals("rundevice")) {
            runDevice();
        } else if (args[0].equals("runapp")) {
            File currentDir = new File(System.getProperty("user.dir"));
            if (openAndroidProject(currentDir) != null) runApp(new File(appSrcPath, appName + ".java"));
        } else if (args[0].equals("makeapp")) {
            makeApp(new File(args[1]));
        }
    }

    /**
     * Each call to getFiles returns the same varargs array; no arguments give an empty array,
     * which opens nothing.
     */
    public static FileOpenSelector getFileOpenSelector( final File... files) {
        return new FileOpenSelector() {
            public File[] getFiles() throws OperationCanceledException {
                return files;
            }
        };
    }

    /**
     * Accepts a project folder or a Java file inside one. Sets the shared project fields,
     * refreshes lib/cs1app.jar and returns a selector for every .java file in src/cs1/<appName>.
     */
    public static FileOpenSelector openAndroidProject(File appRoot) {
        if (appRoot == null) return null;

        File appFile = appRoot;
        boolean dirSelected = appRoot.isDirectory();

        if (!dirSelected) { // if java file is selected for some reason
            try {
                // Climbs from a source file to the project root: for
                // .../Ball/src/cs1/Ball/Ball.java the four parents are Ball, cs1, src and the
                // project folder. A path too short yields a null parent and a
                // NullPointerException, caught here as no project.
                appRoot = appRoot.getParentFile().getParentFile().getParentFile().getParentFile();
            } catch (Exception e) {
                appRoot = null;
            }
        }
        // For a null root isValidProject returns false without a dialog, so only this message
        // shows; a missing entry shows both.
        if (!isValidProject(appRoot)) {
            JOptionPane.showMessageDialog(null,
                    "The folder you selected is not a valid CS111 Project folder.");
            return null;
        }

        // With a project already open, picking a single file only opens that file and leaves the
        // project fields as they are, even if the file lies in another project.
        if (!dirSelected && CS1AppUtils.appRoot != null) {
            return getFileOpenSelector(appFile);
        }

        final String appName = appRoot.getName();
        CS1AppUtils.appRoot = appRoot;
        CS1AppUtils.appSrcPath = Paths.get(appRoot.getAbsolutePath(), "src", "cs1", appName).toFile();
        CS1AppUtils.appLibPath = Paths.get(appRoot.getAbsolutePath(), "lib").toFile();
        CS1AppUtils.appName = appName;

        // ensure cs1app.jar in lib is the latest version
        Path cs1appAppPath = Paths.get(appRoot.getAbsolutePath(), "lib", "cs1app.jar");
        try { // replace with new file
            Path cs1appMainPath = Paths.get(CS1APP_JAR);
            // Overwrites the project's lib/cs1app.jar with the one at CS1APP_JAR. A failure, or
            // an unset CS1APP_JAR, is reported and opening continues.
            Files.copy(cs1appMainPath, cs1appAppPath, StandardCopyOption.REPLACE_EXISTING);
        } catch (Exception e) {
            CS1AppUtils.printToConsole(e);
            JOptionPane.showMessageDialog(null, "Could not synchronize lib/cs1app.jar for " + appRoot.getName(), "App Open Error", JOptionPane.ERROR_MESSAGE);
        }
        // listFiles returns null if src/cs1/<app> is missing; the project then opens with no files.
        final File[] javaFiles = appSrcPath.listFiles(new FilenameFilter () {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".java");
            }
        });
        if (javaFiles == null) return getFileOpenSelector();

        for (File file : javaFiles) {
            // Each source file is checked by LogValidator; a failing file still opens, after its
            // own error dialog.
            LogValidator.ValidationResult result = LogValidator.validateDocument(file);
            if(!result.isValid) {
                JOptionPane.showMessageDialog(null, result.message, "Log Validation Error", JOptionPane.ERROR_MESSAGE);
            }
        }

        return getFileOpenSelector(javaFiles);
    }

    /**
     * Starts in the active document's folder when a model with an active document is known,
     * otherwise in getWorkDir. Files and folders can both be chosen, and openAndroidProject
     * handles either.
     */
    public static FileOpenSelector _open() {
        if (isDrJavaRunning()) return null;

        File workDir = getWorkDir();
        if (_model != null && _model.getActiveDocument() != null) {
            workDir = _model.getActiveDocument().getParentDirectory();
        }

        JFileChooser fileChooser = new JFileChooser(workDir);

        fileChooser.setDialogTitle("Open App");
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        fileChooser.setFileFilter(new FileNameExtensionFilter("Java files", "java"));

        int returnVal = fileChooser.showOpenDialog(null);
        if (returnVal != JFileChooser.APPROVE_OPTION) return null;

        return openAndroidProject(fileChooser.getSelectedFile());
    }

    public static File getWorkDir() {
        File workDir = new File("."); // start at where DrJava is run
        if (workDir.getAbsolutePath().startsWith("/usr/local/cs111")) { // use the home directory instead of the install location
            workDir = new File(System.getProperty("user.home"));
        }
        return workDir;
    }

    /**
     * Lets the user name a new folder, which must not exist yet and must pass isValidClassName,
     * since <Name>.java is the file opened afterwards; makeApp then builds it. On success it sets
     * the same shared fields as openAndroidProject and opens src/cs1/<Name>/<Name>.java;
     * lib/cs1app.jar is not copied here.
     */
    public static FileOpenSelector _new() {
        if (isDrJavaRunning()) return null;

        File workDir = getWorkDir();
        JFileChooser fileChooser = new JFileChooser(workDir);
        fileChooser.setDialogTitle("Create New App");

        fileChooser.setFileFilter(new FileFilter() {
            @Override
            public boolean accept(File f) {
                return f.isDirectory();
            }

            @Override
            public String getDescription() {
                return "Directories Only";
            }
        });

        int returnVal = fileChooser.showSaveDialog(null);
        if (returnVal != JFileChooser.APPROVE_OPTION) return null;

        File appRoot = fileChooser.getSelectedFile();
        if (appRoot.exists()) {
            JOptionPane.showMessageDialog(null,
                    "This name is already in use. Please pick a new one.",
                    "Duplicate Project Name",
                    JOptionPane.WARNING_MESSAGE);
            return null;
        }

        final String appName = appRoot.getName();
        if (!isValidClassName(appName)) {
            return null;
        }

        boolean result = makeApp(appRoot);
        if (!result) return null;

        CS1AppUtils.appRoot = appRoot;
        CS1AppUtils.appSrcPath = Paths.get(appRoot.getAbsolutePath(), "src", "cs1", appName).toFile();
        CS1AppUtils.appLibPath = Paths.get(appRoot.getAbsolutePath(), "lib").toFile();
        CS1AppUtils.appName = appName;
        File appFile = new File(appSrcPath, appName + ".java");

        return getFileOpenSelector(appFile);
    }


    public static void setupButtons(JToolBar _toolBar) {
        buttonGroup = new JComboBox<String>(new String[] {"Android", "Java"});
        // Android, at index 0, is preselected.
        buttonGroup.setSelectedIndex( 0);
        _toolBar.add(buttonGroup);
    }

    public static void setButtonsEnabled(boolean enable) {
        buttonGroup.setEnabled(enable);
    }

    /**
     * Compares the selected item's text.
     */
    public static boolean isAndroidSelected() {
        return buttonGroup.getSelectedItem().equals("Android");
    }

    /**
     * Finds the first word followed by optional spaces and "(", e.g. "public int getX() {" gives
     * getX.
     */
    private static Pattern methodName = Pattern.compile("\\w+(?=\\s*\\()");
    /**
     * Greedy: takes everything up to the last "(" on the line. "getX();" gives getX, but "int x =
     * getX();" gives "int x = getX", which matches no stored name, so only lines that start with
     * the call are flagged; declarations give text such as "public int getX" and are not flagged
     * either.
     */
    private static Pattern methodCall = Pattern.compile(".*(?=\\s*\\()");
    /**
     * Names of non-void methods in the file being checked; cleared per file by addFormattingErrors
     * and filled by fileToLines.
     */
    private static Set<String> nonVoidMethods = new HashSet<String>();
    public volatile static boolean compilationSuccess;
    public static void addFormattingErrors(List<DJError> errors) {
        if (!errors.isEmpty()) { // fail javac
            compilationSuccess = false;
            return;
        }

        final File[] javaFiles = appSrcPath.listFiles(new FilenameFilter() {
            @Override
            public boolean accept(File dir, String name) {
                return name.endsWith(".java");
            }
        });
        if (javaFiles == null) return; // no src/cs1/<app> folder, so nothing to check

        for (File file : javaFiles) {
            // Clearing per file keeps a method name from one file from flagging calls in another.
            nonVoidMethods.clear();
            ArrayList<Line> lines = fileToLines(file);
            if (lines != null) {
                ArrayList<Warning> methodWarns = findNonVoidAssignment(file, lines);
                errors.addAll(methodWarns);

                List<StyleError> checkStyleErrs = CheckStyleReader.getCheckStyleErrors(file);
                if (!checkStyleErrs.isEmpty()) { // fail compilation
                    deleteClassFile(file); // delete .class file so it can't be run, target .java
                    errors.addAll(checkStyleErrs);
                    compilationSuccess = false;
                }
            }
        }
    }

    /**
     * Swaps the .java suffix for .class in the same folder, e.g. src/cs1/Ball/Ball.java becomes
     * src/cs1/Ball/Ball.class; the result of delete is not checked.
     */
    private static void deleteClassFile(File file) {
        String absPath = file.getAbsolutePath();
        if (absPath.endsWith(".java")) {
            (new File(absPath.substring(0, absPath.length() - ".java".length()) + ".class")).delete();
        }
    }

    /**
     * Wraps each line in a Line and records the method name of each line that Line reports as a
     * non-void declaration, so calls can be matched in a second pass. Returns null on a read
     * failure, and addFormattingErrors then skips the file.
     */
    private static ArrayList<Line> fileToLines(File file) {
        try (BufferedReader br = new BufferedReader(new FileReader(file))) {
            ArrayList<Line> lines = new ArrayList<Line>();
            String line;
            while ((line = br.readLine()) != null) {
                Line formattedLine = new Line(line);
                lines.add(formattedLine);
                if (formattedLine.isNonVoidMethod()) {
                    String methodName = methodName(line);
                    nonVoidMethods.add(methodName);
                }
            }
            return lines;
        } catch (FileNotFoundException e) {
            CS1AppUtils.printToConsole(e);
        } catch (IOException e) {
            CS1AppUtils.printToConsole(e);
        }
        return null;
    }

    /**
     * Marks a line whose non-void call result is not stored, at column 1.
     */
    static class Warning extends CompilerError {
        private static final String WARNING_LABEL = "Result of 'non-void' method should be stored in a variable.";
        public Warning(File file, int lineNumber) {
            super(file, lineNumber, 1, WARNING_LABEL, true);
        }
    }

    static class StyleError extends CompilerError {
        public StyleError(File file, int lineNumber, ErrorLabel label) {
            super(file, lineNumber, 1, label.toString(), false);
        }

        private StyleError(File file, int lineIndex, int charIndex, String errName) {
            super(file, lineIndex, charIndex, errName, false);
        }

        /**
         * Produces a StyleError from the string output from CheckStyle
         */
        public static StyleError toStyleError(String checkStyleErr) {
            String[] msgSplitted = checkStyleErr.split(": ");
            String location  = msgSplitted[0];
            String errDescription = msgSplitted[1];

            String[] locationSplitted = location.split(".java:");
            String fileName = locationSplitted[0] + ".java";
            File file = new File(fileName);
            locationSplitted = locationSplitted[1].split(":");
            int lineIndex = Integer.parseInt(locationSplitted[0]);
            int charIndex = -1;
            // Without a column field, charIndex stays -1.
            if (locationSplitted.length == 2) {
                charIndex = Integer.parseInt(locationSplitted[1]);
            }

            String[] errSplitted = errDescription.split(" \\[");
            String errName = errSplitted[0];

            if (errName.startsWith("+") || errName.startsWith("-")) {
                int lineIncrement = Integer.parseInt(errName.substring(0, 2));
                lineIndex += lineIncrement;
                errName = errName.substring(2);
            }

            return new StyleError(file, lineIndex-1, charIndex, errName);
        }
    }

    /**
     * Second pass over the lines: each line whose text before its last "(" equals a stored
     * non-void method name gets a Warning at its zero-based index.
     */
    private static ArrayList<Warning> findNonVoidAssignment(File file, List<Line> lines) {
        ArrayList<Warning> warnings = new ArrayList<Warning>();
        int numLine = 0;
        while(numLine < lines.size()) {
            Line curLine = lines.get(numLine);
            String content = curLine.trimmed;
            Matcher matcher = methodCall.matcher(content);
            if (matcher.find()) {
                String statement = matcher.group();
                if (nonVoidMethods.contains(statement)) {
                    warnings.add(new Warning(file, numLine));
                }
            }
            numLine++;
        }
        return warnings;
    }

    /**
     * Returns null when the line has no word followed by "(".
     */
    public static String methodName(String line) {
        Matcher matcher = methodName.matcher(line);
        if (matcher.find()) {
            return matcher.group();
        }
        return null;
    }

}
