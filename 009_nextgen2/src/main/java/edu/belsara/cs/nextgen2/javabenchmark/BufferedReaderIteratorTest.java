/*
 * Checks BufferedReaderIterator on two inputs. A one-line input with no trailing newline must
 * yield the whole string as its single line, and on empty input hasNext must be false from the
 * start.
 */
package edu.belsara.cs.nextgen2.javabenchmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

/**
 * Unit test for BufferedReaderIterator
 *
 */
public class BufferedReaderIteratorTest 
    extends TestCase
{
    /**
     * Create the test case
     *
     * @param testName name of the test case
     */
    public BufferedReaderIteratorTest( String testName )
    {
        super( testName );
    }

    /**
     * @return the suite of tests being tested
     */
    public static Test suite()
    {
        return new TestSuite( BufferedReaderIteratorTest.class );
    }
    
    @Override
    public void setUp() {
    	;
    }

    public void testBri() {
    	String testString = "this is a test";
    	StringReader stringReader = new StringReader(testString);
 		BufferedReader test = new BufferedReader(stringReader);
    	
		BufferedReaderIterator bri = new BufferedReaderIterator(test);
    	try {
			// The test reads the package-visible internal reader directly to confirm that input is
			// waiting before hasNext peeks at it.
			assertTrue(bri.internal.ready());
		} catch (IOException e) { throw new RuntimeException(e.toString()); }
    	assertTrue(bri.hasNext());
    	assertEquals(bri.next(), testString);
    }    
    
    public void testHasNext() {
    	StringReader stringReader = new StringReader("");
        BufferedReader test = new BufferedReader(stringReader);
        assertTrue(!(new BufferedReaderIterator(test)).hasNext());
    }
}
