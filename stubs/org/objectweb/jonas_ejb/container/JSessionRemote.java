/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.io.Serializable;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteObject;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.PortableRemoteObject;
import javax.rmi.CORBA.Stub;

/** What the generated session remote objects inherit. */
public abstract class JSessionRemote extends JObject {

    protected JSessionSwitch bs;

    protected JSessionRemote(JSessionFactory sf) throws RemoteException {
        super(sf);
    }

    public EJBHome getEJBHome() {
        return (EJBHome) ((JSessionFactory) bf).getHome();
    }

    public Handle getHandle() {
        return new JHandle((EJBObject) this);
    }

    public Object getPrimaryKey() throws RemoteException {
        throw new RemoteException("A session object has no primary key");
    }

    /**
     * A stateful session object is identical to itself only; the session
     * objects of a stateless bean are all identical within their home.
     * The argument may have come over JRMP or IIOP.
     */
    public boolean isIdentical(EJBObject obj) throws RemoteException {
        if (obj == null)
            return false;
        if (((JSessionFactory) bf).isStateful())
            return same(this, obj);
        return same(getEJBHome(), obj.getEJBHome());
    }

    /** Compares an object of this container with obj as stubs of obj's transport. */
    private static boolean same(Object own, Object obj) throws NoSuchObjectException {
        if (obj instanceof Stub)
            return PortableRemoteObject.toStub((Remote) own).equals(obj);
        return stubOf(own).equals(stubOf(obj));
    }

    private static Object stubOf(Object obj) {
        try {
            return RemoteObject.toStub((Remote) obj);
        } catch (NoSuchObjectException e) {
            return obj;
        }
    }

    /** A handle on a session object: it holds the object's stub once sent. */
    public static class JHandle implements Handle, Serializable {

        private final EJBObject object;

        public JHandle(EJBObject object) {
            this.object = object;
        }

        public EJBObject getEJBObject() {
            return object;
        }
    }
}
