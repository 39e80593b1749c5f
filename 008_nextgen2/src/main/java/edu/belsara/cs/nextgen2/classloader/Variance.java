package edu.belsara.cs.nextgen2.classloader;

import edu.belsara.cs.nextgen2.bytecode.TypeArgInfo;

/**
 * Utilities for generic runtime checks.
 */
public class Variance {
  
  /** Is the specified object an instance of the given class, where the class could be a parameterized type instead? */
  public static boolean isInstanceOf(Object o, Class t) {
    try {
      // Only for this marker class, t becomes the class of its first type argument before the
      // tightness check. If the lookup fails, t stays as given.
      if (t==MyTempParamClass.class) { 
        TypeArgInfo[] TAA = (TypeArgInfo[]) t.getField("$$TAA").get(null);
        t = TAA[0].TypeArgClass;
      }
    }
    catch(IllegalAccessException e) { }
    catch(NoSuchFieldException e) { }

    Class objectType = o.getClass(); // actual runtime type of the object
    // Tight types have no variance, so plain JVM assignability decides.
    if (isTight(t)) return t.isAssignableFrom(objectType);
    else return isSubtype(objectType,t);
  }
  
  /** Is the given (generated wrapper) class considered a 'tight' generic implementation*/
  private static boolean isTight(Class t) { 
    try {
        TypeArgInfo[] TAInfo = (TypeArgInfo[]) t.getField("$$TAA").get(null);
      for(TypeArgInfo TAInfoEl : TAInfo) 
        {
            // Each variance string must be non-empty. Only its first character is read.
            char variance = TAInfoEl.TypeArgVariance.charAt(0);
            if(variance == '+' || variance == '-')
                return false;
        }
        return true; 
    } 
    catch(NoSuchFieldException e) {  }
    catch(IllegalAccessException e) {
        System.out.println("Can't access fields needed for generics! Please contact NextGen developers");
    }
    
    // A class without a $$TAA field, such as a non-generic class, counts as tight.
    return true;
  }
  
  private static boolean isSameType(Class t1, Class t2)  { 
      return t1==t2;
    }
  
  private static boolean isSubtype(Class s, Class t) {
    boolean sg = isGenericRestricted(s);
    boolean tg = isGenericRestricted(t);
    
    // If one side is restricted and the other is not, a restricted target never accepts an
    // unrestricted source. A restricted source is compared to a plain target through its base
    // class.
    if (!sg && !tg) return t.isAssignableFrom(s);
    else if (tg && !sg) return false;
    else if (sg && !tg) return t.isAssignableFrom(getGenericBase(s));
    else return getGenericBase(t).isAssignableFrom(getGenericBase(s)) && argsSubtype(s,t);
  }
  
  private static boolean isSupertype(Class s, Class t) {
    return isSubtype(t,s);  // s is a supertype of t iff t is a subtype of s
  }
  
  /** Does t carry a type argument other than a covariant Object? */
  private static boolean isGenericRestricted(Class t) {
    try {
      TypeArgInfo[] TAInfo =
          (TypeArgInfo[]) t.getField("$$TAA").get(null);
      for(TypeArgInfo TAInfoEl : TAInfo) 
        {
          Class cls = TAInfoEl.TypeArgClass;
          char variance = TAInfoEl.TypeArgVariance.charAt(0);
          // An empty $$TAA array, or one holding only covariant Object, counts as unrestricted.
          if (cls!=Object.class || variance!='+') return true;
        }
      return false;
    } 
    catch(NoSuchFieldException e) { return false; } // not a generated generic class
    catch(IllegalAccessException e) {  
        System.out.println("Can't access fields needed for generics! Please contact NextGen developers");
        return false; 
      }
  }
    

  
  /** The class named by gt's name up to "$$", or gt itself if there is no such class. */
  private static Class getGenericBase(Class gt) {
    String nm = gt.getName();
    // Given "Foo$$Bar", this loads "Foo". Without "$$", indexOf gives -1, substring throws, and gt
    // is returned.
    try { return Class.forName(nm.substring(0, nm.indexOf("$$"))); }
    catch(StringIndexOutOfBoundsException e) { }
    catch(ClassNotFoundException e) { }
    return gt; 
  }
  
  /** Are args of restricted type s subtypes of args of restricted type t. */
  private static boolean argsSubtype(Class s, Class t) {
    try {
      TypeArgInfo[] sTAInfo = (TypeArgInfo[]) s.getField("$$TAA").get(null);
      TypeArgInfo[] tTAInfo = (TypeArgInfo[]) t.getField("$$TAA").get(null);
        
      // Both types must have the same number of arguments
      if(sTAInfo.length != tTAInfo.length)
        return false;
        
      int tIndex = 0;
      for(TypeArgInfo sTAInfoEl : sTAInfo) 
        {
          TypeArgInfo tTAInfoEl = tTAInfo[tIndex++];
          Class sc = sTAInfoEl.TypeArgClass;
          Class tc = tTAInfoEl.TypeArgClass;
          
          // '+' is covariant, '-' contravariant, anything else invariant
          char vars = sTAInfoEl.TypeArgVariance.charAt(0);
          char vart = tTAInfoEl.TypeArgVariance.charAt(0);
          
          // A covariant source only fits a covariant target. A contravariant source fits a
          // contravariant or invariant target when tc is a subtype of sc. An invariant source is
          // checked by the target's variance, and two invariants need the identical class.
          if (vars=='+') {
            if (vart=='+') { if (!isSubtype(sc,tc)) return false; }
            else if (vart=='-') return false;
            else return false;
          } else if (vars=='-') {
            if (vart=='+') return false;
            else if (vart=='-') { if (!isSubtype(tc,sc)) return false; }
            else { if (!isSubtype(tc,sc)) return false; }
          } else {
            if (vart=='+') { if (!isSubtype(sc,tc)) return false; }
            else if (vart=='-') { if (!isSubtype(tc,sc)) return false; }
            else { if (!isSameType(sc,tc)) return false; }
          }
        }
      return true;
    }
    catch(IllegalAccessException e) {
      e.printStackTrace();
      assert false : "Invalid template files with field inaccessible! Please report to NextGen developers.";
    }
    catch(NoSuchFieldException e) {
      e.printStackTrace();
      assert false : "Invalid template files with field missing! Please report to NextGen developers";
    }
    // Reached only with assertions disabled.
    return false; // shouldn't get here.
  }
}
