/*
 * Models an array view over a base element type as a reference type whose members are built
 * lazily. The constructor leaves methods, fields and interfaces null, and the first call to
 * methods, fields or interfaces runs init, which fills each list that is still null. Methods are
 * five get and five set overloads for zero to four int indices, then getBackingArray and
 * getDescriptor, then every method of the array view base class. Fields are copied from that
 * class, and the single interface is Indexable. Equality and hash depend only on the base type,
 * and setting a new base yields a copy.
 */
package polyglot.ext.hj.types;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import polyglot.types.ClassDef;
import polyglot.types.ClassType;
import polyglot.types.DerefTransform;
import polyglot.types.FieldAsTypeTransform;
import polyglot.types.FieldDef;
import polyglot.types.FieldInstance;
import polyglot.types.MethodAsTypeTransform;
import polyglot.types.MethodDef;
import polyglot.types.MethodInstance;
import polyglot.types.Name;
import polyglot.types.Ref;
import polyglot.types.ReferenceType_c;
import polyglot.types.Resolver;
import polyglot.types.StructType;
import polyglot.types.Type;
import polyglot.types.TypeObject;
import polyglot.types.TypeSystem;
import polyglot.types.Types;
import polyglot.util.CodeWriter;
import polyglot.util.Position;
import polyglot.util.TransformingList;

/**
 * An array view type.
 */
public class HjArrayViewType_c extends ReferenceType_c implements HjArrayViewType
{
    /**
     * Element type; each get overload returns it and each set overload takes it as its first
     * argument.
     */
    protected Ref<? extends Type> base;
    protected List<FieldDef> fields;
    protected List<MethodDef> methods;
    protected List<Ref<? extends Type>> interfaces;
    /**
     * Number of get overloads and of set overloads; overload i takes i int indices, so the index
     * counts run from zero to four.
     */
    private static final int maxViewDim = 5; //TODO: Move this up to some global "constants" class
    protected HjArrayViewType_c() {
        super();
    }

    public HjArrayViewType_c(TypeSystem ts, Position pos, Ref<? extends Type> base) {
        super(ts, pos);
        this.base = base;
        this.methods = null;
        this.fields = null;
        this.interfaces = null;
    }
    
    protected void init() {
        //Initialize methods
        if (methods == null) {
        	// Reads the base class definition through superClass, which must resolve to a class
        	// type.
        	List<MethodDef> baseDefMethods = ((ClassDef)((ClassType)superClass()).def()).methods();
            // Initial capacity only; the list grows as needed for the two extra methods and the
            // inherited ones.
            methods = new ArrayList<MethodDef>(10+baseDefMethods.size());
            // Getters go in before setters, so the order is get overloads, set overloads, the two
            // backing methods, then inherited methods.
            initGetters();
            initSetters();
            
        	// get backing array's ref for return types
            Type baseRef = ((HjTypeSystem)ts).isPrimitiveTypeArrayView(this) ? ts.arrayOf(base) : ts.arrayOf(Types.<Type> ref(ts.Object()));
        	MethodDef mi = ts.methodDef(position(), Types.<StructType> ref(this), ts.Public(), Types
        			.<Type> ref(baseRef), Name.make("getBackingArray"), Collections.<Ref<? extends Type>> emptyList(), Collections
        			.<Ref<? extends Type>> emptyList());
        	methods.add(mi);
        	
        	MethodDef mi2 = ts.methodDef(position(), Types.<StructType> ref(this), ts.Public(), Types
        			.<Type> ref(ts.arrayOf(ts.Int())), Name.make("getDescriptor"), Collections.<Ref<? extends Type>> emptyList(), Collections
        			.<Ref<? extends Type>> emptyList());
        	methods.add(mi2);
        	
            // Inherited methods are appended after the view's own.
            methods.addAll(baseDefMethods);
        }
        //Initialize Fields
        if (fields==null) {
        	List<FieldDef> baseDefFields = ((ClassDef)((ClassType)superClass()).def()).fields();
            // A new list, so the view's field list is separate from the base class definition's
            // list, filled once at first use.
            fields = new ArrayList<FieldDef>(baseDefFields.size());
        	fields.addAll(baseDefFields);
        }
        //Initialize interfaces
        if (interfaces == null){
            // Exactly one interface, Indexable, taken from the HJ type system.
            interfaces = new ArrayList<Ref<? extends Type>>(1);
            Type type = ((HjTypeSystem)ts).Indexable();
            interfaces.add(Types.<Type> ref(type));
        }
    }

