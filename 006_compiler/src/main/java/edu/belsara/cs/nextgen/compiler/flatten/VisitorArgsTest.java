/*
 * Declares a JUnit 3 test case for VisitorArgs. main loads the class through VisitorArgsTestLoader
 * without initializing it, caches it in testClass and runs the resulting TestSuite in the text
 * runner. JUnit creates one instance per test method and wraps each call in setUp and tearDown.
 */
package edu.belsara.cs.nextgen.compiler.flatten;

public class VisitorArgsTest extends junit.framework.TestCase
    {private edu.belsara.cs.nextgen.compiler.flatten.VisitorArgs visitorargs;
    
    public VisitorArgsTest(java.lang.String p1) { super(p1); } 
    
    protected void setUp() { }
    
    protected void tearDown() { visitorargs = null; }
    
    public void testVisitorArgs(){  }
    
    /**
     * The suffix _1 keeps this name apart from testVisitorArgs; both start with "test", so JUnit
     * runs both.
     */
    public void testVisitorArgs_1(){  }
    
    public void testGetConstructors() { }
    
    public void testGetSnipClosures() { }
    
    public void testPutCachedSnippet() { }
    
    public void testGetFlattenVisitor() { }
    
    public void testGetCachedSnippet() { }
    
    public void testGetAbstractSnippets() { }
    
    public void testNewVisitorArgs() { }
    
    public static void main(java.lang.String[] args) {
        junit.textui.TestRunner.run(new junit.framework.TestSuite(testClass == null ? (testClass = VisitorArgsTestLoader.loadClass("edu.belsara.cs.nextgen.compiler.flatten.VisitorArgsTest")) : testClass));}
    
    private static java.lang.Class testClass;
    
}
