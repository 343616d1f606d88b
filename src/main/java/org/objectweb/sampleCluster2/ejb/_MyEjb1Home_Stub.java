/*
 * Each of the five home methods has the same two paths, chosen on every call by Util.isLocal. The
 * remote path writes a request under an operation name, reads the result from the reply, and maps
 * application and system exceptions back to Java ones. The local path asks the ORB for the servant
 * and calls the method again when none is given. The two remove overloads are told apart by
 * mangled operation names, and the getter-style methods use _get_ names.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.UnexpectedException;

import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;
import org.omg.CORBA_2_3.portable.InputStream;

/**
 * RMI-IIOP client stub for MyEjb1Home.  Remote calls go through the ORB;
 * when the target is local, calls are made directly on the servant with
 * arguments, results and exceptions copied.
 */
public class _MyEjb1Home_Stub extends Stub implements MyEjb1Home {

    /**
     * The cached list of repository ids that represent the CORBA types
     * supported by this Stub class.
     */
    private static final java.lang.String[] _type_ids = {
        "RMI:org.objectweb.sampleCluster2.ejb.MyEjb1Home:0000000000000000",
        "RMI:javax.ejb.EJBHome:0000000000000000"
    };

    /**
     * Returns an array of the repository IDs supported by this stub.
     */
    public java.lang.String[] _ids() {
      // Returns the shared static array itself, so callers must not change its entries.
      return _type_ids;
    }

    /**
     * Creates a new instance of the bean.
     */

