/*
 * Creates copies, under a package whose type is a type variable, of the classes of the package
 * that variable is bounded by, and fills each copy in only when it is completed. Filling in such a
 * package reads a signature class file of the bound package, then enters one copy per member of
 * the bound package and gives each copy a completer. Completing a copy first completes the
 * original through the standard reader. It then clones the original's methods, fields, nested
 * classes and superclass, and TypeCopier re-points types belonging to the bound package at copies
 * under the new package. Copies are kept in maps across calls, so repeated requests return the
 * same copy.
 */
package edu.belsara.cs.nextgen2.compiler.jvm;

import edu.belsara.cs.nextgen2.compiler.code.Kinds;
import edu.belsara.cs.nextgen2.compiler.code.Scope;
import edu.belsara.cs.nextgen2.compiler.code.Symbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.ClassSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.Completer;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.CompletionFailure;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.MethodSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.PackageSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.TypeSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Symbol.VarSymbol;
import edu.belsara.cs.nextgen2.compiler.code.Type;
import edu.belsara.cs.nextgen2.compiler.code.Type.ArgumentType;
import edu.belsara.cs.nextgen2.compiler.code.Type.CapturedType;
import edu.belsara.cs.nextgen2.compiler.code.Type.ClassType;
import edu.belsara.cs.nextgen2.compiler.code.Type.DelegatedType;
import edu.belsara.cs.nextgen2.compiler.code.Type.ErrorType;
import edu.belsara.cs.nextgen2.compiler.code.Type.ForAll;
import edu.belsara.cs.nextgen2.compiler.code.Type.MethodType;
import edu.belsara.cs.nextgen2.compiler.code.Type.PackageType;
import edu.belsara.cs.nextgen2.compiler.code.Type.TypeVar;
import edu.belsara.cs.nextgen2.compiler.code.Type.UndetVar;
import edu.belsara.cs.nextgen2.compiler.code.Types;
import edu.belsara.cs.nextgen2.compiler.util.List;
import edu.belsara.cs.nextgen2.compiler.util.ListBuffer;

import java.util.HashMap;

public class ModuleCompleter implements Completer {
	/**
	 * Maps each copy back to its original; a miss tells fillIn(ClassSymbol) to hand the symbol to
	 * the standard reader.
	 */
	HashMap<ClassSymbol, ClassSymbol> classHash;
	/**
	 * Copies keyed by the owner's bound type text joined to the original's text, so the same pair
	 * always yields the first copy made.
	 */
	HashMap<String, ClassSymbol> moduleClasses;
	ClassReader std;
	TypeCopier copier;
	Types types;
	
	/**
	 * The given reader supplies the standard completion, the symbol table and the signature reader
	 * as well as the type utilities.
	 */
	ModuleCompleter(ClassReader std) {
		this.std= std;
		 this.types = std.types;
		classHash = new HashMap<ClassSymbol,ClassSymbol>();
		moduleClasses =new HashMap<String, ClassSymbol>();
		
		copier = new TypeCopier();
	}
	
	/**
	 * Symbols of any kind other than class or package are left unchanged.
	 */
	public void complete(Symbol sym) throws CompletionFailure {
		
		if (sym.kind == Kinds.TYP) {
			fillIn((ClassSymbol)sym);
		} else if (sym.kind == Kinds.PCK) {
			fillIn((PackageSymbol) sym);
		}
	}
	
	/**
	 * Returns the copy of c0 under owner, creating and registering it on first request; the object
	 * class is returned itself, uncopied. A new copy starts with no flags or members until this
	 * completer fills it in.
	 */
	public ClassSymbol enterClass(ClassSymbol c0, TypeSymbol owner) {
		String hashkey = owner.type.bound()+"." +c0;
		ClassSymbol c = moduleClasses.get(hashkey);
		if (c != null) return c;
		if ( c0.type!=null && c0.type == std.syms.objectType) return c0;
		c = new ClassSymbol( 0L, c0.name, owner);
		classHash.put(c,c0);
		moduleClasses.put(hashkey, c);
		c.completer=this;
		return c;
	}
	
