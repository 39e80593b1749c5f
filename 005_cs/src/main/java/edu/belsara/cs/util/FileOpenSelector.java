package edu.belsara.cs.util;

import java.io.File;

/**
 * Gives the files to open, or is canceled.
 */
public interface FileOpenSelector {
    File[] getFiles() throws OperationCanceledException;
}
