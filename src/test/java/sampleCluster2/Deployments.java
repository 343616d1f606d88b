package sampleCluster2;

import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Properties;

/** Settings for the example's deploy step in a test. */
final class Deployments {

    private static int count;

    private Deployments() {
    }

    /**
     * Port 0 lets the system choose a free loopback port. The socket closes before the port number
     * is handed out.
     */
    static int freePort() throws IOException {
        try (ServerSocket s = new ServerSocket(0, 0, InetAddress.getLoopbackAddress())) {
            return s.getLocalPort();
        }
    }

    /** @return settings with free ports and a database of its own */
    static synchronized Properties settings() throws IOException {
        Properties settings = new Properties();
        settings.setProperty("sampleCluster2.registry.port", Integer.toString(freePort()));
        settings.setProperty("sampleCluster2.orb.port", Integer.toString(freePort()));
        settings.setProperty("sampleCluster2.db.url", "jdbc:hsqldb:mem:test" + ++count);
        return settings;
    }
}
