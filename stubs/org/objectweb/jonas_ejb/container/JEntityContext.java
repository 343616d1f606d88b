/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;
import javax.ejb.RemoveException;

/** The context of an entity bean instance. */
public class JEntityContext extends JContext implements EntityContext {

    private final JEntityFactory bf;

    private final EntityBean instance;

    private JEntitySwitch bs;

    private boolean dirty;

    JEntityContext(JEntityFactory bf, EntityBean instance) {
        this.bf = bf;
        this.instance = instance;
    }

    public EntityBean getInstance() {
        return instance;
    }

    public JEntityFactory getEntityFactory() {
        return bf;
    }

    public JEntitySwitch getEntitySwitch() {
        return bs;
    }

    public void setEntitySwitch(JEntitySwitch bs) {
        this.bs = bs;
    }

    public boolean isDirty() {
        return dirty;
    }

    public void setDirty(boolean dirty) {
        this.dirty = dirty;
    }

    /** The life-cycle states of a context are not tracked by this container. */
    public void setState(int state) {
    }

    /**
     * The instance has just created the entity. Nothing to record: it was
     * bound with bindICtx, which never loads.
     */
    public void setNewInstance() {
    }

    void activate() throws RemoteException {
        instance.ejbActivate();
        instance.ejbLoad();
    }

    /** Removes the entity: ejbRemove, then the identity is given up. */
    public void setRemoved() throws RemoteException, RemoveException {
        instance.ejbRemove();
        bs.discard();
    }

    public EJBLocalHome getEJBLocalHome() {
        return (EJBLocalHome) bf.getLocalHome();
    }

    public EJBLocalObject getEJBLocalObject() {
        return (EJBLocalObject) bs.getLocal();
    }

    public EJBObject getEJBObject() {
        throw new IllegalStateException("No remote interface");
    }

    public Object getPrimaryKey() {
        return bs.getLocal().getPrimaryKey();
    }
}