	/**
	 * Copies are filled from their original, whose package is taken as the bound of the copy's
	 * package type variable; any other class goes to the standard reader.
	 */
	public void fillIn(ClassSymbol c) {
		ClassSymbol c0 = classHash.get(c);
		if (c0==null) {
			std.complete(c);
		} else {
			PackageSymbol mod = c.packge();
			PackageSymbol mod0 = (PackageSymbol) ((TypeVar)mod.type).bound().tsym;
		
			fillIn(c, mod0, mod);
		}
	}
	
	/**
	 * Replaces c's scope with clones of the original's members, copying method and field types so
	 * references into oldp point at copies under newp. Nested classes become copies owned by c,
	 * themselves completed lazily.
	 */
	public void fillIn(ClassSymbol c,  PackageSymbol oldp, PackageSymbol newp ) {
		
			ClassSymbol c0 = classHash.get(c);
			// The original is completed first so its flags and members are available before they
			// are read.
			std.complete(c0);
			
			c.flags_field = c0.flags();
			c.members_field = new Scope(c);
			for (Scope.Entry e = c0.members().elems; e!=null; e=e.sibling) {
				Symbol s = e.sym;
	
				if (s.kind == Kinds.MTH) {
					MethodSymbol m = ((MethodSymbol)s).clone(c);
					m.type = copier.copy(oldp, newp,m.type);
					c.members_field.enter(m);
				} else if (s.kind == Kinds.TYP) {
					ClassSymbol c2 = (ClassSymbol)e.sym;
		
						ClassSymbol cnew = enterClass(c2, c); 
						c.members_field.enter(cnew);
				} else if (s.kind == Kinds.VAR) {
					VarSymbol f = ((VarSymbol)s).clone(c);
					f.type = copier.copy(oldp, newp, f.type);
					c.members_field.enter(f);
				} else {
					// Members of any other kind are reported and not copied.
					System.out.println("MC: UNKNOWN kind:"+s.kind+" "+s);
				}
			}
		
			// The superclass is copied like the member types: one from the bound package is
			// re-entered under the new package, one from another package is kept, and its type
			// arguments are copied too.
			((ClassType)c.type).supertype_field = copier.copy(oldp, newp, ((ClassType)c0.type).supertype_field);
	}

	/**
	 * Visitor returning its output through result. Class types in mod0 are rebuilt with symbols
	 * under mod, method types and ForAll get fresh copies of their parts, and every other type is
	 * returned unchanged.
	 */
	class TypeCopier extends Type.Visitor {
		Type result;
		/**
		 * Package being replaced and its replacement; set by each public copy call and read by
		 * every nested copy.
		 */
		PackageSymbol mod0;
		PackageSymbol mod; 
		
		public List<Type> copy(PackageSymbol mod0, PackageSymbol mod,  List<Type> ts) {
			this.mod0=mod0;
			this.mod=mod;
			return copy(ts);
		}
		private List<Type> copy(List<Type> ts) {
			if (ts == null) return null;
			else {
				ListBuffer<Type> res = new ListBuffer<Type>();
				for (List<Type> t = ts; t.nonEmpty(); t = t.tail) {
					res.append(copy(mod0,mod, t.head));
				}
				return res.toList();
			}
		}
		
		public Type copy(PackageSymbol mod0, PackageSymbol mod, Type t) { 
			this.mod0=mod0;
			this.mod=mod;
			return copy(t);
		}
		private Type copy(Type t) {
			if (t == null) return null;
			result = null;
			t.accept(this);
			return result;
		}
	
