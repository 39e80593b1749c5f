package edu.belsara.cs.nextgen.compiler.comp;

/**
 * Loads and caches the 'ItemsTest' class for the suite runner.
 */
class ItemsTestClassHelper
{
	/**
	 * Method for 'ItemsTest' class loader tricks.
	 * @param arg the fully qualified class name
	 * @see Class
	 */
	static Class loadClass(final String arg)
	{
		try
		{
			// Initialization is off (false), so static initializers run only when the suite first
			// uses the class. The loader comes from the helper's own class, reached through an
			// empty array's component type, and is cached after the first call.
			return Class.forName(arg, false, classLoader == null ? classLoader = (new ItemsTestClassHelper[0]).getClass().getComponentType().getClassLoader() : classLoader);
		}
		catch (final ClassNotFoundException e)
		{
			// Rethrows a missing class as an Error with the original exception as cause, so
			// callers need no checked exception handling.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	/**
	 * Cache filled lazily by the test's main; null until first use.
	 */
	static Class itemsTestClass;
	
	static java.lang.ClassLoader classLoader;
}
