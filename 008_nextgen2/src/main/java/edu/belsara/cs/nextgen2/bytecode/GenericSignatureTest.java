/*
 * JUnit 3 tests that parse generic method and class signatures and check that toSignature
 * reproduces each input exactly. check parses the input as a non-static method named "meth", and
 * checkC parses it as class "A" with no outer class. On a mismatch, both print the input and
 * output before the assertion fails. The cases cover type-var bounds, interface bounds written
 * "::", extends, super and '*' wildcards, arrays of parameterized types, type-var superclasses and
 * interface lists.
 */
package edu.belsara.cs.nextgen2.bytecode;

import junit.framework.TestCase;

public class GenericSignatureTest extends TestCase {

  public GenericSignatureTest(String n) {
    super(n);
  }

  /**
   * The name and static flag play no part in toSignature; only the parsed structure is compared.
   */
  public void check(String in) {
    GenericSignature.MethodSignature m = GenericSignature.parseMethodSignature("meth", in, false);
    if (!in.equals(m.toSignature())) {
      System.out.println("input :" + in);
      System.out.println("output:" + m.toSignature());
    }
    assertEquals("GenericSignatureTest", in, m.toSignature());
  }

  public void checkC(String in) {
    GenericSignature.ClassSignature m = GenericSignature.parseClassSignature("A", in, null);
    if (!in.equals(m.toSignature())) {
      System.out.println("input :" + in);
      System.out.println("output:" + m.toSignature());
    }
    assertEquals("GenericSignatureTest", in, m.toSignature());
  }

  public void testOneTypeVar() {
    check("<T:Ljava/lang/Number;>(LWildBox<TT;>;)V");
  }

  public void testSimpleWildCard() {
    check("(LWildBox<+Ljava/lang/Number;>;)V");
  }

  public void testComparableWildCard() {
    check("<T::Ljava/lang/Comparable<-TT;>;>(Ljava/util/List<TT;>;)V");
  }

  public void testSimple1() {
    check("(TA;TB;)V");
  }

  public void testSimple2() {
    check("(TS;TT;)LA<TS;TT;>;");
  }

  public void testSimple3() {
    check("()V");
  }

  public void testInterface() {
    check("<T::LWC<TT;>;>(LWildBox<TT;>;)V");
  }

  public void testNexted() {
    check("<T:LWildBox<TT;>;>(LWildBox<TT;>;)V");
  }

  public void testNexted2() {
    check("<T::Ljava/lang/Comparable<TT;>;>(Ljava/util/List<TT;>;)V");
  }

  public void testMultipleWildCards() {
    check(
        "<A::Ljava/lang/Comparable<-TA;>;B:LWildBox<+TB;>;C::Ljava/lang/Comparable<-TA;>;>(TA;TB;TC;)V");
  }

  public void testAnyWildCard() {
    // '[' wraps a class type whose only argument is '*', which writes no ';' of its own.
    check("(LHostA<TT;>;[LIFactory<*>;)LHostA<TT;>;");
  }

  public void testEnum() {
    checkC("Ljava/lang/Enum<LTest$Color;>;");
  }

  public void testBoxClass() {
    checkC("Ljava/lang/Enum<LTest$Color;>;");
  }

  public void testAnyWildCardC() {
    checkC(
        "<T:Ljava/lang/Object;>Ljava/lang/Object;LIVisitor<TT;LIHost<TT;>;LIFactory<*>;>;");
  }

  public void testMixin1() {
    // The superclass here is a type var, so it goes through parseVar's 'T' case and is not
    // parameterized.
    checkC("<T:Ljava/lang/Object;>TT;LTime<TT;>;LEmpty;LI2;");
  }

  public void testLong() {
    checkC("<ElemType:Ljava/lang/Object;>Ljava/lang/Object;Ledu/belsara/cs/nextgen2/complextests/jam/PureList<TElemType;>;");
  }
}
