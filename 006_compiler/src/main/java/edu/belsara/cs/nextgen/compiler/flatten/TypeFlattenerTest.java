/*
 * Declares a JUnit 3 test case for TypeFlattener, whose test methods are found by reflection and
 * run one per fresh instance. The main method loads this class through TypeFlattenerTestLoader
 * without initializing it, caches the Class in testClass, builds a TestSuite from it and hands
 * that suite to the text-mode runner. For every test method JUnit calls setUp, then the method,
 * then tearDown, so each test sees the typeflattener field starting at null.
 */
package edu.belsara.cs.nextgen.compiler.flatten;

/**
 * Extending junit.framework.TestCase makes every public, no-argument void method whose name begins
 * with "test" a separate test, with no annotations involved.
 */
public class TypeFlattenerTest extends junit.framework.TestCase
    {private edu.belsara.cs.nextgen.compiler.flatten.TypeFlattener typeflattener;
    
    /**
     * The string is the name of the test method this instance runs; TestSuite calls this
     * constructor once for each test method it finds, so a suite of N methods holds N instances.
     */
    public TypeFlattenerTest(java.lang.String p1) { super(p1); } 
    
    /**
     * JUnit calls this before every test method; it prepares nothing, so each test starts from the
     * field defaults.
     */
    protected void setUp() { }
    
    /**
     * JUnit calls this after every test method, also when the test fails; nulling the field drops
     * this instance's reference, since the suite keeps its instances until the run ends.
     */
    protected void tearDown() { typeflattener = null; }
    
    public void testTypeFlattener(){  }
    
    /**
     * Methods named test_case_N still begin with "test", so JUnit 3 runs each of them, and a
     * method that returns without throwing is recorded as passing; their run order follows
     * reflection, not the numeric suffix.
     */
    public void test_case_75(){
        // Builds a one-element array whose only entry is null; the same shape appears in
        // test_case_75, in every even-numbered case from 72 down to 2, and in test_case.
        Object [] oValues={
            null,
        };
	}
    
    public void test_case_74(){ }
    
    public void test_case_73(){ }
    
    public void test_case_72(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_71(){ }
    
    public void test_case_70(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_69(){ }
    
    public void test_case_68(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_67(){ }
    
    public void test_case_66(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_65(){ }
    
    public void test_case_64(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_63(){ }
    
    public void test_case_62(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_61(){ }
    
    public void test_case_60(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_59(){ }
    
    public void test_case_58(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_57(){ }
    
    public void test_case_56(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_55(){ }
    
    public void test_case_54(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_53(){ }
    
    public void test_case_52(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_51(){ }
    
    public void test_case_50(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_49(){ }
    
    public void test_case_48(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_47(){ }
    
    public void test_case_46(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_45(){ }
    
    public void test_case_44(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_43(){ }
    
    public void test_case_42(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_41(){ }
    
    public void test_case_40(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_39(){ }
    
    public void test_case_38(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_37(){ }
    
    public void test_case_36(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_35(){ }
    
    public void test_case_34(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_33(){ }
    
    public void test_case_32(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_31(){ }
    
    public void test_case_30(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_29(){ }
    
    public void test_case_28(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_27(){ }
    
    public void test_case_26(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_25(){ }
    
    public void test_case_24(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_23(){ }
    
    public void test_case_22(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_21(){ }
    
    public void test_case_20(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_19(){ }
    
    public void test_case_18(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_17(){ }
    
    public void test_case_16(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_15(){ }
    
    public void test_case_14(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_13(){ }
    
    public void test_case_12(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_11(){ }
    
    public void test_case_10(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_9(){ }
    
    public void test_case_8(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_7(){ }
    
    public void test_case_6(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_5(){ }
    
    public void test_case_4(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_3(){ }
    
    public void test_case_2(){
        Object [] oValues={
            null,
        };
    }
    
    public void test_case_1(){ }
    
    public void test_case(){
        Object [] oValues={
            null,
        };
    }
    
    public void testTypeParams() { }
    
    public void testArgTypes() { }
    
    public void testGenSnippet() { }
    
    public void testGetParamClasses() { }
    
    public void testGetUnflattenedClasses() { }
    
    public void testTypeTrees() { }
    
    public void testReversedTypeTrees() { }
    
    public void testTypeNames() { }
    
    public void testReversedTypeNames() { }
    
    public void testVisitIfNotNull() { }
    
    /**
     * Builds three sample strings: null, a one-character string holding the NUL character U+0000,
     * and a single space.
     */
    public void testInterfaceFromClass(){
        java.lang.String [] str={
            null,
            "\0",
            " "
        };
    }
    
    /**
     * Running the class directly prints results through junit.textui.TestRunner. Loading goes
     * through TypeFlattenerTestLoader with initialization off, so static initializers wait until
     * the class is first used, and a missing class surfaces as NoClassDefFoundError with the
     * ClassNotFoundException as its cause.
     */
    public static void main(java.lang.String[] args) {
        junit.textui.TestRunner.run(new junit.framework.TestSuite(testClass == null ? (testClass = TypeFlattenerTestLoader.loadClass("edu.belsara.cs.nextgen.compiler.flatten.TypeFlattenerTest")) : testClass));}
    
    /**
     * Null until main first runs; after that, main reuses this cached Class instead of loading it
     * again.
     */
    private static Class testClass;
    
}
