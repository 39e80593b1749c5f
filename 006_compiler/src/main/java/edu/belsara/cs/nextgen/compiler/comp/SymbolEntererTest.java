/*
 * Declares a JUnit 3 test case for SymbolEnterer. Its main method loads this class through
 * SymbolEntererTestClassHelper, which caches it, and runs every public no-argument test* method on
 * its own instance between setUp and tearDown. Some methods hold sample inputs: a null, both
 * booleans, or int boundary values.
 */
package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class SymbolEntererTest extends TestCase {
  /**
   * Cleared after each test by tearDown; setUp never assigns it.
   */
  private SymbolEnterer symbolenterer;

  /**
   * TestSuite calls this with each test method's name, which TestCase uses to find the method it
   * runs.
   */
  public SymbolEntererTest(String name) {
    super(name);
  }

  protected void setUp() {
  }

  protected void tearDown() {
    symbolenterer = null;
  }

  public void testSymbolEnterer() {
  }

  public void test_case_7() {
    Object[] oValues = {null};
  }

  public void test_case_6() {
    Object[] oValues = {null};
  }

  public void test_case_5() {
  }

  public void test_case_4() {
  }

  public void test_case_3() {
    Object[] oValues = {null};
  }

  public void test_case_2() {
  }

  public void test_case_1() {
    Object[] oValues = {null};
  }

  public void test_case() {
  }

  /**
   * The $ in these names is a legal identifier character, so JUnit treats these as ordinary test
   * methods.
   */
  public void testAccess$L2() {
  }

  public void testAccess$L3() {
  }

  public void testAccess$L1() {
  }

  public void testAccess$S1() {
  }

  public void testAccess$S2() {
  }

  public void testAccess$S3() {
  }

  public void testMemberEnter_1() {
  }

  public void testMemberEnter() {
  }

  public void testClassEnter_1() {
  }

  public void testClassEnter() {
  }

  public void testMethodEnv() {
  }

  public void testSuperCall() {
    boolean[] BValues = {true, false};
  }

  public void testInitEnv() {
  }

  public void testAccess$L4() {
  }

  public void testAccess$S4() {
  }

  public void testAccess$L5() {
  }

  public void testAccess$S5() {
  }

  public void testAccess$L7() {
  }

  public void testAccess$S7() {
  }

  public void testAccess$L8() {
  }

  public void testAccess$S8() {
  }

  public void testAccess$L10() {
  }

  public void testAccess$S10() {
  }

  public void testAccess$L15() {
  }

  public void testAccess$S15() {
    boolean[] BValues = {true, false};
  }

  public void testDefaultConstructor() {
    boolean[] BValues = {true, false};
  }

  public void testAccess$22() {
    // Boundary inputs, including MIN_VALUE, whose negation overflows back to MIN_VALUE.
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testAccess$23() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testClassEnv() {
  }

  public void testTopLevelEnv() {
  }

  public void testEnterScope() {
  }

  public void testLocalClassName() {
  }

  /**
   * Runs the suite with the text runner, which prints results to standard output.
   */
  public static void main(String[] args) {
    // The test class is loaded once and cached in the helper
    TestRunner.run(new TestSuite(SymbolEntererTestClassHelper.symbolEntererTestClass == null ? (SymbolEntererTestClassHelper.symbolEntererTestClass = SymbolEntererTestClassHelper.loadClass("edu.belsara.cs.nextgen.compiler.comp.SymbolEntererTest")) : SymbolEntererTestClassHelper.symbolEntererTestClass));
  }
}
