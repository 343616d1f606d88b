/*
 * Forwards each MyEjb1 and EJBObject call either over the ORB or directly to a servant in the same
 * ORB, deciding per call with Util.isLocal. On the remote path a method builds a request named
 * after the operation, marshals its arguments, invokes it, unmarshals the reply and releases the
 * reply stream in finally. On the local path it brackets a direct servant call with
 * _servant_preinvoke and _servant_postinvoke, passing values through Util.copyObject as
 * marshalling would. A RemarshalException or a null servant makes the method call itself again,
 * and CORBA system exceptions become RemoteExceptions through Util.mapSystemException.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.UnexpectedException;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

public class _MyEjb1_Stub extends Stub implements org.objectweb.sampleCluster2.ejb.MyEjb1 {

	/**
	 * Repository ids reported by _ids(). The first names MyEjb1 and the second
	 * javax.ejb.EJBObject, and the ORB checks the reference's type against this list.
	 */
	static private final String _type_ids[] = {
		"RMI:org.objectweb.sampleCluster2.ejb.MyEjb1:0000000000000000",
		"RMI:javax.ejb.EJBObject:0000000000000000" };

	public String[] _ids() {
		return _type_ids;
	}

	public javax.ejb.EJBHome getEJBHome()
		throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				// in starts null so that finally can pass it to _releaseReply even when _request
				// or _invoke throws before any reply exists.
				InputStream in = null;
				try {
					OutputStream out = _request("_get_EJBHome", true);

					in = this._invoke(out);
					// read_Object yields only a plain CORBA reference, so it is narrowed to
					// EJBHome before being returned.
					return (EJBHome) PortableRemoteObject.narrow(
						in.read_Object(),
						EJBHome.class);
				} catch (ApplicationException exception) {
					in = exception.getInputStream();

					// An ApplicationException's stream begins with the exception's repository id.
					// getEJBHome declares no application exceptions, so any id is thrown as an
					// UnexpectedException with the id as its message.
					String id = in.read_string();
					throw new UnexpectedException(id);
				} catch (RemarshalException ex) {
					// The ORB asks for the request to be sent again, and the recursive call does
					// so with a fresh request.
					return getEJBHome();
				} finally {
					this._releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"_get_EJBHome",
				MyEjb1.class);

			// A null servantObject means the servant cannot be used directly for this call, so the
			// method is entered again and checks Util.isLocal once more.
			if (servantObject == null) {
				return getEJBHome();
			}

			EJBHome result;
			try {
				// The home is copied with this stub's ORB, so the caller receives what a
				// marshalled reply would give.
				result = (EJBHome) Util.copyObject(((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).getEJBHome(), this._orb());
			} catch (Throwable exception) {
				// The exception is copied as well, and Util.wrapException turns it into a
				// RemoteException that is thrown.
				exception = (Throwable) Util.copyObject(exception, this._orb());
				throw Util.wrapException(exception);
			} finally {
				// Every successful preinvoke needs a matching postinvoke, so it sits in finally
				// and also runs when the servant throws.
				_servant_postinvoke(servantObject);
			}

			return result;
		}
	}

	public javax.ejb.Handle getHandle()
		throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				// The CORBA_2_3 stream type is needed because only it offers
				// read_abstract_interface, which reads the handle.
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					OutputStream out = _request("_get_handle", true);

					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					return (Handle) in.read_abstract_interface();
				} catch (ApplicationException exception) {
					in = (org.omg.CORBA_2_3.portable.InputStream) exception.getInputStream();

					String id = in.read_string();
					throw new UnexpectedException(id);
				} catch (RemarshalException ex) {
					return getHandle();
				} finally {
					this._releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"_get_handle",
				MyEjb1.class);

			if (servantObject == null) {
				return getHandle();
			}

			Handle result;
			try {
				result = (Handle) Util.copyObject(((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).getHandle(), this._orb());
			} catch (Throwable exception) {
				exception = (Throwable) Util.copyObject(exception, this._orb());
				throw Util.wrapException(exception);
			} finally {
				_servant_postinvoke(servantObject);
			}

			return result;
		}
	}

	public java.util.Properties getInfoProps()
		throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					OutputStream out = _request("_get_infoProps", true);

					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					// Properties travel as a valuetype, so read_value unmarshals a by-value copy.
					return (Properties) in.read_value(
						Properties.class);
				} catch (ApplicationException exception) {
					in = (org.omg.CORBA_2_3.portable.InputStream) exception.getInputStream();

					String id = in.read_string();
					throw new UnexpectedException(id);
				} catch (RemarshalException ex) {
					return getInfoProps();
				} finally {
					this._releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"_get_infoProps",
				MyEjb1.class);

			if (servantObject == null) {
				return getInfoProps();
			}

			Properties result;
			try {
				result = (Properties) Util.copyObject(((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).getInfoProps(), this._orb());
			} catch (Throwable exception) {
				exception = (Throwable) Util.copyObject(exception, this._orb());
				throw Util.wrapException(exception);
			} finally {
				_servant_postinvoke(servantObject);
			}

			return result;
		}
	}

	public java.lang.Object getPrimaryKey()
		throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = _request("_get_primaryKey", true);

					in = this._invoke(out);
					// The primary key is typed Object, so Util.readAny reads it as an any, which
					// carries its own type code.
					return Util.readAny(in);
				} catch (ApplicationException exception) {
					in = exception.getInputStream();

					String id = in.read_string();
					throw new UnexpectedException(id);
				} catch (RemarshalException ex) {
					return getPrimaryKey();
				} finally {
					this._releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"_get_primaryKey",
				MyEjb1.class);

			if (servantObject == null) {
				return getPrimaryKey();
			}

			Object result;
			try {
				result = Util.copyObject(((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).getPrimaryKey(), this._orb());
			} catch (Throwable exception) {
				exception = (Throwable) Util.copyObject(exception, this._orb());
				throw Util.wrapException(exception);
			} finally {
				_servant_postinvoke(servantObject);
			}

			return result;
		}
	}

	public java.lang.String getProperty(java.lang.String key)
		throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// The stream is cast to the CORBA_2_3 type so the String key can be written
					// with write_value. The reply string is read back the same way.
					org.omg.CORBA_2_3.portable.OutputStream out = (org.omg.CORBA_2_3.portable.OutputStream) _request("getProperty", true);

					out.write_value(key, String.class);
					in = (org.omg.CORBA_2_3.portable.InputStream) this._invoke(out);
					return (String) in.read_value(String.class);
				} catch (ApplicationException exception) {
					in = (org.omg.CORBA_2_3.portable.InputStream) exception.getInputStream();

					String id = in.read_string();
					throw new UnexpectedException(id);
				} catch (RemarshalException ex) {
					// The retry marshals the same key again into a new request.
					return getProperty(key);
				} finally {
					this._releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"getProperty",
				MyEjb1.class);

			if (servantObject == null) {
				return getProperty(key);
			}

			String result;
			try {
				result = ((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).getProperty(key);
			} catch (Throwable exception) {
				exception = (Throwable) Util.copyObject(exception, this._orb());
				throw Util.wrapException(exception);
			} finally {
				_servant_postinvoke(servantObject);
			}

			return result;
		}
	}

	public boolean isIdentical(javax.ejb.EJBObject ejbObject)
		throws java.rmi.RemoteException {
		if (!Util.isLocal(this)) {
			try {
				InputStream in = null;
				try {
					OutputStream out = this._request("isIdentical", true);

					// writeRemoteObject sends the other EJBObject as a reference, and the reply is
					// a single boolean.
					Util.writeRemoteObject(out, ejbObject);
					in = this._invoke(out);
					return in.read_boolean();
				} catch (ApplicationException exception) {
					in = exception.getInputStream();

					String id = in.read_string();
					throw new UnexpectedException(id);
				} catch (RemarshalException ex) {
					return isIdentical(ejbObject);
				} finally {
					this._releaseReply(in);
				}
			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"isIdentical",
				MyEjb1.class);

			if (servantObject == null) {
				return isIdentical(ejbObject);
			}

			boolean result;
			try {
				// The argument is copied before the servant sees it, so the servant compares
				// against the copy and not the caller's instance.
				EJBObject copy = (EJBObject) Util.copyObject(ejbObject, this._orb());
				result = ((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).isIdentical(copy);
			} catch (Throwable exception) {
				exception = (Throwable) Util.copyObject(exception, this._orb());
				throw Util.wrapException(exception);
			} finally {
				_servant_postinvoke(servantObject);
			}

			return result;
		}
	}

	public void remove()
		throws java.rmi.RemoteException, javax.ejb.RemoveException {
		if (!Util.isLocal(this)) {
			try {
				org.omg.CORBA_2_3.portable.InputStream in = null;
				try {
					// remove returns nothing, so the reply from _invoke is not read.
					OutputStream out = _request("remove", true);

					this._invoke(out);
				} catch (ApplicationException exception) {
					in = (org.omg.CORBA_2_3.portable.InputStream) exception.getInputStream();

					String id = in.read_string();
					// Only this repository id is unmarshalled as the declared RemoveException,
					// read as a value from the same stream. Any other id becomes an
					// UnexpectedException.
					if (id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						throw (javax.ejb.RemoveException) in.read_value(
							javax.ejb.RemoveException.class);
					} else {
						throw new UnexpectedException(id);
					}

				} catch (RemarshalException ex) {
					// If the retry succeeds, control falls through to finally. There in is still
					// null unless an ApplicationException has set it.
					remove();

				} finally {
					this._releaseReply(in);
				}

			} catch (SystemException ex) {
				throw Util.mapSystemException(ex);
			}

		} else {
			ServantObject servantObject =
				_servant_preinvoke(
				"remove",
				MyEjb1.class);

			if (servantObject == null) {
				remove();
				// The return stops the code from going on to use the null servantObject after the
				// fallback call has run.
				return;
			}
			try {
				((org.objectweb.sampleCluster2.ejb.MyEjb1) servantObject.servant).remove();
			} catch (Throwable exception) {
				exception = (Throwable) Util.copyObject(exception, this._orb());
				// A copied RemoveException is rethrown as it is because remove declares it.
				// Everything else goes through Util.wrapException.
				if (exception instanceof javax.ejb.RemoveException) {
					throw (javax.ejb.RemoveException) exception;
				} else {
					throw Util.wrapException(exception);
				}
			} finally {
				_servant_postinvoke(servantObject);
			}
		}
	}

}
