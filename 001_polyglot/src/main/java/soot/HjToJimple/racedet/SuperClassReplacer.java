/*
 * Makes the base object class the direct superclass of each application class whose superclass is
 * the HJ lang object class, and rewrites those classes' constructors to call the base constructor
 * instead. All the work happens in the constructor, so creating an instance applies the change
 * across the whole Scene at once.
 */
package soot.HjToJimple.racedet;

import java.util.Iterator;

import soot.Local;
import soot.Scene;
import soot.SootClass;
import soot.SootMethod;
import soot.jimple.InvokeExpr;
import soot.jimple.InvokeStmt;
import soot.jimple.Jimple;
import soot.jimple.JimpleBody;
import soot.jimple.SpecialInvokeExpr;
import soot.jimple.Stmt;

public class SuperClassReplacer {

    SootClass JavaLangObjectClass;

    SootClass HJLangObjectClass;

    SootClass BaseObjectClass;

    SootMethod baseObjectConstructor;

    SootMethod hjLangObjectConstructor;

    SootMethod javaLangObjectConstructor;

    public SuperClassReplacer(SootClass javaLangObjectClass, SootClass hjLangObjectClass, SootClass baseObjectClass) {
        JavaLangObjectClass = javaLangObjectClass;
        HJLangObjectClass = hjLangObjectClass;
        BaseObjectClass = baseObjectClass;

        // Constructors are looked up by the name <init> alone, without a signature.
        baseObjectConstructor = BaseObjectClass.getMethodByName("<init>");
        hjLangObjectConstructor = HJLangObjectClass.getMethodByName("<init>");
        javaLangObjectConstructor = JavaLangObjectClass.getMethodByName("<init>");

        Iterator<SootClass> classesIt = Scene.v().getApplicationClasses().iterator();

        while (classesIt.hasNext()) {
            SootClass sClass = classesIt.next();
            // Only direct subclasses match, compared by SootClass identity.
            if (sClass.getSuperclass() == HJLangObjectClass) {
                if (RaceDetInstrumentor.debug)
                    System.out.println("Replacing " + HJLangObjectClass + " with " + BaseObjectClass
                            + " as the super class of " + sClass);
                replaceHJLangObjectSuperClass(sClass);
            }
        }
    }

    private void replaceHJLangObjectSuperClass(SootClass sClass) {
        sClass.setSuperclass(BaseObjectClass);

        Iterator<SootMethod> methodsIt = sClass.getMethods().iterator();
        while (methodsIt.hasNext()) {
            SootMethod sMethod = methodsIt.next();
            if (sMethod.getName().equals("<init>")) {
                // Requires an active Jimple body. A constructor is rewritten only when its first
                // statement after the identity statements is a specialinvoke of the HJ lang object
                // constructor; any other constructor keeps its body as is.
                JimpleBody body = (JimpleBody) sMethod.getActiveBody();
                Stmt firstSt = body.getFirstNonIdentityStmt();
                if (firstSt instanceof InvokeStmt) {
                    InvokeStmt invSt = (InvokeStmt) firstSt;
                    InvokeExpr invExpr = invSt.getInvokeExpr();
                    if (invExpr instanceof SpecialInvokeExpr) {
                        if (invExpr.getMethod() == hjLangObjectConstructor) {
                            SpecialInvokeExpr spInvExpr = (SpecialInvokeExpr) invExpr;

                            // The new call reuses the same receiver local and passes no arguments;
                            // swapWith puts it in the old statement's position.
                            InvokeStmt newInvSt = Jimple.v()
                                    .newInvokeStmt(
                                            Jimple.v().newSpecialInvokeExpr((Local) spInvExpr.getBase(),
                                                    baseObjectConstructor.makeRef()));

                            body.getUnits().swapWith(invSt, newInvSt);
                        }
                    }
                }
            }
        }

    }

}
