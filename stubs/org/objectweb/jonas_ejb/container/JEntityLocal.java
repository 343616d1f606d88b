/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBException;
import javax.ejb.EJBLocalHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/** What the generated entity local objects inherit. */
public abstract class JEntityLocal extends JObject {

    protected JEntitySwitch bs;

    protected JEntityLocal(JEntityFactory bf) {
        super(bf);
    }

    /** After a call that left the instance dirty, the state is stored. */
    public void postInvoke(RequestCtx rctx) {
        try {
            if (rctx.sysExc == null)
                bs.storeIfDirty();
        } catch (RemoteException e) {
            throw new EJBException(e);
        } finally {
            super.postInvoke(rctx);
        }
    }

    public EJBLocalHome getEJBLocalHome() {
        return (EJBLocalHome) ((JEntityFactory) bf).getLocalHome();
    }

    public Object getPrimaryKey() {
        try {
            return ((Coder) getEJBLocalHome()).encode((PName) bs.getPrimaryKey());
        } catch (PException e) {
            throw new EJBException(e);
        }
    }

    public void remove() throws RemoveException {
        getEJBLocalHome().remove(getPrimaryKey());
    }

    /**
     * Reference equality, where EJB defines identity by the same home and primary key.
     */
    public boolean isIdentical(EJBLocalObject obj) {
        return obj == this;
    }
}
