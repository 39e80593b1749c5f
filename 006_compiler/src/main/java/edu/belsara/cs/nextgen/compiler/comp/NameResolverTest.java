package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * @see NameResolver
 */
public class NameResolverTest extends TestCase
{
	/**
	 * Construct the test.
	 */
	public NameResolverTest(String name)
	{
		super(name);
	}

	/**
	 * Perform pre-test initialization.
	 */
	protected void setUp()
	{
	}

	/**
	 * Perform post-test cleanup.
	 */
	protected void tearDown()
	{
		// Resets the fixture after each test; nothing in the shown code ever sets it, so it is
		// already null here.
		nameresolver = null;
	}

	/**
	 * Test method for the 'NameResolver' constructor.
	 */
	public void testNameResolver()
	{
	}

	/**
	 * Test method for 'NameResolver.loadClass'.
	 */
	public void testLoadClass()
	{
	}

	/**
	 * Test method for 'NameResolver.access'.
	 */
	public void testAccess_1()
	{
		// Boundary ints for the first access overload: negative, zero, positive and both extremes.
		// Declared but never used, so the test checks nothing.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.access'.
	 */
	public void testAccess()
	{
		// Same boundary set for the second access overload, also unused.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.isStatic'.
	 */
	public void testIsStatic()
	{
	}

	/**
	 * Test method for 'NameResolver.staticLevel'.
	 */
	public void testStaticLevel()
	{
	}

	/**
	 * Test method for 'NameResolver.resolveQualifiedMethod'.
	 */
	public void testResolveQualifiedMethod()
	{
		// Boundary ints for resolveQualifiedMethod; unused, so the method is never called.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.findIdentInType'.
	 */
	public void testFindIdentInType()
	{
		// Boundary ints for findIdentInType; with no call or assertion the test always passes.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.accessible'.
	 */
	public void testAccessible_1()
	{
	}

	/**
	 * Test method for 'NameResolver.accessible'.
	 */
	public void testAccessible()
	{
	}

	/**
	 * Test method for 'NameResolver.instantiate'.
	 */
	public void testInstantiate()
	{
	}

	/**
	 * Test method for 'NameResolver.asGood'.
	 */
	public void testAsGood()
	{
	}

	/**
	 * Test method for 'NameResolver.findField'.
	 */
	public void testFindField()
	{
	}

	/**
	 * Test method for 'NameResolver.findVar'.
	 */
	public void testFindVar()
	{
	}

	/**
	 * Test method for 'NameResolver.findInterfaceMethod'.
	 */
	public void testFindInterfaceMethod()
	{
	}

	/**
	 * Test method for 'NameResolver.checkBestInterfaceMethod'.
	 */
	public void testCheckBestInterfaceMethod()
	{
	}

	/**
	 * Test method for 'NameResolver.findMethod'.
	 */
	public void testFindMethod()
	{
	}

	/**
	 * Test method for 'NameResolver.findFun'.
	 */
	public void testFindFun()
	{
	}

	/**
	 * Test method for 'NameResolver.findMemberType'.
	 */
	public void testFindMemberType()
	{
	}

	/**
	 * Test method for 'NameResolver.findGlobalType'.
	 */
	public void testFindGlobalType()
	{
		// Both flag values for findGlobalType; declared only.
		boolean [] BValues = { true, false };
	}

	/**
	 * Test method for 'NameResolver.findType'.
	 */
	public void testFindType()
	{
	}

	/**
	 * Test method for 'NameResolver.findIdent'.
	 */
	public void testFindIdent()
	{
		// Boundary ints for findIdent, not yet fed to the method.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.findIdentInPackage'.
	 */
	public void testFindIdentInPackage()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.checkNonAbstract'.
	 */
	public void testCheckNonAbstract()
	{
		// Boundary ints for checkNonAbstract; unused.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.printscopes'.
	 */
	public void testPrintscopes_1()
	{
	}

	/**
	 * Test method for 'NameResolver.printscopes'.
	 */
	public void testPrintscopes()
	{
	}

	/**
	 * Test method for 'NameResolver.resolveIdent'.
	 */
	public void testResolveIdent()
	{
		// Boundary ints for resolveIdent. This and the following resolve and kindName tests share
		// the same unused set, so none of them exercises its target.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.resolveMethod'.
	 */
	public void testResolveMethod()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.resolveSelf'.
	 */
	public void testResolveSelf()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.resolveConstructor'.
	 */
	public void testResolveConstructor()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.resolveSelfConstructor'.
	 */
	public void testResolveSelfConstructor()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.resolveOperator'.
	 */
	public void testResolveOperator()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.kindName'.
	 */
	public void testKindName()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'NameResolver.kindNames'.
	 */
	public void testKindNames()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}
	
	/**
	 * Instance under test, reset in tearDown.
	 */
	private NameResolver nameresolver;

	/**
	 * Run the test suite for the specified class.
	 */
	public static void main(String[] args)
	{
		// Looks up and caches this test class through the helper before building the suite, so
		// repeated runs skip the reflective lookup.
		TestRunner.run(new TestSuite(NameResolverTestClassHelper.nameResolverTestClass == null ? (NameResolverTestClassHelper.nameResolverTestClass = NameResolverTestClassHelper.loadClass("edu.belsara.cs.nextgen.compiler.comp.NameResolverTest")) : NameResolverTestClassHelper.nameResolverTestClass));
	}
}
