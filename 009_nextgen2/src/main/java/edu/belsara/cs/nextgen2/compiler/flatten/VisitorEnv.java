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

/**
 * Per-scope state for flattening: the current owner and template, cached snippet method symbols,
 * queued snippet closures, and the defs and constructors to be added to the tree.
 */
public abstract
class VisitorEnv {
    VisitorEnv outerEnv;
    // cache symbols of snippet methods so they don't get created
    // twice for the same collection
    HashMap<String, Symbol.MethodSymbol> cache = 
        new HashMap<String, Symbol.MethodSymbol>();
    // generic type variables used in the current scope
    List<Name> typaramNames;
    // A handle for current class being processed:
    // This is set either from
    // (1) ClassDecl when processing class definitions
    // (2) genClassList, when inserting new defs that must be
    //   traversed again.
    Symbol owner;
    // template class; the error symbol when none is given
    Symbol.ClassSymbol templateSymbol;
    // FLatCollection specific members
    Flat flat;
    // Ptr to Type Flatenner
    TypeFlattener flatten;
    // snippets that need to be flattened as soon as possible
    ListBuffer<SnippetClosure> snippetClosures;
    // Generated defs are placed here, and inserted into the AST
    // by whoever holds the relevant ListBuffer<Tree>.
    public ListBuffer<Tree> defs;
    // Extra constructors required to implement chained constructors.
    ListBuffer<Tree> constructors;

    // Tools
    protected TreeMaker make;
    public final Symtab syms;
    protected Name.Table names;
    public Context context;
    public Resolve rs;
    protected Log log;
    final Types types;

    // access to a hash of MethodEnvType 
    HashMap<Symbol.ClassSymbol, MethodVisitorEnv> methEnvHash;
    
    
    // constructors 

    public VisitorEnv(Context context, VisitorEnv outerEnv,
            Symbol owner, 
            Symbol.ClassSymbol template, List<Name> typaramNames) {
        this.context = context;
        this.outerEnv = outerEnv;
        this.owner = owner;
        this.templateSymbol = template;
        this.typaramNames = typaramNames;
        // Read 'makers' from the context
        this.flat = Flat.instance(context);
        this.make = TreeMaker.instance(context);
        this.syms = Symtab.instance(context);
        this.names = Name.Table.instance(context);
        this.flatten = TypeFlattener.instance(context);
        this.rs = Resolve.instance(context);
        this.types = Types.instance(context);
        this.log = Log.instance(context);
        // A null template is replaced with the error symbol, so templateSymbol is never null after
        // construction.
        if (template == null) this.templateSymbol = syms.errSymbol;
        this.defs = new ListBuffer<Tree>();
        this.snippetClosures = new ListBuffer<SnippetClosure>();
        this.constructors = new ListBuffer<Tree>();
        // Each env starts with its own empty method env table; genMethodVisitorEnv consults the
        // table of the outer env it is given.
        this.methEnvHash = new HashMap<Symbol.ClassSymbol,MethodVisitorEnv>();
    }

    // snippet methods 

    public static String snippetString(Tree tree) {
        TreeSnippeter ts = TreeSnippeter.instance();
        TreeSnippeter.Snippeter snip = ts.find(tree);
        return snip.snippetString();
    }

    /**
     * Equal hashes from different trees are treated as the same snippet by the cache below.
     */
    public static String snippetHash(Tree tree) {
        return TreeSnippeter.instance().find(tree).snippetHash();
    }

    public Symbol.MethodSymbol getSnippet(Tree tree) {
        return cache.get(snippetHash(tree));
    }

    public void putSnippet(Tree tree, Symbol.MethodSymbol sym) {
        cache.put(snippetHash(tree), sym);
    }

    // abstract method 
    public abstract Tree constructSnippet(Tree tree, List<Tree> args, 
            List<Type> argtypes,
            Tree returnIdent, 
            Type returnType);

