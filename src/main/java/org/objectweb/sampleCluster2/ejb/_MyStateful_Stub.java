/*
 * Client-side RMI-IIOP stub for the remote MyStateful bean: each method first checks whether the
 * target is colocated and, if so, calls the servant directly, passing arguments, results and
 * exceptions through Util.copyObject to keep by-value semantics. Otherwise it builds a request
 * named after the operation, marshals any argument, invokes it and unmarshals the reply. A
 * RemarshalException makes the loop send the request again, an ApplicationException becomes an
 * UnexpectedException (remove also maps RemoveException), and a CORBA SystemException is turned
 * into a RemoteException by Util.mapSystemException. The only shared state is the static
 * repository-id array.
 */
package org.objectweb.sampleCluster2.ejb;

import java.rmi.RemoteException;
import java.rmi.UnexpectedException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;
import javax.ejb.RemoveException;
import javax.rmi.CORBA.Stub;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.omg.CORBA.SystemException;
import org.omg.CORBA.portable.ApplicationException;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.RemarshalException;
import org.omg.CORBA.portable.ServantObject;

/**
 * Inherits from javax.rmi.CORBA.Stub, whose ORB delegate supplies _request, _invoke,
 * _releaseReply, _orb and the servant pre/post hooks used throughout.
 */
public class _MyStateful_Stub extends Stub implements MyStateful {

	/**
	 * Returns the shared static array itself, not a copy, so callers must not modify it.
	 */
	@Override
	public String[] _ids() {
		return _type_ids;
	}

	/**
	 * Repository ids for MyStateful and its parent EJBObject, most-derived first.
	 */
	private static final String _type_ids[] = {
			"RMI:org.objectweb.sampleCluster2.ejb.MyStateful:0000000000000000",
			"RMI:javax.ejb.EJBObject:0000000000000000" };

