/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import javax.transaction.Transaction;

/**
 * The context of one call. There is no JTA here: calls run with no
 * transaction and the database in auto-commit.
 */
public class RequestCtx {

    public final int txAttr;

    public Transaction currTx;

    public boolean bmcalled;

    public Throwable sysExc;

    public RequestCtx(int txAttr) {
        this.txAttr = txAttr;
    }
}
