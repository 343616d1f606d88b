/*
 * Checks MyEjb1 the way a plain RMI client would reach it, through the JRMP registry that the
 * deployed server binds on a free port. deploy sets jonas.name before starting the server, which
 * is why the bean's info properties must report jonasTest, and then looks up the home once for all
 * tests. The tests cover the generated JRMP stubs, handles, metadata and removal, the wrapping of
 * a bean's runtime exception, and that calls refused by the security check still end their request
 * context.
 */
package sampleCluster2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.rmi.AccessException;
import java.rmi.NoSuchObjectException;
import java.rmi.RemoteException;
import java.rmi.registry.LocateRegistry;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import javax.ejb.AccessLocalException;
import javax.ejb.EJBMetaData;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.objectweb.jonas_ejb.container.RequestCtx;
import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Home;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Home_Stub;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Remote;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Remote_Stub;
import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyEjb1Home;

import sampleCluster2.example.Server;

/** MyEjb1 over JRMP: a client of the registry calls through the generated stubs and skeletons. */
public class MyEjb1JrmpTest {

    private static Server server;

    private static MyEjb1Home home;

    @BeforeClass
    public static void deploy() throws Exception {
        // Set before deploying, and the tests below expect the bean to report this value. It is
        // never cleared, so later classes in the same JVM see it too; the other tests therefore
        // compare against System.getProperty rather than a fixed name.
        System.setProperty("jonas.name", "jonasTest");
        Properties settings = Deployments.settings();
        server = Server.deploy(settings);
        // The registry port comes from the same settings passed to deploy, so the lookup reaches
        // this server's registry and not one started by another test class.
        int port = Integer.parseInt(settings.getProperty("sampleCluster2.registry.port"));
        home = (MyEjb1Home) LocateRegistry.getRegistry("localhost", port).lookup("MyEjb1Home");
    }

    @AfterClass
    public static void stop() throws Exception {
        server.stop();
    }

    @Test
    public void statelessSessionOverJrmp() throws Exception {
        assertTrue(home instanceof JOnASMyEjb1SLR_1334853045Home_Stub);
        MyEjb1 bean = home.create();
        assertTrue(bean instanceof JOnASMyEjb1SLR_1334853045Remote_Stub);
        assertEquals(System.getProperty("java.version"), bean.getProperty("java.version"));
        assertEquals("jonasTest", bean.getInfoProps().getProperty("jonas.name"));
        MyEjb1 byHandle = (MyEjb1) bean.getHandle().getEJBObject();
        assertEquals("jonasTest", byHandle.getInfoProps().getProperty("jonas.name"));
        assertTrue(bean.isIdentical(byHandle));
        EJBMetaData md = home.getEJBMetaData();
        assertEquals(MyEjb1.class, md.getRemoteInterfaceClass());
        assertTrue(md.isStatelessSession());
        assertTrue(((MyEjb1Home) md.getEJBHome()).create() instanceof MyEjb1);
        // Over JRMP a home restored from its handle is again the generated stub class, so no
        // narrowing is needed.
        assertTrue(home.getHomeHandle().getEJBHome() instanceof JOnASMyEjb1SLR_1334853045Home_Stub);
        bean.remove();
        try {
            bean.getProperty("java.version");
            fail("call after remove");
        } catch (NoSuchObjectException e) {
        }
        // Removal through the home by handle is checked separately from bean.remove; afterwards
        // the test only requires some RemoteException.
        MyEjb1 other = home.create();
        home.remove(other.getHandle());
        try {
            other.getInfoProps();
            fail("call after remove(handle)");
        } catch (RemoteException e) {
        }
    }

    @Test
    public void beanRuntimeExceptionReachesTheClientAsRemoteException() throws Exception {
        MyEjb1 bean = home.create();
        try {
            bean.getProperty("");
            fail("empty property name");
        } catch (RemoteException e) {
            // Over JRMP the RemoteException wraps another exception that carries the container's
            // message, and the IllegalArgumentException is the cause of that inner exception.
            Throwable wrapped = e.getCause();
            assertTrue(wrapped.getMessage().startsWith("RuntimeException thrown by an enterprise Bean"));
            assertTrue(wrapped.getCause() instanceof IllegalArgumentException);
        }
        // The same bean must still answer after the failed call.
        assertEquals(System.getProperty("java.version"), bean.getProperty("java.version"));
    }

    @Test
    public void callsRefusedByTheSecurityCheckAreEndedAndReachTheClientAsRemoteExceptions()
            throws Exception {
        List<RequestCtx> ended = new ArrayList<>();
        // The same refusal setup as the IIOP test: a generated remote and home built with null
        // arguments, with every checkSecurity throwing and every postInvoke recording its context.
        MyEjb1 bean = new JOnASMyEjb1SLR_1334853045Remote(null) {
            public void checkSecurity(EJBInvocation inv) {
                throw new AccessLocalException("refused");
            }
            public void postInvoke(RequestCtx rctx) {
                ended.add(rctx);
            }
        };
        MyEjb1Home refusing = new JOnASMyEjb1SLR_1334853045Home(null, null) {
            public void checkSecurity(EJBInvocation inv) {
                throw new AccessLocalException("refused");
            }
            public void postInvoke(RequestCtx rctx) {
                ended.add(rctx);
            }
        };
        assertThrows(AccessException.class, bean::remove);
        assertThrows(RemoteException.class, refusing::create);
        assertThrows(RemoteException.class, () -> refusing.remove(bean.getHandle()));
        // Three refused calls must give three ended contexts; the remote remove surfaces as
        // AccessException, and the home's create and remove as RemoteException.
        assertEquals(3, ended.size());
    }
}
