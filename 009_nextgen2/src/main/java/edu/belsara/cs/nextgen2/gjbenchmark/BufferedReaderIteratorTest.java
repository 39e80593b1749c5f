/*
 * Checks BufferedReaderIterator against in-memory readers: a single line with no trailing newline
 * comes back exactly, and empty input reports no next element.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.StringReader;

import junit.framework.Test;
import junit.framework.TestCase;
import junit.framework.TestSuite;

public class BufferedReaderIteratorTest extends TestCase {
  public BufferedReaderIteratorTest(String name) {
    super(name);
  }

  public static Test suite() {
    return new TestSuite(BufferedReaderIteratorTest.class);
  }
  
  public void setUp() {
    // do nothing
  }
  
  public void testBri() {
    BufferedReaderIterator it = new BufferedReaderIterator(new BufferedReader(new StringReader("this is a test")));
    try {
      // Reads the package-visible reader field directly to confirm that input is available before
      // hasNext peeks.
      assertTrue(it.internal.ready());
    }
    catch(IOException e) {
      // should never happen
      throw new RuntimeException(e.toString());
    }
    assertTrue(it.hasNext());
    // Passes only if hasNext reset the reader, because next must return the same line that hasNext
    // read.
    assertEquals(it.next(), "this is a test");
  }

  public void testHasNext() {
    StringReader sr = new StringReader("");
    BufferedReader br = new BufferedReader(sr);
    BufferedReaderIterator it = new BufferedReaderIterator(br);
    assertTrue(!it.hasNext());
  }
}
