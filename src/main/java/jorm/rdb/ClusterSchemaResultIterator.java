/*
 * Walks an open ResultSet one row at a time and turns each row into a PName through the mapping's
 * decode. When prefetching, it also stores the row's first factor columns in the mapper's prefetch
 * cache under that name and the context. hasNext reads one row ahead into next, and next hands
 * that row out, so repeated hasNext calls consume no extra rows. The iterator owns the statement
 * and the result set, and closes both when the rows run out or a read fails.
 */
package jorm.rdb;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.NoSuchElementException;

import org.objectweb.jorm.api.PNameIterator;
import org.objectweb.jorm.naming.api.PBinder;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.medor.api.MedorException;
import org.objectweb.medor.eval.prefetch.api.PrefetchCache;
import org.objectweb.medor.tuple.api.Tuple;
import org.objectweb.util.monolog.api.BasicLevel;
import org.objectweb.util.monolog.api.Logger;

/**
 * PName iterator over the result of an extent query of jorm.ClusterSchema.
 * With prefetch, each row (factor columns) is cached for the reads made
 * with the same context.
 */
public class ClusterSchemaResultIterator implements PNameIterator {

    private final Object context;
    private final PreparedStatement ps;
    private final ResultSet rs;
    private final boolean prefetch;
    private final Logger logger;
    private final int factor;
    private final ClusterSchemaMapping pcm;
    private PrefetchCache prefetchCache;
    private PName next;
    private boolean closed;

    public ClusterSchemaResultIterator(Object context, PreparedStatement ps, ResultSet rs,
                                       PBinder binder, boolean prefetch, boolean deep,
                                       Logger logger, int factor, ClusterSchemaMapping pcm)
        throws MedorException {
        this.context = context;
        this.ps = ps;
        this.rs = rs;
        // Prefetch is forced off without a context, because each cached row is stored with it;
        // with prefetch on, a mapper without a prefetch cache makes construction fail.
        this.prefetch = prefetch && context != null;
        this.logger = logger;
        this.factor = factor;
        this.pcm = pcm;
        if (this.prefetch) {
            prefetchCache = pcm.getPMapper().getPrefetchCache();
            if (prefetchCache == null)
                throw new MedorException("No prefetch cache on the mapper " + pcm.getPMapper());
        }
    }

    public boolean hasNext() {
        if (next == null && !closed) {
            try {
                if (rs.next()) {
                    // The name is decoded starting at column 1. The same row's columns 1 to factor
                    // are then copied unchanged; for example, factor 3 fills row[0..2] from
                    // columns 1, 2 and 3.
                    next = pcm.decode(rs, 1, context);
                    if (prefetch) {
                        Object[] row = new Object[factor];
                        for (int i = 0; i < factor; i++)
                            row[i] = rs.getObject(i + 1);
                        prefetchCache.addPrefetchTuple(next, pcm, context, new Tuple(row));
                    }
                    if (logger != null && logger.isLoggable(BasicLevel.DEBUG))
                        logger.log(BasicLevel.DEBUG, "next: " + next);
                } else {
                    // Running out of rows closes everything and sets closed, so later calls return
                    // false without touching the closed result set.
                    close();
                }
            } catch (Exception e) {
                // Any failure, whether in decoding, in caching or in JDBC, closes the query and is
                // rethrown unchecked, since hasNext declares no checked exceptions.
                close();
                throw new IllegalStateException("Cannot read the extent of ClusterSchema", e);
            }
        }
        return next != null;
    }

    public Object next() {
        if (!hasNext())
            throw new NoSuchElementException();
        PName pn = next;
        // Clearing next makes the following hasNext read a fresh row.
        next = null;
        return pn;
    }

    private void close() {
        // closed is set before closing, so even if closing throws, no further rows are read; a
        // close failure is only logged.
        closed = true;
        try {
            rs.close();
            ps.close();
        } catch (SQLException e) {
            if (logger != null)
                logger.log(BasicLevel.ERROR, "Cannot close the extent query", e);
        }
    }
}
