/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;

/** What the generated entity local homes inherit. */
public abstract class JEntityLocalHome extends JObject {

    protected final EntityDesc dd;

    protected JEntityLocalHome(EntityDesc dd, JEntityFactory bf) {
        super(bf);
        this.dd = dd;
    }

    /** Creates the local object of an identity. */
    public abstract JEntityLocal createLocalObject();
}