    public org.objectweb.sampleCluster2.ejb.MyEjb1
         create ()
        throws javax.ejb.CreateException, java.rmi.RemoteException {
  // isLocal is asked on every call, so the same stub can switch paths between calls.
  if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // The second argument asks for a reply, which _invoke waits for and returns as
                    // the input stream.
                    org.omg.CORBA.portable.OutputStream $out =
                        _request ("create", true);
                    $in = (InputStream) _invoke ($out);
                    // The reply holds an object reference, narrowed to MyEjb1 so the caller gets a
                    // stub of the right type.
                    org.objectweb.sampleCluster2.ejb.MyEjb1 $result = (org.objectweb.sampleCluster2.ejb.MyEjb1)
                      PortableRemoteObject.narrow (
                        $in.read_Object (), 
                        MyEjb1.class
                      );
                    return $result;
                } catch (ApplicationException $ex) {
                    // An application exception reply starts with the exception's repository id.
                    // Only the CreateException id is mapped back to that checked exception, read
                    // as a value; any other id becomes an UnexpectedException.
                    $in = (InputStream) $ex.getInputStream ();
                    String _id = $in.read_string ();
                    if (_id.equals ("IDL:javax/ejb/CreateEx:1.0"))
                        throw (javax.ejb.CreateException)$in.read_value(
              javax.ejb.CreateException.class);
                    else
                        throw new UnexpectedException (_id);
                } catch (RemarshalException $rm) {
                    // RemarshalException means the ORB wants the request sent again, so the whole
                    // call starts over, including the isLocal check.
                    return create ();
                } finally {
                    // Runs for both the normal reply and the exception reply, so the stream is
                    // released whichever way the call leaves.
                    _releaseReply ($in);
                }
            } catch (SystemException $sysEx) {
                // CORBA system exceptions are turned into the RemoteException form that Java
                // callers expect.
                throw Util.mapSystemException ($sysEx);
            }
        } else {
            ServantObject $so = 
                _servant_preinvoke ("create", MyEjb1Home.class);
            // A null servant means the ORB does not allow a direct call this time, so the method
            // repeats itself and takes whichever path then applies.
            if ($so == null) {
                return create();
            }
            try {
                // The result is copied through the ORB, so a local caller gets the same by-value
                // behaviour as a remote one.
                org.objectweb.sampleCluster2.ejb.MyEjb1 $result = (org.objectweb.sampleCluster2.ejb.MyEjb1)Util.copyObject((((MyEjb1Home) $so.servant).create()), _orb ());
                return $result;
            } catch (Throwable $ex) {
                // Exceptions are copied too; a CreateException is rethrown as declared, and
                // anything else is wrapped by Util.wrapException into a RemoteException.
                Throwable $exCopy = (Throwable)Util.copyObject($ex, _orb ());
                if ($exCopy instanceof javax.ejb.CreateException)
                    throw (javax.ejb.CreateException)$exCopy;
                throw Util.wrapException ($exCopy);
            } finally {
                // Always releases the servant taken by _servant_preinvoke, on success or failure.
                _servant_postinvoke ($so);
            }
        }

    } // create
    /**
     * This returns an object that holds meta-data information for this bean.
     * The client may use this information to manage the bean.
     * @return The bean's meta-data.
     */

    public javax.ejb.EJBMetaData
         getEJBMetaData ()
        throws java.rmi.RemoteException {
  if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    // The getter maps to the operation name _get_EJBMetaData under the RMI-IIOP
                    // naming rule for bean-style getters.
                    org.omg.CORBA.portable.OutputStream $out =
                        _request ("_get_EJBMetaData", true);
                    $in = (InputStream) _invoke ($out);
                    javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)
                      $in.read_value (javax.ejb.EJBMetaData.class);
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream ();
                    String _id = $in.read_string ();
                        // No checked exception other than RemoteException is declared, so every
                        // application exception id ends as UnexpectedException.
                        throw new UnexpectedException (_id);
                } catch (RemarshalException $rm) {
                    return getEJBMetaData ();
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $sysEx) {
                throw Util.mapSystemException ($sysEx);
            }
        } else {
            ServantObject $so = 
                _servant_preinvoke ("_get_EJBMetaData", MyEjb1Home.class);
            if ($so == null) {
                return getEJBMetaData();
            }
            try {
                javax.ejb.EJBMetaData $result = (javax.ejb.EJBMetaData)Util.copyObject((((MyEjb1Home) $so.servant).getEJBMetaData()), _orb ());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)Util.copyObject($ex, _orb ());
                throw Util.wrapException ($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        }

    } // getEJBMetaData
    /**
     * This returns a handle for the home object.
     * @return A handle for the home object.
     */

    public javax.ejb.HomeHandle
         getHomeHandle ()
        throws java.rmi.RemoteException {
  if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                        _request ("_get_homeHandle", true);
                    $in = (InputStream) _invoke ($out);
                    javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)
                      $in.read_abstract_interface();
                    return $result;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream ();
                    String _id = $in.read_string ();
                        throw new UnexpectedException (_id);
                } catch (RemarshalException $rm) {
                    return getHomeHandle ();
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $sysEx) {
                throw Util.mapSystemException ($sysEx);
            }
        } else {
            ServantObject $so = 
                _servant_preinvoke ("_get_homeHandle", MyEjb1Home.class);
            if ($so == null) {
                return getHomeHandle();
            }
            try {
                javax.ejb.HomeHandle $result = (javax.ejb.HomeHandle)Util.copyObject((((MyEjb1Home) $so.servant).getHomeHandle()), _orb ());
                return $result;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)Util.copyObject($ex, _orb ());
                throw Util.wrapException ($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        }

    } // getHomeHandle
    /**
     * This removes an EJB object using its primary key.
     */

    public void
         remove ( java.lang.Object $arg0 )
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
  if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                        _request ("remove__java_lang_Object", true);
                    // A parameter declared as Object is sent as a CORBA any, which carries its own
                    // type.
                    Util.writeAny($out, $arg0);
                    // Nothing is read from the reply of a void call, so $in stays null on this
                    // path.
                    _invoke ($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream ();
                    String _id = $in.read_string ();
                    // RemoveException is the one declared checked exception mapped back from its
                    // id.
                    if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException)$in.read_value(
              javax.ejb.RemoveException.class);
                    else
                        throw new UnexpectedException (_id);
                } catch (RemarshalException $rm) {
                    // After the resent call completes, control leaves the catch block and the
                    // method returns normally.
                    remove ($arg0);
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $sysEx) {
                throw Util.mapSystemException ($sysEx);
            }
        } else {
            ServantObject $so = 
                _servant_preinvoke ("remove__java_lang_Object", MyEjb1Home.class);
            if ($so == null) {
                // The repeated call does the removal, so this path returns without touching a
                // servant.
                remove($arg0);
                return;
            }
            try {
                // The argument is copied before the servant sees it, so the servant cannot alter
                // the caller's object.
                java.lang.Object $arg0Copy =
                        (java.lang.Object)Util.copyObject ($arg0, _orb ());
                ((MyEjb1Home) $so.servant).remove($arg0Copy);
                return;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)Util.copyObject($ex, _orb ());
                if ($exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)$exCopy;
                throw Util.wrapException ($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        }

    } // remove
    /**
     * This removes an EJB object using its handle.
     */

    public void
         remove ( javax.ejb.Handle $arg0 )
        throws java.rmi.RemoteException, javax.ejb.RemoveException {
  if (!Util.isLocal(this)) {
            try {
                InputStream $in = null;
                try {
                    org.omg.CORBA.portable.OutputStream $out =
                        _request ("remove__javax_ejb_Handle", true);
                    // A Handle parameter is written as an abstract interface rather than as an
                    // any.
                    Util.writeAbstractObject($out, $arg0);
                    _invoke ($out);
                    return;
                } catch (ApplicationException $ex) {
                    $in = (InputStream) $ex.getInputStream ();
                    String _id = $in.read_string ();
                    if (_id.equals ("IDL:javax/ejb/RemoveEx:1.0"))
                        throw (javax.ejb.RemoveException)$in.read_value(
              javax.ejb.RemoveException.class);
                    else
                        throw new UnexpectedException (_id);
                } catch (RemarshalException $rm) {
                    remove ($arg0);
                } finally {
                    _releaseReply ($in);
                }
            } catch (SystemException $sysEx) {
                throw Util.mapSystemException ($sysEx);
            }
        } else {
            ServantObject $so = 
                _servant_preinvoke ("remove__javax_ejb_Handle", MyEjb1Home.class);
            if ($so == null) {
                remove($arg0);
                return;
            }
            try {
                // As in remove(Object), the handle is copied before the local servant gets it, and
                // a RemoveException is passed on as declared.
                javax.ejb.Handle $arg0Copy =
                        (javax.ejb.Handle)Util.copyObject ($arg0, _orb ());
                ((MyEjb1Home) $so.servant).remove($arg0Copy);
                return;
            } catch (Throwable $ex) {
                Throwable $exCopy = (Throwable)Util.copyObject($ex, _orb ());
                if ($exCopy instanceof javax.ejb.RemoveException)
                    throw (javax.ejb.RemoveException)$exCopy;
                throw Util.wrapException ($exCopy);
            } finally {
                _servant_postinvoke ($so);
            }
        }

    } // remove
}
