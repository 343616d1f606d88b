/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.deployment.api;

/** The deployment descriptor of an entity bean with a local home. */
public class EntityDesc {

    private final String ejbName;

    private final Class<?> ejbClass;

    private final Class<?> localHomeClass;

    /**
     * @param ejbClass the bean class generated for the persistence
     * @param localHomeClass the local home generated for the bean
     */
    public EntityDesc(String ejbName, Class<?> ejbClass, Class<?> localHomeClass) {
        this.ejbName = ejbName;
        this.ejbClass = ejbClass;
        this.localHomeClass = localHomeClass;
    }

    public String getEjbName() {
        return ejbName;
    }

    public Class<?> getEjbClass() {
        return ejbClass;
    }

    public Class<?> getLocalHomeClass() {
        return localHomeClass;
    }
}
