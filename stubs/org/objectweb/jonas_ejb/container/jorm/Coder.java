/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container.jorm;

import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PName;

/** Turns primary keys into PNames and back. */
public interface Coder {

    PName decode(Object pk) throws PException;

    Object encode(PName pn) throws PException;
}
