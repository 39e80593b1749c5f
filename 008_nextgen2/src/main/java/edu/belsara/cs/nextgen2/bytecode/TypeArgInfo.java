/*
 * Holds a Class and a variance string in two final fields, set once by the constructor.
 */
package edu.belsara.cs.nextgen2.bytecode;

public final class TypeArgInfo {

  public final Class TypeArgClass;
  public final String TypeArgVariance;

  public TypeArgInfo(Class TAC, String TAV) {
    TypeArgClass = TAC;
    TypeArgVariance = TAV;
  }
}
