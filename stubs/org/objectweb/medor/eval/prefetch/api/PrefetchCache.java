/* Stand-in for MEDOR (ObjectWeb), written from this project's callers. */
package org.objectweb.medor.eval.prefetch.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.tuple.api.Tuple;

/**
 * Rows read ahead by an extent query, kept per (class mapping, context) and
 * per identifier, for the reads that follow with the same context.
 */
public class PrefetchCache {

    private final Map<List<Object>, Tuple> tuples = new HashMap<>();

    public synchronized void addPrefetchTuple(Object index, Object pcm, Object context, Tuple t) {
        tuples.put(List.of(pcm, context, index), t);
    }

    public synchronized Tuple getPrefetchTuple(Object index, Object pcm, Object context)
        throws MedorException {
        if (index == null)
            throw new MedorException("No identifier to look up a prefetched tuple");
        return tuples.get(List.of(pcm, context, index));
    }
}
