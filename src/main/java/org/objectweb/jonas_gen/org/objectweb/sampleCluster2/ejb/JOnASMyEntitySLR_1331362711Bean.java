/*
 * Persists an entity with a name, an automatic integer key and a number field through a JORM
 * binding, which is the entity switch held by the EJB context. setEntityContext must run first,
 * because it stores the context and caches the MedorFactory that every later persistence step
 * uses. Creation has two steps: _ejbCreate clears the fields, assigns a key taken from the factory
 * and exports it to get a PName; ejbPostCreate then writes the row. Finding decodes an Integer key
 * into a PName and checks that it exists, ejbLoad reads in the current transaction, and ejbStore
 * writes only when a setter has marked the context dirty. Each store access borrows a connection
 * from the factory and releases it in a finally block.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import javax.ejb.CreateException;
import javax.ejb.DuplicateKeyException;
import javax.ejb.EJBException;
import javax.ejb.EntityContext;
import javax.ejb.FinderException;
import javax.ejb.ObjectNotFoundException;
import javax.transaction.SystemException;

import jorm.ClusterSchemaAccessor;
import jorm.ClusterSchemaState;

import org.objectweb.jonas_ejb.container.JEntityContext;
import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jonas_ejb.container.TraceEjb;
import org.objectweb.jonas_ejb.container.jorm.Coder;
import org.objectweb.jonas_ejb.container.jorm.MedorFactory;
import org.objectweb.jonas_ejb.container.jorm.PObjectHome;
import org.objectweb.jonas_ejb.lib.JavaType;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionExistingDSI;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PExceptionExistingName;
import org.objectweb.jorm.naming.api.PExceptionNaming;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.jorm.naming.api.PNameCoder;
import org.objectweb.jorm.naming.api.PNameGetter;
import org.objectweb.medor.api.MedorException;
import org.objectweb.util.monolog.api.BasicLevel;

/**
 * JORM Bean for EJB 2.0
 */
