/*
 * Parses Java generic signature strings into a tree of Type objects and writes that tree back out
 * as signature text. It also derives "$$"-joined template and interface names and placeholder
 * conversion tables from class and method signatures. parseMethodSignature and parseClassSignature
 * reset the shared static byte buffer and cursor, then hand off to recursive-descent helpers. Each
 * helper reads from the cursor and leaves it just past what it consumed, usually resting on a
 * reference's ';' for the caller to skip. Because that state is static, one parse must finish
 * before another starts. Each model's toSignature reverses the parse, and isReference decides
 * where ';' terminators go.
 */
package edu.belsara.cs.nextgen2.bytecode;

import edu.belsara.cs.nextgen2.util.NGUtil;

import java.util.LinkedList;
import java.util.ListIterator;

/** Parser and model for Java Generic Signatures. */
public class GenericSignature {
  /**
   * Bytes of the signature being parsed; set by the two top-level parse methods and read by every
   * helper.
   */
  static byte[] bsig;
  /**
   * Cursor into bsig; each helper leaves it at the first byte it has not consumed.
   */
  static int loc;

  /**
   * Parsed method signature; typevars is null when the signature has no "<...>" section, and
   * toString and toSignature then leave out the brackets.
   */
  public static class MethodSignature {
    String name;
    public LinkedList<TypeVar> typevars;
    LinkedList<Type> params;
    Type retType;
    boolean isStatic;

    public MethodSignature(String n, LinkedList<TypeVar> t, LinkedList<Type> p, Type z, boolean s) {
      name = n;
      typevars = t;
      params = p;
      retType = z;
      isStatic = s;
    }

    /**
     * Returned by parseMethodSignature for a null name: empty lists and a null return type.
     */
    public static final MethodSignature NO_SIG =
        new MethodSignature("<null>", new LinkedList<TypeVar>(), new LinkedList<Type>(), null, true);

    /**
     * Returns the first parameter's name when it contains the "$$E" marker, else null; an empty
     * parameter list also gives null.
     */
    public String getPME() {
      String res = null;
      ListIterator<Type> it = params.listIterator();

      if (it.hasNext()) {
        Type next = it.next();
        if (next.name.indexOf("$$E") > -1) {
          res = next.name;
        }
      }

      return res;
    }

    /**
     * Joins the method type vars' bounds with "$$C" (bounds java/lang/Number and java/lang/Integer
     * give "java/lang/Number$$Cjava/lang/Integer"), passes that through NGUtil.dotToDOT, and wraps
     * it as class name + "$$l...$$r", then "S" for static or "D" otherwise, then "$$E".
     */
    public String getInterfaceName(ClassSignature csig) {
      String tv = "";
      if (typevars != null) {
        ListIterator<TypeVar> it = typevars.listIterator();
        if (it.hasNext()) {
          tv += it.next().bounds;
        }
        while (it.hasNext()) {
          tv += "$$C" + it.next().bounds;
        }
      }
      String s = "S";
      if (!isStatic) {
        s = "D";
      }
      return csig.name + "$$l" + NGUtil.dotToDOT(tv) + "$$r" + s + "$$E";
    }

    /**
     * Same bounds part as getInterfaceName, but for a non-static method the class part is the
     * class's own template name, and the result ends with a "$$L...$$R" list holding one "{n}"
     * placeholder per method type var.
     */
    public String getTemplateName(ClassSignature csig) {
      String tv = "";
      if (typevars != null) {
        ListIterator<TypeVar> it = typevars.listIterator();
        if (it.hasNext()) {
          tv += it.next().bounds;
        }
        while (it.hasNext()) {
          tv += "$$C" + it.next().bounds;
        }
      }

      int offset = 0;
      if (!isStatic) {
        offset = csig.typevars.size();
      }
      String p = "";
      // Placeholders are numbered after the class's own vars for non-static methods, e.g. 2 class
      // vars give "{2}$$C{3}".
      for (int i = 0; typevars != null && i < typevars.size(); i++) {
        if (i > 0) {
          p += "$$C";
        }
        p += "{" + (offset + i) + "}";
      }

      String c = csig.name;
      if (!isStatic) {
        c = csig.getTemplateName();
        // A class with no type vars, or NO_SIG, has no template name, so an empty "$$L$$R" list is
        // used.
        if (c == null) {
          c = csig.name + "$$L$$R";
        }
      }
      String s = "S";
      if (!isStatic) {
        s = "D";
      }
      return c + "$$l" + NGUtil.dotToDOT(tv) + "$$r" + s + "$$E" + "$$L" + p + "$$R";
    }

