/*
 * Declares a JUnit 3 test case for StaticAnalyzer. JUnit finds its public no-argument test*
 * methods by reflection and runs each one on its own instance between setUp and tearDown. The
 * staticanalyzer field is the only instance state: setUp leaves it unset and tearDown clears it.
 * Several methods hold arrays of sample inputs, either int boundary values or a single null. The
 * main method builds a suite from the class object that StaticAnalyzerTestClassHelper loads and
 * caches, then hands that suite to the text runner.
 */
package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

/**
 * Because this extends TestCase, a method counts as a test only if it is public, returns void,
 * takes no arguments and has a name starting with test.
 */
public class StaticAnalyzerTest extends TestCase {
  /**
   * Analyzer handle for a single test; it is cleared in tearDown.
   */
  private StaticAnalyzer staticanalyzer;

  /**
   * TestSuite passes each test method's name here, and TestCase later uses that name to find and
   * invoke the method through reflection.
   */
  public StaticAnalyzerTest(String name) {
    super(name);
  }

  /**
   * Runs before every test method and creates nothing, so each test starts with staticanalyzer
   * null.
   */
  protected void setUp() {
  }

  protected void tearDown() {
    // Runs after every test, even one that fails. Dropping the reference here lets the analyzer be
    // collected while the suite still holds this instance.
    staticanalyzer = null;
  }

  public void testStaticAnalyzer() {
  }

  public void testCheck() {
    // Five inputs: below, at and above zero, plus both int extremes where arithmetic wraps, for
    // example MAX_VALUE + 1 gives MIN_VALUE.
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  /**
   * JUnit runs the test_case_* methods in the order reflection returns them, which is not tied to
   * their numbers.
   */
  public void test_case_69() {
    // A one-element array whose only entry is null, for a null-argument case.
    Object[] oValues = {null};
  }

  public void test_case_68() {
  }

  public void test_case_67() {
    Object[] oValues = {null};
  }

  public void test_case_66() {
  }

  public void test_case_65() {
    Object[] oValues = {null};
  }

  public void test_case_64() {
  }

  public void test_case_63() {
    Object[] oValues = {null};
  }

  public void test_case_62() {
  }

  public void test_case_61() {
    Object[] oValues = {null};
  }

  public void test_case_60() {
  }

  public void test_case_59() {
    Object[] oValues = {null};
  }

  public void test_case_58() {
  }

  public void test_case_57() {
    Object[] oValues = {null};
  }

  public void test_case_56() {
  }

  public void test_case_55() {
  }

  public void test_case_54() {
    Object[] oValues = {null};
  }

  public void test_case_53() {
  }

  public void test_case_52() {
    Object[] oValues = {null};
  }

  public void test_case_51() {
  }

  public void test_case_50() {
    Object[] oValues = {null};
  }

  public void test_case_49() {
  }

  public void test_case_48() {
    Object[] oValues = {null};
  }

  public void test_case_47() {
  }

  public void test_case_46() {
    Object[] oValues = {null};
  }

  public void test_case_45() {
  }

  public void test_case_44() {
    Object[] oValues = {null};
  }

  public void test_case_43() {
  }

  public void test_case_42() {
    Object[] oValues = {null};
  }

  public void test_case_41() {
  }

  public void test_case_40() {
    Object[] oValues = {null};
  }

  public void test_case_39() {
  }

  public void test_case_38() {
    Object[] oValues = {null};
  }

  public void test_case_37() {
  }

  public void test_case_36() {
    Object[] oValues = {null};
  }

  public void test_case_35() {
  }

  public void test_case_34() {
    Object[] oValues = {null};
  }

  public void test_case_33() {
  }

  public void test_case_32() {
    Object[] oValues = {null};
  }

  public void test_case_31() {
  }

  public void test_case_30() {
    Object[] oValues = {null};
  }

  public void test_case_29() {
  }

  public void test_case_28() {
    Object[] oValues = {null};
  }

  public void test_case_27() {
  }

  public void test_case_26() {
    Object[] oValues = {null};
  }

  public void test_case_25() {
  }

  public void test_case_24() {
    Object[] oValues = {null};
  }

  public void test_case_23() {
  }

  public void test_case_22() {
    Object[] oValues = {null};
  }

  public void test_case_21() {
  }

  public void test_case_20() {
    Object[] oValues = {null};
  }

  public void test_case_19() {
  }

  public void test_case_18() {
    Object[] oValues = {null};
  }

  public void test_case_17() {
  }

  public void test_case_16() {
    Object[] oValues = {null};
  }

  public void test_case_15() {
  }

  public void test_case_14() {
    Object[] oValues = {null};
  }

  public void test_case_13() {
  }

  public void test_case_12() {
    Object[] oValues = {null};
  }

  public void test_case_11() {
  }

  public void test_case_10() {
    Object[] oValues = {null};
  }

  public void test_case_9() {
  }

  public void test_case_8() {
    Object[] oValues = {null};
  }

  public void test_case_7() {
  }

  public void test_case_6() {
    Object[] oValues = {null};
  }

  public void test_case_5() {
  }

  public void test_case_4() {
    Object[] oValues = {null};
  }

  public void test_case_3() {
  }

  public void test_case_2() {
    Object[] oValues = {null};
  }

  public void test_case_1() {
  }

  /**
   * This method is still collected as a test, since only the test prefix of the name matters.
   */
  public void test_case() {
    Object[] oValues = {null};
  }

  public void testFinalAssignable() {
  }

  public void testCheckAssignable() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testWarnDeprecated() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testThisSym() {
  }

  public void testConstructorArgs() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testAttributeTerm() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testAttributeExpression_1() {
  }

  public void testAttributeExpression() {
  }

  public void testAttributeType() {
  }

  public void testAttributeStatement() {
  }

  public void testAttributeExpressions() {
  }

  public void testAttributeStatements() {
  }

  public void testAttributeArgs() {
  }

  public void testAttributeBaseType() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testImplementInterfaceMethods() {
  }

  public void testAnalyzeClass() {
  }

  public void testEvalInit() {
  }

  public void testNewMethTemplate() {
  }

  public void testCheckNotHiding() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testCheckId() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  public void testLitType() {
    int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
  }

  /**
   * Passing the Class to TestSuite makes it build one instance per test method through the String
   * constructor, and the text runner prints each failure and a summary to standard output.
   */
  public static void main(String[] args) {
    // The test class is loaded once and cached in the helper
    TestRunner.run(new TestSuite(StaticAnalyzerTestClassHelper.staticAnalyzerTestClass == null ? (StaticAnalyzerTestClassHelper.staticAnalyzerTestClass = StaticAnalyzerTestClassHelper.loadClass("edu.belsara.cs.nextgen.compiler.comp.StaticAnalyzerTest")) : StaticAnalyzerTestClassHelper.staticAnalyzerTestClass));
  }
}
