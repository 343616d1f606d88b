/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

/** The container-serialized lock policy: that of JEntitySwitch. */
public abstract class JEntitySwitchCS extends JEntitySwitch {
}
