/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.omg.CORBA.ORB;

/** A stateful session bean: one instance a session, made (ejbCreate) when the session is created. */
public class JStatefulFactory extends JSessionFactory {

    public JStatefulFactory(SessionDesc dd, ORB orb) throws RemoteException {
        super(dd, orb);
    }

    public boolean isStateful() {
        return true;
    }

    public JSessionSwitch createEJB() throws RemoteException {
        JSessionSwitch bs = new JSessionSwitch(this);
        bs.getICtx(null);
        return bs;
    }
}
