/*
 * Abstract environment for one class or one polymorphic method being flattened. Each environment
 * is chained to its enclosing one through outerEnv and takes its compiler services from a shared
 * Context. It hands out abstract method symbols for code snippets and for generic method
 * applications. Each symbol is cached by the tree's snippet hash, so an equal tree in the same
 * environment gets the same symbol. It also records a SnippetClosure for each new symbol, which
 * subclasses later turn into trees. Method environments are shared per placeholder class through
 * the outer environment's methEnvHash.
 */
package edu.belsara.cs.nextgen2.compiler.flatten;

import edu.belsara.cs.nextgen2.compiler.code.Symbol;
import edu.belsara.cs.nextgen2.compiler.code.Symtab;
import edu.belsara.cs.nextgen2.compiler.code.Type;
import edu.belsara.cs.nextgen2.compiler.code.Types;
import edu.belsara.cs.nextgen2.compiler.comp.Resolve;
import edu.belsara.cs.nextgen2.compiler.tree.Tree;
import edu.belsara.cs.nextgen2.compiler.tree.TreeInfo;
import edu.belsara.cs.nextgen2.compiler.tree.TreeMaker;
import edu.belsara.cs.nextgen2.compiler.util.Context;
import edu.belsara.cs.nextgen2.compiler.util.List;
import edu.belsara.cs.nextgen2.compiler.util.ListBuffer;
import edu.belsara.cs.nextgen2.compiler.util.Log;
import edu.belsara.cs.nextgen2.compiler.util.Name;
import edu.belsara.cs.nextgen2.util.NGUtil;

import java.util.HashMap;

public abstract class VisitorEnv {
  /**
   * Enclosing environment; null for the root environment made by the static newClassVisitorEnv.
   */
  VisitorEnv outerEnv;
              
  /**
   * Snippet symbols keyed by snippetHash; it is per instance, so a hit happens only within one
   * environment.
   */
  HashMap<String,Symbol.MethodSymbol> cache = new HashMap<String,Symbol.MethodSymbol>();
  /**
   * Method environments keyed by the class symbol of a polyEnv's type; genMethodVisitorEnv reads
   * the outer environment's map, not this one.
   */
  HashMap<Symbol.ClassSymbol,MethodVisitorEnv> methEnvHash;
  /**
   * Type-parameter names in scope, handed to every SnippetClosure created here; setTypeNames can
   * replace them.
   */
  List<Name> typaramNames;
  Symbol owner;
  /**
   * Never null after construction, because a null template is replaced by syms.errSymbol.
   */
  Symbol.ClassSymbol templateSymbol;
  /**
   * Closures in creation order, one per symbol built by the construct methods; exposed through
   * getSnipClosures.
   */
  ListBuffer<SnippetClosure> snippetClosures;

  public ListBuffer<Tree> defs;
  ListBuffer<Tree> constructors;
  
  protected TreeMaker make;

  public final Symtab syms;
  /** A name table to be used to read and write names.
   */
  protected Name.Table names;
  public Context context;

  public Resolve rs;

  protected Log log;

  final Types types;

  Flat flat;
  TypeFlattener flatten;
                    
  /**
   * All services come from Context c through their instance lookups, so environments sharing a
   * Context share the same services.
   */
  public VisitorEnv(Context c, VisitorEnv oe, Symbol owner, Symbol.ClassSymbol template, List<Name> n) {
    this.context = c;
    this.outerEnv = oe;
    this.owner = owner;
    this.templateSymbol = template;
    this.typaramNames = n;
    this.flat = Flat.instance(c);
    this.make = TreeMaker.instance(c);
    this.syms = Symtab.instance(c);
    this.names =  Name.Table.instance(c);
    this.flatten = TypeFlattener.instance(c);
    this.rs = Resolve.instance(c);
    this.types = Types.instance(c);
    this.log = Log.instance(c);
    if (template == null)
      this.templateSymbol = syms.errSymbol;
    defs = new ListBuffer<Tree>();
    snippetClosures = new ListBuffer<SnippetClosure>();
    constructors = new ListBuffer<Tree>();
    methEnvHash = new HashMap<Symbol.ClassSymbol,MethodVisitorEnv>();
  }

  // snippet naming and access to the snippet cache
  public static String snippetString(Tree tree) {
    // Both lookups go through the TreeSnippeter singleton; snippetString feeds generated names,
    // and snippetHash is the cache key.
    return TreeSnippeter.instance().find(tree).snippetString();
  }
  public static String snippetHash(Tree tree) {
    return TreeSnippeter.instance().find(tree).snippetHash();
  }
  public Symbol.MethodSymbol getSnippet(Tree tree) {
    return cache.get(snippetHash(tree));
  }
  public void putSnippet(Tree tree, Symbol.MethodSymbol sym) {
    cache.put(snippetHash(tree), sym);
  }

