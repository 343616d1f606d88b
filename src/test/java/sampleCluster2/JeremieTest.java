/*
 * Exercises MyEjb1 and MyStateful through Jeremie stubs that call the server's beans inside the
 * same process. One server is deployed for the whole class. Each test creates beans from the
 * server's own homes and turns them into Jeremie stubs with InProcessRef.toStub, which accepts
 * only objects exported over Jeremie. The tests check results, identity, handles and removal, and
 * how a bean's runtime exception arrives as a RemoteException.
 */
package sampleCluster2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jeremie.binding.lib.InProcessRef;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Remote_OWStub;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyStatefulSFR_1036169093Remote_OWStub;
import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyEjb1Home;
import org.objectweb.sampleCluster2.ejb.MyStateful;

import sampleCluster2.example.Server;

/** MyEjb1 and MyStateful over Jeremie: the OWStubs and OWSkels over the in-process transport. */
public class JeremieTest {

    private static Server server;

    @BeforeClass
    public static void deploy() throws Exception {
        server = Server.deploy(Deployments.settings());
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void statelessSessionOverJeremie() throws Exception {
        MyEjb1 bean = (MyEjb1) InProcessRef.toStub((Remote) server.myEjb1Home.create());
        // The result must be the generated OWStub class, which shows the calls pass through the
        // Jeremie stub and its skeleton rather than straight to the bean.
        assertTrue(bean instanceof JOnASMyEjb1SLR_1334853045Remote_OWStub);
        assertEquals(System.getProperty("java.version"), bean.getProperty("java.version"));
        assertEquals(System.getProperty("jonas.name", "jonas"),
                     bean.getInfoProps().getProperty("jonas.name"));
        // The home returned by getEJBHome is cast directly, with no PortableRemoteObject.narrow as
        // the IIOP test needs.
        assertTrue(((MyEjb1Home) bean.getEJBHome()).create() instanceof MyEjb1);
        MyEjb1 byHandle = (MyEjb1) bean.getHandle().getEJBObject();
        assertTrue(bean.isIdentical(byHandle));
        bean.remove();
        try {
            bean.getProperty("java.version");
            fail("call after remove");
        } catch (NoSuchObjectException e) {
        }
    }

    @Test
    public void beanExceptionComesBackInTheExceptionReply() throws Exception {
        MyEjb1 bean = (MyEjb1) InProcessRef.toStub((Remote) server.myEjb1Home.create());
        try {
            bean.getProperty("");
            fail("empty property name");
        } catch (RemoteException e) {
            // Over Jeremie the RemoteException itself carries the container's message, with the
            // IllegalArgumentException as its direct cause; over JRMP the same message sits one
            // level deeper.
            assertTrue(e.getMessage().startsWith("RuntimeException thrown by an enterprise Bean"));
            assertTrue(e.getCause() instanceof IllegalArgumentException);
        }
    }

    @Test
    public void statefulSessionOverJeremie() throws Exception {
        MyStateful session = (MyStateful) InProcessRef.toStub((Remote) server.myStatefulHome.create());
        MyStateful other = (MyStateful) InProcessRef.toStub((Remote) server.myStatefulHome.create());
        assertTrue(session instanceof JOnASMyStatefulSFR_1036169093Remote_OWStub);
        session.log("a");
        other.log("b");
        assertEquals("a\n", session.getLogDump().toString());
        session.setHTTPSessionId("s1");
        assertEquals("s1", session.getHTTPSessionId());
        assertTrue(session.isIdentical(session));
        assertFalse(session.isIdentical(other));
        // Removing one session must leave the other intact: after the failed call on session,
        // other's log still holds only b.
        session.remove();
        try {
            session.log("c");
            fail("call after remove");
        } catch (RemoteException e) {
        }
        assertEquals("b\n", other.getLogDump().toString());
    }
}
