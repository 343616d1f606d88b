package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;

import javax.ejb.AccessLocalException;
import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.FinderException;
import javax.ejb.RemoveException;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntityLocal;
import org.objectweb.jonas_ejb.container.JEntityLocalHome;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.PObject;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.sampleCluster2.ejb.MyEntityLocal;
import org.objectweb.sampleCluster2.ejb.MyEntityLocalHome;

/**
 * Local Home implementation.
 */
public class JOnASMyEntitySLR_1331362711LocalHome extends JEntityLocalHome
                             implements Coder,
                                        PObjectHome,
			                MyEntityLocalHome
{

  /**
   * JOnAS version
   */
  public static final String JONAS_VERSION = "4.6.4";

  /**
   * Constructor
   * The local Home interface has to be instanciated uniquely by the container
   * @param id The entity descriptor
   * @param factory A reference on the factory
   */
  public JOnASMyEntitySLR_1331362711LocalHome(
    EntityDesc id,
    JEntityFactory factory)
  {
    // The container creates this home once for the bean; the descriptor and factory are kept by
    // the superclass, and the factory is reached through bf.
    super(id, factory);

  }

  /**
   * EJB method.<br>
   * @param number the creation argument
   */
  public MyEntityLocal create(String number) throws CreateException
  {
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[]{number};

    // preInvoke runs before the try so the finally block calls postInvoke only for a request that
    // was started.
    RequestCtx ejbReq = preInvoke(2);

    JEntitySwitch binder = null;
    JEntityContext ctx = null;
    JEntityFactory jf = (JEntityFactory)bf;

    // Stays true until the context is bound to the switch; until then a failure must hand the
    // context back to the factory.
    boolean instanceNeedRelease = true;

    try {
      binder = jf.getJEntitySwitch();
      ctx = jf.getJContext(binder);
      ctx.setEntitySwitch(binder);

      // Get associated instance of life cycle class
      JOnASMyEntitySLR_1331362711Bean instance = (JOnASMyEntitySLR_1331362711Bean) ctx.getInstance();
      ejbInv.bean = instance;

      // The check runs after the instance is attached to the invocation and before any bean code;
      // an AccessLocalException is rethrown as EJBException below.
      checkSecurity(ejbInv);

      // Invoke business method
      ejbReq.bmcalled = true;
      // The PName returned by the bean's create is the key under which the factory binds the
      // entity switch.
      PName pk = instance._ejbCreate(number);

      ctx.setState(2);

      boolean newEntity;
      // bind EJB
      newEntity = jf.rebindEJB(ejbReq.currTx, ctx, pk);

      // bind JEntityContext
      binder.bindICtx(ejbReq.currTx,ctx);
      // From here the context belongs to binder, so the finally block must not release it, even if
      // ejbPostCreate fails.
      instanceNeedRelease = false;

      ctx.setNewInstance();
      try {
              // If ejbPostCreate throws EJBException and this call made a new entity, the entity
              // is removed from the factory so no half-created entry stays bound to pk.
              instance.ejbPostCreate(number);
      } catch(EJBException ex) {
              // Methode ejbCreate should throw a CreateException
              // but in order to notify the user ( ejbPostCreate
              // may have done something wrong ), we have been
              // given the possibility to throw an EJBException
              if (newEntity)
                      jf.removeEJB(pk);
              throw ex;
      }

    } catch (AccessLocalException ex) {
      throw new EJBException("Security Exception thrown by an enterprise Bean", ex);
    } catch (EJBException ex) {
      // Recording the exception in sysExc lets postInvoke see that the request failed with a
      // system exception.
      ejbReq.sysExc = ex;
      throw ex;
    } catch (RuntimeException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
    } catch (java.lang.Error ex) {
      ejbReq.sysExc = ex;
      // Here the Error is only appended to the message text, not chained as the cause.
      throw new EJBException("Error thrown by an enterprise Bean" + ex);
    } catch (RemoteException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("Remote Exception raised:", ex);
    } finally {
      if (instanceNeedRelease && ctx != null) {
	jf.releaseJContext(ctx);
      }
      postInvoke(ejbReq);
    }

    // binder is non-null here, because any failure before it is assigned leaves the method by an
    // exception.
    return (MyEntityLocal) binder.getLocal();
  }

  /**
   * findByPrimaryKey method.<br>
   * @param primary primary key
   * @return The EJBObject once activated.
   */
  public MyEntityLocal findByPrimaryKey(Object primary)
    throws FinderException
  {
    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[]{primary};

    RequestCtx ejbReq =
      preInvoke(2);

    // Stays false until the context is bound to a switch; an unbound context is released in the
    // finally block.
    boolean association = false;

    JEntityFactory jf = (JEntityFactory)bf;
    JEntityContext ctx = null;
    JEntitySwitch binder = null;

    try {
      // The context is taken without a switch; one is attached only after the security check has
      // passed.
      ctx = jf.getJContext(null);
      binder = null;

      JOnASMyEntitySLR_1331362711Bean instance = (JOnASMyEntitySLR_1331362711Bean) ctx.getInstance();
      ejbInv.bean = instance;

      checkSecurity(ejbInv);

      binder = jf.getJEntitySwitch();
      ctx.setEntitySwitch(binder);
      ctx.setState(4);

      ejbReq.bmcalled = true;

      // Get the PName of the pk.
      PName pn = decode(primary);

      ctx.setState(2);

      // If a switch already exists for pn it is reused and the bean finder is skipped. Otherwise
      // the finder runs, and a FinderException removes pn from the factory before it is rethrown,
      // so a key that was not found leaves no entry.
      JEntitySwitch inframe = jf.existEJB(pn, binder);

      if (inframe != null){
        binder = inframe;
        ctx.setEntitySwitch(binder);
      } else {
        try {
          // The key must be an Integer. Any other type fails the cast and is rethrown as an
          // EJBException.
          pn=instance.ejbFindByPrimaryKey((Integer) primary);
        } catch (FinderException ex) {
          jf.removeEJB(pn);
          throw ex;
        }
      }

      // bind the bean instance to the context
      association = binder.tryBindICtx(ejbReq.currTx, ctx, true);
    } catch (EJBException ex) {
      ejbReq.sysExc = ex;
      throw ex;
    } catch (java.lang.RuntimeException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
    } catch (java.lang.Error ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("Error thrown by an enterprise Bean" + ex);
    } catch (RemoteException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("Remote Exception raised:", ex);
    } catch (PException ex) {
      ejbReq.sysExc = ex;
      // A PException can only come from decoding the key.
      throw new EJBException("decoding PK failed", ex);
    } finally {
      if (!association && ctx != null) {
	jf.releaseJContext(ctx);
      }
      postInvoke(ejbReq);
    }

    return (MyEntityLocal) binder.getLocal();
  }

  /**
   * Remove method for object with primary key
   * @param primaryKey the primary key of the entity to remove
   */
	public void remove(java.lang.Object primaryKey)
		throws RemoveException, EJBException{

    EJBInvocation ejbInv = new EJBInvocation();
    ejbInv.methodPermissionSignature = "";
    ejbInv.arguments = new Object[]{primaryKey};

    RequestCtx ejbReq = preInvoke(2);

    JEntityFactory jf = (JEntityFactory)bf;
    JEntityContext ctx = null;
    boolean found = false;

    try {
      // This call is made before any context is taken.
      jf.dummyFinderException(true);
      ctx = jf.getJContext(null);
      JOnASMyEntitySLR_1331362711Bean instance = (JOnASMyEntitySLR_1331362711Bean) ctx.getInstance();
      ejbInv.bean = instance;

      checkSecurity(ejbInv);

      // Get the PName of the pk.
      PName pn = decode((Integer)primaryKey);

      JEntitySwitch binder = jf.getEJB(pn);
      ctx.setEntitySwitch(binder);


      // A FinderException here reaches the caller as an EJBException carrying only its toString
      // text.
      instance.ejbFindByPrimaryKey(pn);

      // ctx is replaced by the context bound to binder for the current transaction; once found is
      // true, the finally block no longer releases it.
      ctx=binder.getICtx(ejbReq.currTx,ctx);
      found=true;

      ejbReq.bmcalled = true;
      // The context is only marked as removed here; no bean method is invoked after this point.
      ctx.setRemoved();

    } catch (EJBException ex) {
      ejbReq.sysExc = ex;
      throw ex;
    } catch (java.lang.RuntimeException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("RuntimeException thrown by an enterprise Bean", ex);
    } catch (java.lang.Error ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("Error thrown by an enterprise Bean" + ex);
    } catch (RemoteException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("Remote Exception raised:", ex);
    } catch (PException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException("JORM PException thrown", ex);
    } catch (FinderException ex) {
      ejbReq.sysExc = ex;
      throw new EJBException(ex.toString());
    } finally {
      // The bean instance can be release if not created, or removed.
      if (!found && ctx != null)
        jf.releaseJContext(ctx);
      postInvoke(ejbReq);
    }


	}

  /**
   * Get an instance of JEntityLocal
   * used internally by the container
   * @return an instance of JEntityLocal
   */
  public JEntityLocal createLocalObject() {
    // Each call returns a new local object bound to the same factory.
    return new JOnASMyEntitySLR_1331362711Local((JEntityFactory) bf);
  }

  /**
   * Decode a Primary Key into a PName
   * @param pk the primary key
   * @return The Pname associated
   */
  public PName decode(Object pk)
    throws PException, UnsupportedOperationException
  {
    // A null key maps to the binder's null PName, and encode maps it back to null. A key that is
    // not an Integer throws ClassCastException.
    if ((pk == null)) {
      return ((PClassMapping)bf).getPBinder().getNull();
    } else {
                        return ((PClassMapping)bf).getPBinder().decodeOint

    ((Integer)pk);
    }
  }

  /**
   * Encode a PName into a Primary Key
   * @param paName The PName
   * @return The primary key of the associated PName
   */
  public Object encode(PName paName)
    throws PException, UnsupportedOperationException
  {
    // This is the inverse of decode: both a null reference and a null PName give a null key.
    if (paName == null || paName.isNull()) {
      return null;
    } else {
      return ((PClassMapping)bf).getPBinder().encodeOint(paName);
    }

  }

  /**
   * Get a PObject instance
   * @param pn the PName of the instance to retrieve
   * @return the associated PObject instance
   */
  public PObject getPObject(PName pn) {
    // getEJB is assumed to return a switch for pn; its local object serves as the PObject.
    return (PObject) ((JEntityFactory) bf).getEJB(pn).getLocal();

  }





}
