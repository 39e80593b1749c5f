package edu.belsara.cs.nextgen.compiler.comp;

// Resolves a class by name without initializing it, using this class's loader.
class ClassLookup {
static Class<?> loadClass(String className) {
try {
return Class.forName(className, false, classLoader == null ? (classLoader = ClassLookup.class.getClassLoader()) : classLoader);
}
catch (final ClassNotFoundException x) {
// Rethrown as an unchecked error so callers need no throws clause; the cause is kept.
throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(x);
}
}
static ClassLoader classLoader;
/**
 * Null until a caller first stores a loaded class.
 */
static Class<?> cachedClass;
}
