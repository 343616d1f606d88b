/*
 * Server-side dispatcher for remote calls on MyStateful. send reads a method index from the
 * request, reads any argument, closes the request, calls the matching method on the target and
 * writes the result into a reply. The indices 0 to 8 must match the ones the stub writes. For
 * example, a client call log("x") arrives here as index 6 with param "x" and is answered with an
 * empty reply. An exception from the target or from unmarshalling is returned to the caller as an
 * exception reply rather than thrown.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.MarshalException;

import javax.ejb.EJBHome;
import javax.ejb.EJBObject;
import javax.ejb.Handle;

import org.objectweb.jeremie.stub_factories.std.OptSkeleton;
import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;
import org.objectweb.jonathan.presentation.api.UnMarshaller;
import org.objectweb.jonathan.protocols.api.ReplySession;
import org.objectweb.sampleCluster2.ejb.MyStateful;

/*
    Skeleton class dispatching remote calls to the MyStateful target.
*/
public class JOnASMyStatefulSFR_1036169093Remote_OWSkel extends OptSkeleton  {

	// default constructor
	public JOnASMyStatefulSFR_1036169093Remote_OWSkel()	{
		super();
	}

	/**
	* Creates a skeleton for the given target object.
	*/
    public JOnASMyStatefulSFR_1036169093Remote_OWSkel(Object impl) {
    super(impl);
    }

	/**
	* Reads the method index, invokes the matching method on the target
	* and sends the reply.
	*
	* @param unmarshaller the parameter deserializer
	* @param replySession the session used to send the reply
	* @exception JonathanException is raised when the exception reply cannot be marshalled
	*/
	public void send( UnMarshaller unmarshaller, ReplySession replySession) throws JonathanException {
		try {
			// The context class loader is switched before any argument is read or the target is
			// called, so both happen with the skeleton's class_loader in place.
			Thread.currentThread().setContextClassLoader(class_loader);
			switch(unmarshaller.readInt()) {
				case 0 : {
					unmarshaller.close();
					EJBHome _result = ((MyStateful) target).getEJBHome();
					Marshaller marshaller = replySession.prepareReply();
					marshaller.writeValue(_result);
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 1 : {
					unmarshaller.close();
					String _result = ((MyStateful) target).getHTTPSessionId();
					Marshaller marshaller = replySession.prepareReply();
					marshaller.writeValue(_result);
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 2 : {
					unmarshaller.close();
					Handle _result = ((MyStateful) target).getHandle();
					Marshaller marshaller = replySession.prepareReply();
					marshaller.writeValue(_result);
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 3 : {
					unmarshaller.close();
					StringBuffer _result = ((MyStateful) target).getLogDump();
					Marshaller marshaller = replySession.prepareReply();
					marshaller.writeValue(_result);
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 4 : {
					unmarshaller.close();
					Object _result = ((MyStateful) target).getPrimaryKey();
					Marshaller marshaller = replySession.prepareReply();
					marshaller.writeValue(_result);
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 5 : {
					// Arguments are read before the unmarshaller is closed, and the reply is
					// prepared only after the target returns, so a failing call sends an exception
					// reply instead.
					EJBObject param = (EJBObject)unmarshaller.readValue ();
					unmarshaller.close();
					boolean _result = ((MyStateful) target).isIdentical(param);
					Marshaller marshaller = replySession.prepareReply();
					// This boolean is written with writeBoolean, which the stub reads back with
					// readBoolean; every other result goes through writeValue.
					marshaller.writeBoolean(_result);
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 6 : {
					String param = (String)unmarshaller.readValue ();
					unmarshaller.close();
					((MyStateful) target).log(param);
					Marshaller marshaller = replySession.prepareReply();
					// Void methods still send an empty reply, which is what the waiting stub's
					// listen call returns on.
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 7 : {
					unmarshaller.close();
					((MyStateful) target).remove();
					Marshaller marshaller = replySession.prepareReply();
					replySession.send(marshaller);
					replySession.close();
					break;
				}
				case 8 : {
					String param = (String)unmarshaller.readValue ();
					unmarshaller.close();
					((MyStateful) target).setHTTPSessionId(param);
					Marshaller marshaller = replySession.prepareReply();
					replySession.send(marshaller);
					replySession.close();
					break;
				}
			}
		} // try
		catch(Exception e) {
			Exception e2=e;
			if(e instanceof JonathanException) {
				// A transport-layer JonathanException is reported to the client as a
				// MarshalException with the original as cause; any other exception, including the
				// target's RemoteException or RemoveException, is sent unchanged.
				e2= new MarshalException("error during marshalling/unmarshalling by skeleton", e);
			}
			try {
				Marshaller marshaller=replySession.prepareExceptionReply();
				marshaller.writeValue(e2);
				replySession.send(marshaller);
			}
			catch(Exception ee) {
				// If the exception reply cannot be sent, the reply session is not closed here, and
				// the failure reaches the caller of send as a JonathanException.
				throw new JonathanException("error during marshalling of exception by skeleton");
			}
			replySession.close();
			return;
		}
	}
}
