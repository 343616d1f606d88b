/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.io.Serializable;
import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBMetaData;
import javax.ejb.HomeHandle;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;

/** What the generated session homes inherit. */
public abstract class JSessionHome extends JObject {

    protected final SessionDesc dd;

    protected JSessionHome(SessionDesc dd, JSessionFactory bf) throws RemoteException {
        super(bf);
        this.dd = dd;
    }

    /** Creates the remote object of a new session object. */
    public abstract JSessionRemote createRemoteObject() throws RemoteException;

    public EJBMetaData getEJBMetaData() {
        return new MetaData((EJBHome) this, dd.getHomeInterface(), dd.getRemoteInterface(),
                            !((JSessionFactory) bf).isStateful());
    }

    public HomeHandle getHomeHandle() {
        return new JHomeHandle((EJBHome) this);
    }

    public void remove(Object primaryKey) throws RemoveException {
        throw new RemoveException("A session object has no primary key");
    }

    /** The meta-data of a session bean. */
    public static class MetaData implements EJBMetaData, Serializable {

        private final EJBHome home;

        private final Class<?> homeInterface;

        private final Class<?> remoteInterface;

        private final boolean stateless;

        public MetaData(EJBHome home, Class<?> homeInterface, Class<?> remoteInterface,
                        boolean stateless) {
            this.home = home;
            this.homeInterface = homeInterface;
            this.remoteInterface = remoteInterface;
            this.stateless = stateless;
        }

        public EJBHome getEJBHome() {
            return home;
        }

        public Class getHomeInterfaceClass() {
            return homeInterface;
        }

        public Class getRemoteInterfaceClass() {
            return remoteInterface;
        }

        public Class getPrimaryKeyClass() {
            throw new RuntimeException("A session bean has no primary key");
        }

        public boolean isSession() {
            return true;
        }

        public boolean isStatelessSession() {
            return stateless;
        }
    }

    /** A handle on a home: it holds the home's stub once sent. */
    public static class JHomeHandle implements HomeHandle, Serializable {

        private final EJBHome home;

        public JHomeHandle(EJBHome home) {
            this.home = home;
        }

        public EJBHome getEJBHome() {
            return home;
        }
    }
}
