/*
 * Client-side RMI proxy for the MainJVM remote object, implementing both MainJVMRemoteI and
 * MasterRemote. Each interface method forwards its call through the RemoteRef held by the
 * RemoteStub superclass, passing a Method looked up once in the static initializer, the arguments
 * boxed into an Object array, and a per-operation long. The two value-returning methods,
 * getConsoleInput and getFileForClassName, cast the Object that comes back. Every method handles
 * exceptions the same way: RuntimeException and RemoteException pass through unchanged, and any
 * other checked exception is wrapped in UnexpectedException.
 */
package edu.belsara.cs.drjava.model.repl.newjvm;

import edu.belsara.cs.drjava.model.junit.JUnitError;
import edu.belsara.cs.util.classloader.ClassFileError;
import edu.belsara.cs.util.newjvm.MasterRemote;
import edu.belsara.cs.util.newjvm.SlaveRemote;

import java.io.File;
import java.lang.reflect.Method;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/**
 * Stub class for remote object <tt>edu.belsara.cs.drjava.model.repl.newjvm.MainJVM</tt>.
 */
public final class MainJVM_Stub
    extends RemoteStub
    implements MainJVMRemoteI, MasterRemote
{
    /**
     * Fixed serialization version, so stubs serialized by one JVM deserialize in the other as long
     * as both hold this same value.
     */
    private static final long serialVersionUID = 2;
    
    /**
     * The fifteen Method fields are static, so all stub instances share them; they are filled once
     * by the static initializer and never reassigned afterwards.
     */
    private static Method $method_checkStillAlive_0;
    private static Method $method_classFileError_1;
    private static Method $method_errorStartingSlave_2;
    private static Method $method_getConsoleInput_3;
    private static Method $method_getFileForClassName_4;
    private static Method $method_interpretResult_5;
    private static Method $method_nonTestCase_6;
    private static Method $method_quitFailed_7;
    private static Method $method_registerSlave_8;
    private static Method $method_systemErrPrint_9;
    private static Method $method_systemOutPrint_10;
    private static Method $method_testEnded_11;
    private static Method $method_testStarted_12;
    private static Method $method_testSuiteEnded_13;
    private static Method $method_testSuiteStarted_14;
    
    static {
	try {
	    // checkStillAlive, errorStartingSlave and registerSlave are looked up on MasterRemote; the
	    // other twelve are looked up on MainJVMRemoteI, the interface that declares them.
	    $method_checkStillAlive_0 = MasterRemote.class.getMethod("checkStillAlive", new Class[] {});
	    $method_classFileError_1 = MainJVMRemoteI.class.getMethod("classFileError", new Class[] {ClassFileError.class});
	    $method_errorStartingSlave_2 = MasterRemote.class.getMethod("errorStartingSlave", new Class[] {Throwable.class});
	    $method_getConsoleInput_3 = MainJVMRemoteI.class.getMethod("getConsoleInput", new Class[] {});
	    $method_getFileForClassName_4 = MainJVMRemoteI.class.getMethod("getFileForClassName", new Class[] {String.class});
	    $method_interpretResult_5 = MainJVMRemoteI.class.getMethod("interpretResult", new Class[] {InterpretResult.class});
	    // Boolean.TYPE is the primitive boolean class; Boolean.class would not match the
	    // nonTestCase(boolean) signature and getMethod would throw NoSuchMethodException.
	    $method_nonTestCase_6 = MainJVMRemoteI.class.getMethod("nonTestCase", new Class[] {Boolean.TYPE});
	    $method_quitFailed_7 = MainJVMRemoteI.class.getMethod("quitFailed", new Class[] {Throwable.class});
	    $method_registerSlave_8 = MasterRemote.class.getMethod("registerSlave", new Class[] {SlaveRemote.class});
	    $method_systemErrPrint_9 = MainJVMRemoteI.class.getMethod("systemErrPrint", new Class[] {String.class});
	    $method_systemOutPrint_10 = MainJVMRemoteI.class.getMethod("systemOutPrint", new Class[] {String.class});
	    $method_testEnded_11 = MainJVMRemoteI.class.getMethod("testEnded", new Class[] {String.class, Boolean.TYPE, Boolean.TYPE});
	    $method_testStarted_12 = MainJVMRemoteI.class.getMethod("testStarted", new Class[] {String.class});
	    // The JUnitError array type is used here because getMethod needs the exact array type,
	    // not the element type.
	    $method_testSuiteEnded_13 = MainJVMRemoteI.class.getMethod("testSuiteEnded", new Class[] {JUnitError[].class});
	    // Integer.TYPE matches the primitive int parameter of testSuiteStarted, for the same
	    // reason as Boolean.TYPE above.
	    $method_testSuiteStarted_14 = MainJVMRemoteI.class.getMethod("testSuiteStarted", new Class[] {Integer.TYPE});
	} catch (java.lang.NoSuchMethodException e) {
	    // NoSuchMethodError is an Error, so the JVM propagates it from the static initializer as
	    // is rather than wrapping it; after that failure, any later use of this class gets
	    // NoClassDefFoundError.
	    throw new java.lang.NoSuchMethodError("stub class initialization failed");
	}
    }

    // constructors
    public MainJVM_Stub(RemoteRef ref) {
	// The RemoteRef passed here is stored by RemoteStub as the inherited field ref, which every
	// method below uses for its remote call.
	super(ref);
    }

    // methods from remote interfaces

    // implementation of checkStillAlive()
    public void checkStillAlive()
	throws java.rmi.RemoteException
    {
	try {
	    // A no-argument operation passes null instead of an empty array; the long is the operation
	    // hash that RemoteRef.invoke sends so the remote side can pick the matching method.
	    ref.invoke(this, $method_checkStillAlive_0, null, 6340372683439356441L);
	} catch (RuntimeException e) {
	    // RuntimeException is caught first so that unchecked failures reach the caller unchanged
	    // instead of being wrapped by the final Exception clause.
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    // RemoteException is checked but declared by this method, so it is rethrown as is; the
	    // catch for Exception must stay last, or these clauses would be unreachable and fail to
	    // compile.
	    throw e;
	} catch (java.lang.Exception e) {
	    // Any other checked exception is not declared in the signature, so it is wrapped in
	    // UnexpectedException, itself a RemoteException, to satisfy the throws clause.
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
    
    // implementation of classFileError(ClassFileError)
    public void classFileError(ClassFileError error)
	throws java.rmi.RemoteException
    {
	try {
	    // The ClassFileError is sent as the only element of the argument array, so it must be
	    // serializable for the call to succeed.
	    ref.invoke(this, $method_classFileError_1, new java.lang.Object[] {error}, 4775490277679995736L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of errorStartingSlave(Throwable)
    public void errorStartingSlave(Throwable t)
	throws java.rmi.RemoteException
    {
	try {
	    // Like the other MasterRemote operations, this call uses the Method taken from
	    // MasterRemote in the static initializer.
	    ref.invoke(this, $method_errorStartingSlave_2, new java.lang.Object[] {t}, 869441025864786598L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of getConsoleInput()
    public String getConsoleInput()
	throws java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this, $method_getConsoleInput_3, null, -6600072901576178553L);
	    // The cast is inside the try, so a ClassCastException from an unexpected result type is
	    // rethrown unchanged by the RuntimeException clause; a null result returns null.
	    return ((String) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of getFileForClassName(String)
    public File getFileForClassName(String className)
	throws java.rmi.RemoteException
    {
	try {
	    java.lang.Object $result = ref.invoke(this, $method_getFileForClassName_4, new java.lang.Object[] {className}, 5521980075575759966L);
	    // A null result from the remote side returns null here, because casting null to File does
	    // not throw.
	    return ((File) $result);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of interpretResult(InterpretResult)
    public void interpretResult(InterpretResult result)
	throws java.rmi.RemoteException
    {
	try {
	    // The InterpretResult argument is sent inside a one-element Object array, matching the
	    // single parameter of the Method.
	    ref.invoke(this, $method_interpretResult_5, new java.lang.Object[] {result}, -712634509793898930L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of nonTestCase(boolean)
    public void nonTestCase(boolean wasSuccess)
	throws java.rmi.RemoteException
    {
	try {
	    // invoke accepts only Object arguments, so the primitive boolean is boxed to Boolean; the
	    // remote side unboxes it back to boolean to fit the Method signature.
	    ref.invoke(this, $method_nonTestCase_6, new java.lang.Object[] {new java.lang.Boolean(wasSuccess)}, 1309759404225204093L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of quitFailed(Throwable)
    public void quitFailed(Throwable t)
	throws java.rmi.RemoteException
    {
	try {
	    // The Throwable is sent as the single argument in the same way as in errorStartingSlave.
	    ref.invoke(this, $method_quitFailed_7, new java.lang.Object[] {t}, -7193743600292096831L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of registerSlave(SlaveRemote)
    public void registerSlave(SlaveRemote handler)
	throws java.rmi.RemoteException
    {
	try {
	    // The SlaveRemote handler is sent as the only argument of the registerSlave operation.
	    ref.invoke(this, $method_registerSlave_8, new java.lang.Object[] {handler}, -2925030765188584642L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of systemErrPrint(String)
    public void systemErrPrint(String s)
	throws java.rmi.RemoteException
    {
	try {
	    // The error-stream text is forwarded in a single remote call per invocation.
	    ref.invoke(this, $method_systemErrPrint_9, new java.lang.Object[] {s}, 262630315074902456L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of systemOutPrint(String)
    public void systemOutPrint(String s)
	throws java.rmi.RemoteException
    {
	try {
	    // The output-stream text is forwarded in a single remote call per invocation.
	    ref.invoke(this, $method_systemOutPrint_10, new java.lang.Object[] {s}, 3931697484857618939L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of testEnded(String, boolean, boolean)
    public void testEnded(String testName, boolean wasSuccess, boolean causedError)
	throws java.rmi.RemoteException
    {
	try {
	    // The array order must follow the parameter order of testEnded(String, boolean, boolean);
	    // swapping the two Booleans would still type-check but would exchange wasSuccess and
	    // causedError.
	    ref.invoke(this, $method_testEnded_11, new java.lang.Object[] {testName, new java.lang.Boolean(wasSuccess), new java.lang.Boolean(causedError)}, 7919108624117849542L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of testStarted(String)
    public void testStarted(String testName)
	throws java.rmi.RemoteException
    {
	try {
	    // The test name is sent as the only argument of the testStarted operation.
	    ref.invoke(this, $method_testStarted_12, new java.lang.Object[] {testName}, -1675318708363379117L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of testSuiteEnded(JUnitError[])
    public void testSuiteEnded(JUnitError[] errors)
	throws java.rmi.RemoteException
    {
	try {
	    // The whole JUnitError array becomes one element of the argument array rather than being
	    // spread out, matching the single array parameter of testSuiteEnded.
	    ref.invoke(this, $method_testSuiteEnded_13, new java.lang.Object[] {errors}, 215635998944741873L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }

    // implementation of testSuiteStarted(int)
    public void testSuiteStarted(int numTests)
	throws java.rmi.RemoteException
    {
	try {
	    // The int count is boxed to Integer for the same reason as the Boolean in nonTestCase; for
	    // example, 5 becomes an Integer that the remote side unboxes back to 5.
	    ref.invoke(this, $method_testSuiteStarted_14, new java.lang.Object[] {new java.lang.Integer(numTests)}, -624271080349266399L);
	} catch (RuntimeException e) {
	    throw e;
	} catch (java.rmi.RemoteException e) {
	    throw e;
	} catch (java.lang.Exception e) {
	    throw new java.rmi.UnexpectedException("undeclared checked exception", e);
	}
    }
}
