package edu.belsara.cs.nextgen.compiler.flatten;

/**
 * Loads without running static initializers. Because initCause returns a plain Throwable, the
 * outer catch and rethrow let loadClass compile without a throws clause.
 */
class VisitorArgsTestLoader
    {/**
     * Loads a class by name through the VisitorArgsTestLoader.
     * @param name the name of the class to load
     * @return a <code>Class</code> object representing the loaded class
     */
    static java.lang.Class loadClass(java.lang.String name)
        {{try {try {return java.lang.Class.forName(name, false, (classLoader == null ? (classLoader = new VisitorArgsTestLoader[0].getClass().getComponentType().getClassLoader()) : classLoader));}catch (java.lang.ClassNotFoundException e){throw new java.lang.NoClassDefFoundError().initCause(e);}}catch (java.lang.Throwable t) { throw rethrow(t);}}
        }
    
    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T
        { throw (T) thrown; }
    
    /**
     * Taken from this class's own loader on first use, then reused.
     */
    private static java.lang.ClassLoader classLoader;
    
}
