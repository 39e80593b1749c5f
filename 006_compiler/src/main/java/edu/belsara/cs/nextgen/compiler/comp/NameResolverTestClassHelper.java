package edu.belsara.cs.nextgen.compiler.comp;

/**
 * Loads and caches the 'NameResolverTest' class for the suite runner.
 */
class NameResolverTestClassHelper
{
	/**
	 * Method for 'NameResolverTest' class loader tricks.
	 * @param arg the fully qualified class name
	 * @see Class
	 */
	static Class loadClass(final String arg)
	{
		try
		{
			// Class is found without initialization, through the helper's own loader, which is
			// cached on first use.
			return Class.forName(arg, false, classLoader == null ? classLoader = (new NameResolverTestClassHelper[0]).getClass().getComponentType().getClassLoader() : classLoader);
		}
		catch (final ClassNotFoundException e)
		{
			// Turns the checked lookup failure into an unchecked Error and keeps the cause.
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(e);
		}
	}
	
	/**
	 * Lazily filled by main; null until the first run.
	 */
	static Class nameResolverTestClass;
	
	static java.lang.ClassLoader classLoader;
}
