/* Stand-in for MEDOR (ObjectWeb): a query result; only handed on by this project's code. */
package org.objectweb.medor.tuple.api;

public interface TupleCollection {
}
