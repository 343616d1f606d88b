package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.CreateException;
import javax.ejb.EJBHome;

/**
 * Home interface of the stateful session bean MyStateful.
 */
public interface MyStatefulHome extends EJBHome {

    /**
     * Each create gives a new instance with its own log and session id.
     */
    MyStateful create() throws CreateException, RemoteException;
}
