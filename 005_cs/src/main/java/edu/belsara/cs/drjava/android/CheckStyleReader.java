package edu.belsara.cs.drjava.android;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JOptionPane;

public class CheckStyleReader {
    /**
     * Index of the errorMsg in the raw error messages outputted by checkstyle
     */
    public static final int ERROR_MSG_INDEX = 8;

    /**
     * Returns true in every case; when CS1APP_JAVA_HOME is unset, JAVA_PATH stays null.
     */
    public static boolean init() {
        CHECKSTYLE_PATH = loadResource("checkstyle-10.12.3-all.jar");
        STYLE_RULES_PATH = loadResource("CS1App.xml");

        // Java Home is taken from CS1APP_JAVA_HOME
        String path = System.getenv("CS1APP_JAVA_HOME");
        if (path == null) {
            JOptionPane.showMessageDialog(null, "Could not find java home.", "StyleChecker Error", JOptionPane.ERROR_MESSAGE);
        } else {
            JAVA_PATH = Paths.get(path, "bin", "java").toString();
        }

        return true;
    }

    /**
     * Returns the target path as a string, or null when CS1APP_ROOT is unset or the copy fails. If
     * the target's directory is not writable, it returns the path without copying, so the file's
     * existence is checked later by getCheckStyleErrors.
     */
    public static String loadResource(String filename) {
        // Extracts the bundled style file to drjava/lib under CS1APP_ROOT

        String root = System.getenv("CS1APP_ROOT");
        if (root == null) {
            JOptionPane.showMessageDialog(null, "Could not find root folder for style files.", "StyleChecker Error", JOptionPane.ERROR_MESSAGE);
            return null;
        }

        Path target = Paths.get(root, "drjava/lib", filename);
        if(!target.toFile().getParentFile().canWrite()) {
            return target.toString();
        }

        // CheckStyle File already exist, no need to overwrite
        if(filename.startsWith("checkstyle") && target.toFile().exists()) {
            return target.toString();
        } else if (filename.startsWith("javaparser") && target.toFile().exists()) {
            return target.toString();
        }
        
        // The resource name is resolved relative to this class's package; if it is not found, the
        // stream is null and Files.copy throws, which lands in the catch below.
        try (InputStream source = CheckStyleReader.class.getResourceAsStream(filename)) {
            Files.copy(source, target, StandardCopyOption.REPLACE_EXISTING);
        } catch(Exception e) {
            // For example, "CS1App.xml" gives ".xml", so the dialog names only the file type.
            String ext = filename.substring(filename.lastIndexOf("."));
            JOptionPane.showMessageDialog(null, "Could not load style file: " + ext, "StyleChecker Error", JOptionPane.ERROR_MESSAGE);
            return null;
        }
        return target.toString();
    }

    /**
     * These three fields stay null until init runs.
     */
    private static String CHECKSTYLE_PATH= null;
    private static String STYLE_RULES_PATH = null;
    private static String JAVA_PATH = null;

    public static void main(String[] args) {
    }


    public static ArrayList<CS1AppUtils.StyleError> getCheckStyleErrors(File javaFile) {
        ArrayList<CS1AppUtils.StyleError> errors = new ArrayList<>();
        
        if(CHECKSTYLE_PATH == null || !new File(CHECKSTYLE_PATH).exists()) {
            String errMsg = String.format("%s:1:1: Could not load style file .jar [StyleConfigErr]", javaFile.getAbsolutePath());
            CS1AppUtils.StyleError err = CS1AppUtils.StyleError.toStyleError(errMsg);
            errors.add(err);
            return errors;
        }

        if(STYLE_RULES_PATH == null || !new File(STYLE_RULES_PATH).exists()) {            
            String errMsg = String.format("%s:1:1: Could not load style file .xml [StyleConfigErr]", javaFile.getAbsolutePath());
            CS1AppUtils.StyleError err = CS1AppUtils.StyleError.toStyleError(errMsg);
            errors.add(err);
            return errors;
        }


        try {
            //strings for CLI commands
            ProcessBuilder processBuilder = new ProcessBuilder(JAVA_PATH, "-jar", CHECKSTYLE_PATH, "-c", STYLE_RULES_PATH, javaFile.getAbsolutePath());
            // Only stdout is read, so stderr is discarded rather than piped.
            processBuilder.redirectError(ProcessBuilder.Redirect.DISCARD); // never read
            Process process = processBuilder.start();

            //parse CLI output
            BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                // Only lines starting with "[" are violations. Dropping the first ERROR_MSG_INDEX
                // characters leaves text in the same path:line:col: form as the config-error
                // messages above.
                if(line.startsWith("[")) {
                    line = line.substring(ERROR_MSG_INDEX);
                    CS1AppUtils.StyleError err = CS1AppUtils.StyleError.toStyleError(line);

                    errors.add(err);
                }
            }
            reader.close();

            // Waiting comes after stdout has been drained, so the child cannot block on a full
            // output pipe.
            process.waitFor();
        } catch (Exception e) {
            JOptionPane.showMessageDialog(null, "StyleChecker execution error", "StyleChecker Error", JOptionPane.ERROR_MESSAGE);

            StringWriter sw = new StringWriter();
            PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);

            JOptionPane.showMessageDialog(null, sw.toString(), "StyleChecker execution error", JOptionPane.ERROR_MESSAGE);
        }
        return errors;
    }

    private static <T> void print(List<T> list) {
        for (T t : list) {
            System.out.println(t);
        }
    }
}
