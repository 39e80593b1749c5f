/*
 * Implements that definition: the constructor hands the usual method parts to the base method
 * definition and stores the return flag. asInstance builds one matching instance through the HJ
 * type system on its first call and returns that same object on later calls. toString shows only
 * the return type.
 */
package polyglot.ext.hj.types;

import java.util.List;

import polyglot.types.Flags;
import polyglot.types.MethodDef_c;
import polyglot.types.Name;
import polyglot.types.Ref;
import polyglot.types.StructType;
import polyglot.types.Type;
import polyglot.types.TypeSystem;
import polyglot.types.Types;
import polyglot.util.Position;

public class AsyncDef_c extends MethodDef_c implements AsyncDef {
    /**
     * Stays false when the no-argument constructor is used.
     */
    protected boolean isAsyncWithReturn=false; 
	protected AsyncDef_c() {
		super();
	}

	public AsyncDef_c(TypeSystem ts, Position pos, Ref<? extends StructType> container, Flags flags,
									Ref<? extends Type> returnType,
									Name name,
									List<Ref<? extends Type>> formalTypes,
									List<Ref<? extends Type>> throwTypes, boolean isAsyncWithReturn
									) {
		super(ts, pos, container, flags, returnType, name, formalTypes, throwTypes);
		this.isAsyncWithReturn = isAsyncWithReturn;
	}
	
    /**
     * Null until asInstance first runs; afterwards the cached instance refers back to this
     * definition.
     */
    protected AsyncInstance asInstance;
    public AsyncInstance asInstance() {
        if (asInstance == null)
            asInstance = ((HjTypeSystem) ts).createAsyncInstance(position(), Types.<AsyncDef>ref(this));
        return asInstance;
    }

	public boolean isAsyncWithReturn() {
		return isAsyncWithReturn;
	}
	
    public String toString() {
    	return "async <"+returnType+">";
    }
	
}
