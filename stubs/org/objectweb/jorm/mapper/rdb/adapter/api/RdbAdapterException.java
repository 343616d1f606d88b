/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.mapper.rdb.adapter.api;

public class RdbAdapterException extends Exception {

    public RdbAdapterException(String message) {
        super(message);
    }
}
