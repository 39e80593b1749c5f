/*
 * Holds the per-class state of flattening: the symbol table, the class being flattened and its
 * template, three list accumulators, and a cache of snippet method symbols. The anonymous visitor
 * rewrites new-instance, cast, instanceof and new-array nodes into new nodes whose types are
 * flattened against the enclosing class's type parameters. newVisitorArgs derives state for
 * another class that shares the symbol table but starts with empty accumulators and cache.
 */
package edu.belsara.cs.nextgen.compiler.flatten;

import edu.belsara.cs.nextgen.compiler.code.Symbol;
import edu.belsara.cs.nextgen.compiler.code.Type;
import edu.belsara.cs.nextgen.compiler.comp.SymbolTable;
import edu.belsara.cs.nextgen.compiler.tree.Tree;
import edu.belsara.cs.nextgen.compiler.util.Hashtable;
import edu.belsara.cs.nextgen.compiler.util.List;
import edu.belsara.cs.nextgen.compiler.util.ListBox;
import edu.belsara.cs.nextgen.compiler.util.Names;

/**
 * Holds the symbol table, the enclosing class and the snippet state used while flattening.
 */
public class VisitorArgs {
  /**
   * Package-visible so flattening code here can read these directly; snippetFlattener reads
   * symbolTable and enclosingClass at each visit, not when the visitor is created.
   */
  SymbolTable symbolTable;
  Symbol.ClassSymbol enclosingClass;
  /**
   * Set to Symbol.ERROR_SYMBOL by the public constructor; only newVisitorArgs supplies a
   * caller-chosen template.
   */
  Symbol.ClassSymbol enclosingClassTemplate;
  /**
   * The three accumulators start empty for every instance, including those from newVisitorArgs,
   * and the getters hand out these same boxes, so items callers add stay with this instance.
   */
  private ListBox<SnippetClosure> snippetClosures = new ListBox<SnippetClosure>();
  private ListBox<Tree> constructors = new ListBox<Tree>();
  private ListBox<Tree> abstractSnippets = new ListBox<Tree>();
  /**
   * Keyed by toSnippetString() of the expression, so two distinct expression trees whose snippet
   * strings are equal share one cached method symbol.
   */
  private Hashtable<String, Symbol.MethodSymbol> snippetCache = new Hashtable<String, Symbol.MethodSymbol>();
  /**
   * Each visit recomputes the parameter names from enclosingClass.type.allParams() through
   * TypeFlattener.reversedTypeNames, builds new nodes without altering the input tree, and reuses
   * the original child subtrees.
   */
  private Tree.SnippetableVisitor<Tree> snippetFlattener = new Tree.SnippetableVisitor<Tree>() {
    public Tree forNewInstance(Tree.NewInstance tree) {
      Symbol constructorSymbol = tree.constructor;
      List allTypeParams = enclosingClass.type.allParams();
      List allParamNames = TypeFlattener.reversedTypeNames(allTypeParams);
      Type flatType = tree.type.flatten(allParamNames);
      Symbol.TypeSymbol flatTypeSymbol = flatType.typeSymbol;
      Tree.Ident flatTypeIdent = new Tree.Ident(tree.sourcePosition, flatType,
          flatTypeSymbol.name, flatTypeSymbol);

      // A fresh constructor symbol that keeps the original flags and method type but is named
      // Names.init and owned by the flattened type's symbol, so the call targets the flat class.
      Symbol.MethodSymbol newConstructorSymbol = new Symbol.MethodSymbol(constructorSymbol.flags(), Names.init, constructorSymbol.type, flatType.typeSymbol);
      // Only the type and the class identifier change; the original prefix, arguments and
      // anonymous class body are passed through.
      Tree.NewInstance newTree = new Tree.NewInstance(tree.sourcePosition, flatType, tree
          .enclosingClassPrefix, flatTypeIdent, tree.args,
          tree.anonymousClassDef, newConstructorSymbol);
      return newTree;
    }

    public Tree forTypeCast(Tree.TypeCast tree) {
      List allTypeParams = enclosingClass.type.allParams();
      List allParamNames = TypeFlattener.reversedTypeNames(allTypeParams);
      Type castType = tree.castType.type;
      // The inner cast converts the operand to the type that genInterface builds from the cast
      // type, the parameter names and OBJECT_TYPE.
      Type flatCastType = castType.genInterface(allParamNames, symbolTable.OBJECT_TYPE);
      Symbol.TypeSymbol flatSymbol = flatCastType.typeSymbol;
      Tree.Ident newIdent = new Tree.Ident(tree.sourcePosition, flatCastType,
          flatSymbol.name, flatSymbol);
      Tree.TypeCast innerTree = new Tree.TypeCast(tree.sourcePosition, flatCastType,
          newIdent, tree.expression);

      Tree.TypeCast newTree;
      if (castType instanceof Type.TypeVar) {
        Type baseType = ((Type.TypeVar)castType).genBaseType(allParamNames);
        Symbol.TypeSymbol baseSymbol = baseType.typeSymbol;
        Tree.Ident baseIdent = new Tree.Ident(tree.sourcePosition, baseType, baseSymbol.name, baseSymbol);
        newTree = new Tree.TypeCast(tree.sourcePosition, baseType, baseIdent, innerTree);
      } else {
        newTree = new Tree.TypeCast(tree.sourcePosition,
            tree.type, tree.castType, innerTree);
      }
      return newTree;
    }

    public Tree forInstanceofTest(Tree.InstanceofTest tree) {
      List allTypeParams = enclosingClass.type.allParams();
      List allParamNames = TypeFlattener.reversedTypeNames(allTypeParams);
      Type testType = tree.testedType.type;
      Type newTestType = testType.genInterface(allParamNames, symbolTable.OBJECT_TYPE);
      Symbol.TypeSymbol newSymbol = newTestType.typeSymbol;
      Tree.Ident newIdent = new Tree.Ident(tree.sourcePosition, newTestType, newSymbol.name, newSymbol);
      // Only the tested type is swapped; the node keeps tree.type, the type of the whole
      // instanceof expression, and the original operand.
      Tree.InstanceofTest newTree = new Tree.InstanceofTest(tree.sourcePosition, tree.type,
          tree.expression, newIdent);
      return newTree;
    }

    // Narrows the return type to Tree.NewArray; the element type is flattened, the array type is
    // rebuilt as a Type.ArrayType of it, and the dimensions and initial elements are carried over.
    public Tree.NewArray forNewArray(Tree.NewArray tree) {
      List allTypeParams = enclosingClass.type.allParams();
      List allParamNames = TypeFlattener.reversedTypeNames(allTypeParams);
      Type aType = tree.type;
      Type eType = aType.elementType();
      Type flatEType = eType.flatten(allParamNames);
      Symbol.TypeSymbol flatETypeSymbol = flatEType.typeSymbol;
      Tree.Ident flatETypeIdent = new Tree.Ident(tree.sourcePosition, flatEType,
          flatETypeSymbol.name, flatETypeSymbol);

      Tree.NewArray newTree = new Tree.NewArray(tree.sourcePosition, new Type.ArrayType(flatEType),
          flatETypeIdent, tree.dimensions, tree.elements);
      return newTree;
    }
  };

