/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

/** Ties one in-memory object to its stored data through a PName. */
public interface PBinding {

    void init(PClassMapping pClassMapping) throws PException;

    PName getPName();

    byte getStatus();

    PName export(Object connection, Object hints) throws PException;

    void bind(PName pname) throws PException;

    void unbind() throws PException;

    void unexport(Object connection) throws PException;

    boolean exist(Object connection) throws PException;

    void read(Object connection, PAccessor pAccessor, Object txContext) throws PException;

    void write(Object connection, PAccessor pAccessor) throws PException;
}
