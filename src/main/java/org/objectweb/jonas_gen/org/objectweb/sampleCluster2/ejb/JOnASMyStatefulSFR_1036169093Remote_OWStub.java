/*
 * Client-side proxy for a MyStateful session object. Each method gets a marshaller from the remote
 * reference, registers for the reply, writes a method index and any argument, sends the request
 * and waits on the reply for the result. The indices match the skeleton's switch, from 0 for
 * getEJBHome to 8 for setHTTPSessionId, and values must be written and read in the same order and
 * with the same calls on both sides. Failures are mapped in three tiers. An exception reply
 * (ServerException) is unmarshalled and rethrown. A transport JonathanException becomes
 * NoSuchObjectException or MarshalException. Any other exception, such as a failed cast, becomes
 * MarshalException. Adding or reordering a method therefore means changing the indices on both
 * sides.
 */
package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.RemoteRef;

import javax.ejb.EJBObject;

import org.objectweb.jeremie.binding.api.JRMIOptRef;
import org.objectweb.jeremie.stub_factories.std.OptStub;
import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;
import org.objectweb.jonathan.presentation.api.UnMarshaller;
import org.objectweb.jonathan.protocols.api.ReplyInterface;
import org.objectweb.jonathan.protocols.api.ServerException;
import org.objectweb.sampleCluster2.ejb.MyStateful;

/*
    Stub class forwarding MyStateful calls to the remote skeleton.
*/
public class JOnASMyStatefulSFR_1036169093Remote_OWStub extends OptStub implements MyStateful, Remote, EJBObject {

	//default constructor
	public JOnASMyStatefulSFR_1036169093Remote_OWStub()	{
		super();
	}

	//constructor
    public JOnASMyStatefulSFR_1036169093Remote_OWStub(RemoteRef rr) {
    	super(rr);
    }

	public javax.ejb.EJBHome getEJBHome() throws RemoteException {
		try	{
			// The cast is inside the try, so a reference of another kind is reported by the last
			// handler as MarshalException.
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			// prepareInvocation is called on the fresh marshaller before anything is written to
			// it, and the ReplyInterface it returns is the one listen is later called on.
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 0 selects getEJBHome in the skeleton's switch, and no arguments follow it.
			marshaller.writeInt(0);
			ref.invoke(marshaller);	
			// Waits for the reply; an exception reply from the skeleton surfaces as
			// ServerException instead of a value.
			UnMarshaller unmarshaller = replyInterface.listen();
			Object result;
			result = unmarshaller.readValue();
			
			unmarshaller.close();
			// This cast is also inside the try, so a result of the wrong type becomes
			// MarshalException rather than a bare ClassCastException.
			return (javax.ejb.EJBHome)result;
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			// The ServerException carries the unmarshaller holding the exception the skeleton
			// wrote into its exception reply.
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				// Throwing inside this inner try hands the exception to the handlers just below,
				// which sort it by type. They throw from within the outer catch clause, so the
				// outer handlers further down never re-wrap it.
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				// A failure while reading the exception itself becomes MarshalException.
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				// A checked exception outside this method's throws clause cannot be rethrown as
				// is, so it is wrapped in UnexpectedException with the original as cause.
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			// represents() gives the condition behind the transport failure; OBJECT_NOT_EXIST maps
			// to NoSuchObjectException with no cause attached, and anything else to
			// MarshalException.
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			// Anything else thrown in the try, such as a ClassCastException from the casts above,
			// becomes MarshalException with the original as cause.
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public String getHTTPSessionId() throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 1 matches the skeleton's getHTTPSessionId case; a null result passes the
			// String cast and is returned as null.
			marshaller.writeInt(1);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			Object result;
			result = unmarshaller.readValue();
			
			unmarshaller.close();
			return (String)result;
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public javax.ejb.Handle getHandle() throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 2 matches the skeleton's getHandle case; the result is cast to Handle inside
			// the try.
			marshaller.writeInt(2);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			Object result;
			result = unmarshaller.readValue();
			
			unmarshaller.close();
			return (javax.ejb.Handle)result;
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public StringBuffer getLogDump() throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 3 matches the skeleton's getLogDump case; a result that is not a StringBuffer
			// is reported as MarshalException.
			marshaller.writeInt(3);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			Object result;
			result = unmarshaller.readValue();
			
			unmarshaller.close();
			return (StringBuffer)result;
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public Object getPrimaryKey() throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 4: the result is returned without a cast, so any value the skeleton sent, null
			// included, passes straight through.
			marshaller.writeInt(4);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			Object result;
			result = unmarshaller.readValue();
			
			unmarshaller.close();
			return result;
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public boolean isIdentical(javax.ejb.EJBObject arg0) throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			marshaller.writeInt(5);
			// The argument is written after the index, matching the skeleton's order of readInt
			// and then readValue.
			marshaller.writeValue(arg0);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			// Read with readBoolean because the skeleton writes this result with writeBoolean
			// rather than writeValue; the two calls must stay paired.
			boolean result=unmarshaller.readBoolean();
			
			unmarshaller.close();
			return result;
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public void log(String arg0) throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			marshaller.writeInt(6);
			marshaller.writeValue(arg0);
			ref.invoke(marshaller);	
			// No value comes back, but waiting for the reply means the call returns only after the
			// skeleton has answered, and an exception reply still reaches the ServerException
			// handler.
			UnMarshaller unmarshaller = replyInterface.listen();
			
			unmarshaller.close();
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public void remove() throws RemoteException,javax.ejb.RemoveException{
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 7 selects the skeleton's remove case, and no arguments follow it.
			marshaller.writeInt(7);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			
			unmarshaller.close();
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (javax.ejb.RemoveException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

	public void setHTTPSessionId(String arg0) throws RemoteException {
		try	{
			JRMIOptRef  ref = (JRMIOptRef ) (this.ref);
			Marshaller marshaller = ref.request();
			ReplyInterface replyInterface=ref.prepareInvocation(marshaller);
			// Index 8, followed by the session id written with writeValue; the skeleton reads it
			// back with readValue and casts it to String.
			marshaller.writeInt(8);
			marshaller.writeValue(arg0);
			ref.invoke(marshaller);	
			UnMarshaller unmarshaller = replyInterface.listen();
			
			unmarshaller.close();
		}
		//case of a declared service exception
		catch (ServerException e) {
			Exception appE;
			UnMarshaller unmarshaller = e.unmarshaller;
			try	{
				appE = (Exception) unmarshaller.readValue();
				unmarshaller.close();
				throw appE;
			}
			catch (JonathanException jonathanException)	{
				throw new java.rmi.MarshalException("error during exception unmarshalling by stub", jonathanException);
			}	
			catch (RuntimeException e2) {
				throw e2;
			}
			catch (RemoteException e3) {
				throw e3;
			}
			catch (Exception e4) {
				throw new java.rmi.UnexpectedException("undeclared checked exception", e4);
			}
		}
		//case of all remote exceptions (system exceptions)
		catch	(JonathanException jonathanException)	{			
			Object o=jonathanException.represents();
			if(o instanceof org.omg.CORBA.OBJECT_NOT_EXIST) {
				throw new java.rmi.NoSuchObjectException("Object not found");
			}
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",jonathanException);
		}
		catch(Exception e) {
			throw new java.rmi.MarshalException("error during marshalling/unmarshalling by stub",e);
		}
	}

}
