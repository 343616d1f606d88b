package sampleCluster2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.util.Properties;

import javax.ejb.EJBMetaData;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyStateful;
import org.objectweb.sampleCluster2.ejb.MyStatefulHome;
import org.objectweb.sampleCluster2.ejb._MyEjb1_Stub;
import org.objectweb.sampleCluster2.ejb._MyStatefulHome_Stub;
import org.objectweb.sampleCluster2.ejb._MyStateful_Stub;
import org.omg.CORBA.ORB;

import sampleCluster2.example.Server;

/** J2, and the IIOP part of J1: the static RMI-IIOP stubs against the container's ORB. */
public class IiopTest {

    private static Server server;

    private static ORB clientOrb;

    @BeforeClass
    public static void deploy() throws Exception {
        server = Server.deploy(Deployments.settings());
        Properties props = new Properties();
        props.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        clientOrb = ORB.init(new String[0], props);
    }

    @AfterClass
    public static void stop() throws Exception {
        clientOrb.shutdown(true);
        clientOrb.destroy();
        server.stop();
    }

    private static Object narrow(ORB orb, String ior, Class<?> type) {
        return PortableRemoteObject.narrow(orb.string_to_object(ior), type);
    }

    @Test
    public void statefulSessionOverIiop() throws Exception {
        MyStatefulHome home = (MyStatefulHome) narrow(clientOrb, server.getMyStatefulHomeIOR(),
                                                       MyStatefulHome.class);
        assertTrue(home instanceof _MyStatefulHome_Stub);
        assertFalse(Util.isLocal((javax.rmi.CORBA.Stub) home));
        statefulSession(home);
    }

    @Test
    public void statefulSessionInTheServerOrbTakesTheLocalBranch() throws Exception {
        MyStatefulHome home = (MyStatefulHome) narrow(server.orb, server.getMyStatefulHomeIOR(),
                                                       MyStatefulHome.class);
        assertTrue(Util.isLocal((javax.rmi.CORBA.Stub) home));
        statefulSession(home);
    }

    private static void statefulSession(MyStatefulHome home) throws Exception {
        MyStateful session = home.create();
        assertTrue(session instanceof _MyStateful_Stub);
        session.log("a");
        session.log("b");
        assertEquals("a\nb\n", session.getLogDump().toString());
        session.setHTTPSessionId("s1");
        assertEquals("s1", session.getHTTPSessionId());
        MyStateful other = home.create();
        other.log("c");
        assertEquals("c\n", other.getLogDump().toString());
        assertEquals("a\nb\n", session.getLogDump().toString());
        assertEquals(null, other.getHTTPSessionId());

        EJBMetaData md = home.getEJBMetaData();
        assertEquals(MyStateful.class, md.getRemoteInterfaceClass());
        assertFalse(md.isStatelessSession());
        MyStatefulHome byHandle = (MyStatefulHome) PortableRemoteObject.narrow(
            home.getHomeHandle().getEJBHome(), MyStatefulHome.class);
        assertEquals("", byHandle.create().getLogDump().toString());
        home.remove(other.getHandle());
        try {
            other.log("d");
            fail("call after remove(handle)");
        } catch (RemoteException e) {
        }

        session.remove();
        try {
            session.getLogDump();
            fail("call after remove");
        } catch (NoSuchObjectException e) {
        }
    }

    @Test
    public void statelessObjectExportedOverIiop() throws Exception {
        MyEjb1 exported = server.myEjb1Home.create();
        String ior = server.orb.object_to_string(
            (org.omg.CORBA.Object) PortableRemoteObject.toStub((Remote) exported));
        MyEjb1 bean = (MyEjb1) narrow(clientOrb, ior, MyEjb1.class);
        assertTrue(bean instanceof _MyEjb1_Stub);
        assertEquals(System.getProperty("java.version"), bean.getProperty("java.version"));
        assertEquals(System.getProperty("jonas.name", "jonas"),
                     bean.getInfoProps().getProperty("jonas.name"));
        try {
            bean.getProperty("");
            fail("empty property name");
        } catch (RemoteException e) {
        }
        bean.remove();
        try {
            bean.getInfoProps();
            fail("call after remove");
        } catch (NoSuchObjectException e) {
        }
    }
}
