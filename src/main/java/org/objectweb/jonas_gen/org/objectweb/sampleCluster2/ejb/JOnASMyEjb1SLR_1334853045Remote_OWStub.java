package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import java.rmi.server.RemoteRef;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;
import org.objectweb.jonathan.presentation.api.UnMarshaller;
import org.objectweb.jonathan.protocols.api.ReplyInterface;

/**
 * Do not edit. This file was generated automatically
 */
public class JOnASMyEjb1SLR_1334853045Remote_OWStub
    extends org.objectweb.jeremie.stub_factories.std.OptStub
    implements org.objectweb.sampleCluster2.ejb.MyEjb1, java.rmi.Remote, javax.ejb.EJBObject {

    public JOnASMyEjb1SLR_1334853045Remote_OWStub() {
        super();
    }

    public JOnASMyEjb1SLR_1334853045Remote_OWStub(RemoteRef remoteRef) {
        super(remoteRef);
    }


    public javax.ejb.EJBHome getEJBHome()
            throws java.rmi.RemoteException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(0);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            javax.ejb.EJBHome returnValue = (javax.ejb.EJBHome) jonathan_marshaller_um.readValue();
            jonathan_marshaller_um.close();
            return returnValue;
        } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }
    public javax.ejb.Handle getHandle()
            throws java.rmi.RemoteException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(1);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            javax.ejb.Handle returnValue = (javax.ejb.Handle) jonathan_marshaller_um.readValue();
            jonathan_marshaller_um.close();
            return returnValue;
        } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }
    public java.util.Properties getInfoProps()
            throws java.rmi.RemoteException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(2);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            java.util.Properties returnValue = (java.util.Properties) jonathan_marshaller_um.readValue();
            jonathan_marshaller_um.close();
            return returnValue;
        } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }
    public java.lang.Object getPrimaryKey()
            throws java.rmi.RemoteException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(3);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            java.lang.Object returnValue = jonathan_marshaller_um.readValue();
            jonathan_marshaller_um.close();
            return returnValue;
        } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }
    public java.lang.String getProperty(java.lang.String name)
            throws java.rmi.RemoteException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(4);
            jonathan_marshaller_m.writeValue(name);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            java.lang.String returnValue = (java.lang.String) jonathan_marshaller_um.readValue();
            jonathan_marshaller_um.close();
            return returnValue;
        } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }
    public boolean isIdentical(javax.ejb.EJBObject other)
            throws java.rmi.RemoteException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(5);
            jonathan_marshaller_m.writeValue(other);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            boolean returnValue = jonathan_marshaller_um.readBoolean();
            jonathan_marshaller_um.close();
            return returnValue;
        } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }
    public void remove()
            throws java.rmi.RemoteException,
                   javax.ejb.RemoveException {
        try {
            org.objectweb.jeremie.binding.api.JRMIOptRef jeremie_ref = (org.objectweb.jeremie.binding.api.JRMIOptRef)ref;
            Marshaller jonathan_marshaller_m = jeremie_ref.request();
            ReplyInterface jonathan_reply_interface = jeremie_ref.prepareInvocation(jonathan_marshaller_m);
            jonathan_marshaller_m.writeInt(6);
            jeremie_ref.invoke(jonathan_marshaller_m);
            UnMarshaller jonathan_marshaller_um = jonathan_reply_interface.listen();
            jonathan_marshaller_um.close();
           } catch (org.objectweb.jonathan.protocols.api.ServerException jonathan_exception) {
            UnMarshaller unmarshaller = jonathan_exception.unmarshaller;
            Exception jonathan_user_exception;
            try {
                jonathan_user_exception = (Exception)unmarshaller.readValue();
                unmarshaller.close();
                throw jonathan_user_exception;
            } catch (JonathanException _e) {
                throw new java.rmi.MarshalException("error during exception " +
                                                      "unmarshalling by stub",
                                                      _e);
            } catch (java.rmi.RemoteException _e) {
                throw _e;
            } catch (javax.ejb.RemoveException _e) {
                throw _e;
            } catch (java.lang.RuntimeException _e) {
                throw _e;
            } catch (java.lang.Exception _e) {
                throw new java.rmi.UnexpectedException("undeclared checked " +
                                                       "exception",
                                                       _e);
            }
        } catch (org.objectweb.jonathan.apis.kernel.JonathanException jonathan_exception) {
            if (jonathan_exception.represents() instanceof
                org.omg.CORBA.OBJECT_NOT_EXIST) {
                throw new java.rmi.NoSuchObjectException("Object not found");
            } else {
                throw new java.rmi.MarshalException("error during " +
                                                    "marshalling/unmarshalling " +
                                                    "by stub",
                                                    jonathan_exception);
            }
        } catch (java.lang.Exception e) {
            throw new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling " +
                                                "by stub", e);
        }
    }

}
