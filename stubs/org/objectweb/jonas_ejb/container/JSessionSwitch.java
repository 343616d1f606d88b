/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import javax.transaction.Transaction;

/** One session object: its exported remote object and its bean instance. */
public class JSessionSwitch {

    private final JSessionFactory bf;

    private final JSessionRemote remote;

    private JSessionContext ctx;

    private boolean removed;

    public JSessionSwitch(JSessionFactory bf) throws RemoteException {
        this.bf = bf;
        remote = bf.getHome().createRemoteObject();
        remote.bs = this;
        bf.exportObject((Remote) remote);
    }

    public JSessionRemote getRemote() {
        return remote;
    }

    public synchronized JSessionContext getICtx(Transaction tx) throws RemoteException {
        if (removed)
            throw new NoSuchObjectException("Session object removed");
        if (ctx == null)
            ctx = bf.newInstance(this);
        return ctx;
    }

    synchronized void remove() throws NoSuchObjectException {
        removed = true;
        ctx = null;
        bf.unexportObject((Remote) remote);
    }
}