public class JOnASMyEntitySLR_1331362711Bean extends ClusterSchemaState
                                 implements PAccessor
                                               , ClusterSchemaAccessor
         {
  /**
   * the context field
   */
  protected JEntityContext ejbContext = null;

  /**
   * Cached from the entity context by setEntityContext and never replaced afterwards. It supplies
   * connections, name coders, automatic key values and the transaction manager.
   */
  private MedorFactory factory = null;

  /**
   * Opens the only window in which setJONASAUTOPKFIELD is accepted. _ejbCreate sets it true around
   * the superclass ejbCreate and sets it false again once the automatic key is assigned.
   * setEntityContext and ejbActivate also reset it to false.
   */
  private boolean setPkAllowed = false;

  /**
   * Calls PNameCoder.encodeAbstract of the specified PNameCoder.
   * Gets the PNameCoder to use with the specified coderTechnoName.
   * If specified PName equals to null, uses PNameCoder.getNull().
   */
  public PNameGetter encode(String coderTechnoName, PName name) throws PExceptionNaming {
    // The coder is looked up by techno name on each call. A null name is replaced by that coder's
    // null PName, so encodeAbstract always receives a value.
    PNameCoder paCoder = factory.getPNameCoder(coderTechnoName);
    if (name == null) {
      name = paCoder.getNull();
    }
    return (PNameGetter) paCoder.encodeAbstract(name);
  }

  /**
   * Gets the PNameCoder to use with the specified coderTechnoName.
   * If the PNameGetter equals to null, PNameCoder.getNull() is called.
   * @return the decoded PName.
   */
  public PName decode(String coderTechnoName, PNameGetter pnget, Object key) throws PExceptionNaming {
    PNameCoder paCoder = factory.getPNameCoder(coderTechnoName);
    // A null getter decodes to the coder's null PName and the key is ignored.
    if (pnget == null) {
      return paCoder.getNull();
    }
    return paCoder.decodeAbstract(pnget, key);
  }

  public String getJOnASName(){
          return paGetJOnASName();
  }

  public void setJOnASName(String jOnASName){
            // Marking the context dirty before the assignment is what makes the next ejbStore
            // write this change. The same holds for the other public setters.
            ejbContext.setDirty(true);

          paSetJOnASName(jOnASName);
  }

  public Integer getJONASAUTOPKFIELD(){
          return paGetJONASAUTOPKFIELD();
  }

  public void setJONASAUTOPKFIELD(Integer jONASAUTOPKFIELD){
            // Any call outside the creation window in _ejbCreate fails, so an existing entity's
            // key can't be changed through this setter.
            if (setPkAllowed == false)
                throw new IllegalStateException("Must not reset a primary key value(paGetJONASAUTOPKFIELD() field)");

            ejbContext.setDirty(true);

          paSetJONASAUTOPKFIELD(jONASAUTOPKFIELD);
  }

  /**
   * attribute: number
   */
  public String getNumber(){
          return paGetNumber();
  }

  /**
   * attribute: number
   */
  public void setNumber(String number){
            ejbContext.setDirty(true);

          paSetNumber(number);
  }
  /**
   * EJB method.<br>
   */
  public void ejbPostCreate(String number) {
        // The superclass post-create hook runs before the write, so any field changes it makes are
        // part of the inserted state.
        super.ejbPostCreate(number);
    // Construct a binding object
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();

    //get a connection couple for the data source
    Object couple = null;

    // The bean is fully constructed and its primary key fields are
    // initialized, So insert it into the persistent store
    try {
      couple = factory.getConnection(null);
      binding.write(couple, this);

      // The dirty flag is cleared only after a successful write. A following ejbStore then skips a
      // redundant write. On failure the innermost cause's message is wrapped in an EJBException.
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
	"Failed to create bean: ", getInnerException(e));
      throw new EJBException(
	"Failed to create bean: " + getInnerException(e).getMessage());
    } finally {
      try {
        if (couple != null) {
          factory.releaseConnection(couple);
        }
      } catch (Exception e) {
	TraceEjb.logger.log(BasicLevel.ERROR,
	  "Impossible to release connection", e);
      }
    }
  }

  /**
   * EJB entry point .<br>
   */
  public PName _ejbCreate(String number) throws CreateException {
    // All fields are nulled before the superclass ejbCreate, so values left in this instance from
    // an earlier use don't reach the new entity.
    paSetJOnASName(null);
        paSetJONASAUTOPKFIELD(null);
        paSetNumber(null);
            setPkAllowed = true;

        super.ejbCreate(number);
        // The factory's automatic key replaces whatever the superclass may have set. The window
        // closes on the next line, so later calls to setJONASAUTOPKFIELD throw.
        paSetJONASAUTOPKFIELD(new Integer(factory.calculateAutomaticPk()));
            setPkAllowed = false;

    // Construct a binding object
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();

    // Export the pk in memory. It will be written in the DB later
    Object couple = null;
    try {
                couple = factory.getConnection(null);
                // Only the key is registered here, and the resulting PName is returned to the
                // caller. The row itself is written later, in ejbPostCreate.
                binding.export(couple, JavaType.toObject(getJONASAUTOPKFIELD()));
		    return binding.getPName();
                } catch (PExceptionExistingDSI e) {
                    // Both an existing data store identifier and an existing name are reported as
                    // a duplicate key. Other naming failures are reported as an uninitialized key,
                    // and anything else as a generic CreateException.
                    throw new DuplicateKeyException(e.getMessage());
                } catch (PExceptionExistingName e) {
                    throw new DuplicateKeyException(e.getMessage());
                } catch (PExceptionNaming e) {
                    throw new CreateException(
                        "The pk fields has not been initialized the ejbCreate method of the bean " +
                        "MyEntitySLR");
                } catch (Exception e) {
                    TraceEjb.logger.log(BasicLevel.ERROR,"Failed to create bean: ",
                                        getInnerException(e));

                    throw new CreateException("Failed to create bean: " +
                        getInnerException(e).getMessage());
                } finally {
            try {
                if (couple != null) {
                    factory.releaseConnection(couple);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR,"Impossible to release connection",e);
            }
        }
  }

  /**
   * Find by primary key
   * @param jONASAUTOPKFIELD the primary key
   */
  public PName ejbFindByPrimaryKey(Integer jONASAUTOPKFIELD)     throws FinderException {
        // The local home is preferred and the remote home is used when no local one exists. Either
        // is cast to Coder to turn the Integer key into a PName.
        Coder currentHome = (Coder) ejbContext.getEntityFactory().getLocalHome();

        if (currentHome == null) {
            currentHome = (Coder)ejbContext.getEntityFactory().getHome();
        }

        PName paName = null;
        try {
            paName = currentHome.decode(jONASAUTOPKFIELD);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,"Failed to decode the primary key:" + jONASAUTOPKFIELD,e);

            // A decode failure is logged with its cause but surfaces only as a FinderException
            // carrying the key.
            throw new FinderException("Failed to decode the primary key:" + jONASAUTOPKFIELD);
        }

        return ejbFindByPrimaryKey(paName);
  }

  /**
   * Called internally
   */
  public PName ejbFindByPrimaryKey(PName paname) throws FinderException {
    // Construct a binding object
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();

    //get a connection couple for the data source
    Object couple = null;

    // Check that the object exists in the persistent store
    try {
      couple = factory.getConnection(null	);
      // The name must be bound before exist can check the store. When the object is absent, the
      // binding is unbound again so it doesn't keep the name of a missing object.
      binding.bind(paname);
      if (binding.exist(couple))
        return paname; // return same pk
      else {
        binding.unbind();
        throw new ObjectNotFoundException(
          "Object not found in database (ejbFindByPrimaryKey(" +
          paname+ "))");
      }
    } catch (ObjectNotFoundException onfe) {
        // This is rethrown unchanged so the generic handler below doesn't turn a plain not-found
        // result into a logged FinderException.
        throw onfe;
    }catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
        "Failed to find bean from database in ejbFindByPrimaryKey" + paname,
        getInnerException(e));
      throw new FinderException(
                  "Failed to find bean from database in ejbFindByPrimaryKey");
    } finally {
      try {
        if (couple != null) {
          factory.releaseConnection(couple);
        }
      } catch (Exception e) {
	TraceEjb.logger.log(BasicLevel.ERROR,
	  "Impossible to release connection", e);
      }
    }
  }

  /**
   * EJB method.<br>
   */
  public void setEntityContext(EntityContext pc) {
    setPkAllowed = false;

    ejbContext = (JEntityContext) pc;

    // get the JEntityFactory that manage the EJB as
    // the specified EntityContext is the same for all
    // the instances of the bean (not tied to an ejbobjectid)
        if (factory == null) {
            // The factory is cached only on the first context. Later contexts reuse the same
            // factory.
            factory = (MedorFactory) ejbContext.getEntityFactory();
        }

    super.setEntityContext(pc);
  }

  /**
   * EJB method.<br>
   */
  public void ejbActivate() {
    setPkAllowed = false;

    super.ejbActivate();
  }

  /**
   * EJB method.<br>
   * Loads the persistent state of the bean from the store.
   */
  public void ejbLoad() {
    Object couple = null;
    PBinding binding = (PBinding) ejbContext.getEntitySwitch();
    try {
      // The internal state (values of fields) of the bean is not yet loaded
      // but its primary key is. So read data from the store..
      couple = factory.getConnection(null	);
      // The binding is rebound to the primary key held by the entity switch before reading. The
      // read runs in the current transaction, which is null if the transaction manager failed.
      binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
      binding.read(couple, this,jonasGetCurrentTransaction());
      ejbContext.setDirty(false);
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
      	"Jorm could not load bean instance");
      throw new EJBException(getInnerException(e));
    } finally {
      try {
        if (couple != null) {
          factory.releaseConnection(couple);
        }
      } catch (Exception e) {
        TraceEjb.logger.log(BasicLevel.ERROR,
	  "Impossible to release connection", e);
      }
    }
    // The superclass load hook runs only after a successful read, so it sees the loaded fields.
    super.ejbLoad();
  }

  /**
   * EJB method.<br>
   * Stores the persistent state back to the store if it is dirty.
   */
  public void ejbStore() {
    // The superclass store hook runs first. Changes it makes through the setters mark the context
    // dirty, so they are included in this write.
    super.ejbStore();

    // A clean instance returns here without taking a connection.
    if (! ejbContext.isDirty()) {
      return;
    }

    Object couple = null;
    try {
      if (ejbContext.isDirty()) {
        couple = factory.getConnection(null);
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();
        binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
        binding.write(couple, this);
        ejbContext.setDirty(false);
      }
    } catch (Exception e) {
      TraceEjb.logger.log(BasicLevel.ERROR,
        "Impossible to store", getInnerException(e));
      throw new EJBException(e);
    } finally {
      try {
        if (couple != null) {
          factory.releaseConnection(couple);
        }
      } catch (Exception e) {
	TraceEjb.logger.log(BasicLevel.ERROR,
	  "Impossible to release connection", e);
      }
    }
  }


    /** For preventing re-entrancy. */
    private boolean ejbRemoveCalled = false;

    /**
     * EJB method.<br>
     * Removes the bean from the persistent store.
     */
    public void ejbRemove() {

        // A nested call made while super.ejbRemove is running returns at once. The flag is reset
        // in finally so an exception from the superclass doesn't leave it set. In that case the
        // store removal below is skipped.
        if (ejbRemoveCalled) {
            return;
        }
        ejbRemoveCalled = true;
        try {
            super.ejbRemove();
        } finally {
            ejbRemoveCalled = false;
        }

        // Construct a binding object
        PBinding binding = (PBinding) ejbContext.getEntitySwitch();

        Object couple = null;
        try {
            couple = factory.getConnection(null	);
            binding.bind((PName)((JEntitySwitch)binding).getPrimaryKey());
            // The binding is unexported before the write on the same connection. Clearing the
            // dirty flag afterwards keeps a later ejbStore from writing this instance again.
            binding.unexport(couple);
            binding.write(couple, this);
            ejbContext.setDirty(false);
        } catch (Exception e) {
            TraceEjb.logger.log(BasicLevel.ERROR,
            "Impossible to remove", getInnerException(e));
            throw new EJBException(e.getMessage());
        } finally {
            try {
                if (couple != null) {
                    factory.releaseConnection(couple);
                }
            } catch (Exception e) {
                TraceEjb.logger.log(BasicLevel.ERROR,
                    "Impossible to release connection", e);
            }
        }
    }

  /**
   * get PObject
   */
  private Object getPObject(PName paname, boolean isLocal) throws PException {
    // A null PName, or one whose isNull is true, yields null. Otherwise the home is reached
    // through the binder's class mapping, used as a JEntityFactory.
    if (paname != null && ! paname.isNull()) {
      JEntityFactory jeb =
	(JEntityFactory) ((PBinder)paname.getPNameManager()).getBinderClassMapping();
      if (isLocal) {
	return ((PObjectHome) jeb.getLocalHome()).getPObject(paname);
      } else {
	return ((PObjectHome) jeb.getHome()).getPObject(paname);
      }
    } else {
	  return null;
    }
  }

  /**
   * @return an Object which represents the persistence-capable instance of this class.
   */
  public Object getMemoryInstance() {
    return this;
  }

    /**
     * Follows nested causes through PException, MedorException and EJBException until one has no
     * nested cause, and returns that one. For example, an EJBException caused by a PException that
     * nests an SQLException yields the SQLException. An exception of any other type is returned as
     * is.
     */
    private static java.lang.Exception getInnerException(java.lang.Exception e) {

        boolean found = false;

        java.lang.Exception inner = e;
        while (! found) {
            if (inner instanceof PException && ((PException)inner).getNestedException() != null) {
                inner = ((PException)inner).getNestedException();
                continue;
            }

            if (inner instanceof MedorException && ((MedorException) inner).getNestedException() != null) {
                inner = ((MedorException) inner).getNestedException();
                continue;
            }

            if (inner instanceof EJBException && ((EJBException) inner).getCausedByException() != null) {
                inner = ((EJBException) inner).getCausedByException();
                continue;
            }

            found = true;
        }

        return inner;
    }



    private Object jonasGetCurrentTransaction() {



            try {
                    // On SystemException the failure is logged and null is returned, so ejbLoad
                    // still reads, with no transaction.
                    return factory.getTransactionManager().getTransaction();
            } catch (SystemException se){
                TraceEjb.logger.log(BasicLevel.ERROR,
                "Cannot get the current transaction to do the read:", se);
                return null;
            }

    }



}
