/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.omg.CORBA.ORB;

/** A stateless session bean: an instance is made for a session object when it is first called. */
public class JStatelessFactory extends JSessionFactory {

    public JStatelessFactory(SessionDesc dd, ORB orb) throws RemoteException {
        super(dd, orb);
    }

    public boolean isStateful() {
        return false;
    }

    public JSessionSwitch createEJB() throws RemoteException {
        return new JSessionSwitch(this);
    }
}
