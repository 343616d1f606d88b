/*
 * Server-side RMI skeleton for the remote bean object. It takes a RemoteCall, works out which of
 * seven operations was asked for, reads any argument from the call's input stream, calls the
 * matching method on the target, and writes the result to the call's result stream. The operation
 * table, index order and per-method hash constants match the stub in this package. For each call,
 * the argument is read and the input stream released before the target runs. The result stream is
 * opened only after the target returns normally.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

/**
 * Implements java.rmi.server.Skeleton, so the RMI runtime drives it through getOperations and
 * dispatch; it has no instance fields, so nothing is kept between calls.
 */
public final class JOnASMyEjb1SLR_1334853045Remote_Skel implements java.rmi.server.Skeleton {
    /**
     * Expected with a non-negative operation number; the stub sends the same constant with
     * newCall.
     */
    private static final long interfaceHash = 22881581L;
    /**
     * Operation descriptors indexed 0 to 6; each index is the operation number used by dispatch
     * and by the stub's newCall, so this order must match the switch cases below and the stub's
     * table.
     */
    private static final java.rmi.server.Operation[] operations = new java.rmi.server.Operation[7];
    static {
        operations[0] = new java.rmi.server.Operation("javax.ejb.EJBHome getEJBHome(");
        operations[1] = new java.rmi.server.Operation("javax.ejb.Handle getHandle(");
        operations[2] = new java.rmi.server.Operation("java.util.Properties getInfoProps(");
        operations[3] = new java.rmi.server.Operation("java.lang.Object getPrimaryKey(");
        operations[4] = new java.rmi.server.Operation("java.lang.String getProperty(java.lang.String");
        operations[5] = new java.rmi.server.Operation("boolean isIdentical(javax.ejb.EJBObject");
        operations[6] = new java.rmi.server.Operation("void remove(");
    }
    
    /**
     * Returns a copy so callers cannot replace entries in the shared static array; any throwable
     * from clone is passed on unchanged through rethrow.
     */
    public java.rmi.server.Operation[] getOperations() {
        try {
             return operations.clone();
        } catch (Throwable thrown) {
             throw rethrow(thrown);
        }
    }
    
    /**
     * The remote argument must implement the remote interface, or the cast below throws
     * ClassCastException; exceptions thrown by the target method are not caught and leave dispatch
     * as they are.
     */
    public void dispatch(java.rmi.Remote remote, java.rmi.server.RemoteCall call, int opnum, long hash) throws Exception {
        int methodIndex;
        // A negative operation number means the method is identified by its method hash
        if (opnum < 0) {
            // Each branch maps one per-method hash to its index in operations, for example the
            // constant the stub passes for getHandle selects index 1; a hash matching none of the
            // first six reaches the final check.
            if (hash == 3163754803894080547L)
                methodIndex = 0;
            else if (hash == -1299374689989208114L)
                methodIndex = 1;
            else if (hash == 7939267570735271367L)
                methodIndex = 2;
            else if (hash == 4840115071604865751L)
                methodIndex = 3;
            else if (hash == 77249282285080913L)
                methodIndex = 4;
            else if (hash == -5909123752501984271L)
                methodIndex = 5;
            else {
                // The seventh hash is tested explicitly, so an unknown hash is rejected rather
                // than falling into remove.
                if (hash != -5013858639939630501L)
                    throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
                methodIndex = 6;
            }
        } else {
            // With a non-negative number, the caller's interface hash must equal interfaceHash;
            // opnum itself is not range-checked here, so values of 7 or more reach the default
            // case.
            if (hash != interfaceHash)
                throw new java.rmi.server.SkeletonMismatchException("interface hash mismatch");
            methodIndex = opnum;
        }
        // Both branches leave methodIndex in 0 to 6 except a too-large opnum, which only the
        // switch default rejects.
        JOnASMyEjb1SLR_1334853045Remote target = (JOnASMyEjb1SLR_1334853045Remote) remote;
        switch (methodIndex) {
            case 0:
                try {
                    // No arguments are expected, but the input stream is still obtained so the
                    // argument phase of the call finishes before it is released.
                    call.getInputStream();
                } catch (java.io.IOException e) {
                    // The stream is released even on failure, and the UnmarshalException carries
                    // the I/O cause.
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                // The target runs only after the input is released; if it throws, no result stream
                // is opened and the exception leaves dispatch.
                javax.ejb.EJBHome ejbHome = target.getEJBHome();
                try {
                    // getResultStream(true) marks a normal return, after which the value is
                    // serialized with writeObject.
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(ejbHome);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            case 1:
                try {
                    call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                javax.ejb.Handle handle = target.getHandle();
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(handle);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            case 2:
                try {
                    call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                java.util.Properties infoProps = target.getInfoProps();
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(infoProps);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            case 3:
                try {
                    call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                java.lang.Object primaryKey = target.getPrimaryKey();
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(primaryKey);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            case 4:
                // The single argument arrives as a serialized object and is cast to String.
                java.lang.String name;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    name = (java.lang.String) in.readObject();
                } catch (java.io.IOException ec) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", ec);
                    call.releaseInputStream();
                    throw unmarshalException;
                } catch (java.lang.ClassCastException ec) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", ec);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                String property = target.getProperty(name);
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    out.writeObject(property);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            case 5:
                // The argument is read back as an EJBObject, with the same two failure kinds
                // converted to UnmarshalException.
                javax.ejb.EJBObject other;
                try {
                    java.io.ObjectInput in = call.getInputStream();
                    other = (javax.ejb.EJBObject) in.readObject();
                } catch (java.io.IOException ec) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", ec);
                    call.releaseInputStream();
                    throw unmarshalException;
                } catch (java.lang.ClassCastException ec) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", ec);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                boolean identical = target.isIdentical(other);
                try {
                    java.io.ObjectOutput out = call.getResultStream(true);
                    // Written as a primitive with writeBoolean, not as a Boolean object, to match
                    // the stub's readBoolean.
                    out.writeBoolean(identical);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            case 6:
                try {
                    call.getInputStream();
                } catch (java.io.IOException e) {
                    java.rmi.UnmarshalException unmarshalException = new java.rmi.UnmarshalException("error unmarshalling arguments", e);
                    call.releaseInputStream();
                    throw unmarshalException;
                }
                call.releaseInputStream();
                target.remove();
                try {
                    // remove returns nothing, so the result stream is opened only to signal a
                    // normal return and nothing is written.
                    call.getResultStream(true);
                    return;
                } catch (java.io.IOException e) {
                    throw new java.rmi.MarshalException("error marshalling return", e);
                }
            default:
                // Reached only for a non-negative opnum of 7 or more, because the hash branch
                // always yields 0 to 6 or throws.
                throw new java.rmi.UnmarshalException("invalid method number");
        }
    }
    
    /**
     * Throws its argument as-is; T is inferred as an unchecked type at the call site, so a checked
     * throwable passes through without a throws clause. The RuntimeException return type only
     * allows callers to write throw rethrow(x); the method never returns normally.
     */
    private static <T extends java.lang.Throwable> java.lang.RuntimeException rethrow(java.lang.Throwable thrown) throws T {
        throw (T) thrown;
    }
}
