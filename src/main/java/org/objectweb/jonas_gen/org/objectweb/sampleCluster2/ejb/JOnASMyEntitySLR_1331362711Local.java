/*
 * Gives local callers the three MyEntity accessors by running each call through the container. A
 * request context is opened with preInvoke, and the bean instance for the current transaction is
 * taken from the factory's instance context. The security check then sees an invocation record
 * holding the bean and the arguments, and only after that is the bean method called. postInvoke
 * always runs last with the request context, where sysExc records a system failure and bmcalled
 * marks that the bean method was reached.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.sampleCluster2.ejb.MyEntityLocal;
import org.objectweb.sampleCluster2.ejb.MyEntitySLR;

/**
 * Local object implementation.
 */
public class JOnASMyEntitySLR_1331362711Local extends JEntityLocal
                             implements MyEntityLocal, PObject {

    public JOnASMyEntitySLR_1331362711Local(JEntityFactory bf) {
        super(bf);
    }

    public String getNumber() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityContext ctx = bs.getICtx(rctx.currTx, null);
            MyEntitySLR bean = (MyEntitySLR) ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            // Set only after the security check passes, so a denied call reaches postInvoke with
            // bmcalled still false.
            rctx.bmcalled = true;
            return bean.getNumber();
        } catch (AccessLocalException e) {
            throw e;
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            // Any other unchecked failure from the bean is recorded and rethrown wrapped in
            // EJBException.
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException e) {
            // A RemoteException is checked and not declared on the local interface, so it is
            // recorded and wrapped in EJBException before it reaches the local caller.
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    public void setNumber(String number) {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        // The new value goes into the invocation's arguments so the security check can see it.
        inv.arguments = new Object[] {number};
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityContext ctx = bs.getICtx(rctx.currTx, null);
            MyEntitySLR bean = (MyEntitySLR) ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rctx.bmcalled = true;
            bean.setNumber(number);
        } catch (AccessLocalException e) {
            throw e;
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }

    /**
     * Same sequence as getNumber; MyEntityLocal declares no setter for this field, so local
     * callers can only read it.
     */
    public String getJOnASName() {
        EJBInvocation inv = new EJBInvocation();
        inv.methodPermissionSignature = "";
        inv.arguments = new Object[] {};
        RequestCtx rctx = preInvoke(2);
        try {
            JEntityContext ctx = bs.getICtx(rctx.currTx, null);
            MyEntitySLR bean = (MyEntitySLR) ctx.getInstance();
            inv.bean = bean;
            checkSecurity(inv);
            rctx.bmcalled = true;
            return bean.getJOnASName();
        } catch (AccessLocalException e) {
            throw e;
        } catch (EJBException e) {
            rctx.sysExc = e;
            throw e;
        } catch (RuntimeException e) {
            rctx.sysExc = e;
            throw new EJBException("RuntimeException thrown by an enterprise Bean", e);
        } catch (java.rmi.RemoteException e) {
            rctx.sysExc = e;
            throw new EJBException("Remote Exception raised:", e);
        } finally {
            postInvoke(rctx);
        }
    }
}
