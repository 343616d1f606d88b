/*
 * Keeps per-session state in two fields: log text built up by log and returned by getLogDump, and
 * an HTTP session id.
 */
package org.objectweb.sampleCluster2.ejb;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 * Stateful session bean MyStateful: keeps a log and an HTTP session id
 * for one client session.
 */
public class MyStatefulSFR implements SessionBean {

    private SessionContext sessionContext;

    private StringBuffer logDump;

    private String httpSessionId;

    /**
     * logDump stays null until ejbCreate runs, so log must not be called earlier.
     */
    public void ejbCreate() {
        logDump = new StringBuffer();
    }

    public void log(String s) {
        // Each entry ends with a newline: log("a") then log("b") leaves a, newline, b, newline.
        logDump.append(s).append('\n');
    }

    public StringBuffer getLogDump() {
        return logDump;
    }

    public void setHTTPSessionId(String id) {
        httpSessionId = id;
    }

    public String getHTTPSessionId() {
        return httpSessionId;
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
