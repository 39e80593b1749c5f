/*
 * Defines a JUnit 3 test case for TypeEraser. JUnit finds the public no-argument methods whose
 * names start with "test" by reflection. It runs each one on a fresh instance, calling setUp
 * before the method and tearDown after it. The main method gathers the whole class into a suite
 * and runs it with the text console runner.
 */
package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TypeEraserTest extends TestCase {
    /**
     * Fixture slot for the eraser under test. JUnit 3 creates a separate TestCase instance for
     * each test method, so this field is never shared between two test methods.
     */
    private TypeEraser typeeraser;

    /**
     * TestSuite calls this constructor once per discovered test method and passes that method's
     * name. TestCase.runTest later uses the name to look up and invoke the matching method.
     */
    public TypeEraserTest(String name) {
        super(name);
    }

    /**
     * Runs before every test method. Because it sets nothing, each test sees the fields at their
     * Java defaults.
     */
    protected void setUp() {
    }

    /**
     * Runs after every test method, even when the test throws. A TestSuite keeps every TestCase
     * instance until the whole run ends, so clearing the reference lets the eraser be collected
     * early.
     */
    protected void tearDown() {
        typeeraser = null;
    }

    public void testTypeEraser() {
    }

    public void testCoerce() {
    }

    /**
     * The test_case_N methods are still picked up as tests because the match is only on the "test"
     * prefix. The underscore and number play no part in that match.
     */
    public void test_case_51() {
    }

    public void test_case_50() {
        Object[] oValues = { null };
    }

    public void test_case_49() {
    }

    public void test_case_48() {
        Object[] oValues = { null };
    }

    public void test_case_47() {
    }

    public void test_case_46() {
        Object[] oValues = { null };
    }

    public void test_case_45() {
    }

    public void test_case_44() {
        Object[] oValues = { null };
    }

    public void test_case_43() {
    }

    public void test_case_42() {
        Object[] oValues = { null };
    }

    public void test_case_41() {
    }

    public void test_case_40() {
        Object[] oValues = { null };
    }

    public void test_case_39() {
    }

    public void test_case_38() {
        Object[] oValues = { null };
    }

    public void test_case_37() {
    }

    public void test_case_36() {
        Object[] oValues = { null };
    }

    public void test_case_35() {
    }

    public void test_case_34() {
        Object[] oValues = { null };
    }

    public void test_case_33() {
    }

    public void test_case_32() {
        Object[] oValues = { null };
    }

    public void test_case_31() {
    }

    public void test_case_30() {
        Object[] oValues = { null };
    }

    public void test_case_29() {
    }

    public void test_case_28() {
        Object[] oValues = { null };
    }

    public void test_case_27() {
    }

    public void test_case_26() {
        Object[] oValues = { null };
    }

    public void test_case_25() {
    }

    public void test_case_24() {
        Object[] oValues = { null };
    }

    public void test_case_23() {
    }

    public void test_case_22() {
        Object[] oValues = { null };
    }

    public void test_case_21() {
    }

    public void test_case_20() {
        Object[] oValues = { null };
    }

    public void test_case_19() {
    }

    public void test_case_18() {
        Object[] oValues = { null };
    }

    public void test_case_17() {
    }

    public void test_case_16() {
        Object[] oValues = { null };
    }

    public void test_case_15() {
    }

    public void test_case_14() {
        Object[] oValues = { null };
    }

    public void test_case_13() {
    }

    public void test_case_12() {
        Object[] oValues = { null };
    }

    public void test_case_11() {
    }

    public void test_case_10() {
        Object[] oValues = { null };
    }

    public void test_case_9() {
    }

    public void test_case_8() {
        Object[] oValues = { null };
    }

    public void test_case_7() {
    }

    public void test_case_6() {
        Object[] oValues = { null };
    }

    public void test_case_5() {
    }

    public void test_case_4() {
        Object[] oValues = { null };
    }

    public void test_case_3() {
    }

    public void test_case_2() {
        Object[] oValues = { null };
    }

    public void test_case_1() {
        Object[] oValues = { null };
    }

    public void test_case() {
    }

    public void testTranslateTopLevelClass() {
    }

    public void testCast() {
    }

    public void testRetype() {
    }

    public void testTranslateArgs() {
    }

    public void testSameMethType() {
    }

    public void testErasedOverrides() {
    }

    public void testErasedImplementation() {
    }

    public void testAddBridge() {
    }

    public void testAddBridgeIfNeeded() {
    }

    public void testAddClassBridges() {
    }

    public void testAddInterfaceBridges() {
    }

    public void testIsSpecialization() {
    }

    public void testAddBridges() {
    }

    /**
     * TestSuite(Class) adds one test for each public void no-argument method starting with "test".
     * The order comes from reflection, which the JVM does not fix, so the numbering in the names
     * does not set the run order.
     */
    public static void main(String[] args) {
        TestRunner.run(new TestSuite(TypeEraserTest.class));
    }
}