    public String toString() {
      return toString(false);
    }

    /**
     * With clean set, a leading parameter whose name contains "$$E" is left out; otherwise the
     * output is return type, type vars, name and comma-separated parameters.
     */
    public String toString(boolean clean) {
      String res = retType + " ";
      if (typevars != null) {
        res += "<";
        ListIterator<TypeVar> it = typevars.listIterator();
        if (it.hasNext()) {
          res += it.next();
        }
        while (it.hasNext()) {
          res += it.next();
        }
        res += ">";
      }
      res += name + "(";
      ListIterator<Type> it = params.listIterator();
      if (clean) {
        if (it.hasNext()) {
          Type next = it.next();
          // The first parameter is consumed here either way; it is printed only when it lacks the
          // marker, with a comma if more follow.
          if (next.name.indexOf("$$E") == -1) {
            res += next;
            if (it.hasNext()) {
              res += ",";
            }
          }
        }
      }
      if (it.hasNext()) {
        res += it.next();
      }
      while (it.hasNext()) {
        res += "," + it.next();
      }
      res += ")";
      return res;
    }

    /**
     * Rebuilds the signature text, e.g. type var T bounded by Number and one parameter WildBox<T>
     * returning void give "<T:Ljava/lang/Number;>(LWildBox<TT;>;)V".
     */
    public String toSignature() {
      String res = "";
      if (typevars != null) {
        res += "<";
        res += GenericSignature.toSignature(typevars);
        res += ">";
      }
      res += "(";
      res += GenericSignature.toSignature(params);
      res += ")" + retType.toSignature();

      // The return type does not go through the list writer, so its ';' is added here.
      if (isReference(retType)) {
        res += ";";
      }
      return res;
    }
  }

  /**
   * Parsed class signature; outer links an enclosing class so that alltypevars can gather its type
   * vars too.
   */
  public static class ClassSignature {
    public String name;
    public LinkedList<TypeVar> typevars;
    public Type superclass;
    LinkedList<ClassType> ifaces;
    ClassSignature outer;

    public ClassSignature(String n, LinkedList<TypeVar> tvars, Type s, LinkedList<ClassType> i, ClassSignature o) {
      name = n;
      typevars = tvars;
      superclass = s;
      ifaces = i;
      outer = o;
    }

    /**
     * Builds a signature with no type vars or interfaces, and a superclass named s with no type
     * arguments.
     */
    public ClassSignature(String n, String s, ClassSignature o) {
      this(n, new LinkedList<TypeVar>(), new ClassType(s, new LinkedList<Type>()), new LinkedList<ClassType>(), o);
    }

    /**
     * Returned by parseClassSignature for a null name; getTemplateName checks for it by identity.
     */
    public static final ClassSignature NO_SIG =
        new ClassSignature("", new LinkedList<TypeVar>(), new ClassType("<empty", new LinkedList<Type>()),
                           new LinkedList<ClassType>(), null);

