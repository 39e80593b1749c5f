package edu.belsara.cs.nextgen.compiler.comp;

import junit.framework.TestCase;
import junit.framework.TestSuite;
import junit.textui.TestRunner;

public class TypeCheckerTest extends TestCase {
private TypeChecker typechecker;

public TypeCheckerTest(String name) {
super(name);
}

protected void setUp() {
}

protected void tearDown() {
typechecker = null;
}

public void testTypeChecker() {
}

public void testValidate_1() {
}

public void testValidate() {
}

public void testIntersects() {
}

public void testIntersect() {
}

public void testUnion() {
}

public void testIsHandled() {
}

public void testDifference() {
}

public void testCompletionError() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testAccess$L1() {
}

public void testAccess$S1() {
}

public void testIsUnchecked_1() {
}

public void testIsUnchecked() {
}

public void testTypeError() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
String[] str = {null, "\u0000", " "};
}

public void testTypeTagError() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
String[] str = {null, "\u0000", " "};
}

public void testEarlyRefError() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckType() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckCastable() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckNonVoid() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckClassType() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckClassOrArrayType() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckRefType() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckDisjoint() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckFlags() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testValidateTypeParams() {
}

public void testInstanceofSome() {
}

public void testIncludeIn() {
}

public void testExcludeFrom() {
}

public void testUnHandled() {
}

public void testCheckHandled_1() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckHandled() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCannotOverride() {
}

public void testCheckOverride_1() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckOverride() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckAllDefined() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckImplementations_1() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckImplementations() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckClassBounds_1() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public void testCheckClassBounds() {
int[] intValues = {-1, 0, 1, Integer.MAX_VALUE, Integer.MIN_VALUE};
}

public static void main(String[] args) { junit.textui.TestRunner.run (new junit.framework.TestSuite(ClassLookup.cachedClass == null ? (ClassLookup.cachedClass = ClassLookup.loadClass("edu.belsara.cs.nextgen.compiler.comp.TypeCheckerTest")) : ClassLookup.cachedClass)); }
}
