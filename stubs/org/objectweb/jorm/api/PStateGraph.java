/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

/**
 * Binding states: 1 bound, 2 to delete, 3 new, 4 not bound; 5 is the answer
 * for a forbidden action. Actions: 5 exist, 6 read, 7 write.
 */
public final class PStateGraph {

    private static final byte[][] NEXT = {
        // exist, read, write
        {1, 1, 1}, // 1 bound: write updates
        {2, 5, 4}, // 2 to delete: write deletes
        {3, 5, 1}, // 3 new: write inserts
        {5, 5, 5}, // 4 not bound
    };

    private PStateGraph() {
    }

    public static byte nextStatePBinding(byte state, byte action) {
        if (state < 1 || state > 4 || action < 5 || action > 7)
            return 5;
        return NEXT[state - 1][action - 5];
    }
}
