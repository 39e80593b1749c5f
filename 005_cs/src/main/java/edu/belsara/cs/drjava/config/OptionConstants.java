package edu.belsara.cs.drjava.config;

import java.io.File;
import java.util.Vector;

/**
 * The settings that the course tools read and write.
 */
public interface OptionConstants {
    /** The compiler's tools.jar; a file that does not exist until one is chosen. */
    Option<File> JAVAC_LOCATION = new Option<File>(new File(""));
    /** Libraries added to the class path of compiles and interactions. */
    Option<Vector<File>> EXTRA_CLASSPATH = new Option<Vector<File>>(new Vector<File>());
    /** Spaces per indent step. */
    Option<Integer> INDENT_LEVEL = new Option<Integer>(2);
    /** The Java language level of the editor. */
    Option<Integer> LANGUAGE_LEVEL = new Option<Integer>(0);
}
