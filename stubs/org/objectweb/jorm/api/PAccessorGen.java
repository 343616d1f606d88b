/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

/** An accessor that reaches the fields by name. */
public interface PAccessorGen extends PAccessor {

    Integer paGetOintField(String field) throws PException;

    String paGetStringField(String field) throws PException;

    void paSetOintField(String field, Integer value) throws PException;

    void paSetStringField(String field, String value) throws PException;
}