    /**
     * Numbers each distinct type var name, outer classes first, as "{0}", "{1}" and so on. For
     * example, outer <T> and own <T,U> give name + "$$L{0}$$C{1}$$R". Returns null for NO_SIG or
     * when there are no type vars.
     */
    public String getTemplateName() {
      if (this == NO_SIG) {
        return null;
      }

      LinkedList<Type> tvars = alltypevars();
      String ret = "";
      if (tvars.size() == 0) {
        return null;
      }
      LinkedList<String> idx = new LinkedList<String>();
      for (int i = 0; i < tvars.size(); i++) {
        Type t = tvars.get(i);
        // A name seen before is skipped, so a repeated name takes no new placeholder.
        int index = idx.indexOf(t.name);
        if (index < 0) {
          if (!ret.equals("")) {
            ret += "$$C";
          }
          ret += "{" + idx.size() + "}";
          idx.add(t.name);
        }
      }
      ret = name + "$$L" + ret + "$$R";
      return ret;
    }

    public String toString() {
      String res = name + "<";
      ListIterator<TypeVar> it = typevars.listIterator();
      if (it.hasNext()) {
        res += it.next();
      }
      while (it.hasNext()) {
        res += it.next();
      }
      res += ">" + superclass;
      if (ifaces.size() > 0) {
        res += " implements ";
        ListIterator<ClassType> ifit = ifaces.listIterator();
        res += ifit.next();
        while (ifit.hasNext()) {
          res += ", " + ifit.next();
        }
      }
      return res;
    }

    /**
     * The superclass is always followed by ';' and each interface by its own, so no type vars,
     * superclass Object and one interface LI give "Ljava/lang/Object;LI;".
     */
    public String toSignature() {
      String res = GenericSignature.toSignature(typevars);
      if (res.length() > 0) {
        res = "<" + res + ">";
      }
      return res + superclass.toSignature() + ";" + GenericSignature.toSignature(ifaces);
    }

    /**
     * Maps each superclass type argument position "{p}" to what fills it. A class type gives its
     * dotToDOT'd text, and the class's own type var at index q gives "{q}". For example, class
     * <K,V> extending B<V,String> gives {0}→{1} and {1}→dotToDOT("java/lang/String"). A superclass
     * without arguments gives an empty array.
     */
    public String[][] mapConversionParent() {
      Type superType = superclass;
      if (!superType.isParametized()) {
        return new String[0][2];
      }
      ClassType sup = (ClassType) superType;
      String[][] ret = new String[sup.params.size()][2];
      for (int p = 0; p < sup.params.size(); p++) {
        String newVal = null;
        Type v = sup.params.get(p);
        if (v instanceof ClassType) {
          newVal = NGUtil.dotToDOT(v.toString());
        } else if (v instanceof TypeVar) {
          // A type var not declared on this class leaves newVal null.
          for (int q = 0; q < typevars.size(); q++) {
            TypeVar t = typevars.get(q);
            if (t.name.equals(v.name)) {
              newVal = "{" + q + "}";
              break;
            }
          }
        } else {
          // Wildcards, arrays and primitives are mapped by their display text.
          newVal = NGUtil.dotToDOT(v.toString());
        }
        ret[p][0] = "{" + p + "}";
        ret[p][1] = newVal;
        NGUtil.debugPrint(false, "conversion:" + "{" + p + "}" + " => " + newVal);
      }

      return ret;
    }

    /**
     * Enclosing classes' vars come first, outermost first, then this class's own.
     */
    public LinkedList<Type> alltypevars() {
      LinkedList<Type> ret = new LinkedList<Type>();
      if (outer != null) {
        ret.addAll(outer.alltypevars());
      }
      ret.addAll(typevars);
      return ret;
    }
  }

  /**
   * A null name yields NO_SIG without reading sig; otherwise sig must be non-empty, since its
   * first byte is read unchecked.
   */
  public static MethodSignature parseMethodSignature(String name, String sig, boolean isstatic) {
    if (name == null) {
      return MethodSignature.NO_SIG;
    }
    loc = 0;
    bsig = sig.getBytes();
    LinkedList<TypeVar> v = null;
    if (bsig[loc] == '<') {
      v = parseTypeVars();
    }
    NGUtil.debugPrint(false, "so far: " + v + " loc:" + loc);
    LinkedList<Type> z = parseVars('(', ')');
    // The return type is read last; a reference return leaves loc on its closing ';', which
    // nothing consumes.
    Type s = parseVar();
    return new MethodSignature(name, v, z, s, isstatic);
  }

