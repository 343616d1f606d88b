/* Stand-in for MEDOR (ObjectWeb): a field of a query; only declared by this project's code. */
package org.objectweb.medor.filter.api;

public interface FieldOperand {
}
