/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.lib;

import java.sql.Connection;

import org.objectweb.jorm.api.PExceptionProtocol;

public final class RdbConnectionWrapper {

    private RdbConnectionWrapper() {
    }

    /** @return the JDBC connection that the connection object is */
    public static Connection narrow2SQL(Object connection) throws PExceptionProtocol {
        if (!(connection instanceof Connection))
            throw new PExceptionProtocol("Not a JDBC connection: " + connection);
        return (Connection) connection;
    }
}
