/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import javax.transaction.InvalidTransactionException;
import javax.transaction.NotSupportedException;
import javax.transaction.Status;
import javax.transaction.Transaction;
import javax.transaction.TransactionManager;

/** What the bean factories have in common. */
public abstract class JFactory {

    private static final TransactionManager TM = new NoTransactionManager();

    public TransactionManager getTransactionManager() {
        return TM;
    }

    /** No JTA here: there is never a transaction, and none can be begun. */
    private static class NoTransactionManager implements TransactionManager {

        /**
         * Always throws; a JTA manager throws NotSupportedException only when the thread already
         * has a transaction.
         */
        public void begin() throws NotSupportedException {
            throw new NotSupportedException("No transactions in this container");
        }

        public void commit() {
            throw new IllegalStateException("No transaction");
        }

        public void rollback() {
            throw new IllegalStateException("No transaction");
        }

        public void setRollbackOnly() {
            throw new IllegalStateException("No transaction");
        }

        public int getStatus() {
            return Status.STATUS_NO_TRANSACTION;
        }

        public Transaction getTransaction() {
            return null;
        }

        public void resume(Transaction tx) throws InvalidTransactionException {
            throw new InvalidTransactionException("No transactions in this container");
        }

        public Transaction suspend() {
            return null;
        }

        public void setTransactionTimeout(int seconds) {
        }
    }
}
