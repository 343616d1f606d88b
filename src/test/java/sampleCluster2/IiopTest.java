/*
 * Checks that the MyStateful and MyEjb1 homes published by a deployed server work as RMI-IIOP
 * objects, both from a separate client ORB and from the server's own ORB. deploy starts one server
 * for the whole class, with free ports and its own database, and then builds the client ORB. stop
 * shuts that ORB down before stopping the server. narrow reads a home's stringified IOR from the
 * server's published properties and narrows it, so the narrowing tests reach beans only through
 * IORs. statefulSession holds the stateful assertions and is run through both ORBs, while the
 * security test builds generated remote and home objects directly and calls them with no ORB.
 */
package sampleCluster2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.rmi.AccessException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBMetaData;
import javax.rmi.CORBA.Util;
import javax.rmi.PortableRemoteObject;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyStatefulSFR_1036169093Home;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyStatefulSFR_1036169093Remote;
import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyEjb1Home;
import org.objectweb.sampleCluster2.ejb.MyStateful;
import org.objectweb.sampleCluster2.ejb.MyStatefulHome;
import org.objectweb.sampleCluster2.ejb._MyEjb1Home_Stub;
import org.objectweb.sampleCluster2.ejb._MyEjb1_Stub;
import org.objectweb.sampleCluster2.ejb._MyStatefulHome_Stub;
import org.objectweb.sampleCluster2.ejb._MyStateful_Stub;
import org.omg.CORBA.ORB;

import sampleCluster2.example.Server;

/** MyStateful and MyEjb1 over IIOP: the static RMI-IIOP stubs against the container's ORB. */
public class IiopTest {

    private static Server server;

    private static ORB clientOrb;

    @BeforeClass
    public static void deploy() throws Exception {
        server = Server.deploy(Deployments.settings());
        Properties props = new Properties();
        // Naming the ORB class makes ORB.init build that implementation rather than taking it from
        // system properties or a default; because this ORB is not the server's, stubs narrowed
        // through it are not local.
        props.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        clientOrb = ORB.init(new String[0], props);
    }

    @AfterClass
    public static void stop() throws Exception {
        // shutdown(true) waits for pending requests before destroy releases the ORB.
        clientOrb.shutdown(true);
        clientOrb.destroy();
        server.stop();
    }

    /** Narrows the IOR of a home as the example publishes it. */
    private static Object narrow(ORB orb, String name, Class<?> type) throws Exception {
        Properties iors = new Properties();
        // getHomeIORs returns text in properties format, keyed by home name such as MyStatefulHome
        // with the stringified IOR as value, so Properties.load can parse it.
        iors.load(new StringReader(server.getHomeIORs()));
        // string_to_object rebuilds the reference in whichever ORB is passed, so the same IOR
        // gives a remote stub in clientOrb and a local one in server.orb; narrow then yields the
        // home's stub type.
        return PortableRemoteObject.narrow(orb.string_to_object(iors.getProperty(name)), type);
    }

    @Test
    public void statefulSessionOverIiop() throws Exception {
        MyStatefulHome home = (MyStatefulHome) narrow(clientOrb, "MyStatefulHome",
                                                       MyStatefulHome.class);
        // The static stub class shows the generated RMI-IIOP stub is in use, and isLocal must be
        // false because the object lives in another ORB, so calls really go over IIOP.
        assertTrue(home instanceof _MyStatefulHome_Stub);
        assertFalse(Util.isLocal((javax.rmi.CORBA.Stub) home));
        statefulSession(home);
    }

    @Test
    public void statefulSessionInTheServerOrbTakesTheLocalBranch() throws Exception {
        MyStatefulHome home = (MyStatefulHome) narrow(server.orb, "MyStatefulHome",
                                                       MyStatefulHome.class);
        // Narrowed in the server's own ORB, the stub reports local and takes its local branch
        // instead of marshalling, yet the same session assertions must still hold.
        assertTrue(Util.isLocal((javax.rmi.CORBA.Stub) home));
        statefulSession(home);
    }

