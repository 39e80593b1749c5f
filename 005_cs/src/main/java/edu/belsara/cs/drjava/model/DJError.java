package edu.belsara.cs.drjava.model;

import java.io.File;

/**
 * A message about a place in a file: the line counts from 0, and the column is -1 when unknown.
 */
public class DJError {
    public final File file;
    public final int lineNumber;
    public final int startColumn;
    public final String message;
    public final boolean isWarning;

    public DJError(File file, int lineNumber, int startColumn, String message, boolean isWarning) {
        this.file = file;
        this.lineNumber = lineNumber;
        this.startColumn = startColumn;
        this.message = message;
        this.isWarning = isWarning;
    }
}
