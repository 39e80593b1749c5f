/*
 * JUnit 3 test case for DebugLog, with one method per constructor, accessor and printer, some
 * holding boundary inputs for them.
 */
package edu.belsara.cs.nextgen.compiler.instrument;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * A TestCase for DebugLog.
 *
 */
public class DebugLogTest extends TestCase {
  private DebugLog debuglog;

  public DebugLogTest(String name) {
    super(name);
  }

  protected void setUp() {
  }

  protected void tearDown() {
    debuglog = null;
  }

  public void testDebugLog() {
    int[] intValues = {
      -1,
      0, 1,
      Integer.MAX_VALUE, Integer.MIN_VALUE,};


  }

  public void testDebugLog_1() {
  }

  public void testDebugLog_2() {
  }

  /**
   * DebugLog.println prints only when the given level is at most the log level, so with the
   * default level 10 the values Integer.MIN_VALUE, -1, 0 and 1 print while Integer.MAX_VALUE does
   * not.
   */
  public void testPrintln() {
    int[] intValues = {
      -1,
      0, 1,
      Integer.MAX_VALUE, Integer.MIN_VALUE,};
    String[] strValues = {
      null, "", " ",};


  }

  public void testOut() {
  }

  public void testSetOut() {
  }

  public void testLevel() {
  }

  public void testSetLevel() {
    int[] intValues = {
      -1,
      0, 1,
      Integer.MAX_VALUE, Integer.MIN_VALUE,};


  }

  public void testPAlways() {
    String[] strValues = {
      null, "", " ",};


  }

  public void testPSerious() {
    String[] strValues = {
      null, "", " ",};


  }

  public void testPDefault() {
    String[] strValues = {
      null, "", " ",};


  }

  public void testPInfo() {
    String[] strValues = {
      null, "", " ",};


  }

  /**
   * TestSuite collects each public void method whose name starts with test, and the text runner
   * reports their results on the console.
   */
  public static void main(String[] args) {
    TestRunner.run(new TestSuite(DebugLogTest.class));
  }
}
