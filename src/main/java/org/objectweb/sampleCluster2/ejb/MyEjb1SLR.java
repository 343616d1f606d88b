package org.objectweb.sampleCluster2.ejb;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Properties;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateless session bean MyEjb1: tells which server serves the calls.
 */
public class MyEjb1SLR implements SessionBean {

    private SessionContext sessionContext;

    /**
     * Stateless bean, so there is no per-client state to set up at creation.
     */
    public void ejbCreate() {
    }

    /**
     * @return the system property of the server JVM
     */
    public String getProperty(String name) {
        // Reads the JVM of whichever server ran the call. Returns null when the property is not
        // set.
        return System.getProperty(name);
    }

    /**
     * @return the JOnAS name and the host of the server that served the call
     */
    public Properties getInfoProps() {
        Properties props = new Properties();
        // Uses "jonas" when the jonas.name property is not set.
        props.setProperty("jonas.name", System.getProperty("jonas.name", "jonas"));
        try {
            props.setProperty("host.name", InetAddress.getLocalHost().getHostName());
        } catch (UnknownHostException e) {
            // If the host lookup fails, the exception message is stored under host.name instead of
            // a host name.
            props.setProperty("host.name", e.getMessage());
        }
        return props;
    }

    public void setSessionContext(SessionContext ctx) {
        sessionContext = ctx;
    }

    public void ejbRemove() {
    }

    public void ejbActivate() {
    }

    public void ejbPassivate() {
    }
}
