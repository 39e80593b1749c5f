/*
 * Stand-in for the GJ compiler's symbols (the compiler is outside code that no registry serves):
 * only the package symbol that DrJava names.
 */
package gjc.rice.code;

public class Symbol {
    public static class PackageSymbol extends Symbol {
    }

    public static final PackageSymbol emptyPackage = new PackageSymbol();
}
