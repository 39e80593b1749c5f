package edu.belsara.cs.nextgen.compiler.flatten;

/**
 * Loads without running static initializers. initCause returns a plain Throwable, so the outer
 * catch and rethrow are what let loadClass compile without a throws clause.
 */
class TypeFlattenerTestLoader
    {/**
     * Loads a class by name through the TypeFlattenerTestLoader.
     * @param name the name of the class to load
     * @return a <code>Class</code> object representing the loaded class
     */
    static Class loadClass(String name)
        {{try {try {return Class.forName(name, false, (classLoader == null ? (classLoader = new TypeFlattenerTestLoader[0].getClass().getComponentType().getClassLoader()) : classLoader));}catch (java.lang.ClassNotFoundException e){throw new java.lang.NoClassDefFoundError().initCause(e);}}catch (Throwable t) { throw rethrow(t);}}
        }
    
    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
        { throw (T) thrown; }
    
    /**
     * Taken from this class's own loader on first use, then reused.
     */
    private static ClassLoader classLoader;
    
}
