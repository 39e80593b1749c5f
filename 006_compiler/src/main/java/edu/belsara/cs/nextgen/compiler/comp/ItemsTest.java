package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * @see Items
 */
public class ItemsTest extends TestCase
{
	/**
	 * Construct the test.
	 */
	public ItemsTest(String name)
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
		// Clears the fixture after each test so no instance carries over; the field is never
		// assigned in the shown code, so this is always a reset of null.
		items = null;
	}

	/**
	 * Test method for the 'Items' constructor.
	 */
	public void testItems()
	{
	}

	/**
	 * Test method for 'Items.makeImmediateItem'.
	 */
	public void testMakeImmediateItem()
	{
		// Candidate argument set for makeImmediateItem holding only null; it is built but never
		// passed to anything, so the test always passes.
		Object [] oValues = { null };
	}

	/**
	 * Test method for 'Items.makeLocalItem'.
	 */
	public void testMakeLocalItem_1()
	{
		// Boundary ints for makeLocalItem: both signs, zero and the two extremes, where MAX_VALUE
		// + 1 wraps to MIN_VALUE. The array is unused, so no case runs yet.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'Items.makeLocalItem'.
	 */
	public void testMakeLocalItem()
	{
	}

	/**
	 * Test method for 'Items.makeStackItem'.
	 */
	public void testMakeStackItem()
	{
	}

	/**
	 * Test method for 'Items.setCode'.
	 */
	public void testSetCode()
	{
	}

	/**
	 * Test method for 'Items.makeCondItem'.
	 */
	public void testMakeCondItem_1()
	{
		// Same boundary set for the first makeCondItem overload; declared only, nothing is
		// asserted.
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'Items.makeCondItem'.
	 */
	public void testMakeCondItem()
	{
		int [] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE };
	}

	/**
	 * Test method for 'Items.makeMemberItem'.
	 */
	public void testMakeMemberItem()
	{
		// Both boolean values for makeMemberItem; unused, so the test passes whatever the method
		// does.
		boolean [] BValues = { true, false };
	}

	/**
	 * Test method for 'Items.makeIndexedItem'.
	 */
	public void testMakeIndexedItem()
	{
	}

	/**
	 * Test method for 'Items.makeAssignItem'.
	 */
	public void testMakeAssignItem()
	{
	}

	/**
	 * Test method for 'Items.makeStaticItem'.
	 */
	public void testMakeStaticItem()
	{
	}

	/**
	 * Test method for 'Items.makeSuperItem'.
	 */
	public void testMakeSuperItem()
	{
	}

	/**
	 * Test method for 'Items.makeThisItem'.
	 */
	public void testMakeThisItem()
	{
	}

	/**
	 * Test method for 'Items.setPool'.
	 */
	public void testSetPool()
	{
	}

	/**
	 * Test method for 'Items.access$L6'.
	 */
	public void testAccess$L6()
	{
	}

	/**
	 * Test method for 'Items.access$L2'.
	 */
	public void testAccess$L2()
	{
	}

	/**
	 * Test method for 'Items.access$L3'.
	 */
	public void testAccess$L3()
	{
	}

	/**
	 * Test method for 'Items.access$L1'.
	 */
	public void testAccess$L1()
	{
	}

	/**
	 * Test method for 'Items.access$S1'.
	 */
	public void testAccess$S1()
	{
	}

	/**
	 * Test method for 'Items.access$S2'.
	 */
	public void testAccess$S2()
	{
	}

	/**
	 * Test method for 'Items.access$S3'.
	 */
	public void testAccess$S3()
	{
	}

	/**
	 * Test method for 'Items.access$S6'.
	 */
	public void testAccess$S6()
	{
	}

	/**
	 * Test method for 'Items.makeVoidItem'.
	 */
	public void testMakeVoidItem()
	{
	}
	
	/**
	 * Instance under test, cleared in tearDown.
	 */
	private Items items;

	/**
	 * Run the test suite for the specified class.
	 */
	public static void main(String[] args)
	{
		// Resolves this class once through the helper and caches it, so later calls reuse the same
		// Class object, then hands it to the text runner as a suite.
		TestRunner.run(new TestSuite(ItemsTestClassHelper.itemsTestClass == null ? (ItemsTestClassHelper.itemsTestClass = ItemsTestClassHelper.loadClass("edu.belsara.cs.nextgen.compiler.comp.ItemsTest")) : ItemsTestClassHelper.itemsTestClass));
	}
}