    /**
     * This declares an abstract proxy method whose formals follow argtypes and returns its symbol,
     * with the body left to a queued SnippetClosure.
     */
    public Symbol.MethodSymbol constructSnippetSymbol(Tree tree, List<Tree> args, 
            List<Type> argtypes,
            Tree returnIdent, 
            Type returnType, boolean requiresReflection
            ) {
        // Snippets are keyed by snippetHash, so any tree with the same hash in this env gets the
        // first symbol back and no second closure is queued.
        Symbol.MethodSymbol cached = getSnippet(tree);
        if (cached != null) return cached;

        // The name joins the erased owner type, passed through NGUtil.dotToDOT, with the snippet
        // string, so the same snippet under different owners gets different names.
        Name snippetName = names.fromString(
                NGUtil.dotToDOT(types.erasure(owner.type).toString())+
                snippetString(tree));

        NGUtil.debugPrint(false, "VE.css:" + types.erasure(owner.type) +
                " :" + types.erasure(owner.type).getClass()+
                " :" + types.erasure(owner.type).tsym.name+
                " :" + snippetHash(tree)+ 
                " name: " + snippetName);

        // converts the incoming sequence of args to a new sequence of 
        // newVarDefs as defintions and new sequence snippetParams of 
        // formal params
        // used as formal parameter within the abstract method signature
        ListBuffer<Tree.VarDef> newVarDefs = new ListBuffer<Tree.VarDef>();
        // used as formal parameter within the body of the implementation
        // method signature
        ListBuffer<Tree> snippetParams = new ListBuffer<Tree>();
        // create method type for the proxy method 
        Type.MethodType snippetType = 
            new Type.MethodType(argtypes, returnType, Type.emptyList, null);
        // create symbol for the method proxy
        Symbol.MethodSymbol abstractSnippetSymbol = new Symbol.MethodSymbol(
                5120L, 
                snippetName, 
                snippetType, owner);
         
        // Trees made from here on are placed at the snippet's source position.
        make.at(tree.pos);
        {
            // Parameters are named $x0, $x1, … in argtypes order, and snippetParams and newVarDefs
            // are filled in step, so entry i of each matches argument i.
            int i = 0;
            for (List<Type> l = argtypes;
                    l.nonEmpty();
                    l = l.tail, i++ ) {
                Type nextType = l.head;
                // formal parameter name
                Name nextName = names.fromString("$x" + i);
                // creates a Symbole for the VarDef
                Symbol.VarSymbol nextVarSymbol = new Symbol.VarSymbol(
                        16L, nextName, 
                        nextType, owner);
                // attach the snippet as the Parameter to the abstractSymbol
                Tree.VarDef v = make.Param(nextName, nextType, 
                        abstractSnippetSymbol);

                // v.vartype is Ident being used as the type of the formal   
                // parameter
                TreeInfo.setSymbol(v.vartype, nextVarSymbol); 
                Tree.Ident nextIdent = (Tree.Ident) make.Ident(nextVarSymbol);
                snippetParams.append(nextIdent);
                newVarDefs.append(v) ;
            }
        }
        List<Tree.VarDef> varDefs = newVarDefs.toList();

        // get an instantiated make.snip's Snippeter
        TreeSnippeter ts = TreeSnippeter.instance();
        TreeSnippeter.Snippeter snip = ts.find(tree);
        // The snippeter for this tree gets the parameter identifiers, in the same order as the
        // formal parameters of the abstract method.
        snip.setArgs(snippetParams.toList());

        // build the abstract snippet method decl
        Tree.MethodDef abstractSnippet = make.MethodDef(
                make.Modifiers(1028L), snippetName,
                returnIdent,
                Tree.TypeParameter.emptyList, // TP
                varDefs, 
                Tree.emptyList, // throwns
                null, // body
                null /*defaultValue*/);

        abstractSnippet.type = snippetType;
        abstractSnippet.sym = abstractSnippetSymbol;

        abstractSnippet.type = snippetType;
        // create a closure for processing the snippet method body
        SnippetClosure stored = new SnippetClosure(tree,  
                abstractSnippetSymbol,
                returnType,
                typaramNames, this, make,
                requiresReflection);
        // Queued closures are not processed here; whoever drains getSnipClosures builds the method
        // bodies later.
        snippetClosures.append(stored);

        // The symbol is cached only after its closure is queued; a later call for the same hash
        // returns early and never queues it again.
        putSnippet(tree, abstractSnippetSymbol);

        return abstractSnippetSymbol;
    }
    
