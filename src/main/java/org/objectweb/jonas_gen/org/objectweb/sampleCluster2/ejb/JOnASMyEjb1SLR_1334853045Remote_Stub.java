/*
 * Client-side RMI stub for the bean's remote interface. Each method sends its call through the
 * RemoteRef held by RemoteStub and returns the decoded result. The static initializer chooses one
 * of two paths when the class loads. If RemoteRef has the four-argument invoke, each call passes a
 * reflected Method and a per-method hash. Otherwise a call opens a RemoteCall with an operation
 * index and interfaceHash, then writes the arguments, invokes, reads the result and calls done.
 * Indices, hashes and argument order match the skeleton in this package.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.lang.reflect.Method;

/**
 * Implements the bean interface and EJBObject, so a client can use this object in place of the
 * remote bean.
 */
public final class JOnASMyEjb1SLR_1334853045Remote_Stub extends java.rmi.server.RemoteStub implements org.objectweb.sampleCluster2.ejb.MyEjb1, java.rmi.Remote, javax.ejb.EJBObject {
    /**
     * Fixed so that deserializing a stub checks this declared value instead of one computed from
     * the class shape.
     */
    private static final long serialVersionUID = 2L;
    /**
     * Sent with every newCall on the index path; it must equal the skeleton's interfaceHash or
     * dispatch throws SkeletonMismatchException.
     */
    private static final long interfaceHash = 22881581L;
    /**
     * Same seven operations in the same order as the skeleton; each method passes its own index
     * into this array.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[7];
    /**
     * Set once in the static initializer and read by every remote method; when false, all calls
     * take the RemoteCall path.
     */
    private static boolean useNewInvoke;
    /**
     * Reflected interface methods passed to the four-argument invoke; they are assigned only on
     * the path that sets useNewInvoke, and otherwise stay null and unused.
     */
    private static Method getEJBHomeMethod0;
    private static Method getHandleMethod1;
    private static Method getInfoPropsMethod2;
    private static Method getPrimaryKeyMethod3;
    private static Method getPropertyMethod4;
    private static Method isIdenticalMethod5;
    private static Method removeMethod6;
    
    static {
        operations[0] = new java.rmi.server.Operation("javax.ejb.EJBHome getEJBHome(");
        operations[1] = new java.rmi.server.Operation("javax.ejb.Handle getHandle(");
        operations[2] = new java.rmi.server.Operation("java.util.Properties getInfoProps(");
        operations[3] = new java.rmi.server.Operation("java.lang.Object getPrimaryKey(");
        operations[4] = new java.rmi.server.Operation("java.lang.String getProperty(java.lang.String");
        operations[5] = new java.rmi.server.Operation("boolean isIdentical(javax.ejb.EJBObject");
        operations[6] = new java.rmi.server.Operation("void remove(");
        // Use the method-based RemoteRef.invoke when the runtime provides it
        try {
            // getMethod throws NoSuchMethodException when the overload is absent, which jumps to
            // the catch and selects the index path.
            classForName("java.rmi.server.RemoteRef").getMethod("invoke", new Class[]{classForName("java.rmi.Remote"),
                    classForName("java.lang.reflect.Method"), classForName("[Ljava.lang.Object;"),
                    long.class});
            // useNewInvoke is set before the lookups below, so a NoSuchMethodException from any of
            // them also resets it to false.
            useNewInvoke = true;
            // Each method is looked up by name and parameter types on the interface that declares
            // it, either EJBObject or MyEjb1.
            getEJBHomeMethod0 = classForName("javax.ejb.EJBObject").getMethod("getEJBHome",
                    new Class[]{});
            getHandleMethod1 = classForName("javax.ejb.EJBObject").getMethod("getHandle",
                    new Class[]{});
            getInfoPropsMethod2 = classForName("org.objectweb.sampleCluster2.ejb.MyEjb1")
                    .getMethod("getInfoProps", new Class[]{});
            getPrimaryKeyMethod3 = classForName("javax.ejb.EJBObject").getMethod("getPrimaryKey",
                    new Class[]{});
            getPropertyMethod4 = classForName("org.objectweb.sampleCluster2.ejb.MyEjb1")
                    .getMethod("getProperty", new Class[]{classForName("java.lang.String")});
            isIdenticalMethod5 = classForName("javax.ejb.EJBObject").getMethod("isIdentical",
                    new Class[]{classForName("javax.ejb.EJBObject")});
            removeMethod6 = classForName("javax.ejb.EJBObject").getMethod("remove", new Class[]{});
        } catch (NoSuchMethodException ex) {
            useNewInvoke = false;
        }
    }
    
    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, so lookups can run
     * inside the static initializer; only the message is kept.
     */
    private static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
    
