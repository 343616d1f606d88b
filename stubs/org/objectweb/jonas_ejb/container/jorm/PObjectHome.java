/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.naming.api.PName;

/** A home that gives the object of a PName. */
public interface PObjectHome {

    PObject getPObject(PName pn);
}
