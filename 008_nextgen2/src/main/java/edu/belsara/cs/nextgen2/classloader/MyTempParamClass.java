package edu.belsara.cs.nextgen2.classloader;

import edu.belsara.cs.nextgen2.bytecode.TypeArgInfo;

/**
 * Stands for a type parameter in an instance check: its $$TAA field names the class the
 * parameter is bound to.
 */
public class MyTempParamClass {
  public static TypeArgInfo[] $$TAA = { new TypeArgInfo(Object.class, "+") };
}