  /**
   * Reads an optional type-var list, then the superclass, then interfaces up to the buffer's last
   * byte.
   */
  public static ClassSignature parseClassSignature(String name, String sig, ClassSignature outer) {
    if (name == null) {
      return ClassSignature.NO_SIG;
    }
    loc = 0;
    bsig = sig.getBytes();
    // Unlike methods, a missing "<...>" gives an empty list, not null.
    LinkedList<TypeVar> v = new LinkedList<TypeVar>();
    if (bsig[loc] == '<') {
      v = parseTypeVars();
    }
    Type s = parseVar();
    // Skips the superclass's closing ';'.
    loc++;
    LinkedList<ClassType> ifaces = new LinkedList<ClassType>();
    // Stops before the final byte, the last interface's ';'. For "Ljava/lang/Object;LI;" (length
    // 21), loc reaches 18, one interface LI is read, loc becomes 21, and the loop ends.
    while (loc < bsig.length - 1) {
      ifaces.add(parseClassType());
      loc++;
    }
    return new ClassSignature(name, v, s, ifaces, outer);
  }

  public static ClassType parseClassType() {
    return parseClassType(true);
  }

  /**
   * An optional leading ':' marks an interface bound. needL is false only for the inner segment
   * after '.', which has no 'L'. Returns the innermost segment with outer set, leaving loc on ';'
   * or on the byte after the argument list.
   */
  public static ClassType parseClassType(boolean needL) {
    boolean iface = false;
    if (bsig[loc] == ':') {
      iface = true;
      loc++;
    }
    if (bsig[loc] == 'L') {
      loc++;
    } else if (needL) {
      error();
    }
    int start = loc;
    // The name ends at '<' or ';', so a '.' is split off only after a type-argument list.
    // "LOuter<TT;>.Inner;" gives Inner with outer Outer<T>, while "LOuter.Inner;" stays one name.
    while (bsig[loc] != '<' && bsig[loc] != ';') {
      loc++;
    }
    String classname = new String(bsig, start, loc - start);
    LinkedList<Type> v = new LinkedList<Type>();
    if (bsig[loc] == '<') {
      v = parseVars('<', '>');
    }
    NGUtil.debugPrint(false, ":parseClassType: curr:" + loc + " " + (char) bsig[loc]);
    ClassType outer = new ClassType(classname, v, iface);
    if (bsig[loc] == '.') {
      // inner class
      loc++;
      ClassType inner = parseClassType(false);
      inner.outer = outer;
      outer = inner;
    }
    String next = "" + (char) (bsig[loc]);
    NGUtil.debugPrint(false,
                      "parseClassType: " + new String(bsig) + " next:" + next + " idx: " + loc + " c:" + classname + v);
    return outer;
  }

  /**
   * Reads types between the two delimiters, '(' ')' for parameters and '<' '>' for type arguments;
   * both delimiters are consumed.
   */
  public static LinkedList<Type> parseVars(char ldelim, char rdelim) {
    if (bsig[loc] != ldelim) {
      error();
    }
    loc++;
    LinkedList<Type> l = new LinkedList<Type>();
    while (bsig[loc] != rdelim) {
      l.add(parseVar());
      NGUtil.debugPrint(false, ":parseVars: curr:" + l + " " + (char) bsig[loc]);
      // Reference types stop on their ';'; primitives, arrays of primitives and '*' do not, so the
      // skip is conditional.
      if (bsig[loc] == ';') {
        loc++;
      }
    }
    NGUtil.debugPrint(false, "parseVars: delim? " + (char) bsig[loc] + " =? " + rdelim);
    loc++;
    return l;
  }