  public abstract Tree constructSnippet(Tree tree, List<Tree> args, List<Type> argtypes,
                                      List<Tree.VarDef> addparams, List<Tree> stats, 
                                      Tree returnIdent, Type returnType
  );


  /* constructs new closure context and tree
   * The closure contextweneed to store the following:
   * < code tree, free variables/parameters in code, treemaker>, new method symbol
   * [note that the returntype is already in the methodsymbol]
   */
  public Symbol.MethodSymbol constructSnippetSymbol(Tree tree,
                        List<Tree> args,
                        List<Type> argtypes,
                        List<Tree.VarDef> addparams,
                        Tree returnIdent,
                        Type returnType,
                        boolean requiresReflection
  )
  {
    // if it is cached, return it
    Symbol.MethodSymbol cached = getSnippet(tree);
    // A cache hit returns early, so no second SnippetClosure or symbol is made for an equal tree.
    // Otherwise the snippet name is the erased owner type, passed through dotToDOT, followed by
    // snippetString(tree).
    if (cached != null) return cached;

    // otherwise, generate snippet
    Name snippetName = names.fromString(NGUtil.dotToDOT(types.erasure(owner.type).toString())+
                                        snippetString(tree));
    NGUtil.debugPrint(false, "VE.css:"+types.erasure(owner.type) +" :"+types.erasure(owner.type).getClass()+" :"+types.erasure(owner.type).tsym.name+" :"+snippetHash(tree) + " name: "+snippetName);

    // generate the new values of the parameters [they have fresh vars]
    ListBuffer<Tree.VarDef> newVarDefs = new ListBuffer<Tree.VarDef>();
    ListBuffer<Tree> snippetParams = new ListBuffer<Tree>();

    // this new closure should have the closed-over VarDefs as the first parameter
    ListBuffer<Type> atypes = new ListBuffer<Type>();
    // The types of addparams come first and argtypes follow. For example, addparams typed [A] with
    // argtypes [B, C] gives the method type (A, B, C).
    for (List<Tree.VarDef> l = addparams; l.nonEmpty(); l = l.tail) {
      atypes.append(l.head.type);
    }
    List<Type> argtypes_all = atypes.appendList(argtypes).toList();
    Type.MethodType snippetType = new Type.MethodType(argtypes_all, returnType, Type.emptyList, null);
    Symbol.MethodSymbol abstractSnippetSymbol =
      new Symbol.MethodSymbol(5120L, snippetName, snippetType, owner);

    // intialize the make position
    make.at(tree.pos);
    // the type of the free variables in each snippet goes into the method header
    int i=0;
    // Each argtypes entry becomes a parameter named $x0, $x1 and so on, in order, with a VarSymbol
    // owned by this environment's owner. For example, argtypes [B, C] give $x0 of type B and $x1
    // of type C.
    for (List<Type> l = argtypes; l.nonEmpty(); l = l.tail) {
      Type nextType = l.head;
      Name nextName = names.fromString("$x"+i);
      Symbol.VarSymbol nextVarSymbol = 
        new Symbol.VarSymbol(16L, nextName, nextType, owner);
      Tree.VarDef v = 
        make.Param(nextName, nextType, abstractSnippetSymbol);
      TreeInfo.setSymbol(v.vartype, nextVarSymbol);
      Tree.Ident nextIdent = (Tree.Ident) make.Ident(nextVarSymbol);
      // An Ident for each new parameter is collected in parameter order for the tree's snippeter.
      snippetParams.append(nextIdent);
      newVarDefs.append(v);
      i++;
    }
    List<Tree.VarDef> varDefs = newVarDefs.toList();

    // set up the snipeter
    TreeSnippeter.Snippeter snip = TreeSnippeter.instance().find(tree);
    // The snippeter for this tree gets the fresh parameter idents as its arguments, in the same
    // order as the parameters.
    snip.setArgs(snippetParams.toList());

    /* FIXME : addparams are not included in varDefs ???? */
    Tree.MethodDef abstractSnippet = make.MethodDef(
        make.Modifiers(1028L),
        snippetName,
        returnIdent,
        Tree.TypeParameter.emptyList,
        varDefs,
        Tree.emptyList,
        null,
        null
    );
    abstractSnippet.type = snippetType;

    abstractSnippet.sym = abstractSnippetSymbol;
    abstractSnippet.type = snippetType;
    
    // The closure captures the tree, symbol, return type, current typaramNames, addparams, this
    // environment and its TreeMaker. It is cached next so that later calls with an equal tree hit
    // the early return.
    SnippetClosure stored =
      new SnippetClosure(tree, abstractSnippetSymbol, returnType, typaramNames, addparams, this, make, requiresReflection);
    snippetClosures.append(stored);

    putSnippet(tree, abstractSnippetSymbol);
    
    return abstractSnippetSymbol;
  }

