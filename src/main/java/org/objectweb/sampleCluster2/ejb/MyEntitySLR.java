package org.objectweb.sampleCluster2.ejb;

import javax.ejb.CreateException;
import javax.ejb.EntityBean;
import javax.ejb.EntityContext;

/**
 * CMP 2 entity bean MyEntity: a number and the name of the JOnAS server
 * that created it. The container generates the persistent fields.
 */
public abstract class MyEntitySLR implements EntityBean {

    private EntityContext entityContext;

    public abstract String getNumber();

    public abstract void setNumber(String number);

    public abstract String getJOnASName();

    public abstract void setJOnASName(String jOnASName);

    public Object ejbCreate(String number) throws CreateException {
        setNumber(number);
        // Records the server that ran create, or "jonas" if jonas.name is unset. Later loads on
        // other servers keep this value.
        setJOnASName(System.getProperty("jonas.name", "jonas"));
        // Under CMP the container builds the primary key, so ejbCreate returns null.
        return null;
    }

    public void ejbPostCreate(String number) {
    }

    public void setEntityContext(EntityContext ctx) {
        entityContext = ctx;
    }

    public void unsetEntityContext() {
        entityContext = null;
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }

    public void ejbLoad() {
    }

    public void ejbStore() {
    }
}