    /**
     * Runs one stateful contract through either kind of stub: each create gives a separate
     * instance with its own log and HTTP session id, and once removed, by handle or directly, it
     * refuses further calls.
     */
    private static void statefulSession(MyStatefulHome home) throws Exception {
        MyStateful session = home.create();
        assertTrue(session instanceof _MyStateful_Stub);
        session.log("a");
        session.log("b");
        // Each log call appends its text plus a newline, so logging a then b dumps as a\nb\n.
        assertEquals("a\nb\n", session.getLogDump().toString());
        session.setHTTPSessionId("s1");
        assertEquals("s1", session.getHTTPSessionId());
        MyStateful other = home.create();
        assertTrue(session.isIdentical(session));
        assertFalse(session.isIdentical(other));
        // The second session must share nothing with the first: its log holds only c, the first
        // log is unchanged, and its session id is still null because it was never set.
        other.log("c");
        assertEquals("c\n", other.getLogDump().toString());
        assertEquals("a\nb\n", session.getLogDump().toString());
        assertEquals(null, other.getHTTPSessionId());

        EJBMetaData md = home.getEJBMetaData();
        assertEquals(MyStateful.class, md.getRemoteInterfaceClass());
        assertFalse(md.isStatelessSession());
        // A home obtained from a handle comes back as a generic reference and must be narrowed
        // again; a session it creates starts with an empty log.
        MyStatefulHome byHandle = (MyStatefulHome) PortableRemoteObject.narrow(
            home.getHomeHandle().getEJBHome(), MyStatefulHome.class);
        assertEquals("", byHandle.create().getLogDump().toString());
        // Removing other through the home by handle only has to make the next call fail with some
        // RemoteException, whereas the direct remove below must raise NoSuchObjectException
        // specifically.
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

    /**
     * Overrides checkSecurity so that every call is refused, and postInvoke so the test can count
     * the calls that were ended; both objects are built with null arguments and called directly,
     * not through an ORB.
     */
    @Test
    public void statefulCallsRefusedByTheSecurityCheckAreEndedAndReachTheClientAsRemoteExceptions()
            throws Exception {
        List<RequestCtx> ended = new ArrayList<>();
        MyStateful session = new JOnASMyStatefulSFR_1036169093Remote(null) {
            public void checkSecurity(EJBInvocation inv) {
                throw new AccessLocalException("refused");
            }
            public void postInvoke(RequestCtx rctx) {
                ended.add(rctx);
            }
        };
        MyStatefulHome refusing = new JOnASMyStatefulSFR_1036169093Home(null, null) {
            public void checkSecurity(EJBInvocation inv) {
                throw new AccessLocalException("refused");
            }
            public void postInvoke(RequestCtx rctx) {
                ended.add(rctx);
            }
        };
        assertThrows(AccessException.class, session::remove);
        assertThrows(RemoteException.class, refusing::create);
        assertThrows(RemoteException.class, () -> refusing.remove(session.getHandle()));
        // Each of the three refused calls must still reach postInvoke once. The remote remove must
        // surface as AccessException, and the home's create and remove as some RemoteException.
        assertEquals(3, ended.size());
    }

    @Test
    public void statelessSessionThroughItsHomeOverIiop() throws Exception {
        MyEjb1Home home = (MyEjb1Home) narrow(clientOrb, "MyEjb1Home", MyEjb1Home.class);
        assertTrue(home instanceof _MyEjb1Home_Stub);
        MyEjb1 bean = home.create();
        assertTrue(bean instanceof _MyEjb1_Stub);
        // Expected values come from this JVM's own properties, so these assertions rely on the
        // server running in the test's process; jonas.name falls back to jonas when unset.
        assertEquals(System.getProperty("java.version"), bean.getProperty("java.version"));
        assertEquals(System.getProperty("jonas.name", "jonas"),
                     bean.getInfoProps().getProperty("jonas.name"));
        MyEjb1Home beanHome = (MyEjb1Home) PortableRemoteObject.narrow(bean.getEJBHome(),
                                                                        MyEjb1Home.class);
        assertTrue(beanHome instanceof _MyEjb1Home_Stub);
        MyEjb1 other = beanHome.create();
        // Unlike the stateful sessions above, two stateless beans from separate create calls
        // compare identical, and so does a bean rebuilt from its handle.
        assertTrue(bean.isIdentical(other));
        assertTrue(other.isIdentical((MyEjb1) PortableRemoteObject.narrow(
            bean.getHandle().getEJBObject(), MyEjb1.class)));
        assertTrue(home.getEJBMetaData().isStatelessSession());
        MyEjb1Home byHandle = (MyEjb1Home) PortableRemoteObject.narrow(
            home.getHomeHandle().getEJBHome(), MyEjb1Home.class);
        assertEquals(System.getProperty("java.version"),
                     byHandle.create().getProperty("java.version"));
        try {
            // An empty property name makes the bean call fail; over IIOP only the RemoteException
            // type is checked, not its cause.
            bean.getProperty("");
            fail("empty property name");
        } catch (RemoteException e) {
        }
        // After remove, the next call must fail specifically with NoSuchObjectException.
        bean.remove();
        try {
            bean.getInfoProps();
            fail("call after remove");
        } catch (NoSuchObjectException e) {
        }
    }
}
