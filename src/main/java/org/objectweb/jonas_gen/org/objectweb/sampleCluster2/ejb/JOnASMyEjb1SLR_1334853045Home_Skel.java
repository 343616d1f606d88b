/*
 * Server-side dispatcher for the remote home: dispatch picks one of five home operations,
 * unmarshals its arguments from the RemoteCall, calls the matching method on the home object and
 * marshals the result back. Operation numbers index the static operations table, whose order must
 * match the stub's table and the method hashes tested in dispatch. Argument streams are released
 * before the home method runs, and exceptions thrown by the home method leave dispatch unchanged
 * for the RMI runtime to handle.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.io.IOException;
import java.rmi.MarshalException;
import java.rmi.Remote;
import java.rmi.UnmarshalException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.Skeleton;
import java.rmi.server.SkeletonMismatchException;

import javax.ejb.EJBMetaData;
import javax.ejb.Handle;
import javax.ejb.HomeHandle;

import org.objectweb.sampleCluster2.ejb.MyEjb1;

public final
class JOnASMyEjb1SLR_1334853045Home_Skel
    implements Skeleton
{
    private static final long interfaceHash = 20684718L;
    /**
     * Indexes here are the operation ids used by dispatch and sent by the stub's fallback path, so
     * reordering entries changes which method each id calls.
     */
    private static final Operation[] operations = new Operation[5];
    
    static {
        operations[0] = new Operation("org.objectweb.sampleCluster2.ejb.MyEjb1 create(");
        operations[1] = new Operation("javax.ejb.EJBMetaData getEJBMetaData(");
        operations[2] = new Operation("javax.ejb.HomeHandle getHomeHandle(");
        operations[3] = new Operation("void remove(java.lang.Object");
        operations[4] = new Operation("void remove(javax.ejb.Handle");
    }
    
    public JOnASMyEjb1SLR_1334853045Home_Skel() {
    }
    
    public Operation[] getOperations() {
        try {
            // Returns a copy so callers cannot change the shared static table.
            return operations.clone();
        }
        catch (Throwable thr) {
            throw rethrow(thr);
        }
    }
    
    public void dispatch(Remote remote, final RemoteCall remoteCall, int operationId, final long hashCode) throws Exception {
        // A negative operation id means the method is selected by its method hash
        if (operationId < 0) {
            // Each constant is the method hash the stub passes for one method; for example create
            // sends -5860117096221544868L, which selects operation 0. An unknown hash is rejected
            // instead of reaching the switch.
            if (hashCode == -5860117096221544868L) {
                operationId = 0;
            }
            else if (hashCode == 6217030353865232067L) {
                operationId = 1;
            }
            else if (hashCode == -8748260460775500658L) {
                operationId = 2;
            }
            else if (hashCode == 4460578865329725433L) {
                operationId = 3;
            }
            else if (hashCode == 1121126102706750000L) {
                operationId = 4;
            }
            else {
                throw new SkeletonMismatchException("interface hash mismatch");
            }
        }
        else if (hashCode != interfaceHash) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        // The cast throws ClassCastException if the skeleton is given any other remote object.
        final JOnASMyEjb1SLR_1334853045Home home = (JOnASMyEjb1SLR_1334853045Home)remote;
        switch (operationId) {
            case 0: {
                try {
                    // create takes no arguments, so the input stream is only opened, then released
                    // before the home method runs.
                    remoteCall.getInputStream();
                }
                catch (IOException e) {
                    // The stream is released before throwing, so a failed unmarshal does not leave
                    // it held.
                    final UnmarshalException unmarshalException = new UnmarshalException("error unmarshalling arguments", e);
                    remoteCall.releaseInputStream();
                    throw unmarshalException;
                }
                remoteCall.releaseInputStream();
                final MyEjb1 result = home.create();
                try {
                    // true marks a normal return, and the result object is written as the reply.
                    remoteCall.getResultStream(true).writeObject(result);
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;
            }
            case 1: {
                try {
                    remoteCall.getInputStream();
                }
                catch (IOException e) {
                    final UnmarshalException unmarshalException = new UnmarshalException("error unmarshalling arguments", e);
                    remoteCall.releaseInputStream();
                    throw unmarshalException;
                }
                remoteCall.releaseInputStream();
                final EJBMetaData result = home.getEJBMetaData();
                try {
                    remoteCall.getResultStream(true).writeObject(result);
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;
            }
            case 2: {
                try {
                    remoteCall.getInputStream();
                }
                catch (IOException e) {
                    final UnmarshalException unmarshalException = new UnmarshalException("error unmarshalling arguments", e);
                    remoteCall.releaseInputStream();
                    throw unmarshalException;
                }
                remoteCall.releaseInputStream();
                final HomeHandle result = home.getHomeHandle();
                try {
                    remoteCall.getResultStream(true).writeObject(result);
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;
            }
            case 3: {
                Object obj;
                try {
                    // readObject may also throw ClassNotFoundException, which is not caught here
                    // and propagates out of dispatch.
                    obj = remoteCall.getInputStream().readObject();
                }
                catch (IOException e) {
                    final UnmarshalException unmarshalException = new UnmarshalException("error unmarshalling arguments", e);
                    remoteCall.releaseInputStream();
                    throw unmarshalException;
                }
                remoteCall.releaseInputStream();
                home.remove(obj);
                try {
                    // remove returns nothing, so only the normal-return stream is opened and no
                    // object is written.
                    remoteCall.getResultStream(true);
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;
            }
            case 4: {
                Handle handle;
                try {
                    handle = (Handle) remoteCall.getInputStream().readObject();
                }
                catch (IOException | ClassCastException e) {
                    final UnmarshalException unmarshalException = new UnmarshalException("error unmarshalling arguments", e);
                    remoteCall.releaseInputStream();
                    throw unmarshalException;
                }
                remoteCall.releaseInputStream();
                home.remove(handle);
                try {
                    remoteCall.getResultStream(true);
                }
                catch (IOException e) {
                    throw new MarshalException("error marshalling return", e);
                }
                return;
            }
            default: {
                // Reached for a non-negative operation id outside 0 to 4 that carried the correct
                // interface hash.
                throw new UnmarshalException("invalid method number");
            }
        }
    }
    
    /**
     * Throws t itself whatever its type: the unchecked cast to T is erased, so checked exceptions
     * pass without being declared. The RuntimeException return type lets callers write throw
     * rethrow(thr).
     */
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
