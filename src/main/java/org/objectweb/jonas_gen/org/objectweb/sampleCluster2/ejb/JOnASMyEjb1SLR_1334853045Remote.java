package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.AccessException;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.AccessLocalException;
import javax.ejb.RemoveException;

import org.objectweb.carol.rmi.exception.RmiUtility;
import org.objectweb.jonas_ejb.container.JSessionContext;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;

/**
 * Do not edit. This file was generated automatically
 */
public class JOnASMyEjb1SLR_1334853045Remote
    extends org.objectweb.jonas_ejb.container.JSessionRemote
    implements org.objectweb.sampleCluster2.ejb.MyEjb1 {

    public JOnASMyEjb1SLR_1334853045Remote(JSessionFactory sf)
         throws RemoteException {
        super(sf);
    }




    public String getProperty(String name)
         throws RemoteException {
       try {
        EJBInvocation inv = new EJBInvocation();
        int trans_attr = 3;
        inv.methodPermissionSignature = "";
        Object[] params = new Object[1];
        inv.arguments = params;
        params[0] = name;
        RequestCtx ctx = preInvoke(trans_attr);
        
        try {
          org.objectweb.sampleCluster2.ejb.MyEjb1SLR bean =
              (org.objectweb.sampleCluster2.ejb.MyEjb1SLR) bs.getICtx(ctx.currTx).getInstance();
          inv.bean = bean;
          checkSecurity(inv);
          ctx.bmcalled = true;
          return bean.getProperty(name);
        } catch (AccessLocalException javax_ejb_AccessLocalException) {
            throw new AccessException("Security Exception thrown by an enterprise Bean", javax_ejb_AccessLocalException);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw e;
        } finally {
            postInvoke(ctx);
        }
       } catch (RemoteException e) {
         RmiUtility.rethrowRmiException(e);
         throw e;
       }
    }

    public Properties getInfoProps()
         throws RemoteException {
       try {
        EJBInvocation inv = new EJBInvocation();
        int trans_attr = 3;
        inv.methodPermissionSignature = "";
        Object[] params = new Object[0];
        inv.arguments = params;
        RequestCtx ctx = preInvoke(trans_attr);
        
        try {
          org.objectweb.sampleCluster2.ejb.MyEjb1SLR bean =
              (org.objectweb.sampleCluster2.ejb.MyEjb1SLR) bs.getICtx(ctx.currTx).getInstance();
          inv.bean = bean;
          checkSecurity(inv);
          ctx.bmcalled = true;
          return bean.getInfoProps();
        } catch (AccessLocalException javax_ejb_AccessLocalException) {
            throw new AccessException("Security Exception thrown by an enterprise Bean", javax_ejb_AccessLocalException);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw e;
        } finally {
            postInvoke(ctx);
        }
       } catch (RemoteException e) {
         RmiUtility.rethrowRmiException(e);
         throw e;
       }
    }

    public void remove()
         throws RemoteException,
                RemoveException {
       try {
        EJBInvocation inv = new EJBInvocation();
        int trans_attr = 3;
        inv.methodPermissionSignature = "";
        Object[] params = new Object[0];
        inv.arguments = params;
        RequestCtx ctx = preInvoke(trans_attr);
        try {
           checkSecurity(inv);
           JSessionContext sctx = bs.getICtx(ctx.currTx);
           ctx.bmcalled = true;
           sctx.setRemoved();
        } catch (AccessLocalException javax_ejb_AccessLocalException) {
            throw new AccessException("Security Exception thrown by an enterprise Bean", javax_ejb_AccessLocalException);
        } catch (RuntimeException e) {
            ctx.sysExc = e;
            throw new RemoteException("RuntimeException thrown by an enterprise Bean", e);
        } catch (Error e) {
            ctx.sysExc = e;
            throw new RemoteException("Error thrown by an enterprise Bean", e);
        } catch (RemoteException e) {
            ctx.sysExc = e;
            throw e;
        } finally {
            postInvoke(ctx);
        }

       } catch (RemoteException e) {
         RmiUtility.rethrowRmiException(e);
         throw e;
       }
    }
}
