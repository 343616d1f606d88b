/* Stand-in for MEDOR (ObjectWeb), written from this project's callers. */
package org.objectweb.medor.tuple.api;

import org.objectweb.medor.api.MedorException;

/** One row of values; fields are numbered from 1. */
public class Tuple {

    private final Object[] values;

    public Tuple(Object[] values) {
        this.values = values;
    }

    private Object get(int i) throws MedorException {
        if (i < 1 || i > values.length)
            throw new MedorException("No field " + i + " in a tuple of " + values.length);
        return values[i - 1];
    }

    public int getInt(int i) throws MedorException {
        return ((Number) get(i)).intValue();
    }

    public String getString(int i) throws MedorException {
        return (String) get(i);
    }
}
