/*
 * Loads an application class that extends hj.lang.Object into a fresh Soot scene and runs
 * SuperClassReplacer on it. The test then checks that both the superclass and the constructor's
 * super call now point at RaceDetObject.
 */
package soot.HjToJimple.racedet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import soot.G;
import soot.Scene;
import soot.SootClass;
import soot.SootMethod;
import soot.jimple.InvokeStmt;
import soot.jimple.JimpleBody;
import soot.options.Options;

public class SuperClassReplacerTest {
  @Test
  public void movesApplicationClassOntoRaceDetObject() {
    // G.reset clears Soot's global singletons, so options and the scene start fresh for this test.
    G.reset();
    Options.v().set_soot_classpath(System.getProperty("java.class.path"));
    Options.v().set_prepend_classpath(true);
    Options.v().set_allow_phantom_refs(true);
    SootClass javaObject = Scene.v().loadClassAndSupport("java.lang.Object");
    SootClass hjObject = Scene.v().loadClassAndSupport("hj.lang.Object");
    SootClass raceDetObject = Scene.v().loadClassAndSupport("hj.runtime.wst.racedet.RaceDetObject");
    SootClass account = Scene.v().loadClassAndSupport(Account.class.getName());
    account.setApplicationClass();
    Scene.v().loadNecessaryClasses();
    SootMethod init = account.getMethodByName("<init>");
    // The body exists before the replacer runs, so the test checks that the replacer rewrites the
    // super call in an existing body.
    init.retrieveActiveBody();

    // The new object is discarded, because the test wants only the constructor's effect on the
    // scene.
    new SuperClassReplacer(javaObject, hjObject, raceDetObject);

    assertEquals(raceDetObject, account.getSuperclass());
    // The first statement after the identity statements of the constructor is taken to be the
    // super constructor call.
    InvokeStmt superCall = (InvokeStmt) ((JimpleBody) init.getActiveBody()).getFirstNonIdentityStmt();
    assertEquals(raceDetObject.getMethodByName("<init>"), superCall.getInvokeExpr().getMethod());
  }
}
