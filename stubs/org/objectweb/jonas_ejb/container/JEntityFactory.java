/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

import javax.ejb.EJBException;
import javax.ejb.EJBHome;
import javax.ejb.EntityBean;
import javax.transaction.Transaction;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;

/**
 * Deploys an entity bean: its local home, a pool of bean instances and the
 * entity switches of the identities in use, by primary key.
 */
public abstract class JEntityFactory extends JFactory {

    protected EntityDesc dd;

    private JEntityLocalHome localHome;

    private final Map<Object, JEntitySwitch> ejbs = new HashMap<>();

    private final LinkedList<JEntityContext> pool = new LinkedList<>();

    protected void init(EntityDesc dd) {
        this.dd = dd;
        try {
            localHome = (JEntityLocalHome) dd.getLocalHomeClass()
                .getConstructor(EntityDesc.class, JEntityFactory.class).newInstance(dd, this);
        } catch (ReflectiveOperationException e) {
            throw new EJBException("Cannot create the local home of " + dd.getEjbName(), e);
        }
    }

    public JEntityLocalHome getLocalHome() {
        return localHome;
    }

    /** MyEntity has a local home only. */
    public EJBHome getHome() {
        return null;
    }

    /** @return a new entity switch, bound to no identity yet */
    public JEntitySwitch getJEntitySwitch() {
        JEntitySwitch bs = newEntitySwitch();
        bs.bf = this;
        return bs;
    }

    protected abstract JEntitySwitch newEntitySwitch();

    /** @return an instance from the pool, or a new one with its context set */
    public synchronized JEntityContext getJContext(JEntitySwitch bs) {
        JEntityContext ctx = pool.poll();
        if (ctx == null) {
            try {
                EntityBean bean = (EntityBean) dd.getEjbClass().getConstructor().newInstance();
                ctx = new JEntityContext(this, bean);
                bean.setEntityContext(ctx);
            } catch (ReflectiveOperationException | RemoteException e) {
                throw new EJBException("Cannot create an instance of " + dd.getEjbName(), e);
            }
        }
        ctx.setEntitySwitch(bs);
        return ctx;
    }

    public synchronized void releaseJContext(JEntityContext ctx) {
        ctx.setEntitySwitch(null);
        ctx.setDirty(false);
        pool.add(ctx);
    }

    /** @return the switch in use for pk, or null after making bs the one */
    public synchronized JEntitySwitch existEJB(Object pk, JEntitySwitch bs) {
        JEntitySwitch found = ejbs.get(pk);
        if (found == null) {
            bs.pk = pk;
            ejbs.put(pk, bs);
        }
        return found;
    }

    /** Makes the switch of ctx the one of pk. @return whether pk was not in use */
    public synchronized boolean rebindEJB(Transaction tx, JEntityContext ctx, Object pk) {
        JEntitySwitch bs = ctx.getEntitySwitch();
        bs.pk = pk;
        return ejbs.put(pk, bs) == null;
    }

    /** @return the switch of pk, a new one if pk is not in use */
    public synchronized JEntitySwitch getEJB(Object pk) {
        return ejbs.computeIfAbsent(pk, k -> {
            JEntitySwitch bs = getJEntitySwitch();
            bs.pk = k;
            return bs;
        });
    }

    public synchronized void removeEJB(Object pk) {
        ejbs.remove(pk);
    }

    /** Finders here raise their FinderException themselves, whatever the flag. */
    public void dummyFinderException(boolean dummy) {
    }
}
