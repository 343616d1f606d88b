/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PBinder;

/** The mapping of one persistent class on a data store. */
public interface PClassMapping {

    String getClassName();

    String getProjectName();

    PMapper getPMapper();

    PBinder getPBinder();

    PBinding createPBinding() throws PException;

    boolean match(Object src, boolean deep) throws PException;

    boolean exist(PBinding binding, Object connection) throws PException;

    void read(PBinding binding, Object connection, PAccessor accessor) throws PException;

    void read(PBinding binding, Object connection, PAccessor accessor, Object context) throws PException;

    void write(PBinding binding, Object connection, PAccessor accessor) throws PException;

    /** Configures the reference fields of a class mapping. */
    interface ReferenceConfigurator {
    }
}