  /**
   * Private, so that outside this class a template can be set only through newVisitorArgs.
   */
  private VisitorArgs(SymbolTable syms, Symbol.ClassSymbol owner, Symbol.ClassSymbol template) {
    symbolTable = syms;
    enclosingClass = owner;
    enclosingClassTemplate = template;
  }

  /**
   * Starting point for flattening a class without a template; Symbol.ERROR_SYMBOL fills the
   * template slot.
   */
  public VisitorArgs(SymbolTable syms, Symbol.ClassSymbol owner) {
    this(syms, owner, Symbol.ERROR_SYMBOL);
  }

  public ListBox<SnippetClosure> getSnipClosures() { return snippetClosures; }

  public ListBox<Tree> getConstructors() { return constructors; }

  public ListBox<Tree> getAbstractSnippets() { return abstractSnippets; }

  /**
   * Looks the expression up by its snippet string; putCachedSnippet stores under the same key.
   */
  public Symbol.MethodSymbol getCachedSnippet(Tree.Snippetable expr) {
    return snippetCache.get(expr.toSnippetString());
  }

  public void putCachedSnippet(Tree.Snippetable expr, Symbol.MethodSymbol sym) {
    snippetCache.put(expr.toSnippetString(), sym);
  }

  public Tree.SnippetableVisitor<Tree> getFlattenVisitor() { return snippetFlattener; }

  /**
   * The symbol table is shared by reference, while the accumulators, cache and visitor are new and
   * bound to the new owner.
   */
  public VisitorArgs newVisitorArgs(Symbol.ClassSymbol owner, Symbol.ClassSymbol template) {
    return new VisitorArgs(symbolTable, owner, template);
  }
}
