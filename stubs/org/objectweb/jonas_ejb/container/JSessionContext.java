/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.rmi.RemoteException;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalObject;
import javax.ejb.EJBObject;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.xml.rpc.handler.MessageContext;

/** The context of a session bean instance. */
public class JSessionContext extends JContext implements SessionContext {

    private final JSessionSwitch bs;

    private final SessionBean instance;

    JSessionContext(JSessionSwitch bs, SessionBean instance) {
        this.bs = bs;
        this.instance = instance;
    }

    public SessionBean getInstance() {
        return instance;
    }

    /** Ends the session: ejbRemove, then the session object goes away. */
    public void setRemoved() throws RemoteException {
        instance.ejbRemove();
        bs.remove();
    }

    public EJBHome getEJBHome() {
        return bs.getRemote().getEJBHome();
    }

    public EJBObject getEJBObject() {
        return (EJBObject) bs.getRemote();
    }

    public EJBLocalObject getEJBLocalObject() {
        throw new IllegalStateException("No local interface");
    }

    /**
     * Always throws here, whereas a real container returns the message context during a web
     * service call and throws only outside one.
     */
    public MessageContext getMessageContext() {
        throw new IllegalStateException("Not a web service call");
    }

    public <T> T getBusinessObject(Class<T> businessInterface) {
        throw new IllegalStateException("An EJB 2 bean has no business interface");
    }

    public Class getInvokedBusinessInterface() {
        throw new IllegalStateException("An EJB 2 bean has no business interface");
    }

    public boolean wasCancelCalled() {
        throw new IllegalStateException("Not an asynchronous call");
    }
}
