package edu.belsara.cs.nextgen.compiler.comp;

import edu.belsara.cs.nextgen.compiler.instrument.PrintableObject;
import edu.belsara.cs.nextgen.compiler.tree.Tree;

/**
 * An environment for a tree, linked to the environment enclosing it.
 */
@SuppressWarnings(value = "unchecked")
public class Environment<A extends PrintableObject> extends PrintableObject {
  public static int count = 0;

  /**
   * The next enclosing environment.
   */
  public Environment<A> enclosingEnv = null;

  /**
   * The tree from which this environment originates.
   */
  public Tree tree;


  public Tree.TopLevel topLevel;

  /**
   * The next enclosing environment with a (potential) owner
   */
  public Environment<A> enclosingClassEnv = null;

  /**
   * The enclosing class
   */
  public Tree.ClassDef enclosingClass;

  /**
   * The enclosing method
   */
  public Tree.MethodDef enclosingMethod;

  /**
   * A piece of information attached to this environment.
   */
  public final A context;

  /**
   * The constructor makes an initial env with the given tree and context
   */
  public Environment(Tree tree, A context) {
    // A root environment has no enclosing environment, top level, class or method until a caller
    // sets them.
    this.tree = tree;
    this.topLevel = null;
    this.enclosingClass = null;
    this.enclosingMethod = null;
    this.context = context;
  }

  /**
   * Returns a new environment nested in this one, with a new tree and
   * context, sharing this environment's enclosing class, method and top level.
   */
  public Environment<A> spawn(Tree tree, A info) {
    // Built with the raw type and cast back on return; the class-level annotation suppresses the
    // unchecked warning.
    Environment that = new Environment(tree, info);
    that.enclosingEnv = this;
    // Copied from this rather than set to this. Only enclosingEnv points at the parent, so class
    // lookups skip nested non-class environments.
    that.enclosingClassEnv = enclosingClassEnv;
    that.topLevel = topLevel;
    that.enclosingClass = enclosingClass;
    that.enclosingMethod = enclosingMethod;
    return (Environment<A>) that;
  }

  /**
   * Like spawn, but keeps this environment's context.
   */
  public Environment<A> spawn(Tree tree) {
    return spawn(tree, context);
  }

  /**
   * Finds the innermost environment, starting from this one, that
   * contains a tree whose tag is tag.
   */
  public Environment<A> enclosing(int tag) {
    Environment<A> env = this;
    // Every environment on the chain needs a non-null tree. Returns null when no tree has the tag.
    while (env != null && env.tree.tag != tag) {
      env = env.enclosingEnv;
    }
    return env;
  }

  public void print() {
    leftBracket();
    print("Environment ");
    newline();
    include(context);
    newline();
    include(tree);
    rightBracket();

    // Recurses outward, so the whole chain prints with the root last.
    if (enclosingEnv != null) {
      newline();
      include(enclosingEnv);
    }
  }
}