    /**
     * This builds a no-argument method that returns the env interface for this call, and it uses
     * the same snippet cache as constructSnippetSymbol.
     */
    public Symbol.MethodSymbol constructApplySnippetSymbol(Tree.Apply tree) {
        Symbol.MethodSymbol cached = getSnippet(tree);
        if (cached != null) return cached;

        // This assumes the call target resolves to a method symbol; any other symbol fails the
        // cast.
        Symbol.MethodSymbol methodSym = (Symbol.MethodSymbol)
            TreeInfo.symbol(tree.meth);
        Type methodType = methodSym.type;
        Name methodName = null;
         
        NGUtil.debugPrint(false, ">VE.constructApply:"+tree);

        // base class of the method env
        Type.ClassType newMveBase = flat.tyflat.getMethEnvBaseClass(methodSym);
        // fill in the type arguments, if any
        List<Type> typeargs = TreeInfo.types(tree.typeargs);
        Symbol.ClassSymbol fullSym =
            flat.tyflat.getEnv(tree.meth, typeargs);

        NGUtil.debugPrint(false, "VE.constructApply: "+ "sym:"+fullSym + " typeargs:"+typeargs);

        // static methods use an instantiated class
        if ((methodSym.flags() & 8L) != 0)  {
            methodName = flat.tyflat.genSPMInstance(methodSym, typeargs).name;
        } else {
            // 34: select, 35: ident
            if (tree.meth.tag == 34 || 
                    tree.meth.tag == 35)  {
                // get the type of the target object of the method
                Type.ClassType type = null;
                Type.ClassType otype = null;
                if (tree.meth.tag == 34) {
                    Tree.Select m = (Tree.Select) tree.meth;
                    type = (Type.ClassType)
                        flat.tyflat.flatten(m.selected.type);
                    otype = (Type.ClassType) m.selected.type;
                } else {
                    // powermethod case: the owner of the method
                    // is used as the basis for type flattening
                    Tree.Ident i = (Tree.Ident) tree.meth;
                    otype = (Type.ClassType) i.sym.owner.type;
                    type = (Type.ClassType) flat.tyflat.flatten(otype);
                }
                methodName = flat.tyflat.genDPMTemplateName(methodSym, 
                        (Type.ClassType) types.erasure(newMveBase),
                        typeargs, /*instantiated types*/
                        typeargs
                        );

                otype.typarams().length();
                // get the type names from the class and the arguments
                List<Name> typnames = Util.typeNames(otype.typarams())
                        .appendList(Util.typeNames(typeargs));
                // The names list holds the owner class's type parameters first and the call's type
                // arguments after them, and flatten receives it in that order.
                List<Type> typargs = flat.tyflat.flatten(typeargs, typnames);
                NGUtil.debugPrint(false, "VE.constructApply: "+ 
                        "c.typarams:"+ otype.typarams()+ " "+ 
                        " typnames:"+typeargs+"("+typnames+")"+
                        " typargs:"+ typargs);

                // a dpm class symbol

                fullSym = flat.tyflat.genDPMClassSymbol(methodSym, 
                        otype, typeargs,  typargs);

                // the name to use for the method
                // take off the {{}}
                methodName = names.fromString(fullSym.name.toString().
                        replaceAll("[{}]",""));
            } else {
                // Sentinel ...
                assert false :"FIX: SP.visitApply: "+
                    tree.meth+" "+tree.meth.getClass();
            }
        }
         
        NGUtil.debugPrint(false, "VE.apply:methodName:"+methodName);
        NGUtil.debugPrint(false, "VE.apply:fullSym:"+fullSym);

        // make this be the return type for the method
        Type.ClassType returnType = (Type.ClassType) 
            ((Type.ClassType)fullSym.type).interfaces_field.head;
        NGUtil.debugPrint(false, " -- envInterfaceType::"+returnType);
        // make a method type
        Type.MethodType envMethodType = new Type.MethodType (
                Type.emptyList,  /* arg types */
                returnType,
                Type.emptyList,
                syms.methodClass); 
        NGUtil.debugPrint(false, " -- mtype:"+ envMethodType +
                " res:"+ envMethodType.restype);
        // make a symbol for the env method
        Symbol.MethodSymbol envMethodSym = new Symbol.MethodSymbol(
                1L, 
                methodName,
                envMethodType, owner);
        Symbol.MethodSymbol abstractSnippetSymbol = envMethodSym;

        // create a closure for processing the snippet method body
        SnippetClosure stored = new MethodEnvSnippetClosure(tree,  
                abstractSnippetSymbol,
                returnType,
                fullSym,
                typaramNames, this, make
                );
        snippetClosures.append(stored);
        
        putSnippet(tree, abstractSnippetSymbol);
        return abstractSnippetSymbol;
    }
    
