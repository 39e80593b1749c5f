/*
 * Stand-in for the GJ compiler's message log (the compiler is outside code that no registry
 * serves): it counts errors and warnings, and gives the compiler the text of a source file. The
 * IDE's logs say how.
 */
package gjc.rice.util;

public abstract class Log {
    public int nerrors = 0;
    public int nwarnings = 0;

    /** pos packs the line in the high bits and the column in the low 10 bits. */
    public abstract void error(int pos, String msg);

    public abstract void warning(int pos, String msg);

    /** The text of the source file named file. */
    public abstract String source(String file);
}
