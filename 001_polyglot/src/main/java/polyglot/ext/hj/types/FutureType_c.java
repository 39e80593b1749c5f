/*
 * Models a future as a reference type that owns two methods and takes everything else from the
 * future activity class definition of the HJ type system. The constructor builds a public,
 * argument-free get that returns the base type and a finished that returns boolean, both owned by
 * this type. Fields, superclass, interfaces, name and full name come from that class definition,
 * while superType answers the HJ object type instead. Equality compares only the base types, and
 * the hash is derived only from the base.
 */
package polyglot.ext.hj.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import polyglot.types.ClassDef;
import polyglot.types.DerefTransform;
import polyglot.types.FieldAsTypeTransform;
import polyglot.types.FieldInstance;
import polyglot.types.MethodAsTypeTransform;
import polyglot.types.MethodDef;
import polyglot.types.MethodInstance;
import polyglot.types.Name;
import polyglot.types.QName;
import polyglot.types.Ref;
import polyglot.types.Resolver;
import polyglot.types.StructType;
import polyglot.types.Type;
import polyglot.types.TypeObject;
import polyglot.types.TypeSystem;
import polyglot.types.Types;
import polyglot.util.CodeWriter;
import polyglot.util.Position;
import polyglot.util.TransformingList;

public class FutureType_c extends HjReferenceType_c 
                                implements FutureType {
    public static final String FUTURE_GET_MTHNAME = "get";
    public static final String FUTURE_FINISHED_MTHNAME = "finished";
    /**
     * Base type of the future; the get definition returns this same reference.
     */
    protected Ref<? extends Type> base;
    /**
     * Holds only the get and finished definitions built in the constructor; methods() exposes
     * these, not the methods of the class definition.
     */
    protected List<MethodDef> methods;
    /**
     * Set once at construction to the future activity class definition.
     */
    protected Ref<? extends ClassDef> def;
    
    protected FutureType_c() {
        super();
    }

    public FutureType_c(TypeSystem ts, Position pos, Ref<? extends Type> base) {
        super(ts,pos);
        this.base = base;
        methods = new ArrayList<MethodDef>(2);
        // Requires ts to be an HjTypeSystem, or the cast throws.
        def = Types.ref(((HjTypeSystem) ts).FutureActivity().def());        
        
        // Shares the base reference as its return type, so get returns whatever that reference
        // resolves to.
        MethodDef defGet = ts.methodDef(pos, 
                Types.<StructType>ref(this), ts.Public(),  
                base,
                Name.make(FUTURE_GET_MTHNAME),
                Collections.<Ref<? extends Type>>emptyList(),
                Collections.<Ref<? extends Type>>emptyList());

        MethodDef defFinished = ts.methodDef(pos, 
                Types.<StructType>ref(this), ts.Public(),  
                Types.ref(ts.Boolean()),
                Name.make(FUTURE_FINISHED_MTHNAME),
                Collections.<Ref<? extends Type>>emptyList(),
                Collections.<Ref<? extends Type>>emptyList());
        methods.add(defGet);
        methods.add(defFinished);
                
    } 
    
    @Override
    public boolean isFuture() {
        return true;
    }

    @Override
    public FutureType toFuture() {
        return this;
    }    
    
    @Override
    public ClassDef def() {
        return def.get();
    }

    @Override
    public List<MethodInstance> methods() {
        // Each stored definition is turned into a method instance through the transform.
        return new TransformingList<MethodDef,MethodInstance>(methods, new MethodAsTypeTransform());
    }

    @Override
    public List<FieldInstance> fields() {
        return new TransformingList<>(def().fields(), new FieldAsTypeTransform());
    }

    @Override
    public Type superClass() {
        // Comes from the class definition, whereas superType below returns the HJ object type, so
        // the two answers can differ.
        return Types.get(def().superType());
    }

    @Override
    public Type superType() {
        return ((HjTypeSystem)ts).HjObject();
    }

    @Override
    public List<Type> interfaces() {
        return new TransformingList<Ref<? extends Type>,Type>(def().interfaces(), new DerefTransform<Type>());
    }

    @Override
    public String translate(Resolver c) {
        // Every future translates to the same class name whatever its base, so the base type does
        // not appear in the output.
        return "hj.lang.Future";
    }

    @Override
    public void print(CodeWriter w) {
        w.write("hj.lang.Future");
    }
    
    @Override
    public String toString() {
        // For example, a future whose base prints as int shows as future<int>.
        return "future<" + base() + ">";
    }

    @Override
    public Type base() {
        return base.get();
    }
    /**
     * Hashes the base type, shifted left by two bits, as equalsImpl compares base types.
     */
    @Override
    public int hashCode() {
        return base().hashCode() << 2;
    }

    @Override
    public boolean equalsImpl(TypeObject t) {
        if (!(t instanceof FutureType)) {
            return false;
        }
        FutureType other = (FutureType) t;
        // Any two futures with type-equal bases are equal, regardless of where they were created.
        return ts.typeEquals(base(), other.base(), null);
    }
    @Override
    public boolean isValueType() {
        return true;
    }

    @Override
    public boolean safe() {
        return false;
    }

    @Override
    public boolean isComplex64() {
        return false;
    }

    @Override
    public boolean isComplex32() {
        return false;
    }

    @Override
    public Name name() {
        return def.get().name();
    }

    @Override
    public QName fullName() {
        return def.get().fullName();
    }

    @Override
    public boolean isGloballyAccessible() {
        return true;
    }

    @Override
    public boolean isVoidFuture() {
        // A future over void counts as a void future.
        return base().isVoid();
    }

    @Override
    public boolean isArrayView() {
        return false;
    }

    @Override
    public boolean isTypeVariable() {
        return false;
    }
}