  /**
   * Reads one type at loc. Primitives return the shared constants, which isReference compares by
   * identity.
   */
  public static Type parseVar() {
    int c = bsig[loc];
    loc++;
    switch (c) {
      case 'B':
        return Type.BYTE;
      case 'C':
        return Type.CHAR;
      case 'D':
        return Type.DOUBLE;
      case 'F':
        return Type.FLOAT;
      case 'I':
        return Type.INT;
      case 'J':
        return Type.LONG;
      case 'S':
        return Type.SHORT;
      case 'Z':
        return Type.BOOLEAN;
      case 'V':
        return Type.VOID;
      case '[':
        return new ArrayVar(parseVar());
      case 'T':
        return parseTypeVar();
      case '+':
      case '-':
      case '*':
        // Steps back so that parseWildVar sees the marker.
        loc--;
        return parseWildVar();
      case 'L':
      case ':':
        // Steps back so that parseClassType sees the 'L' or the interface ':'.
        loc--;
        return parseClassType();
    }
    throw new RuntimeException("Unknown type sig:" + new String(bsig) + "sig[" + (loc - 1) + "]=" + ((char) c));
  }

  /**
   * Each parseTypeVar stops on a ';' that the loop's loc++ skips, and the closing '>' is consumed
   * after the loop.
   */
  public static LinkedList<TypeVar> parseTypeVars() {
    if (bsig[loc] != '<') {
      error();
    }
    loc++;
    LinkedList<TypeVar> l = new LinkedList<TypeVar>();
    while (bsig[loc] != '>') {
      l.add(parseTypeVar());
      loc++;
    }
    NGUtil.debugPrint(false, "curr:" + loc + " " + (char) bsig[loc]);
    loc++;
    return l;
  }

  /**
   * Reads a name up to ':' (a declaration with a bound) or ';' (a use, as after 'T' in parseVar).
   * For "T::LC;" the bound starts at the second ':', which parseVar turns into an interface
   * ClassType.
   */
  public static TypeVar parseTypeVar() {
    int start = loc;
    while (bsig[loc] != ':' && bsig[loc] != ';') {
      loc++;
    }
    Type bound = null;
    String tvar = new String(bsig, start, loc - start);
    if (bsig[loc] == ':') {
      loc++;
      bound = parseVar();
      // A bound must end on ';', so a primitive bound raises an error.
      if (bsig[loc] != ';') {
        error();
      }
    }
    NGUtil.debugPrint(false, "parseTypeVar: " + new String(bsig) + " idx: " + loc);
    return new TypeVar(tvar, bound);
  }

  /**
   * Maps '+' to extends, '-' to super and '*' to an unbounded wildcard; the first two parse their
   * bound after the marker.
   */
  public static WildVar parseWildVar() {
    int start = loc; // starts with [+-*]
    if (bsig[loc] != '+' && bsig[loc] != '-' && bsig[loc] != '*') {
      error();
    }
    WildVar ret;
    if (bsig[loc] == '+') {
      loc++;
      ret = new ExtendWildVar(parseVar());
    } else if (bsig[loc] == '-') {
      loc++;
      ret = new SuperWildVar(parseVar());
    } else if (bsig[loc] == '*') {
      loc++;
      ret = new AnyWildVar();
    } else {
      error();
      return null;
    }
    NGUtil.debugPrint(false, "parseWildType:" + (char) bsig[loc]);
    return ret;
  }

  /**
   * Parse failures raise a RuntimeException naming the signature, the byte at loc, and loc.
   */
  public static void error() {
    throw new RuntimeException("Error parsing: " + new String(bsig) + " " + ((char) bsig[loc]) + " at " + loc);
  }

