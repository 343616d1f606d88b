/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.lib;

import java.io.Serializable;

import org.objectweb.jorm.naming.api.PName;

/** A detached copy of the state of a persistent object. */
public abstract class PSerializableImpl implements Serializable {

    protected transient PName pName;
}
