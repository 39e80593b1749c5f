/*
 * Declares a JUnit 3 test case for VisitorEnv, built like the other tests in this package: main
 * loads the class through VisitorEnvTestLoader with initialization off, caches it in testClass and
 * hands a TestSuite of its test methods to the text runner.
 */
package edu.belsara.cs.nextgen.compiler.flatten;

public class VisitorEnvTest extends junit.framework.TestCase
    {private edu.belsara.cs.nextgen.compiler.flatten.VisitorEnv visitorenv;
    
    public VisitorEnvTest(java.lang.String p1) { super(p1); } 
    
    protected void setUp() { }
    
    /**
     * Runs after each test method, also after a failure, and drops this instance's reference to
     * its VisitorEnv field.
     */
    protected void tearDown() { visitorenv = null; }
    
    public void testVisitorEnv(){  }
    
    public void testLog() { }
    
    public void testOwner() { }
    
    public void testEnclClass() { }
    
    /**
     * The $ sign is a legal identifier character in Java, so names like testAccess$L1 compile as
     * ordinary methods and, since they start with "test", JUnit runs them.
     */
    public void testAccess$L1() { }
    
    public void testAccess$S1() { }
    
    public void testSyms() { }
    
    public void testTemplate() { }
    
    public void testAccess$L5() { }
    
    public void testAccess$S5() { }
    
    public void testConstructSnippet() { }
    
    public void testNewDefs() { }
    
    public void testPutCachedSnippet() { }
    
    public void testGetFlattenVisitor() { }
    
    public void testGetCachedSnippet() { }
    
    public void testNewClassVisitorEnv() { }
    
    public void testNewStaticPolyMethodVisitorEnv() { }
    
    public static void main(java.lang.String[] args) {
        junit.textui.TestRunner.run(new junit.framework.TestSuite(testClass == null ? (testClass = VisitorEnvTestLoader.loadClass("edu.belsara.cs.nextgen.compiler.flatten.VisitorEnvTest")) : testClass));}
    
    private static java.lang.Class testClass;
    
}