  /**
   * Builds rows for class vars, then method vars. Class var p maps "{p}" to "{i}", where i is its
   * position among the superclass arguments, matched by name; if it is absent, i is -1. Method var
   * p maps "{csize+p}" to "{psize+p}". For example, class <K,V> extending B<V> plus one method var
   * gives {0}→{-1}, {1}→{0}, {2}→{1}.
   */
  public static String[][] mapConversion(ClassSignature sig, MethodSignature msig) {
    if (!sig.superclass.isParametized()) {
      return new String[0][2];
    }
    int csize = sig.typevars.size();
    int psize = ((ClassType) sig.superclass).params.size();
    // A method signature with no '<' section has null typevars, and so no vars of its own.
    int msize = msig.typevars == null ? 0 : msig.typevars.size();

    String[][] ret = new String[csize + msize][2];
    for (int p = 0; p < csize; p++) {
      TypeVar v = sig.typevars.get(p);
      ret[p][0] = "{" + p + "}";
      ret[p][1] = "{" + ((ClassType) sig.superclass).params.indexOf(v) + "}";
      NGUtil.debugPrint(false, "conversion:" + "{" + p + "}" + " => " + ret[p][1]);
    }
    for (int p = 0; p < msize; p++) {
      ret[csize + p][0] = "{" + (csize + p) + "}";
      ret[csize + p][1] = "{" + (psize + p) + "}";
    }
    return ret;
  }

  /**
   * name is the display text and sym the signature text; plain Type instances are built only for
   * the constants below.
   */
  public static class Type {
    public String name;
    String sym;

    protected Type(String n, String s) {
      name = n;
      sym = s;
    }

    public static final Type VOID = new Type("void", "V");
    public static final Type BYTE = new Type("byte", "B");
    public static final Type CHAR = new Type("char", "C");
    public static final Type DOUBLE = new Type("double", "D");
    public static final Type FLOAT = new Type("float", "F");
    public static final Type INT = new Type("int", "I");
    public static final Type LONG = new Type("long", "J");
    public static final Type SHORT = new Type("short", "S");
    public static final Type BOOLEAN = new Type("boolean", "Z");
    public static final Type OBJECT = new Type("java/lang/Object", "_"); // undefined....
    /**
     * Marks a ClassType with no enclosing type; compared by identity.
     */
    public static final Type NOTYPE = new Type("<notype>", "");

    /**
     * True when every element is ground; an empty list is ground.
     */
    public boolean isGround(LinkedList<Type> l) {
      ListIterator<Type> i = l.listIterator();
      while (i.hasNext()) {
        if (!(i.next().isGround())) {
          return false;
        }
      }
      return true;
    }

    public boolean isParametized() {
      return false;
    }

    /**
     * Ground means no type var or wildcard anywhere inside: TypeVar and WildVar answer false, and
     * ClassType and ArrayVar recurse.
     */
    public boolean isGround() {
      return true;
    }

    public String toString() {
      return name;
    }

    public String toSignature() {
      return sym;
    }
  }

  /**
   * Array type; sym "[" is prefixed to the element's signature, so int[] writes "[I".
   */
  static class ArrayVar extends Type {
    Type inner;

    public ArrayVar(Type i) {
      super("[]", "[");
      inner = i;
    }

    public boolean isParametized() {
      return inner.isParametized();
    }

    public boolean isGround() {
      return inner.isGround();
    }

    public String toString() {
      return inner + "[]";
    }

    public String toSignature() {
      return sym + inner.toSignature();
    }
  }

  /* WILDCARDS */
  static abstract class WildVar extends Type {
    /**
     * For AnyWildVar this is OBJECT, which never reaches the output because AnyWildVar overrides
     * toSignature.
     */
    Type bounds;

    public WildVar(Type b, String type) {
      super("?", type);
      bounds = b;
    }

    public String toSignature() {
      return sym + bounds.toSignature();
    }

    public boolean isParametized() {
      return false;
    }

    public boolean isGround() {
      return false;
    }

    public boolean equals(Object o) {
      return (o instanceof WildVar) && bounds.equals(((WildVar) o).bounds);
    }
  }

  static class ExtendWildVar extends WildVar {

    public ExtendWildVar(Type b) {
      super(b, "+");
    }

    public String toString() {
      return name + " extends " + bounds;
    }
  }

  static class SuperWildVar extends WildVar {

    public SuperWildVar(Type b) {
      super(b, "-");
    }

    public String toString() {
      return name + " super " + bounds;
    }
  }

  static class AnyWildVar extends WildVar {

    public AnyWildVar() {
      super(Type.OBJECT, "*");
    }