		/**
		 * Cache of rebuilt class types keyed by the new package's hash code joined to the type's
		 * text, so a class type seen again, including from its own supertypes, maps to the same
		 * copy.
		 */
		HashMap<String, Type> chash = new HashMap<String, Type>();
		/**
		 * Maps a symbol to its counterpart under mod: mod0 becomes mod, symbols whose enclosing
		 * package is not mod0 are kept, and a class inside mod0 becomes the copy entered under its
		 * owner's counterpart, found recursively. For example class B nested in class A of mod0
		 * becomes the copy of B owned by the copy of A, which is owned by mod.
		 */
		public TypeSymbol findSymbol(TypeSymbol s) {
			if (s == mod0) return mod;
			
			Symbol owner = s.owner;
			while (owner.kind  != Kinds.PCK ) owner = owner.owner;
			if (owner != mod0) return s;
			return enterClass((ClassSymbol)s, findSymbol((TypeSymbol)s.owner));
		}
		@Override
		public void visitClassType(ClassType that) {
			// Completes the type first so its supertype, interfaces and parameters can be read.
			that.complete();
			
			Type res = chash.get(mod.hashCode()+that.toString());
			if (res!=null) {
				result=res;
				return;
			}
			if (that.tsym.packge()!=mod0) {
				result = that;
			} else {
				Type outer = null;
				if (that.outer_field!=null) {
					 // The enclosing type is copied too, so a nested class of mod0 gets an
					 // enclosing type under mod.
					 outer = copy(that.outer_field);
				}
				ClassType r = new ClassType(outer, copy(that.typarams_field), findSymbol(that.tsym));
				
				// The new type is made the symbol's own type, and cached, before copying the
				// supertype, so references back to this class resolve to the copy.
				r.tsym.type = r;
				chash.put(mod.hashCode()+that.toString(), r);
				r.supertype_field = copy(types.supertype(that));
				r.interfaces_field = copy(types.interfaces(that));
				r.allparams_field = copy(that.allparams_field);
				
				r.typarams_field = copy(that.typarams());
				result = r;
			}
		}
		@Override
		public void visitArgumentType(ArgumentType that) {
			visitType(that);
		}
		@Override
		public void visitPackageType(PackageType that) {
			visitType(that);
		}
		@Override
		public void visitTypeVar(TypeVar that) {
			visitType(that);
		}
		@Override
		public void visitCapturedType(CapturedType that) {
			visitTypeVar(that);
		}
		@Override
		public void visitDelegatedType(DelegatedType that) {
			visitType(that);
		}
		@Override
		public void visitMethodType(MethodType that) {
			// Parameter, result and thrown types are copied; the symbol is kept.
			result = new MethodType(copy(that.argtypes), copy(that.restype), copy(that.thrown), that.tsym);
		}
		@Override
		public void visitForAll(ForAll that) {
			result = new ForAll(copy(that.tvars), copy(that.qtype));
		}
		@Override
		public void visitUndetVar(UndetVar that) {
			visitDelegatedType(that);
		}
		@Override
		public void visitErrorType(ErrorType that) {
			visitType(that);
		}
		@Override
		public void visitType(Type that) {
			result= that;
		}
		
		
	}
	
	/**
	 * The bound package's member named like the package is read as a signature class file first,
	 * which sets the bound package's class list and parameter bounds. Each member then gets a copy
	 * owned by p with its own completer that carries the bound and p.
	 */
	public void 
	 fillIn(PackageSymbol p) {
		
		 Type b= ((TypeVar)p.type).bound;
		 
		 final PackageSymbol bound = (PackageSymbol)b.tsym;
		
			Scope.Entry e2 = bound.members().lookup(bound.name);
			
			std.sigReader.readClassFile((ClassSymbol)e2.sym);
			p.members_field = new Scope(p);
			for (Scope.Entry e = bound.members().elems;  e!=null; e=e.sibling) {
					ClassSymbol c0 = (ClassSymbol)e.sym;
					ClassSymbol c = enterClass(c0, p);
					final ModuleCompleter def =this;
					// enterClass returns the object class itself, whose owner is not p, so it
					// stays out of p's scope.
					if (c.owner == p) p.members_field.enter(c);
					// completion is deferred until the class is actually used
					c.completer= new Completer() {
						public void complete(Symbol sym) throws CompletionFailure {
							assert(c==sym);
							def.fillIn(c, bound, p);
						}
					};
			}
	}
}