    /**
     * Creates a stub without a RemoteRef; every remote method reads ref, so one must be set before
     * any call.
     */
    public JOnASMyEjb1SLR_1334853045Remote_Stub() {
    }
    
    /**
     * Stores the reference in RemoteStub's ref field, which every method below uses.
     */
    public JOnASMyEjb1SLR_1334853045Remote_Stub(java.rmi.server.RemoteRef ref) {
        super(ref);
    }
    
    public javax.ejb.EJBHome getEJBHome() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // The runtime gets the Method and its hash, the same constant the skeleton maps to
                // index 0, and returns the unmarshalled result; null means no arguments.
                return (javax.ejb.EJBHome) ref.invoke(this, getEJBHomeMethod0, null, 3163754803894080547L);
            }
            // Index path: operation 0 with interfaceHash, which the skeleton's non-negative branch
            // uses directly as index 0.
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 0, interfaceHash);
            try {
                // There are no arguments, but the output stream is still opened as the argument
                // phase of the call before invoke sends it.
                call.getOutputStream();
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                // done is called only after the result has been read; if reading fails, done is
                // not reached and an UnmarshalException is thrown.
                javax.ejb.EJBHome result = (javax.ejb.EJBHome) call.getInputStream().readObject();
                ref.done(call);
                return result;
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public javax.ejb.Handle getHandle() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                return (javax.ejb.Handle) ref.invoke(this, getHandleMethod1, null, -1299374689989208114L);
            }
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 1, interfaceHash);
            try {
                call.getOutputStream();
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                javax.ejb.Handle result = (javax.ejb.Handle) call.getInputStream().readObject();
                ref.done(call);
                return result;
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public java.util.Properties getInfoProps() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                return (java.util.Properties) ref.invoke(this, getInfoPropsMethod2, null, 7939267570735271367L);
            }
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 2, interfaceHash);
            try {
                call.getOutputStream();
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                java.util.Properties result = (java.util.Properties) call.getInputStream().readObject();
                ref.done(call);
                return result;
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public java.lang.Object getPrimaryKey() throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // No cast is needed because the declared result is Object.
                return ref.invoke(this, getPrimaryKeyMethod3, null, 4840115071604865751L);
            }
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 3, interfaceHash);
            try {
                call.getOutputStream();
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                java.lang.Object result = call.getInputStream().readObject();
                ref.done(call);
                return result;
            } catch (java.io.IOException | java.lang.ClassNotFoundException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public java.lang.String getProperty(java.lang.String name) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // The single argument goes into the array in declared parameter order.
                return (java.lang.String) ref.invoke(this, getPropertyMethod4, new java.lang.Object[]{name}, 77249282285080913L);
            }
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 4, interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                // Serialized as an object, so a null name is sent as a null reference and read
                // back as null by the skeleton.
                out.writeObject(name);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                java.lang.String result = (java.lang.String) call.getInputStream().readObject();
                ref.done(call);
                return result;
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public boolean isIdentical(javax.ejb.EJBObject other) throws java.rmi.RemoteException {
        try {
            if (useNewInvoke) {
                // The result comes back boxed and is unboxed through the cast to Boolean.
                return (Boolean) ref.invoke(this, isIdenticalMethod5, new java.lang.Object[]{other}, -5909123752501984271L);
            }
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 5, interfaceHash);
            try {
                java.io.ObjectOutput out = call.getOutputStream();
                out.writeObject(other);
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                // Read as a primitive, mirroring the skeleton's writeBoolean.
                boolean result = call.getInputStream().readBoolean();
                ref.done(call);
                return result;
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
    
    public void remove() throws java.rmi.RemoteException, javax.ejb.RemoveException {
        try {
            if (useNewInvoke) {
                // invoke's result is discarded because remove is void.
                ref.invoke(this, removeMethod6, null, -5013858639939630501L);
                return;
            }
            java.rmi.server.RemoteCall call = ref.newCall(this, operations, 6, interfaceHash);
            try {
                call.getOutputStream();
            } catch (java.io.IOException e) {
                throw new java.rmi.MarshalException("error marshalling arguments", e);
            }
            this.ref.invoke(call);
            try {
                // No result is read for a void method; done alone completes the call.
                ref.done(call);
                return;
            } catch (java.io.IOException e) {
                throw new java.rmi.UnmarshalException("error unmarshalling return", e);
            }
        } catch (java.rmi.RemoteException | javax.ejb.RemoveException | java.lang.RuntimeException e) {
            throw e;
        } catch (java.lang.Exception e) {
            throw new java.rmi.UnexpectedException("undeclared checked exception", e);
        }
    }
}
