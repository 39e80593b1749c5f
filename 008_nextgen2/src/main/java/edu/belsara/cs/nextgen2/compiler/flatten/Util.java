/*
 * Static helpers for the flattening pass. They collect and name the type parameters that apply to
 * a class and method, and test whether a type is ground. They also link a class symbol's member
 * scope into its owner's scope and build the string encodings used in generated names. The rest
 * are small operations over the compiler's List type, which is walked through head and tail.
 */
package edu.belsara.cs.nextgen2.compiler.flatten;

import edu.belsara.cs.nextgen2.compiler.code.Scope;
import edu.belsara.cs.nextgen2.compiler.code.Symbol;
import edu.belsara.cs.nextgen2.compiler.code.Type;
import edu.belsara.cs.nextgen2.compiler.tree.Tree;
import edu.belsara.cs.nextgen2.compiler.util.List;
import edu.belsara.cs.nextgen2.compiler.util.ListBuffer;
import edu.belsara.cs.nextgen2.compiler.util.Name;
import edu.belsara.cs.nextgen2.util.NGUtil;

public class Util {
  /**
   * Shared empty result that typeNamesTree and typarameterNames return for a null input list.
   */
  public static final List<Name> EMPTY_NAMES = new List<Name>();
  public static final Tree.TypeIdent BOOL_IDENT = new Tree.TypeIdent(8);
  public static final Type BOOLEAN_TYPE = new Type(8, null);

  /**
   * Prints one line per tree to standard output, as msg, the tree's tag and the tree itself; an
   * empty list prints nothing.
   */
  public static void debugPrintTrees(String msg, List<Tree> stats) {
    for (List<Tree> l = stats; l.nonEmpty(); l = l.tail) {
      System.out.println(msg + " " + l.head.tag + " : " + l.head);
    }
  }

  public static void initScopeSymbols(Symbol.ClassSymbol sym) {
    initScopeSymbols(sym, true);
  }
  /**
   * Gives sym a fresh Scope whose next link is the owner's member scope, so lookups that miss in
   * sym fall through to the owner. When sym.owner has kind 16, the scope owner is that symbol's
   * own owner instead. The casts throw if the chosen owner is not a TypeSymbol.
   */
  public static void initScopeSymbols(Symbol.ClassSymbol sym, boolean add) {
    Symbol.TypeSymbol owner;
    // a class owned by a method takes the method's owner as its scope owner
    if (sym.owner.kind == 16)
      owner = (Symbol.TypeSymbol) sym.owner.owner;
    else
      owner = (Symbol.TypeSymbol) sym.owner;
    sym.members_field = new Scope(sym);
    sym.members_field.next = owner.members();
    // Entering sym into the owner's scope is skipped when add is false or the owner has no member
    // scope.
    if (add && owner.members() != null)
      owner.members().enter(sym);
  }

  /**
   * Substring test anywhere in the full name, not a prefix test: "java.util.List" matches, and so
   * does any name containing "java.lang" further in.
   */
  public static boolean cantTranslate(Type t) {
    return t.tsym.fullName().toString().indexOf("java.lang") > -1 ||
           t.tsym.fullName().toString().indexOf("java.util") > -1;
  }

  /**
   * A type counts as ground when tag 14 occurs nowhere inside it. A captured type is judged by its
   * bound, an array by its element type, an ArgumentType by the type it wraps, and anything else
   * by all of its typarams. For example, an array whose element has a type argument with tag 14
   * yields false.
   */
  public static boolean isGround(Type t) {
    if (t instanceof Type.CapturedType)
      t = ((Type.CapturedType)t).bound;
    switch(t.tag) {
      case 14:
        return false;
      case 11:
        return isGround(((Type.ArrayType)t).elemtype);
      case 15:
        Type inner = ((Type.ArgumentType)t).type;
        return isGround(inner);
      default:
        return isGround(t.typarams());
    }
  }

  public static boolean isGround(List<Type> these) {
    // An empty list is ground; the && stops the recursion at the first element that is not ground.
    return these.isEmpty() || isGround(these.head) && isGround(these.tail);
  }

  // returns all type parameters of csym and its enclosing classes (for non-static msym) as well as msym
  public static List<Type> collectTyparms(Symbol.ClassSymbol csym, Symbol.MethodSymbol msym) {
    List<Type> typarams2=Type.emptyList;
    // Method type parameters come only from a tag-16 method type, read as Type.ForAll; otherwise
    // none.
    if (msym.type.tag == 16)
      typarams2 = ((Type.ForAll)msym.type).typarams();
    List<Type> retTyparams;
    // When flag bit 8 is clear, the class's allparams come first and the method's parameters
    // follow, and callers rely on that order.
    if ((msym.flags() & 8L) == 0L) {
      List<Type> typarams = csym.type.allparams();
      retTyparams = typarams.appendList(typarams2);
    } else retTyparams = typarams2;
    return retTyparams;
  }

