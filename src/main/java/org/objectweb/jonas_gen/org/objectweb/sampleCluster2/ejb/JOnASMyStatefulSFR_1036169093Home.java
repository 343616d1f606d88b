/*
 * Serves the MyStateful home methods. create asks the stateful factory for a new session and
 * returns its remote object, and remove(Handle) resolves a handle to its EJB object and removes
 * it. createRemoteObject makes the remote object that the factory hands out. create and remove
 * share one frame: preInvoke, security check, bmcalled, the work, then postInvoke in a finally
 * block. Security denials, runtime exceptions and errors are turned into RemoteException on the
 * way. An outer catch passes each RemoteException to RmiUtility.rethrowRmiException and, if that
 * returns, rethrows it unchanged.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionHome;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.JSessionSwitch;
import org.objectweb.jonas_ejb.container.JStatefulFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.sampleCluster2.ejb.MyStateful;
import org.objectweb.sampleCluster2.ejb.MyStatefulHome;

/** 
 * Bean home.
 */
public class JOnASMyStatefulSFR_1036169093Home
  extends JSessionHome
  implements MyStatefulHome {

  public static final String JONAS_VERSION = "4.6.4";

  public JOnASMyStatefulSFR_1036169093Home(SessionDesc ed,
					   JSessionFactory bf)
    throws RemoteException {
    super(ed, bf);
  }

  /**
   * Home Get the bean remote interface with a stateful business
   * factory
   */
  public MyStateful create()
    throws CreateException, RemoteException {
    RequestCtx ctx = null;
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] { };
      ctx = preInvoke(0);
      JSessionSwitch robj = null;
      try {
        checkSecurity(inv);
        ctx.bmcalled = true;
        robj = ((JSessionFactory) bf).createEJB();
      } catch(AccessLocalException sex) {
        throw new RemoteException(
                       "Security Exception thrown by an enterprise Bean", sex);
      } catch (RuntimeException ex) {
        ctx.sysExc = ex;
        throw new RemoteException(
                       "RuntimeException thrown by an enterprise Bean", ex);
      } catch (Error err) {
        // Errors are caught as well, recorded and wrapped, so they leave this method as
        // RemoteException.
        ctx.sysExc = err;
        throw new RemoteException("Error thrown by an enterprise Bean", err);
      } catch (RemoteException ex) {
        ctx.sysExc = ex;
        throw ex;
      } finally {
        postInvoke(ctx);
        ctx = null;
      }
      // The remote object is fetched after postInvoke has closed the request context, from the
      // session switch the factory created.
      return (MyStateful) robj.getRemote();
    } catch(RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }

  /**
   * Home Remove the bean corresponding to a handle
   */
  public void remove(Handle handle)
    throws RemoteException, RemoveException {
    RequestCtx ctx = null;
    try {
      EJBInvocation inv = new EJBInvocation();
      inv.methodPermissionSignature = "";
      inv.arguments = new Object[] {  handle };
      ctx = preInvoke(0);
      try{
        checkSecurity(inv);
        // The handle is resolved after the security check but before bmcalled is set, so a failure
        // to resolve it is recorded as a system exception with bmcalled still false.
        EJBObject object = (EJBObject) handle.getEJBObject();
        ctx.bmcalled = true;
        // A RemoveException from this call is not caught here; it leaves the method as declared,
        // after postInvoke.
        object.remove();
      } catch(AccessLocalException sex) {
        throw new RemoteException(
                            "Security Exception thrown by an enterprise Bean", sex);
      } catch (RuntimeException ex) {
        ctx.sysExc = ex;
        throw new RemoteException(
            "RuntimeException thrown by an enterprise Bean", ex);
      } catch (Error err) {
        ctx.sysExc = err;
        throw new RemoteException("Error thrown by an enterprise Bean", err);
      } catch (RemoteException ex) {
        ctx.sysExc = ex;
        throw ex;
      } finally {
        postInvoke(ctx);
        ctx = null;
      }
    } catch(RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }

  /**
   * Creates the remote object
   */
  public JSessionRemote createRemoteObject() throws RemoteException {
    try {
      // Each call builds a new remote object tied to this home's factory, cast to the stateful
      // factory type it needs.
      return new JOnASMyStatefulSFR_1036169093Remote((JStatefulFactory) bf);
    } catch(RemoteException ex) {
      RmiUtility.rethrowRmiException(ex);
      throw ex;
    }
  }


}