    public abstract
    Tree constructApplySnippet(Tree.Apply tree);
        

    /**
     * This returns the live buffer, so appends made by later snippet calls show up in it.
     */
    public ListBuffer<SnippetClosure> getSnipClosures() {
        return snippetClosures;
    }

    public void setTypeNames(List<Name> input) {
        typaramNames = input;
    } 

    // methods used to build new VE's 

    // top level VE for a class, with no outer env and no template
    public static VisitorEnv newClassVisitorEnv(
            Context context, Symbol.ClassSymbol owner) { 
        // A top-level env has no outer env and no template, so its template becomes the error
        // symbol.
        return new ClassVisitorEnv(context, null, owner, null, 
                Util.EMPTY_NAMES);
    }


    /** when a class visitor is invoked recursively this VE should be 
     *  used. e.g visitClassDef uses this for nested class
     */
    public VisitorEnv newClassVisitorEnv(Symbol.ClassSymbol owner, 
            Symbol.ClassSymbol template) { 
        // A nested class env takes its type variable names from the owner's own type parameters,
        // not from the enclosing env.
        List<Type> typarams =  owner.type.typarams();
        List<Name> typaramNames = Util.typeNames(typarams);
        return new ClassVisitorEnv(context, this, owner, template, 
                typaramNames);
    }

    protected static HashMap<String, VisitorEnv> hashMve = 
        new HashMap<String, VisitorEnv>();

    // reuses the env already hashed for the same poly env type
    public VisitorEnv genMethodVisitorEnv(
            Symbol.ClassSymbol csym,
            Symbol.MethodSymbol msym,
            VisitorEnv outerEnv, Tree.VarDef polyEnv)
    {
        // 16: poly type
        assert msym.type.tag == 16: "NG2: MethodEnv for non Poly"+msym;
        MethodVisitorEnv ret = null;
        // The type names come from both the class and the method, and they replace the names on a
        // reused env.
        List<Name> typaramNames = Util.typeNames(Util.collectTyparms(csym, msym));
        
        if (ret != null) {
            ret.setTypeNames(typaramNames);
            return ret;
        }
        
        // The lookup is keyed by the class symbol of the poly env's type and lives in outerEnv, so
        // every poly env of the same class under one outer env shares a single MethodVisitorEnv.
        Symbol.ClassSymbol key =
            (Symbol.ClassSymbol)polyEnv.type.tsym;
        HashMap<Symbol.ClassSymbol,MethodVisitorEnv> hash = 
            outerEnv.methEnvHash;
        if (!hash.containsKey(key)) {
            ret = new MethodVisitorEnv(context, csym, msym, 
                        typaramNames, outerEnv, polyEnv);
            hash.put(key, ret);
        } else {
            ret = hash.get(key);
            NGUtil.debugPrint(false,
                    "msym:"+ret.msym+" "+ret.msym.hashCode()+
                    " <> "+msym+" "+msym.hashCode());
            NGUtil.debugPrint(false,
                    "typnames:"+ret.typaramNames+" <> "+ typaramNames);
            NGUtil.debugPrint(false,
                    "penv:"+ret.polyEnv+" "+
                    ret.polyEnv.hashCode()+" <> "+
                    polyEnv+" "+ polyEnv.hashCode());
            // the existing env is updated for the new method
            ret.msym = msym;
            ret.typaramNames = typaramNames;
            ret.polyEnv = polyEnv;
        }
        return ret;
    }

    /** apply code which has an Env as the this needs to have its 
      *  own closure 
      */
    public MethodEnvSnippetClosure genApplySnippet(Tree.Apply tree) {
            // create a closure for processing the snippet method body
            return new MethodEnvSnippetClosure(tree, typaramNames, 
                    this, make);
    }


}
