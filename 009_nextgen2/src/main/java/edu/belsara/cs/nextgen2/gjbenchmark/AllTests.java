/*
 * Builds one JUnit suite from the suites of five test classes, so a single runner call executes
 * them all.
 */
package edu.belsara.cs.nextgen2.gjbenchmark;

import junit.framework.Test;
import junit.framework.TestSuite;

public class AllTests {
    public static Test suite() {
        TestSuite suite= new TestSuite("All JUnit Tests");
        suite.addTest(TreeTest.suite());
        suite.addTest(ListTest.suite());
        suite.addTest(BufferedReaderIteratorTest.suite());
        suite.addTest(SimpleGuiTest.suite());
        suite.addTest(BenchmarkTest.suite());
        return suite;
    }
}
