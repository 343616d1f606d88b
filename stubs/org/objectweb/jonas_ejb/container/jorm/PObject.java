/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container.jorm;

/** The local or remote object of a persistent entity. */
public interface PObject {
}
