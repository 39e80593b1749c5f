package edu.belsara.cs.drjava.android;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks an app's source for calls of the device log (Log.d, Log.e, ...): the console shows only
 * what the device log holds for System.out and System.err, so such messages never reach the
 * student.
 */
public class LogValidator {
    private static final Pattern LOG_CALL = Pattern.compile("\\bLog\\s*\\.\\s*[a-z]+\\s*\\(");

    public static class ValidationResult {
        public final boolean isValid;
        public final String message;

        ValidationResult(boolean isValid, String message) {
            this.isValid = isValid;
            this.message = message;
        }
    }

    public static ValidationResult validateDocument(File file) {
        try {
            List<String> lines = Files.readAllLines(file.toPath());
            for (int i = 0; i < lines.size(); i++) {
                if (LOG_CALL.matcher(lines.get(i)).find()) {
                    return new ValidationResult(false, file.getName() + " line " + (i + 1)
                            + " writes to the device log, which the console does not show.\n"
                            + "Use System.out.println instead.");
                }
            }
            return new ValidationResult(true, "");
        } catch (IOException e) {
            return new ValidationResult(false, "Could not read " + file.getName() + ": " + e.getMessage());
        }
    }
}
