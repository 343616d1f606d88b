/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.NoSuchObjectLocalException;
import javax.transaction.Transaction;

/**
 * One entity identity (its primary key): the instance bound to it and its
 * local object. Calls on an identity are serialized.
 */
public abstract class JEntitySwitch {

    JEntityFactory bf;

    Object pk;

    private JEntityContext ctx;

    private JEntityLocal local;

    private boolean removed;

    public Object getPrimaryKey() {
        return pk;
    }

    public synchronized JEntityLocal getLocal() {
        if (local == null) {
            local = bf.getLocalHome().createLocalObject();
            local.bs = this;
        }
        return local;
    }

    /** Binds an instance that holds the entity's state already. */
    public synchronized void bindICtx(Transaction tx, JEntityContext ctx) throws RemoteException {
        this.ctx = ctx;
        ctx.setEntitySwitch(this);
    }

    /**
     * Binds an instance if none is bound; with load, the instance is
     * activated and loaded from the store. @return whether it was bound
     */
    public synchronized boolean tryBindICtx(Transaction tx, JEntityContext ctx, boolean load)
        throws RemoteException {
        if (this.ctx != null)
            return false;
        bindICtx(tx, ctx);
        if (load)
            ctx.activate();
        return true;
    }

    /** @return the bound instance; with none, ctx (or a pooled one) is bound and loaded */
    public synchronized JEntityContext getICtx(Transaction tx, JEntityContext ctx) throws RemoteException {
        if (removed)
            throw new NoSuchObjectLocalException("Entity removed: " + pk);
        if (this.ctx == null) {
            tryBindICtx(tx, ctx != null ? ctx : bf.getJContext(this), true);
        } else if (ctx != null && ctx != this.ctx) {
            bf.releaseJContext(ctx);
        }
        return this.ctx;
    }

    /** ejbStore after a call that left the instance dirty. */
    synchronized void storeIfDirty() throws RemoteException {
        if (ctx != null && ctx.isDirty())
            ctx.getInstance().ejbStore();
    }

    /** The entity is removed: its instance goes back to the pool. */
    synchronized void discard() {
        removed = true;
        bf.removeEJB(pk);
        if (ctx != null)
            bf.releaseJContext(ctx);
        ctx = null;
    }
}