  public abstract Tree constructApplySnippet(Tree.Apply tree);

  /**
   * Like constructSnippetSymbol but for a method application. The symbol has no parameters and
   * returns the first interface of the class symbol produced for the call.
   */
  public Symbol.MethodSymbol constructApplySnippetSymbol(Tree.Apply tree) {
    Symbol.MethodSymbol cached = getSnippet(tree);
    if (cached != null) return cached;

    // The tree's method symbol must be a MethodSymbol, or the cast throws.
    Symbol.MethodSymbol methodSym = (Symbol.MethodSymbol) TreeInfo.symbol(tree.meth);
    Type methodType = methodSym.type;
    Name methodName = null;
    NGUtil.debugPrint(false, ">VE.constructApply:"+tree);
    
    // this is the base class for the methodclass
    Type.ClassType newMveBase = flat.tyflat.getMethEnvBaseClass(methodSym);
    // get the type arguments from the apply
    List<Type> typeargs = TreeInfo.types(tree.typeargs);

    // produce DPM/SPM typesymbol for the application that genEnv should enhance clinits with methodclass constructor invocation
    Symbol.ClassSymbol fullSym = flat.tyflat.getEnv(tree.meth, typeargs);

    NGUtil.debugPrint(false, "VE.constructApply: sym:"+fullSym+" typeargs:"+typeargs);
    // With flag bit 8 set, the name comes from genSPMInstance and fullSym stays the one from
    // getEnv.
    if ((methodSym.flags() & 8L) != 0L) {
      // static method call requires SPM "possible" semantics
      methodName = flat.tyflat.genSPMInstance(methodSym, typeargs).name;
    } else {
      // Tag 35 is handled as a Select, using the type of the selected expression, and tag 36 as an
      // Ident, using its symbol's owner type; both casts require a ClassType.
      if (tree.meth.tag == 35 || tree.meth.tag == 36) {
        Type.ClassType type = null;
        Type.ClassType otype = null;
        if (tree.meth.tag == 35) {
          Tree.Select m = (Tree.Select) tree.meth;
          type = (Type.ClassType) flat.tyflat.flatten(m.selected.type);
          otype = (Type.ClassType) m.selected.type;
        } else {
          Tree.Ident i = (Tree.Ident) tree.meth;
          otype = (Type.ClassType) i.sym.owner.type;
          type = (Type.ClassType) flat.tyflat.flatten(otype);
        }
        methodName = flat.tyflat.genDPMTemplateName(methodSym, (Type.ClassType) types.erasure(newMveBase), typeargs, typeargs);

        // else use DPM "possible" semantics to generate classname on the fly
        int numTypesTag = otype.typarams().length();
        // The receiver class's type-parameter names come first, then the names from the call's
        // type arguments; this list drives the flattening of typeargs.
        List<Name> typnames = Util.typeNames(otype.typarams()).appendList(Util.typeNames(typeargs));
				List<Type> typargs = flat.tyflat.flatten(typeargs, typnames);
        // the DPMTemplate may not exist
        NGUtil.debugPrint(false, "VE.constructApply: c.typarams:"+otype.typarams()+" "+" typnames:"+typeargs+"("+typnames+")"+" typargs:"+typargs);
        fullSym = flat.tyflat.genDPMClassSymbol(methodSym, otype, typeargs, typargs);
        // The final name strips every brace from fullSym's name; for example, "Foo{Bar}" becomes
        // "FooBar".
        methodName = names.fromString(fullSym.name.toString().replaceAll("[{}]",""));
      } else {
        // Any other tag fails the assertion; with assertions off, methodName stays null and
        // fullSym keeps its getEnv value.
        assert false: "FIX: SP.visitApply: "+tree.meth+" "+tree.meth.getClass();
      }
    } 

    NGUtil.debugPrint(false, "VE.apply:methodName:"+methodName);
    NGUtil.debugPrint(false, "VE.apply:fullSym:"+fullSym);

    // it is fullSym.interfaces_field.head
    Type.ClassType returnType = (Type.ClassType) ((Type.ClassType)fullSym.type).interfaces_field.head;
    NGUtil.debugPrint(false, " -- envInterfaceType::"+returnType);

    // The generated method takes no arguments and has no thrown types; its method class is
    // syms.methodClass.
    Type.MethodType envMethodType = new Type.MethodType(Type.emptyList, returnType, Type.emptyList, syms.methodClass);
    NGUtil.debugPrint(false, " -- mtype:"+envMethodType+" res:"+envMethodType.restype);
    Symbol.MethodSymbol envMethodSym =
      new Symbol.MethodSymbol(1L, methodName, envMethodType, owner);

    Symbol.MethodSymbol abstractSnippetSymbol=envMethodSym;
    
    // The closure also records fullSym and is cached under the tree's hash like the plain snippet
    // path.
    SnippetClosure stored =
      new MethodEnvSnippetClosure(tree, abstractSnippetSymbol, returnType, fullSym, typaramNames, this, make);
    snippetClosures.append(stored);
	
    putSnippet(tree, abstractSnippetSymbol);
    return abstractSnippetSymbol;
  }

