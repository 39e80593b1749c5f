/*
 * Acts as the client-side proxy for IRemoteClassLoader, forwarding each call over Java RMI. The
 * static initializer looks up the two interface Methods once. Each call wraps its name argument in
 * an array and passes it, with the Method and a fixed hash, to the RemoteRef supplied at
 * construction. The result comes back cast to URL or Class.
 */
package edu.belsara.cs.util.newjvm;

import java.lang.reflect.Method;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

public final class RemoteClassLoader_Stub
    extends RemoteStub
    implements IRemoteClassLoader {
    private static final long serialVersionUID = 2;
    
    private static Method $method_getRemoteResource_0;

        private static Method $method_loadRemoteClass_1;

    static {
        try {
            // A missing method fails class initialization with NoSuchMethodError.
            $method_getRemoteResource_0 = IRemoteClassLoader.class.getMethod("getRemoteResource", new Class[] { String.class });
            $method_loadRemoteClass_1 = IRemoteClassLoader.class.getMethod("loadRemoteClass", new Class[] { String.class });
        } catch (NoSuchMethodException e) {
            throw new NoSuchMethodError("stub class initialization failed");
        }
    }

    
    
    /**
     * The reference is stored by the superclass in the inherited ref field, which both methods use
     * to carry their calls.
     */
    public RemoteClassLoader_Stub(RemoteRef ref) {
        super(ref);
    }

    
    
    public java.net.URL getRemoteResource(String name)
        throws java.lang.ClassNotFoundException, java.rmi.RemoteException {
        try {
            // The long argument is the method hash that RemoteRef.invoke sends so the server can
            // identify which operation to run.
            return (java.net.URL) ref.invoke(this,
                                             $method_getRemoteResource_0,
                                             new Object[] { name },
                                             -397390702360229379L);
        } catch (RuntimeException e) {
            // RemoteRef.invoke is declared to throw Exception. Runtime, remote and ClassNotFound
            // exceptions are rethrown unchanged because the interface allows them. Any other
            // checked exception is wrapped in UnexpectedException.
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.ClassNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception",
                                                   e);
        }
    }


    public Class loadRemoteClass(String name)
        throws java.lang.ClassNotFoundException, java.rmi.RemoteException {
        try {
            // The cast makes a reply that is not a Class fail with ClassCastException, which the
            // first catch rethrows unchanged.
            return (Class) ref.invoke(this,
                                      $method_loadRemoteClass_1,
                                      new Object[] { name },
                                      5333660514095224789L);
        } catch (RuntimeException e) {
            throw e;
        } catch (java.rmi.RemoteException e) {
            throw e;
        } catch (java.lang.ClassNotFoundException e) {
            throw e;
        } catch (Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception",
                                                   e);
        }
    }
}
