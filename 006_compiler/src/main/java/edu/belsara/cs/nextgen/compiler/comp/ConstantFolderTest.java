/*
 * JUnit 3 test case for ConstantFolder. Running main builds a suite from the class and runs each
 * test-prefixed method on its own fresh instance, with setUp before and tearDown after each one.
 */
package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class ConstantFolderTest extends TestCase {
  private ConstantFolder constantfolder;

  public ConstantFolderTest(String name) {
    super(name);
  }

  protected void setUp() {
  }

  protected void tearDown() {
    // Drops the folder reference after every test method, so no instance keeps it between runs.
    this.constantfolder = null;
  }

  public void testConstantFolder() {
  }

  public void testFold() {
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public void testCoerce() {
  }


  public void testFold1() {
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public void testFold2() {
    int[] intValues = { -1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE  };
  }

  public static void main(String[] args) {
    // Builds the suite by reflection over the test methods and prints the results as text.
    TestRunner.run(new TestSuite(ConstantFolderTest.class));
  }
}
