package edu.belsara.cs.drjava.model.compiler;

import edu.belsara.cs.drjava.model.DJError;

import java.io.File;

/**
 * An error or warning of a compile.
 */
public class CompilerError extends DJError {
    public CompilerError(File file, int lineNumber, int startColumn, String message, boolean isWarning) {
        super(file, lineNumber, startColumn, message, isWarning);
    }
}
