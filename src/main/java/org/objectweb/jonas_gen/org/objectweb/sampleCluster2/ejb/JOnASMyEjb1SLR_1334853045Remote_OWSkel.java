package org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;
import org.objectweb.jonathan.presentation.api.UnMarshaller;
import org.objectweb.jonathan.protocols.api.ReplySession;

/**
 * Do not edit. This file was generated automatically
 */
public class JOnASMyEjb1SLR_1334853045Remote_OWSkel
    extends org.objectweb.jeremie.stub_factories.std.OptSkeleton {

    public JOnASMyEjb1SLR_1334853045Remote_OWSkel() {
        super();
    }

    public JOnASMyEjb1SLR_1334853045Remote_OWSkel(Object target) {
        super(target);
    }

    public void send(UnMarshaller unmarshaller, ReplySession replySession)
            throws JonathanException {
      try {
          Thread.currentThread().setContextClassLoader(class_loader);
          switch (unmarshaller.readInt()) {
          case 0: {
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            javax.ejb.EJBHome returnValue = self.getEJBHome();
            Marshaller m = replySession.prepareReply();
            m.writeValue(returnValue);
            replySession.send(m);
            replySession.close();
            break;
          }
          case 1: {
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            javax.ejb.Handle returnValue = self.getHandle();
            Marshaller m = replySession.prepareReply();
            m.writeValue(returnValue);
            replySession.send(m);
            replySession.close();
            break;
          }
          case 2: {
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            java.util.Properties returnValue = self.getInfoProps();
            Marshaller m = replySession.prepareReply();
            m.writeValue(returnValue);
            replySession.send(m);
            replySession.close();
            break;
          }
          case 3: {
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            java.lang.Object returnValue = self.getPrimaryKey();
            Marshaller m = replySession.prepareReply();
            m.writeValue(returnValue);
            replySession.send(m);
            replySession.close();
            break;
          }
          case 4: {
            java.lang.String name = (java.lang.String)unmarshaller.readValue();
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            java.lang.String returnValue = self.getProperty(name);
            Marshaller m = replySession.prepareReply();
            m.writeValue(returnValue);
            replySession.send(m);
            replySession.close();
            break;
          }
          case 5: {
            javax.ejb.EJBObject other = (javax.ejb.EJBObject)unmarshaller.readValue();
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            boolean returnValue = self.isIdentical(other);
            Marshaller m = replySession.prepareReply();
            m.writeBoolean(returnValue);
            replySession.send(m);
            replySession.close();
            break;
          }
          case 6: {
            unmarshaller.close();
            org.objectweb.sampleCluster2.ejb.MyEjb1 self =
                (org.objectweb.sampleCluster2.ejb.MyEjb1) target;
            self.remove();
            replySession.send(replySession.prepareReply());
            replySession.close();
            
            break;
          }
          default:
          }
      } catch (java.lang.Exception e) {
          if (e instanceof JonathanException) {
              e = 
                  new java.rmi.MarshalException("error during " +
                                                "marshalling/unmarshalling by " +
                                                "skeleton",
                                                e);
          }
          try {
              Marshaller m = replySession.prepareExceptionReply();
              m.writeValue(e);
              replySession.send(m);
          } catch (java.lang.Exception _e) {
              throw new JonathanException("error during marshalling of " +
                                          "exception by skeleton");
          }
          replySession.close();
      }
    }

}