  public static List<Name> typeNames(List<Type> typarams) {
    ListBuffer<Name> typeNames = new ListBuffer<Name>();
    for (List<Type> l = typarams; l.nonEmpty(); l = l.tail) {
      // For an ArgumentType the name comes from the wrapped type's symbol; the output keeps the
      // input's length and order.
      if (l.head instanceof Type.ArgumentType) {
        Type top = ((Type.ArgumentType) l.head).type;
        typeNames.append(top.tsym.name);
      } else {
        typeNames.append(l.head.tsym.name);
      }
    }
    return typeNames.toList();
  }

  public static List<Name> typeNamesTree(List<Tree> typarams) {
    if (typarams == null) return EMPTY_NAMES;
    ListBuffer<Name> typeNames = new ListBuffer<Name>();
    for (List<Tree> l = typarams; l.nonEmpty(); l = l.tail) {
      // Reads each tree's attributed type, so every tree must already have its type set.
      if (l.head.type instanceof Type.ArgumentType) {
        Type top = ((Type.ArgumentType) l.head.type).type;
        typeNames.append(top.tsym.name);
      } else {
        typeNames.append(l.head.type.tsym.name);
      }
    }
    return typeNames.toList();
  }

  public static List<Name> typarameterNames(List<Tree.TypeParameter> typarams) {
    if (typarams == null) return EMPTY_NAMES;
    ListBuffer<Name> typeNames = new ListBuffer<Name>();
    for (List<Tree.TypeParameter> l = typarams; l.nonEmpty(); l = l.tail) {
      typeNames.append(l.head.name);
    }
    return typeNames.toList();
  }

  public static String dotToDOT(Name n) {
    return NGUtil.dotToDOT(n.toString());
  }
  public static String dotToDOT(Type n) {
    return NGUtil.dotToDOT(n.toString());
  }

  public static String toMethodString(Type t) {
    String name;
    // A tag-10 type whose symbol has an empty simple name uses the symbol's flatname, so the
    // result is never built from an empty name.
    if (t.tag == 10 && t.tsym.name.len == 0) {
      name = ((Symbol.ClassSymbol)t.tsym).flatname.toString();
    } else {
      name = t.toString();
    }
    return NGUtil.elimBrack(NGUtil.dotToDOT(name));
  }
  
  // encoding of a MethodSymbol in a VisitorEnv
  public static String snippetEnvEncode(Symbol.MethodSymbol msym, Symbol.ClassSymbol c) {
    return "[]";
  }
  // encoding of a MethodSymbol in a VisitorEnv
  public static String snippetEnvEncode(Symbol.MethodSymbol msym) {
    if (msym == null) return "nullMethod";
    if (msym.type.tag != 16)
      return msym.owner.fullName() + "$" + msym.name.toString();
    Type.ForAll f = (Type.ForAll) msym.type;
    return msym.owner.fullName() + "$" +f.typarams().length() + ((msym.flags() & 8L) == 0L);
  }

  /**
   * Keeps the elements of a that b does not contain, in a's order; duplicates in a survive if they
   * are kept at all.
   */
  public static <T> List<T> subtract(List<T> a, List<T> b) {
    ListBuffer<T> ret = new ListBuffer<T>();
    for (List<T> l = a; l.nonEmpty(); l = l.tail) {
      if (!b.contains(l.head)) ret.append(l.head);
    }
    return ret.toList();
  }
  /**
   * Drops every element equal to b; b.equals is called, so b must not be null.
   */
  public static <T> List<T> remove(List<T> a, T b) {
    ListBuffer<T> ret = new ListBuffer<T>();
    for (List<T> l = a; l.nonEmpty(); l = l.tail) {
      if (!b.equals(l.head)) ret.append(l.head);
    }
    return ret.toList();
  }
  /**
   * Zero-based walk down the list. An index at or past the length, or any negative index, runs off
   * the end and throws; for example, index 2 on a two-element list throws.
   */
  public static <T> T elementAt(List<T> a, int index) {
    int i = index;
    for (List<T> l = a; l.nonEmpty(); l = l.tail) {
      if  (i == 0) return l.head;
      i--;
    }
    throw new RuntimeException("Util.elementAt called with too high index:"+a+" i="+index);
  }
}
