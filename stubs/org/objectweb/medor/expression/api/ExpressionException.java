/* Stand-in for MEDOR (ObjectWeb), written from this project's callers. */
package org.objectweb.medor.expression.api;

public class ExpressionException extends Exception {

    public ExpressionException(String message) {
        super(message);
    }
}