  public ListBuffer<SnippetClosure> getSnipClosures() {return snippetClosures;}
  public void setTypeNames(List<Name> input) {typaramNames = input;}
	
  /**
   * Root environment: no outer environment, a null template (so errSymbol is used) and no
   * type-parameter names.
   */
  public static VisitorEnv newClassVisitorEnv(Context c, Symbol.ClassSymbol owner) {
    return new ClassVisitorEnv(c, null, owner, null, Util.EMPTY_NAMES);
  }
  /**
   * Child class environment whose names come from all of owner's type parameters, with this
   * environment as its outer one.
   */
  public VisitorEnv newClassVisitorEnv(Symbol.ClassSymbol owner, Symbol.ClassSymbol template) {
    List<Type> typarams = owner.type.allparams();
    List<Name> typaramNames = Util.typeNames(typarams);
    return new ClassVisitorEnv(context, this, owner, template, typaramNames);
  }

  protected static HashMap<String,VisitorEnv> hashMve = new HashMap<String,VisitorEnv>();
  /**
   * The method type must have tag 16 (asserted). One environment exists per placeholder class key
   * in outerEnv.methEnvHash. On a hit, the existing environment is reused, but its msym,
   * typaramNames and polyEnv are overwritten with this call's values, so the latest caller wins.
   */
  public VisitorEnv genMethodVisitorEnv(Symbol.ClassSymbol csym, Symbol.MethodSymbol msym, 
                                        VisitorEnv outerEnv, Tree.VarDef polyEnv) {
    assert msym.type.tag == 16: "NG2: MethodEnv for non Poly"+msym;
    MethodVisitorEnv ret=null;
    List<Name> typaramNames = Util.typeNames(Util.collectTyparms(csym, msym)); 
    if (ret!=null) {
      ret.setTypeNames(typaramNames);
      return ret; 
    }

    // generate a pointer to methodenv's methlclass's symbol
    // NOTE: We want a methodenv for every distinct placeholder parameter for this method.
    Symbol.ClassSymbol key = (Symbol.ClassSymbol) polyEnv.type.tsym;
    HashMap<Symbol.ClassSymbol,MethodVisitorEnv> hash = outerEnv.methEnvHash;
    if (!hash.containsKey(key)) {
      ret = new MethodVisitorEnv(context, csym, msym, typaramNames, outerEnv, polyEnv);
      hash.put(key, ret);
    } else {
      ret = hash.get(key);
      NGUtil.debugPrint(false, "msym:"+ret.msym+" "+ret.msym.hashCode()+" <> "+msym+" "+msym.hashCode());
      NGUtil.debugPrint(false, "typnames:"+ret.typaramNames+" <> "+typaramNames);
      NGUtil.debugPrint(false, "penv:"+ret.polyEnv+" "+ret.polyEnv.hashCode()+" <> "+polyEnv+" "+polyEnv.hashCode());
      ret.msym = msym;
      ret.typaramNames = typaramNames;
      ret.polyEnv = polyEnv;
    }
    return ret;
  }

  public MethodEnvSnippetClosure genApplySnippet(Tree.Apply tree) {
    // The closure is built from the tree, this environment's current type-parameter names and its
    // TreeMaker.
    return new MethodEnvSnippetClosure(tree, typaramNames, this, make);
  }
}
