/*
 * JUnit 3 test case for DataFlowChecker, run from main or from any JUnit 3 runner. TestSuite
 * reflects over the class and turns each public, no-argument, void method whose name starts with
 * "test" into a separate test on a fresh instance. The numbered methods such as test_case_57
 * qualify, because only the prefix is matched. For each test the framework calls setUp, then the
 * method, then tearDown, in that order. The dataflowchecker field is the only state a test can
 * see, and it is cleared afterwards.
 */
package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class DataFlowCheckerTest extends TestCase {
  /**
   * The checker under test. Tests never share it, since each test method runs on its own instance
   * and tearDown nulls it.
   */
  private DataFlowChecker dataflowchecker;

  /**
   * TestSuite calls this constructor with a method name, and runTest later invokes the method of
   * that name by reflection, so the name must match an existing test method.
   */
  public DataFlowCheckerTest(String name) {
    super(name);
  }

  /**
   * The framework calls this before each test method, so anything built here is rebuilt for every
   * test rather than shared.
   */
  protected void setUp() {
  }

  protected void tearDown() {
    // Runs after each test method, even when the test body throws, so the reference is dropped
    // every time.
    this.dataflowchecker = null;
  }

  public void testDataFlowChecker() {
  }

  public void testResolve() {
  }

  public void testMerge() {
  }

  public void test_case_57() {
  }

  public void test_case_56() {
  }

  public void test_case_55() {
    // Holds exactly one null element. The trailing comma is legal in a Java array initializer and
    // adds no element.
    Object[] oValues = { null,  };
  }

  public void test_case_54() {
  }

  public void test_case_53() {
    Object[] oValues = { null,  };
  }

  public void test_case_52() {
  }

  public void test_case_51() {
    Object[] oValues = { null,  };
  }

  public void test_case_50() {
  }

  public void test_case_49() {
    Object[] oValues = { null,  };
  }

  public void test_case_48() {
  }

  public void test_case_47() {
    Object[] oValues = { null,  };
  }

  public void test_case_46() {
    Object[] oValues = { null,  };
  }

  public void test_case_45() {
  }

  public void test_case_44() {
    Object[] oValues = { null,  };
  }

  public void test_case_43() {
  }

  public void test_case_42() {
    Object[] oValues = { null,  };
  }

  public void test_case_41() {
  }

  public void test_case_40() {
    Object[] oValues = { null,  };
  }

  public void test_case_39() {
  }

  public void test_case_38() {
    Object[] oValues = { null,  };
  }

  public void test_case_37() {
  }

  public void test_case_36() {
    Object[] oValues = { null,  };
  }

  public void test_case_35() {
  }

  public void test_case_34() {
    Object[] oValues = { null,  };
  }

  public void test_case_33() {
  }

  public void test_case_32() {
    Object[] oValues = { null,  };
  }

  public void test_case_31() {
  }

  public void test_case_30() {
    Object[] oValues = { null,  };
  }

  public void test_case_29() {
  }

  public void test_case_28() {
    Object[] oValues = { null,  };
  }

  public void test_case_27() {
  }

  public void test_case_26() {
    Object[] oValues = { null,  };
  }

  public void test_case_25() {
  }

  public void test_case_24() {
    Object[] oValues = { null,  };
  }

  public void test_case_23() {
  }

  public void test_case_22() {
    Object[] oValues = { null,  };
  }

  public void test_case_21() {
  }

  public void test_case_20() {
    Object[] oValues = { null,  };
  }

  public void test_case_19() {
  }

  public void test_case_18() {
    Object[] oValues = { null,  };
  }

  public void test_case_17() {
  }

  public void test_case_16() {
    Object[] oValues = { null,  };
  }

  public void test_case_15() {
  }

  public void test_case_14() {
    Object[] oValues = { null,  };
  }

  public void test_case_13() {
  }

  public void test_case_12() {
    Object[] oValues = { null,  };
  }

  public void test_case_11() {
  }

  public void test_case_10() {
    Object[] oValues = { null,  };
  }

  public void test_case_9() {
  }

  public void test_case_8() {
    Object[] oValues = { null,  };
  }

  public void test_case_7() {
  }

  public void test_case_6() {
    Object[] oValues = { null,  };
  }

  public void test_case_5() {
  }

  public void test_case_4() {
    Object[] oValues = { null,  };
  }

  public void test_case_3() {
  }

  public void test_case_2() {
    Object[] oValues = { null,  };
  }

  public void test_case_1() {
  }

  public void test_case() {
    Object[] oValues = { null,  };
  }

  public void testTrackable() {
  }

  public void testNewVar() {
  }

  public void testLetInit_1() {
  }

  public void testLetInit() {
    // Boundary inputs: both extremes of int, plus -1, 0 and 1 around zero.
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public void testCheckInit() {
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public void testIsFalse() {
  }

  public void testIsTrue() {
  }

  public void testJump() {
  }

  public void testMarkThrown() {
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public void testMarkDead() {
  }

  public void testSplit() {
  }

  public void testAnalyze() {
  }

  public void testAnalyzeVar() {
  }

  public void testAnalyzeExpr() {
  }

  public void testAnalyzeCond() {
  }

  public void testAnalyzeStat() {
  }

  public void testAnalyzeExprs() {
  }

  public void testAnalyzeStats() {
  }

  public void testBooleanBinop() {
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public static void main(String[] args) {
    // Passing the class lets TestSuite collect the test methods by reflection, and TestRunner.run
    // prints progress and a summary to standard output.
    TestRunner.run(new TestSuite(DataFlowCheckerTest.class));
  }
}
