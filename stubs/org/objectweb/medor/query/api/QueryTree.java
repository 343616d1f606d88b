/* Stand-in for MEDOR (ObjectWeb): a query; only declared by this project's code. */
package org.objectweb.medor.query.api;

public interface QueryTree {
}
