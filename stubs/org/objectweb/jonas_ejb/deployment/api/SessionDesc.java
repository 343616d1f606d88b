/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.deployment.api;

/** The deployment descriptor of a session bean. */
public class SessionDesc {

    private final String ejbName;

    private final Class<?> ejbClass;

    private final Class<?> homeClass;

    private final Class<?> homeInterface;

    private final Class<?> remoteInterface;

    /**
     * @param homeClass the home generated for the bean, which the container creates
     */
    public SessionDesc(String ejbName, Class<?> ejbClass, Class<?> homeClass,
                       Class<?> homeInterface, Class<?> remoteInterface) {
        this.ejbName = ejbName;
        this.ejbClass = ejbClass;
        this.homeClass = homeClass;
        this.homeInterface = homeInterface;
        this.remoteInterface = remoteInterface;
    }

    public String getEjbName() {
        return ejbName;
    }

    public Class<?> getEjbClass() {
        return ejbClass;
    }

    public Class<?> getHomeClass() {
        return homeClass;
    }

    public Class<?> getHomeInterface() {
        return homeInterface;
    }

    public Class<?> getRemoteInterface() {
        return remoteInterface;
    }
}