    public String toString() {
      return name;
    }

    public String toSignature() {
      return sym;
    }
  }

  /** TypeVar for formal type params */
  static class TypeVar extends Type {
    /**
     * The bound from a declaration, or null when the var is only referenced, as in "TT;".
     */
    Type bounds;

    public TypeVar(String n, Type b) {
      super(n, "T");
      bounds = b;
    }

    public String toString() {
      if (bounds != null) {
        return name + ":" + bounds + ";";
      } else {
        return name;
      }
    }

    /**
     * Declarations write "name:bound" and references write "Tname", and the caller adds ';',
     * giving "T:Ljava/lang/Number;" versus "TT;".
     */
    public String toSignature() {
      if (bounds != null) {
        return name + ":" + bounds.toSignature();
      } else {
        return sym + name;
      }
    }

    public boolean isParametized() {
      return false;
    }

    public boolean isGround() {
      return false;
    }

    /**
     * Matches by name only; mapConversion's indexOf relies on this to find a class var among the
     * superclass arguments.
     */
    public boolean equals(Object o) {
      return (o instanceof TypeVar) && name.equals(((TypeVar) o).name);
    }
  }

  /**
   * Writes each element followed by ';', except primitives, arrays of primitives and '*', which
   * have no terminator in the signature grammar.
   */
  protected static String toSignature(LinkedList<? extends Type> l) {
    String ret = "";
    ListIterator<? extends Type> it = l.listIterator();
    while (it.hasNext()) {
      Type next = it.next();
      ret += next.toSignature();
      if (isReference(next)) {
        ret += ";";
      }
    }
    return ret;
  }

  /** Does t's signature end in ';'? An array does when its element type does. */
  static boolean isReference(Type t) {
    // Unwraps nested arrays, so "[[I" ends at INT and takes no ';'.
    while (t instanceof ArrayVar) {
      t = ((ArrayVar) t).inner;
    }
    return !(t instanceof AnyWildVar || t == Type.VOID || t == Type.BYTE || t == Type.CHAR ||
             t == Type.DOUBLE || t == Type.FLOAT || t == Type.INT || t == Type.LONG ||
             t == Type.SHORT || t == Type.BOOLEAN || t == Type.OBJECT);
  }

  /**
   * Class or interface type with its type arguments; for an inner class, outer points to the
   * enclosing segment, otherwise it stays NOTYPE.
   */
  public static class ClassType extends Type {
    public LinkedList<Type> params;
    /**
     * Set when a ':' came before this type, as in an interface bound.
     */
    boolean iface;
    Type outer = Type.NOTYPE;

    public ClassType(String n, LinkedList<Type> p) {
      this(n, p, false);
    }

    public ClassType(String n, LinkedList<Type> p, boolean i) {
      super(n, "L");
      params = p;
      iface = i;
    }

    public boolean isParametized() {
      return params.size() > 0;
    }

    public boolean isGround() {
      return isGround(params);
    }

    public String toString() {
      String ret = "";
      if (params == null || params.size() == 0) {
        ret = name;
      } else {
        String ps = "";
        ListIterator it = params.listIterator();
        while (it.hasNext()) {
          if (!ps.equals("")) {
            ps += ",";
          }
          ps += it.next();
        }
        ret = name + "<" + ps + ">";
      }
      // An inner class shows as its outer's text, a dot, then this segment.
      if (outer != NOTYPE) {
        ret = outer + "." + ret;
      }
      return ret;
    }

    /**
     * An inner segment follows its outer's signature and a '.', with no 'L'; the closing ';' is
     * left to the caller.
     */
    public String toSignature() {
      String ret = "";
      String prefix = "L";
      if (outer != NOTYPE) {
        ret += outer.toSignature() + ".";
        prefix = "";
      }
      if (iface) {
        ret += ":";
      }
      if (params == null || params.size() == 0) {
        ret += prefix + name;
      } else {
        ret += prefix + name + "<" + GenericSignature.toSignature(params) + ">";
      }
      return ret;
    }

  }
}
