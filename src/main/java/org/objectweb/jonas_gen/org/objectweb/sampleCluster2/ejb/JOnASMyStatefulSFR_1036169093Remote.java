/*
 * Server-side entry point for remote calls on one stateful session bean. Each business method
 * brackets its work with preInvoke and postInvoke, takes the bean instance from the session
 * context bound to the request's current transaction, runs the security check, and only then calls
 * the instance. Failures are sorted the same way in every method: a security rejection becomes an
 * AccessException; a RuntimeException or Error is stored in the request context's sysExc and
 * wrapped in a RemoteException; a RemoteException is stored and rethrown. Every RemoteException
 * leaving a method first passes through RmiUtility.rethrowRmiException. remove uses the same
 * bracket but marks the context removed instead of calling the bean.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.AccessException;
import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JSessionRemote;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.sampleCluster2.ejb.MyStateful;
import org.objectweb.sampleCluster2.ejb.MyStatefulSFR;

public class JOnASMyStatefulSFR_1036169093Remote  extends JSessionRemote 
		 implements MyStateful {
  
  public JOnASMyStatefulSFR_1036169093Remote(JSessionFactory sf) throws RemoteException {
    super(sf);
  }

	/**
    * Calls the business method between preInvoke and postInvoke,
    * after the security check.
    *
    * @exception RemoteException container-level exception
    */
	 public void log  (String s1) throws RemoteException {
        // The outer try only routes any RemoteException raised in this method, including the
        // wrapped ones built by the inner handlers, through RmiUtility.rethrowRmiException.
        try {
        // The invocation record collects the signature, the argument array and, later, the bean
        // instance, and checkSecurity receives it as a whole.
        EJBInvocation inv = new EJBInvocation ();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {s1};
        RequestCtx  rctx;
        // preInvoke sits outside the inner try, so if it throws there is no request context and
        // postInvoke is not run; every method here passes the same value 3.
        rctx = preInvoke(3);
        JSessionContext ict;
        try {
            // The instance is looked up on each call through the request's current transaction, so
            // this step must come after preInvoke has produced rctx.
            ict = bs.getICtx(rctx.currTx);
            MyStatefulSFR bm;
            bm = (MyStatefulSFR)ict.getInstance();
            inv.bean=bm;
            // inv.bean is set before this check, so the check sees the target instance; a
            // rejection arrives as AccessLocalException and is handled below.
            checkSecurity(inv);
            // bmcalled is set only after the check passes and just before the bean call, so a call
            // rejected by security, or one that failed to get its instance, reaches postInvoke
            // without it set.
            rctx.bmcalled = true;
            bm.log(s1);
            return ;
        } catch (AccessLocalException se) {
            // Security rejections, unlike the other failures, are not stored in rctx.sysExc, and
            // they reach the caller as a RemoteException subtype.
            throw new AccessException
                ("Security Exception thrown by an enterprise Bean",se);
        } catch (RuntimeException sre) {
            // Storing the failure in rctx.sysExc makes it available to postInvoke, which runs next
            // in the finally block.
            rctx.sysExc = sre;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", sre);
        } catch (Error jle) {
            rctx.sysExc = jle;
            throw new RemoteException("Error thrown by an enterprise Bean",jle);
        } catch (RemoteException re) {
            rctx.sysExc = re;
            throw re;
        }  finally {
                // Runs on every exit from the inner try, normal or exceptional, so each preInvoke
                // that returned is paired with exactly one postInvoke.
                postInvoke(rctx);
        }
        }
        catch (RemoteException r) {
            // If this helper returns instead of throwing, the next line rethrows the original
            // exception unchanged.
            RmiUtility.rethrowRmiException(r);
            throw r;
        }
  }

	/**
    * Calls the business method between preInvoke and postInvoke,
    * after the security check.
    *
    * @exception RemoteException container-level exception
    */
	 public StringBuffer getLogDump  () throws RemoteException {
        try {
        EJBInvocation inv = new EJBInvocation ();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx  rctx;
        rctx = preInvoke(3);
        JSessionContext ict;
        try {
            ict = bs.getICtx(rctx.currTx);
            MyStatefulSFR bm;
            bm = (MyStatefulSFR)ict.getInstance();
            inv.bean=bm;
            checkSecurity(inv);
            rctx.bmcalled = true;
            // postInvoke runs in the finally block after the bean returns and before the value
            // reaches the caller.
            return bm.getLogDump();
        } catch (AccessLocalException se) {
            throw new AccessException
                ("Security Exception thrown by an enterprise Bean",se);
        } catch (RuntimeException sre) {
            rctx.sysExc = sre;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", sre);
        } catch (Error jle) {
            rctx.sysExc = jle;
            throw new RemoteException("Error thrown by an enterprise Bean",jle);
        } catch (RemoteException re) {
            rctx.sysExc = re;
            throw re;
        }  finally {
                postInvoke(rctx);
        }
        }
		    catch (RemoteException r) {
            RmiUtility.rethrowRmiException(r);
            throw r;
        }
  }

	/**
    * Calls the business method between preInvoke and postInvoke,
    * after the security check.
    *
    * @exception RemoteException container-level exception
    */
	 public void setHTTPSessionId  (String s1) throws RemoteException {
        try {
        EJBInvocation inv = new EJBInvocation ();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {s1};
        RequestCtx  rctx;
        rctx = preInvoke(3);
        JSessionContext ict;
        try {
            ict = bs.getICtx(rctx.currTx);
            MyStatefulSFR bm;
            bm = (MyStatefulSFR)ict.getInstance();
            inv.bean=bm;
            checkSecurity(inv);
            rctx.bmcalled = true;
            // The argument goes to the bean as received, null included; the same string was placed
            // in inv.arguments for the security check.
            bm.setHTTPSessionId(s1);
            return ;
        } catch (AccessLocalException se) {
            throw new AccessException
                ("Security Exception thrown by an enterprise Bean",se);
        } catch (RuntimeException sre) {
            rctx.sysExc = sre;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", sre);
        } catch (Error jle) {
            rctx.sysExc = jle;
            throw new RemoteException("Error thrown by an enterprise Bean",jle);
        } catch (RemoteException re) {
            rctx.sysExc = re;
            throw re;
        }  finally {
                postInvoke(rctx);
        }
        }
        catch (RemoteException r) {
            RmiUtility.rethrowRmiException(r);
            throw r;
        }
  }

	/**
    * Calls the business method between preInvoke and postInvoke,
    * after the security check.
    *
    * @exception RemoteException container-level exception
    */
	 public String getHTTPSessionId  () throws RemoteException {
        try {
        EJBInvocation inv = new EJBInvocation ();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx  rctx;
        rctx = preInvoke(3);
        JSessionContext ict;
        try {
            ict = bs.getICtx(rctx.currTx);
            MyStatefulSFR bm;
            bm = (MyStatefulSFR)ict.getInstance();
            inv.bean=bm;
            checkSecurity(inv);
            rctx.bmcalled = true;
            return bm.getHTTPSessionId();
        } catch (AccessLocalException se) {
            throw new AccessException
                ("Security Exception thrown by an enterprise Bean",se);
        } catch (RuntimeException sre) {
            rctx.sysExc = sre;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", sre);
        } catch (Error jle) {
            rctx.sysExc = jle;
            throw new RemoteException("Error thrown by an enterprise Bean",jle);
        } catch (RemoteException re) {
            rctx.sysExc = re;
            throw re;
        }  finally {
                postInvoke(rctx);
        }
        }
		    catch (RemoteException r) {
            RmiUtility.rethrowRmiException(r);
            throw r;
        }
  }

	/**
    * Marks the session instance as removed between preInvoke and postInvoke,
    * after the security check.
    *
    * @exception RemoteException container-level exception
    */
	 public void remove  ()
                throws RemoteException, javax.ejb.RemoveException{
        try {
        EJBInvocation inv = new EJBInvocation ();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx  rctx;
        rctx = preInvoke(3);

        JSessionContext ict;
        try {
            // Unlike the business methods, security is checked before the context is fetched, and
            // inv.bean is left unset because no bean instance is looked up here.
            checkSecurity(inv);
            ict = bs.getICtx(rctx.currTx);
            rctx.bmcalled = true;
            // No bean method is called; the session context is marked removed, still inside the
            // preInvoke/postInvoke bracket and with bmcalled set.
            ict.setRemoved();
            return ;
        } catch (AccessLocalException se) {
            throw new AccessException
                ("Security Exception thrown by an enterprise Bean",se);
        } catch (RuntimeException sre) {
            rctx.sysExc = sre;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", sre);
        } catch (Error jle) {
            rctx.sysExc = jle;
            throw new RemoteException("Error thrown by an enterprise Bean",jle);
        } catch (RemoteException re) {
            rctx.sysExc = re;
            throw re;
        }  finally {
                postInvoke(rctx);
        }
        }

        catch (RemoteException r) {
            RmiUtility.rethrowRmiException(r);
            throw r;
        }
  }

}
