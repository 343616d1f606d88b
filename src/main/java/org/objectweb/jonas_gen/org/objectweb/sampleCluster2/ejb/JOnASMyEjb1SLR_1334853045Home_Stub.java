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
    private static boolean useNewInvoke;
    private static final long interfaceHash = 20684718L;
    private static final Operation[] operations;
    private static java.lang.reflect.Method $method_create_0;
    private static java.lang.reflect.Method $method_getEJBMetaData_1;
    private static java.lang.reflect.Method $method_getHomeHandle_2;
    private static java.lang.reflect.Method $method_remove_3;
    private static java.lang.reflect.Method $method_remove_4;
    
    static {
        operations = new Operation[5];
        Operation[] operations = JOnASMyEjb1SLR_1334853045Home_Stub.operations;
        final int n = 0;
        operations[n] = new Operation("org.objectweb.sampleCluster2.ejb.MyEjb1 create(");
        operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new Operation("void remove(java.lang.Object");
        operations[4] = new Operation("void remove(javax.ejb.Handle");
        try {
            // The method-based invoke is only used when the runtime provides it
            loadClass("java.rmi.server.RemoteRef").getMethod("invoke", loadClass("java.rmi.Remote"), loadClass("java.lang.reflect.Method"), loadClass("[Ljava.lang.Object;"), long.class);
            JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke = true;
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_create_0 = loadClass("org.objectweb.sampleCluster2.ejb.MyEjb1Home").getMethod("create", new Class[0]);
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_getEJBMetaData_1 = loadClass("javax.ejb.EJBHome").getMethod("getEJBMetaData", new Class[0]);
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_getHomeHandle_2 = loadClass("javax.ejb.EJBHome").getMethod("getHomeHandle", new Class[0]);
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_3 = loadClass("javax.ejb.EJBHome").getMethod("remove", loadClass("java.lang.Object"));
            JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_4 = loadClass("javax.ejb.EJBHome").getMethod("remove", loadClass("javax.ejb.Handle"));
        }
        catch (NoSuchMethodException noSucchMethodException) {
            useNewInvoke = false;
        }
    }
    
    private static Class loadClass(final String s) {
        try {
            return Class.forName(s);
        }
        catch (ClassNotFoundException ex2) {
            throw new NoClassDefFoundError(ex2.getMessage());
        }
    }
    
    public JOnASMyEjb1SLR_1334853045Home_Stub() {
    }
    
    public JOnASMyEjb1SLR_1334853045Home_Stub(final RemoteRef remoteRef) {
        super(remoteRef);
    }
    
    public MyEjb1 create() throws CreateException, RemoteException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                final Object invoke = this.ref.invoke((Remote)this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_create_0, (Object[])null, -5860117096221544868L);
                return (MyEjb1)invoke;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 0, 20684718L);
            try {
                call.getOutputStream();
            }
            catch (IOException ex2) {
                throw new MarshalException("error marshalling arguments", ex2);
            }
            this.ref.invoke(call);
            try {
                final MyEjb1 myEjb1 = (MyEjb1)call.getInputStream().readObject();
                this.ref.done(call);
                return myEjb1;
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
        }
        catch (CreateException | RemoteException | RuntimeException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    public EJBMetaData getEJBMetaData() throws RemoteException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                final Object invoke = this.ref.invoke((Remote)this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_getEJBMetaData_1, (Object[])null, 6217030353865232067L);
                return (EJBMetaData)invoke;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 1, 20684718L);
            try {
                call.getOutputStream();
            }
            catch (IOException ex2) {
                throw new MarshalException("error marshalling arguments", ex2);
            }
            this.ref.invoke(call);
            try {
                final EJBMetaData ejbMetaData = (EJBMetaData)call.getInputStream().readObject();
                this.ref.done(call);
                return ejbMetaData;
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
        }
        catch (RemoteException | RuntimeException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    public HomeHandle getHomeHandle() throws RemoteException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                final Object invoke = this.ref.invoke((Remote)this, JOnASMyEjb1SLR_1334853045Home_Stub.$method_getHomeHandle_2, (Object[])null, -8748260460775500658L);
                return (HomeHandle)invoke;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 2, 20684718L);
            try {
                call.getOutputStream();
            }
            catch (IOException ex2) {
                throw new MarshalException("error marshalling arguments", ex2);
            }
            this.ref.invoke(call);
            try {
                final HomeHandle homeHandle = (HomeHandle)call.getInputStream().readObject();
                this.ref.done(call);
                return homeHandle;
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
        }
        catch (RemoteException | RuntimeException ex3) {
            throw ex3;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    public void remove(final Object obj) throws RemoteException, RemoveException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                final RemoteRef ref = this.ref;
                final java.lang.reflect.Method $method_remove_3 = JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_3;
                final Object[] array = new Object[1];
                final int n = 0;
                final Object o = obj;
                array[n] = o;
                ref.invoke((Remote)this, $method_remove_3, array, 4460578865329725433L);
                return;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 3, 20684718L);
            try {
                call.getOutputStream().writeObject(obj);
            }
            catch (IOException ex3) {
                throw new MarshalException("error marshalling arguments", ex3);
            }
            this.ref.invoke(call);
            try {
                this.ref.done(call);
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
        }
        catch (RemoteException | RemoveException | RuntimeException ex2) {
            throw ex2;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
    
    public void remove(final Handle obj) throws RemoteException, RemoveException {
        try {
            if (JOnASMyEjb1SLR_1334853045Home_Stub.useNewInvoke) {
                final RemoteRef ref = this.ref;
                final java.lang.reflect.Method $method_remove_4 = JOnASMyEjb1SLR_1334853045Home_Stub.$method_remove_4;
                final Object[] array = new Object[1];
                final int n = 0;
                final Handle handle = obj;
                array[n] = handle;
                ref.invoke((Remote)this, $method_remove_4, array, 1121126102706750000L);
                return;
            }
            final RemoteCall call = this.ref.newCall(this, JOnASMyEjb1SLR_1334853045Home_Stub.operations, 4, 20684718L);
            try {
                call.getOutputStream().writeObject(obj);
            }
            catch (IOException ex3) {
                throw new MarshalException("error marshalling arguments", ex3);
            }
            this.ref.invoke(call);
            try {
                this.ref.done(call);
            }
            catch (IOException ex) {
                throw new UnmarshalException("error unmarshalling return", ex);
            }
        }
        catch (RemoteException | RemoveException | RuntimeException ex2) {
            throw ex2;
        }
        catch (Exception ex4) {
            throw new UnexpectedException("undeclared checked exception", ex4);
        }
    }
}
