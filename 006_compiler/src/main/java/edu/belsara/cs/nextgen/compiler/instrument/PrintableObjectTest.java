/*
 * JUnit 3 test case for PrintableObject, with one method per printing primitive, some holding
 * boundary inputs. PrintableObject keeps its stream, line buffer, box stack and break-hint stack
 * in static fields, so text one test leaves in the buffer stays there for the next unless flushed.
 */
package edu.belsara.cs.nextgen.compiler.instrument;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * A TestCase for PrintableObject.
 *
 */
public class PrintableObjectTest extends TestCase {
  private PrintableObject printableobject;

  public PrintableObjectTest(String name) {
    super(name);
  }

  protected void setUp() {
  }

  protected void tearDown() {
    printableobject = null;
  }

  public void testPrintableObject() {
  }

  public void testToString() {
  }

  /**
   * append(String) calls s.length() first, so the null entry raises NullPointerException.
   */
  public void testAppend_1() {
    String[] strValues = {
      null, "", " ",};


  }

  public void testAppend() {
    char[] charValues = {
    };


  }

  public void testFlush() {
  }

  public void testPrint_1() {
  }

  public void testPrint() {
    String[] strValues = {
      null, "", " ",};


  }

  public void testTab() {
  }

  public void testNewline() {
  }

  public void testSpace() {
  }

  public void testLeftParen() {
  }

  public void testInclude_2() {
    String[] strValues = {
      null, "", " ",};
    boolean[] booleanValues = {
      true, false,};


  }

  public void testInclude_1() {
    String[] strValues = {
      null, "", " ",};
    Object[] objectValues = {
      null,
    };
    boolean[] booleanValues = {
      true, false,};


  }

  public void testInclude() {
    String[] strValues = {
      null, "", " ",};
    int[] intValues = {
      -1,
      0, 1,
      Integer.MAX_VALUE, Integer.MIN_VALUE,};
    boolean[] booleanValues = {
      true, false,};


  }

  public void testRightParen() {
  }

  public void testFlushLine() {
  }

  public void testBreakLine() {
  }

  public void testBreakHint() {
  }

  /**
   * checkBreak breaks only when buffer length plus added length exceeds 200. With a buffer of
   * length 1, adding Integer.MAX_VALUE wraps to Integer.MIN_VALUE, so no break happens.
   */
  public void testCheckBreak() {
    int[] intValues = {
      -1,
      0, 1,
      Integer.MAX_VALUE, Integer.MIN_VALUE,};


  }

  /**
   * openBox indents the new box at the buffer length plus the offset, so a negative offset can
   * yield a negative indentation, which flushLine turns into no leading spaces.
   */
  public void testOpenBox() {
    int[] intValues = {
      -1,
      0, 1,
      Integer.MAX_VALUE, Integer.MIN_VALUE,};


  }

  public void testCloseBox() {
  }

  public void testGetStream() {
  }

  public void testSetStream() {
  }

  public void testBraces() {
    String[] strValues = {
      null, "", " ",};


  }

  public void testPrintToStream() {
  }

  public static void main(String[] args) {
    TestRunner.run(new TestSuite(PrintableObjectTest.class));
  }
}
