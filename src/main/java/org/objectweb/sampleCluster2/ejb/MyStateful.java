/*
 * Declares the remote calls of a stateful session: appending to a log, reading the whole log back,
 * and storing and reading an HTTP session id.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.EJBObject;

/**
 * Remote interface of the stateful session bean MyStateful.
 */
public interface MyStateful extends EJBObject {

    void log(String s) throws RemoteException;

    StringBuffer getLogDump() throws RemoteException;

    void setHTTPSessionId(String id) throws RemoteException;

    String getHTTPSessionId() throws RemoteException;
}
