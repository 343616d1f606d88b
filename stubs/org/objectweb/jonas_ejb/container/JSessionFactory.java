/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.lang.reflect.InvocationTargetException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RMIServerSocketFactory;
import java.rmi.server.UnicastRemoteObject;

import javax.ejb.SessionBean;
import javax.rmi.CORBA.Tie;
import javax.rmi.CORBA.Util;

import org.objectweb.jeremie.binding.lib.InProcessRef;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.omg.CORBA.ORB;

/**
 * Deploys a session bean: creates its home and its session objects, and
 * exports them over JRMP (on loopback), over IIOP when the container has an
 * ORB, and over the in-process Jeremie transport where a skeleton exists.
 */
public abstract class JSessionFactory extends JFactory {

    /** JRMP servers listen on this machine only. */
    public static final RMIServerSocketFactory LOOPBACK =
        port -> new ServerSocket(port, 0, InetAddress.getLoopbackAddress());

    protected final SessionDesc dd;

    private final ORB orb;

    private final JSessionHome home;

    protected JSessionFactory(SessionDesc dd, ORB orb) throws RemoteException {
        this.dd = dd;
        this.orb = orb;
        try {
            home = (JSessionHome) dd.getHomeClass()
                .getConstructor(SessionDesc.class, JSessionFactory.class).newInstance(dd, this);
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot create the home of " + dd.getEjbName(), e);
        }
        exportObject((Remote) home);
    }

    public JSessionHome getHome() {
        return home;
    }

    public abstract boolean isStateful();

    /** Creates a session object. */
    public abstract JSessionSwitch createEJB() throws RemoteException;

    /** Creates a bean instance for a session: setSessionContext, then ejbCreate. */
    JSessionContext newInstance(JSessionSwitch bs) throws RemoteException {
        try {
            SessionBean bean = (SessionBean) dd.getEjbClass().getConstructor().newInstance();
            JSessionContext ctx = new JSessionContext(bs, bean);
            bean.setSessionContext(ctx);
            dd.getEjbClass().getMethod("ejbCreate").invoke(bean);
            return ctx;
        } catch (InvocationTargetException e) {
            throw new RemoteException("ejbCreate failed in " + dd.getEjbName(), e.getCause());
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("Cannot create an instance of " + dd.getEjbName(), e);
        }
    }

    void exportObject(Remote obj) throws RemoteException {
        UnicastRemoteObject.exportObject(obj, 0, null, LOOPBACK);
        if (orb != null) {
            Tie tie = com.sun.corba.ee.spi.orb.ORB.getPresentationManager().getTie();
            Util.registerTarget(tie, obj);
            tie.orb(orb);
        }
        InProcessRef.exportObject(obj);
    }

    void unexportObject(Remote obj) throws NoSuchObjectException {
        InProcessRef.unexportObject(obj);
        if (orb != null)
            Util.unexportObject(obj);
        UnicastRemoteObject.unexportObject(obj, true);
    }
}
