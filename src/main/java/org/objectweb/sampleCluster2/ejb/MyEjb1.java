package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.EJBObject;

/**
 * Remote interface of the stateless session bean MyEjb1.
 */
public interface MyEjb1 extends EJBObject {

    /**
     * @return the value of a system property of the server JVM
     */
    String getProperty(String name) throws RemoteException;

    /**
     * @return properties naming the server that served the call
     */
    Properties getInfoProps() throws RemoteException;
}
