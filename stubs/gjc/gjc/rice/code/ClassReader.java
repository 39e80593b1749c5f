/*
 * Stand-in for the GJ compiler's class reader (the compiler is outside code that no registry
 * serves): it keeps the in-memory class files it is told of, for the compiler to see.
 */
package gjc.rice.code;

import gjc.rice.util.FileEntry;

import java.util.ArrayList;

public class ClassReader {
    public final ArrayList<FileEntry.Internal> classFiles = new ArrayList<FileEntry.Internal>();

    public void includeClassFile(FileEntry file, Symbol.PackageSymbol pkg, String extension) {
        classFiles.add((FileEntry.Internal) file);
    }
}
