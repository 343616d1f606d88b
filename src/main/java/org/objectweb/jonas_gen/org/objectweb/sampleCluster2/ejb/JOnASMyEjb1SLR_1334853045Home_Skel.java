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
            return (Operation[])operations.clone();
        }
        catch (Throwable thr) {
            throw rethrow(thr);
        }
    }
    
    public void dispatch(Remote remote, final RemoteCall remoteCall, int operationId, final long hashCode) throws Exception {
        // A negative operation id means the method is selected by its method hash
        if (operationId < 0) {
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
        else if (hashCode != 20684718L) {
            throw new SkeletonMismatchException("interface hash mismatch");
        }
        final JOnASMyEjb1SLR_1334853045Home home = (JOnASMyEjb1SLR_1334853045Home)remote;
        switch (operationId) {
            case 0: {
                try {
                    remoteCall.getInputStream();
                }
                catch (IOException ex4) {
                    final UnmarshalException ex5 = new UnmarshalException("error unmarshalling arguments", ex4);
                    remoteCall.releaseInputStream();
                    throw ex5;
                }
                remoteCall.releaseInputStream();
                final MyEjb1 rresult3 = home.create();
                try {
                    remoteCall.getResultStream(true).writeObject(rresult3);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                return;
            }
            case 1: {
                try {
                    remoteCall.getInputStream();
                }
                catch (IOException ex4) {
                    final UnmarshalException ex5 = new UnmarshalException("error unmarshalling arguments", ex4);
                    remoteCall.releaseInputStream();
                    throw ex5;
                }
                remoteCall.releaseInputStream();
                final EJBMetaData rresult2 = home.getEJBMetaData();
                try {
                    remoteCall.getResultStream(true).writeObject(rresult2);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                return;
            }
            case 2: {
                try {
                    remoteCall.getInputStream();
                }
                catch (IOException ex4) {
                    final UnmarshalException ex5 = new UnmarshalException("error unmarshalling arguments", ex4);
                    remoteCall.releaseInputStream();
                    throw ex5;
                }
                remoteCall.releaseInputStream();
                final HomeHandle rresult = home.getHomeHandle();
                try {
                    remoteCall.getResultStream(true).writeObject(rresult);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                return;
            }
            case 3: {
                Object obj3;
                try {
                    obj3 = remoteCall.getInputStream().readObject();
                }
                catch (IOException ex2) {
                    final UnmarshalException ex5 = new UnmarshalException("error unmarshalling arguments", ex2);
                    remoteCall.releaseInputStream();
                    throw ex5;
                }
                remoteCall.releaseInputStream();
                home.remove(obj3);
                try {
                    remoteCall.getResultStream(true);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                return;
            }
            case 4: {
                Handle handle;
                try {
                    handle = (Handle) remoteCall.getInputStream().readObject();
                }
                catch (IOException | ClassCastException ex2) {
                    final UnmarshalException ex5 = new UnmarshalException("error unmarshalling arguments", ex2);
                    remoteCall.releaseInputStream();
                    throw ex5;
                }
                remoteCall.releaseInputStream();
                home.remove(handle);
                try {
                    remoteCall.getResultStream(true);
                }
                catch (IOException ex) {
                    throw new MarshalException("error marshalling return", ex);
                }
                return;
            }
            default: {
                throw new UnmarshalException("invalid method number");
            }
        }
    }
    
    private static <T extends Throwable> RuntimeException rethrow(final Throwable t) throws T {
        throw (T)t;
    }
}
