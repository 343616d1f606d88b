/*
 * Builds the whole server inside one constructor and keeps each part it creates in public final
 * fields. The entity mapping is set up first with an HSQLDB data source. Then one ORB is created
 * and shared by both session factories and by the IOR conversion. The session homes are bound by
 * name in a registry created in this JVM. main uses the JVM's system properties as the settings,
 * writes the IOR lines to a file or to standard output, and then blocks its own thread so the
 * process keeps running. stop undoes the registry and then the ORB.
 */
package sampleCluster2.example;

import java.io.FileWriter;
import java.io.Writer;
import java.rmi.Remote;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;
import java.rmi.server.UnicastRemoteObject;
import java.util.Properties;

import javax.rmi.PortableRemoteObject;

import jorm.rdb.ClusterSchemaMapping;

import org.hsqldb.jdbc.JDBCDataSource;
import org.objectweb.jonas_ejb.container.JSessionFactory;
import org.objectweb.jonas_ejb.container.JStatefulFactory;
import org.objectweb.jonas_ejb.container.JStatelessFactory;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_ejb.deployment.api.SessionDesc;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEjb1SLR_1334853045Home;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEntitySLR_1331362711Bean;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEntitySLR_1331362711LocalHome;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyStatefulSFR_1036169093Home;
import org.objectweb.sampleCluster2.ejb.MyEjb1;
import org.objectweb.sampleCluster2.ejb.MyEjb1Home;
import org.objectweb.sampleCluster2.ejb.MyEjb1SLR;
import org.objectweb.sampleCluster2.ejb.MyEntityLocalHome;
import org.objectweb.sampleCluster2.ejb.MyStateful;
import org.objectweb.sampleCluster2.ejb.MyStatefulHome;
import org.objectweb.sampleCluster2.ejb.MyStatefulSFR;
import org.omg.CORBA.ORB;

/**
 * Does the container's part for the sampleCluster2 EJB tier: deploys
 * MyEjb1, MyStateful and MyEntity in the stand-in container, binds the
 * session homes in an RMI registry on this machine and publishes their
 * IORs over IIOP, one line <code>name=IOR</code> per home.
 * <p>
 * Settings (system properties): jonas.name (jonas), sampleCluster2.host
 * (localhost), sampleCluster2.registry.port (1099), sampleCluster2.orb.port
 * (2001), sampleCluster2.ior.file (none: the IORs are printed),
 * sampleCluster2.db.url (jdbc:hsqldb:mem:sampleCluster2).
 */
public class Server {

    public final Registry registry;

    public final ORB orb;

    public final MyEjb1Home myEjb1Home;

    public final MyStatefulHome myStatefulHome;

    /**
     * Initialised at declaration, so the object exists before the constructor body calls init on
     * it with the entity descriptor and the data source.
     */
    public final ClusterSchemaMapping myEntityFactory = new ClusterSchemaMapping();

    public final MyEntityLocalHome myEntityLocalHome;

