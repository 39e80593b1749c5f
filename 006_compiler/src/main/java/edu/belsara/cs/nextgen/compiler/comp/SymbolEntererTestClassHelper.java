/*
 * Loads a class by name through this helper's own class loader and caches that loader in a static
 * field.
 */
package edu.belsara.cs.nextgen.compiler.comp;

class SymbolEntererTestClassHelper {
  static Class symbolEntererTestClass;
  static ClassLoader classLoader;

  // Loads the named class without initializing it, using this helper's class loader
  static Class loadClass(java.lang.String className) {
    try {
      // The empty array's component type is this helper class, so its loader is used and then
      // kept.
      return java.lang.Class.forName(className, false, (classLoader == null ? (classLoader = (new SymbolEntererTestClassHelper[0]).getClass().getComponentType().getClassLoader()) : classLoader));
    }
    catch (ClassNotFoundException notFound) {
      // Rethrown unchecked, with the original exception kept as its cause.
      throw (java.lang.NoClassDefFoundError) new java.lang.NoClassDefFoundError().initCause(notFound);
    }
  }
}
