package edu.belsara.cs.drjava.model;

import java.io.File;

/**
 * The IDE's model of its open documents, handed in by the IDE.
 */
public abstract class AbstractGlobalModel {
    /** An open document. */
    public interface Document {
        File getParentDirectory();
    }

    /** The document being edited, or null. */
    public abstract Document getActiveDocument();
}
