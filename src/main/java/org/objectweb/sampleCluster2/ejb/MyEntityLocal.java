package org.objectweb.sampleCluster2.ejb;

import javax.ejb.EJBLocalObject;

/**
 * Local interface of the CMP entity bean MyEntity.
 */
public interface MyEntityLocal extends EJBLocalObject {

    String getNumber();

    void setNumber(String number);

    /**
     * There is no setter here. The server name is set once, at creation.
     */
    String getJOnASName();
}
