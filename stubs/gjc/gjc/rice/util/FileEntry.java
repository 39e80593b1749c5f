/*
 * Stand-in for the GJ compiler's class file entries (the compiler is outside code that no
 * registry serves): Internal is a class file held in memory under its class name.
 */
package gjc.rice.util;

public abstract class FileEntry {
    public static class Internal extends FileEntry {
        public final String name;
        public final byte[] bytes;

        public Internal(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }
}
