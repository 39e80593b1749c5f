/*
 * Stand-in for the GJ compiler's message log (the compiler is outside code that no registry
 * serves): it counts errors and warnings, and gives the compiler the text of a source file.
 */
package gjc.rice.util;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

public class Log {
    public int nerrors = 0;
    public int nwarnings = 0;

    /** pos packs the line in the high bits and the column in the low 10 bits. */
    public void error(int pos, String msg) {
        nerrors++;
        System.err.println((pos >> 10) + ":" + (pos & 0x3ff) + ": " + msg);
    }

    public void warning(int pos, String msg) {
        nwarnings++;
        System.err.println((pos >> 10) + ":" + (pos & 0x3ff) + ": warning: " + msg);
    }

    /** The text of the source file named file. */
    public String source(String file) throws IOException {
        return new String(Files.readAllBytes(Paths.get(file)));
    }
}
