/*
 * Client-side proxy for the remote home: each home method forwards the call through the RemoteRef
 * inherited from RemoteStub and returns the decoded reply. A static block decides once per class
 * load which of two call styles every method uses. One is the method-based invoke with a
 * per-method hash; the other is the older RemoteCall path with an operation number and the
 * interface hash. Both styles must agree with the skeleton's operations table and hash checks, so
 * the table order, numbers and hashes here have to stay in step with it.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.io.IOException;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.UnexpectedException;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyEjb1Home;

public final
class JOnASMyEjb1SLR_1334853045Home_Stub
    extends RemoteStub
    implements MyEjb1Home, Remote, EJBHome
{
    private static final long serialVersionUID = 2L;
    /**
     * Set once by the static block and read by every call; false when the runtime lacks the
     * method-based invoke.
     */
    private static boolean useNewInvoke;
    private static final long interfaceHash = 20684718L;
    private static final Operation[] operations;
    /**
     * Method objects for the method-based invoke; they are only assigned, and only used, when
     * useNewInvoke is true.
     */
    private static java.lang.reflect.Method $method_create_0;
    private static java.lang.reflect.Method $method_getEJBMetaData_1;
    private static java.lang.reflect.Method $method_getHomeHandle_2;
    private static java.lang.reflect.Method $method_remove_3;
    private static java.lang.reflect.Method $method_remove_4;
    
    static {
        operations = new Operation[5];
        operations[0] = new Operation("org.objectweb.sampleCluster2.ejb.MyEjb1 create(");
        operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new Operation("void remove(java.lang.Object");
        operations[4] = new Operation("void remove(javax.ejb.Handle");
        try {
            // The method-based invoke is only used when the runtime provides it
            loadClass("java.rmi.server.RemoteRef").getMethod("invoke", loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), long.class);
            // The flag is set before the lookups; if any getMethod below throws
            // NoSuchMethodException, the catch resets it so the fallback path is used.
            JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke = true;
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_create_0 = loadClass("org.objectweb.sampleCluster2.ejb.MyEjb1Home").getMethod("create", new Class[0]);
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_getEJBMetaData_1 = loadClass("javax.ejb.EJBHome").getMethod("getEJBMetaData", new Class[0]);
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_getHomeHandle_2 = loadClass("javax.ejb.EJBHome").getMethod("getHomeHandle", new Class[0]);
            // The two remove overloads are told apart by parameter type, Object versus Handle, and
            // each has its own hash and operation number.
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_3 = loadClass("javax.ejb.EJBHome").getMethod("remove", loadClass("java.lang.Object"));
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_4 = loadClass("javax.ejb.EJBHome").getMethod("remove", loadClass("javax.ejb.Handle"));
        }
        catch (NoSuchMethodException e) {
            useNewInvoke = false;
        }
    }
    
    private static Class loadClass(final String s) {
        try {
            // A missing class becomes NoClassDefFoundError, which the static block does not catch,
            // so class initialisation fails instead of falling back.
            return Class.forName(s);
        }
        catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    public JOnASMyEjb1SLR_1334853045Home_Stub() {
    }
    
    /**
     * Keeps remoteRef as this.ref, the reference every method below calls through.
     */
    public JOnASMyEjb1SLR_1334853045Home_Stub(final RemoteRef remoteRef) {
        super(remoteRef);
    }
    
    public MyEjb1 create() throws CreateException, RemoteException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                // Passes no arguments and the create method hash, which the skeleton maps to
                // operation 0.
                return (MyEjb1) this.ref.invoke(this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_create_0, null, -5860117096221544868L);
            }
            // Fallback path: operation 0 plus interfaceHash select create on the skeleton.
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 0, interfaceHash);
            try {
                // No arguments are written, but the output stream is still opened before invoke.
                call.getOutputStream();
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            // Sends the call and waits for the reply before the result stream is read.
            this.ref.invoke(call);
            try {
                final MyEjb1 myEjb1 = (MyEjb1)call.getInputStream().readObject();
                // done releases the call once the reply object has been read.
                this.ref.done(call);
                return myEjb1;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
        }
        catch (CreateException | RemoteException | RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                // Same two-path pattern as create, with operation 1 and its own method hash.
                return (EJBMetaData) this.ref.invoke(this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_getEJBMetaData_1, null, 6217030353865232067L);
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 1, interfaceHash);
            try {
                call.getOutputStream();
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                final EJBMetaData ejbMetaData = (EJBMetaData)call.getInputStream().readObject();
                this.ref.done(call);
                return ejbMetaData;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
        }
        catch (RemoteException | RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                // Operation 2 on the fallback path; the reply is the HomeHandle object.
                return (HomeHandle) this.ref.invoke(this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_getHomeHandle_2, null, -8748260460775500658L);
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 2, interfaceHash);
            try {
                call.getOutputStream();
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                final HomeHandle homeHandle = (HomeHandle)call.getInputStream().readObject();
                this.ref.done(call);
                return homeHandle;
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
        }
        catch (RemoteException | RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void remove(final Object obj) throws RemoteException, RemoveException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                // The argument goes in a one-element array; the skeleton maps this hash to
                // operation 3 and reads it back as an Object.
                this.ref.invoke(this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_3, new Object[] {obj}, 4460578865329725433L);
                return;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 3, interfaceHash);
            try {
                // On the fallback path the argument is written as the single call parameter and no
                // reply object is read; done alone completes the call.
                call.getOutputStream().writeObject(obj);
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                this.ref.done(call);
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
        }
        catch (RemoteException | RemoveException | RuntimeException e) {
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void remove(final Handle obj) throws RemoteException, RemoveException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                // Maps to operation 4, whose skeleton branch rejects an argument that does not
                // deserialize as a Handle.
                this.ref.invoke(this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_4, new Object[] {obj}, 1121126102706750000L);
                return;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 4, interfaceHash);
            try {
                call.getOutputStream().writeObject(obj);
            }
            catch (IOException e) {
                throw new MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                this.ref.done(call);
            }
            catch (IOException e) {
                throw new UnmarshalException("error unmarshalling return", e);
            }
        }
        catch (RemoteException | RemoveException | RuntimeException e) {
            // RemoveException from the home's remove reaches the caller unchanged, alongside
            // RemoteException and runtime exceptions.
            throw e;
        }
        catch (Exception e) {
            throw new UnexpectedException("undeclared checked exception", e);
        }
    }
}