	@Override
	public EJBHome getEJBHome() throws RemoteException {
		// Colocated case: skip marshalling and call the servant in the same ORB.
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("_get_EJBHome",
					MyStateful.class);
			// With no servant available the method calls itself again, which repeats the isLocal
			// check.
			if (so == null) {
				return getEJBHome();
			}
			EJBHome $result;
			try {
				// The copy gives the caller its own object, as a real remote call would.
				$result = (EJBHome) Util.copyObject(
						((MyStateful) so.servant).getEJBHome(), _orb());
				return $result;
			} catch (Throwable $ex) {
				// The thrown exception is copied, then Util.wrapException turns it into the
				// client-side exception thrown here.
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				// Runs on every exit from the local call so the servant obtained by preinvoke is
				// released.
				_servant_postinvoke(so);
			}
		}
		EJBHome result = null;
		try {
			// Each pass sends a fresh request; only a RemarshalException reaches the next pass.
			while (true) {
				InputStream _in = null;
				try {
					// Operation name follows the IDL getter form for the EJBHome property; true
					// requests a reply.
					_in = _invoke(_request("_get_EJBHome", true));
					// read_Object yields a generic CORBA reference, so it must be narrowed to
					// EJBHome before the cast.
					result = (EJBHome) PortableRemoteObject.narrow(
							_in.read_Object(), EJBHome.class);
					return result;
				} catch (RemarshalException _ex) {
					// retry the request
				} catch (ApplicationException _ax) {
					// The reply carries a user exception; its repository id is read first, and
					// since this method declares none it is reported as UnexpectedException.
					_in = _ax.getInputStream();
					String _id = _in.read_string();
					throw new UnexpectedException(_id);
				} finally {
					// Releases the reply stream on success, retry and exception alike.
					_releaseReply(_in);
				}
			}
		} catch (SystemException ex) {
			// ORB failures such as communication errors reach the caller as RemoteException
			// subclasses.
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public String getHTTPSessionId() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("_get_HTTPSessionId",
					MyStateful.class);
			if (so == null) {
				return getHTTPSessionId();
			}
			String httpSessionId;
			try {
				httpSessionId = ((MyStateful) so.servant).getHTTPSessionId();
				return httpSessionId;
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
		}
		String httpSessionId = null;
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream inputStream = null;
				try {
					// The CORBA_2_3 stream type is needed for read_value.
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request(
							"_get_HTTPSessionId", true));
					// Strings travel as value types, not IDL strings.
					httpSessionId = (String) inputStream.read_value(String.class);
					return httpSessionId;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) applicationException
							.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public Handle getHandle() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("_get_handle",
					MyStateful.class);
			if (so == null) {
				return getHandle();
			}
			Handle handle;
			try {
				handle = (Handle) Util.copyObject(
						((MyStateful) so.servant).getHandle(), _orb());
				return handle;
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
		}
		Handle handle = null;
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream inputStream = null;
				try {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request("_get_handle", true));
					// Handle is read as an abstract interface, so the reply may hold either a
					// value or an object reference.
					handle = (Handle) inputStream.read_abstract_interface();
					return handle;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) applicationException
							.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public StringBuffer getLogDump() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("_get_logDump",
					MyStateful.class);
			if (so == null) {
				return getLogDump();
			}
			StringBuffer logDump;
			try {
				logDump = (StringBuffer) Util.copyObject(
						((MyStateful) so.servant).getLogDump(), _orb());
				return logDump;
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
		}
		StringBuffer logDump = null;
		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream inputStream = null;
				try {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) _invoke(_request(
							"_get_logDump", true));
					// StringBuffer is serializable and arrives as a value.
					logDump = (StringBuffer) inputStream.read_value(StringBuffer.class);

					return logDump;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) applicationException
							.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public Object getPrimaryKey() throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("_get_primaryKey",
					MyStateful.class);
			if (so == null) {
				return getPrimaryKey();
			}
			Object primaryKey;
			try {
				primaryKey = Util.copyObject(
						((MyStateful) so.servant).getPrimaryKey(), _orb());

				return primaryKey;
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
		}
		Object primaryKey = null;
		try {
			while (true) {
				InputStream inputStream = null;
				try {
					inputStream = _invoke(_request("_get_primaryKey", true));
					// The declared type is Object, so the key is read as a CORBA any.
					primaryKey = Util.readAny(inputStream);
					return primaryKey;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = applicationException.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public boolean isIdentical(EJBObject ejbObject)
			throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("isIdentical",
					MyStateful.class);
			if (so == null) {
				return isIdentical(ejbObject);
			}
			boolean identical;
			try {
				// The argument is copied before the servant sees it, so the servant cannot alter
				// the caller's object.
				ejbObject = (EJBObject) Util.copyObject(
						ejbObject, _orb());
				identical = ((MyStateful) so.servant)
						.isIdentical(ejbObject);

				return identical;
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
		}
		boolean identical = false;
		try {
			while (true) {
				InputStream inputStream = null;
				try {
					OutputStream _output = _request("isIdentical", true);
					// Writes the argument as a remote object reference.
					Util.writeRemoteObject(_output, ejbObject);
					inputStream = _invoke(_output);
					// The reply body is a single boolean.
					identical = inputStream.read_boolean();
					return identical;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = applicationException.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public void log(String s) throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("log",
					MyStateful.class);
			if (so == null) {
				// Same re-entry as the other methods, but there is no result to return.
				log(s);
				return;
			}
			try {
				((MyStateful) so.servant).log(s);
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
			return;
		}

		try {
			while (true) {
				InputStream inputStream = null;
				try {
					org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream) _request("log", true);
					// The message is sent as a String value type.
					_output.write_value(s, String.class);
					// A void operation: the reply has no body to read.
					_invoke(_output);
					return;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) applicationException
							.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public void remove() throws RemoteException, RemoveException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("remove",
					MyStateful.class);
			if (so == null) {
				remove();
				return;
			}
			try {
				((MyStateful) so.servant).remove();
			} catch (Throwable $ex) {
				// The exception is copied once and the copy is both tested and thrown.
				Throwable $exCopy = (Throwable) Util.copyObject($ex, _orb());
				// RemoveException is checked and declared, so it is rethrown as is instead of
				// being wrapped.
				if ($exCopy instanceof RemoveException) {
					throw ((RemoveException) $exCopy);
				}
				throw Util.wrapException($exCopy);
			} finally {
				_servant_postinvoke(so);
			}
			return;
		}

		try {
			while (true) {
				org.omg.CORBA_2_3.portable.InputStream inputStream = null;
				try {
					_invoke(_request("remove", true));
					// Success leaves the retry loop; nothing is returned.
					break;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) applicationException
							.getInputStream();
					String _id = inputStream.read_string();
					// RemoveException is recognised by its repository id; any other id becomes
					// UnexpectedException.
					if (_id.equals("IDL:javax/ejb/RemoveEx:1.0")) {
						// The exception body follows the id and is read as a value.
						throw (RemoveException) inputStream.read_value(RemoveException.class);
					}
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

	@Override
	public void setHTTPSessionId(String httpSessionId)
			throws RemoteException {
		if (Util.isLocal(this)) {
			ServantObject so = _servant_preinvoke("_set_HTTPSessionId",
					MyStateful.class);
			if (so == null) {
				setHTTPSessionId(httpSessionId);
				return;
			}
			try {
				((MyStateful) so.servant).setHTTPSessionId(httpSessionId);
			} catch (Throwable $ex) {
				throw Util.wrapException((Throwable) Util
						.copyObject($ex, _orb()));
			} finally {
				_servant_postinvoke(so);
			}
			return;
		}

		try {
			while (true) {
				InputStream inputStream = null;
				try {
					// Operation name follows the IDL setter form for the HTTPSessionId property.
					org.omg.CORBA_2_3.portable.OutputStream _output = (org.omg.CORBA_2_3.portable.OutputStream) _request("_set_HTTPSessionId", true);
					// A null id is also sent through write_value, as a value.
					_output.write_value(httpSessionId, String.class);
					_invoke(_output);
					break;
				} catch (RemarshalException remarshalException) {
					// retry the request
				} catch (ApplicationException applicationException) {
					inputStream = (org.omg.CORBA_2_3.portable.InputStream) applicationException
							.getInputStream();
					String _id = inputStream.read_string();
					throw new UnexpectedException(_id);
				} finally {
					_releaseReply(inputStream);
				}
			}
		} catch (SystemException ex) {
			throw Util.mapSystemException(ex);
		}
	}

}
