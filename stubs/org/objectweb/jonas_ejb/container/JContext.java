/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import java.security.Identity;
import java.security.Principal;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.ejb.EJBHome;
import javax.ejb.EJBLocalHome;
import javax.ejb.TimerService;
import javax.transaction.UserTransaction;

/**
 * What the bean contexts have in common. Beans here use container-managed
 * transactions, no security roles and no naming environment.
 */
public abstract class JContext {

    private final Map<String, Object> contextData = new HashMap<>();

    public EJBHome getEJBHome() {
        throw new IllegalStateException("No remote home");
    }

    public EJBLocalHome getEJBLocalHome() {
        throw new IllegalStateException("No local home");
    }

    public Properties getEnvironment() {
        return new Properties();
    }

    public Identity getCallerIdentity() {
        throw new IllegalStateException("Deprecated: use getCallerPrincipal");
    }

    public Principal getCallerPrincipal() {
        throw new IllegalStateException("No security service in this container");
    }

    public boolean isCallerInRole(Identity role) {
        return false;
    }

    /**
     * Always false here, whatever the role name, whereas a real container answers from the
     * caller's security roles.
     */
    public boolean isCallerInRole(String roleName) {
        return false;
    }

    public UserTransaction getUserTransaction() {
        throw new IllegalStateException("Container-managed transactions");
    }

    /**
     * Throws on every call here, whereas a real container marks the current transaction for
     * rollback and throws only when no transaction is active.
     */
    public void setRollbackOnly() {
        throw new IllegalStateException("No transaction");
    }

    public boolean getRollbackOnly() {
        throw new IllegalStateException("No transaction");
    }

    public TimerService getTimerService() {
        throw new IllegalStateException("No timer service in this container");
    }

    public Object lookup(String name) {
        throw new IllegalArgumentException("No environment entry " + name);
    }

    public Map<String, Object> getContextData() {
        return contextData;
    }
}
