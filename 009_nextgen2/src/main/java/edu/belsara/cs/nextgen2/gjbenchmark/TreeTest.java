/*
 * Unit tests for the generic tree. setUp builds a fresh seven-branch tree of Integers before each
 * test. The tests check its sum, its product, its consecutive-zero check and its printout, as well
 * as the adder and multiplier identities and a single valued leaf.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.StringReader;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class TreeTest 
    extends TestCase
{
	Tree<Object> testTree;
	
    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public TreeTest( String testName )
    {
        super( testName );
    }

    /**
     * @return the suite of tests being tested
     */
    public static Test suite()
    {
        return new TestSuite( TreeTest.class );
    }
    
    @SuppressWarnings("unchecked")
	@Override
    public void setUp() {
    	// The tree is 7 over (3 over 1, 2) and (6 over 0, 5), with the shared object leaf under
    	// each of the four bottom branches.
    	Leaf<Object> ol = Leaf.OBJECT_LEAF;
    	Branch<Object> b1 = new Branch<Object>(new Integer(1), ol, ol);
    	Branch<Object> b2 = new Branch<Object>(new Integer(2), ol, ol);
    	Branch<Object> b3 = new Branch<Object>(new Integer(3), b1, b2);
    	Branch<Object> b4 = new Branch<Object>(new Integer(0), ol, ol);
    	Branch<Object> b5 = new Branch<Object>(new Integer(5), ol, ol);
    	Branch<Object> b6 = new Branch<Object>(new Integer(6), b4, b5);
    	Branch<Object> b7 = new Branch<Object>(new Integer(7), b3, b6);
    	testTree = b7; 
    }
    
    public void testTreeAddition() {
    	LeafWithValue<Integer> lwv = new LeafWithValue<Integer>(new Integer(1));
    	Branch<Integer> tests = 
    		new Branch<Integer>(new Integer(4), 
    			new Branch<Integer>(new Integer(2), lwv, lwv), 
    			new Branch<Integer>(new Integer(3), lwv, lwv));

    	
    	// 4 + (2+1+1) + (3+1+1) = 13, counting the value 1 of every valued leaf.
    	assertEquals(tests.add(), 13);
    }
    
    public void testConsecutiveZeros() {
    	// The tree holds a single 0, so the test expects false.
    	assertTrue(!testTree.hasConsecutiveZeros());
    }
    
    public void testAdd() {
    	// The expected 24 is the sum of the seven branch values, 7+3+1+2+6+0+5.
    	assertEquals(testTree.add(), 24);
    }

    public void testIdentities() {
    	assertEquals(new Adder().getIdentity(), 0);
    	assertEquals(new Multiplier().getIdentity(), 1);
    }
    
    public void testMultiply() {
    	// The branch holding 0 makes the product 0.
    	assertEquals(testTree.multiply(), 0);
    }
    
    public void testLeafWithValue() {
    	LeafWithValue<Integer> subject = new LeafWithValue<Integer>(7);
    	assertEquals(subject.add(), 7);
    	assertEquals(subject.multiply(), 7);
    	assertTrue(!subject.hasConsecutiveZeros());
    }
    
    public void testTreePrinter() throws IOException {
    	// The whole printout (54 bytes here) has to fit in the pipe's buffer, 1024 bytes by
    	// default, because the same thread writes all of it before reading any.
    	PipedInputStream is = new PipedInputStream();
    	TreePrinter<Object> treePrinter = new TreePrinter<Object>(new Object(), new PipedOutputStream(is));
    	InputStreamReader reader = new InputStreamReader(is);
    	StringReader expected_printout = new StringReader(
    			"7\n" +
				"    3\n" + 
				"        1\n" + 
				"        2\n" + 
				"    6\n" + 
				"        0\n" + 
				"        5\n");
    	testTree.accept(treePrinter);
    	while (reader.ready()) {
    		assertEquals((char)reader.read(), (char)expected_printout.read());
    	}
    	// Expected characters left unread would mean the printout stopped short.
    	assertEquals(expected_printout.read(), -1);
    }
}