    private Server(Properties settings) throws Exception {
        JDBCDataSource ds = new JDBCDataSource();
        // The URL defaults to an in-memory HSQLDB database, whose contents last only as long as
        // this JVM; the user is fixed and no password is set.
        ds.setUrl(settings.getProperty("sampleCluster2.db.url", "jdbc:hsqldb:mem:sampleCluster2"));
        ds.setUser("SA");
        myEntityFactory.init(new EntityDesc("MyEntitySLR", JOnASMyEntitySLR_1331362711Bean.class,
                                            JOnASMyEntitySLR_1331362711LocalHome.class), ds);
        myEntityLocalHome = (MyEntityLocalHome) myEntityFactory.getLocalHome();
        String host = settings.getProperty("sampleCluster2.host", "localhost");
        // Set before the session homes are created and exported, so their RMI stubs carry this
        // host rather than one the JVM picks; the same host also becomes the ORB's server host
        // below.
        System.setProperty("java.rmi.server.hostname", host);
        Properties orbProps = new Properties();
        // These properties choose the ORB implementation class, its listening host and its port,
        // and switch on local optimisation; the port defaults to 2001 when the setting is absent.
        orbProps.setProperty("org.omg.CORBA.ORBClass", "com.sun.corba.ee.impl.orb.ORBImpl");
        orbProps.setProperty("com.sun.corba.ee.ORBAllowLocalOptimization", "true");
        orbProps.setProperty("com.sun.corba.ee.ORBServerHost", host);
        orbProps.setProperty("com.sun.corba.ee.ORBServerPort",
                             settings.getProperty("sampleCluster2.orb.port", "2001"));
        // One ORB serves both homes; it must exist before the factories, which receive it, and
        // before getHomeIORs, which uses it to turn stubs into IOR strings.
        orb = ORB.init(new String[0], orbProps);
        myEjb1Home = (MyEjb1Home) new JStatelessFactory(new SessionDesc(
            "MyEjb1SLR", MyEjb1SLR.class, JOnASMyEjb1SLR_1334853045Home.class,
            MyEjb1Home.class, MyEjb1.class), orb).getHome();
        myStatefulHome = (MyStatefulHome) new JStatefulFactory(new SessionDesc(
            "MyStatefulSFR", MyStatefulSFR.class, JOnASMyStatefulSFR_1036169093Home.class,
            MyStatefulHome.class, MyStateful.class), orb).getHome();
        // The registry is created here rather than looked up, with the default client socket
        // factory (null) and the container's LOOPBACK server socket factory; a port setting that
        // is not an integer makes parseInt throw NumberFormatException and construction fails.
        registry = LocateRegistry.createRegistry(
            Integer.parseInt(settings.getProperty("sampleCluster2.registry.port", "1099")),
            null, JSessionFactory.LOOPBACK);
        // rebind replaces any earlier binding of the same name instead of failing on it.
        registry.rebind("MyEjb1Home", myEjb1Home);
        registry.rebind("MyStatefulHome", myStatefulHome);
    }

    /** Deploys the beans with these settings. */
    public static Server deploy(Properties settings) throws Exception {
        return new Server(settings);
    }

    /** @return the IORs of the session homes, a line name=IOR each (a properties file) */
    public String getHomeIORs() throws Exception {
        // With IORs A and B the result is "MyEjb1Home=A", newline, "MyStatefulHome=B", newline, a
        // text that Properties.load can read back; each call converts the stubs again.
        return "MyEjb1Home=" + ior(myEjb1Home) + "\nMyStatefulHome=" + ior(myStatefulHome) + "\n";
    }

    private String ior(Object home) throws Exception {
        // The stub must be a CORBA object for object_to_string to write its IOR; otherwise the
        // cast throws ClassCastException.
        return orb.object_to_string((org.omg.CORBA.Object) PortableRemoteObject.toStub((Remote) home));
    }

    public void stop() throws Exception {
        // The registry stops accepting calls first, forcibly even with calls in progress; then the
        // ORB shuts down, waiting for pending requests, and is destroyed. The names bound in the
        // registry are not unbound.
        UnicastRemoteObject.unexportObject(registry, true);
        orb.shutdown(true);
        orb.destroy();
    }

    public static void main(String[] args) throws Exception {
        Server server = deploy(System.getProperties());
        String iorFile = System.getProperty("sampleCluster2.ior.file");
        // With no file setting, the IOR lines go to standard output, where a launching process can
        // capture them.
        if (iorFile == null) {
            System.out.print(server.getHomeIORs());
        } else {
            // try-with-resources closes the writer even if write fails; an existing file is
            // overwritten and the text uses the platform default charset.
            try (Writer w = new FileWriter(iorFile)) {
                w.write(server.getHomeIORs());
            }
        }
        // Reads the port with the same key and default as the constructor, because the settings
        // passed to deploy were these system properties.
        System.out.println("MyEjb1Home and MyStatefulHome are bound in the RMI registry on port "
                           + System.getProperty("sampleCluster2.registry.port", "1099"));
        // A thread waiting for itself to finish never returns, so main blocks here until it is
        // interrupted and the deployed homes stay reachable.
        Thread.currentThread().join();
    }
}