    public Ref<? extends Type> theBaseType() {
        return base;
    }
    /** Get the type of the array's elements. */
    public Type base() {
        return Types.get(base);
    }
    
    /** Set the type of the array's elements. */
    public HjArrayViewType base(Type base) {
        return base(Types.ref(base));
    }
    
    /** Set the type of the array's elements. */
    public HjArrayViewType base(Ref<? extends Type> base) {
        // The same reference means no change and returns this object; otherwise a copy gets the
        // new base and this object stays unchanged.
        if (base == this.base) return this;
        HjArrayViewType_c n = (HjArrayViewType_c) copy();
        n.base = base;
        return n;
    }

	public Type ultimateBase() {
        // Returns the immediate base without recursing, so a view of views reports the inner view.
        return base();	
    }

    public String toString() {
        // Uses the reference's own string, whereas print and translate use the resolved base type.
        return base.toString() + "[.]";
    }

    public void print(CodeWriter w) {
        base().print(w);
        w.write("[.]");
    }

    public String translate(Resolver c) {
        return base().translate(c) + "[.]";
    }
    
	@Override
	public boolean isArray() {
		// Reported as false, so code that tests isArray treats a view as a non-array.
		return false;
	}
	

	public List<MethodInstance> methods() {
		// init must run first, because the lists stay null until it does.
		init(); 
        return new TransformingList<MethodDef, MethodInstance>(methods, new MethodAsTypeTransform());

	}
    public List<FieldInstance> fields() {
    	init();
        return new TransformingList<FieldDef,FieldInstance>(fields, new FieldAsTypeTransform());
    }
    @Override
    public Type superClass() {
        // Asks the type system on each call; init uses whatever arrayViewBase returns at that
        // time.
        return ((HjTypeSystem)ts).arrayViewBase();
    }
    @Override
    public List<Type> interfaces() {
    	init();
        return new TransformingList<Ref<? extends Type>,Type>(interfaces, new DerefTransform<Type>());
    }

    public int hashCode() {
	    // Derived only from the base, matching equalsImpl.
	    return base().hashCode() << 3;
    }

    public boolean equalsImpl(TypeObject t) {
        if (t instanceof HjArrayViewType) {
            HjArrayViewType a = (HjArrayViewType) t;
            // Bases are compared with ts.equals, not with typeEquals as futures use.
            return ts.equals((TypeObject)base(), (TypeObject)a.base());
        }
        return false;
    }
    
    private void initSetters() {
        // Set overload i takes the element value followed by i int indices and returns void; for
        // example, i of 2 gives set(base, int, int).
        for (int i=0; i<maxViewDim; i++) {
            List<Ref<? extends Type>> formals = createFormals(i);
            MethodDef mi = ts.methodDef(position(),
                    Types.<StructType>ref(this), ts.Public(),  
                    Types.<Type>ref(ts.Void()),
                    Name.make("set"), formals,
                    Collections.<Ref<? extends Type>> emptyList());
            methods.add(mi);
          
        }        
    }
    
    /**
     * Getters take the int indices of the setters, without the leading element value, and
     * return the element type.
     */
    private void initGetters() {
        for (int i=0; i<maxViewDim; i++) {
            List<Ref<? extends Type>> formals = createFormals(i);
            // When i is 0 this leaves an empty list, which gives a no-argument get.
            formals.remove(0);
            MethodDef mi = ts.methodDef(position(),     
                    Types.<StructType>ref(this), ts.Public(),  
                    base,
                    Name.make("get"), formals,
                    Collections.<Ref<? extends Type>> emptyList());
            methods.add(mi);
          
        }
    }  

    /**
     * Builds the base followed by nbDim int references; the capacity of maxViewDim+1 covers the
     * largest call, which has five elements.
     */
    private List<Ref<? extends Type>> createFormals(int nbDim) {
        List<Ref<? extends Type>>  formals = new ArrayList<Ref<? extends Type>>(maxViewDim+1);
        formals.add(base);
        for (int i=0; i< nbDim; i++){
            formals.add(Types.<Type>ref(ts.Int()));
        }
        return formals;        
    }   
    
    @Override
    public boolean safe() {
        return false;
    }

    @Override
    public FutureType toFuture() {
        // Array views have no future form, so callers receive null.
        return null;
    }

    @Override
    public boolean isComplex32() {
        return false;
    }

    @Override
    public boolean isComplex64() {
        return false;
    }

    @Override
    public boolean isArrayView() {
        return true;
    }

    @Override
    public boolean isTypeVariable() {
        return false;
    }
}
