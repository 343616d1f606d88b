package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the stateless session bean MyEjb1.
 */
public interface MyEjb1Home extends EJBHome {

    /**
     * Stateless session homes take only a no-argument create. It may fail with CreateException.
     */
    MyEjb1 create() throws CreateException, RemoteException;
}
