/*
 * Tests the MyEntity CMP entity and its JORM mapping against an in-memory HSQLDB database. Unlike
 * the other test classes, a new server with its own database is deployed before each test and
 * stopped after it, so no test sees rows left by another. The test reads the CLUSTERSCHEMA_ table
 * over its own JDBC connection through rows(), and lists the mapping's extent through extent(). It
 * then compares both with what the entity home, the mapping's reads and its bindings report.
 */
package sampleCluster2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.fail;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.ejb.FinderException;

import jorm.ClusterSchemaSerializable;
import jorm.rdb.ClusterSchemaMapping;

import org.hsqldb.jdbc.JDBCDataSource;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEntitySLR_1331362711Bean;
import org.objectweb.jonas_gen.org.objectweb.sampleCluster2.ejb.JOnASMyEntitySLR_1331362711LocalHome;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;
import org.objectweb.sampleCluster2.ejb.MyEntityLocal;
import org.objectweb.sampleCluster2.ejb.MyEntityLocalHome;

import sampleCluster2.example.Server;

/** MyEntity: the CMP entity persisted by the JORM mapping in HSQLDB. */
public class MyEntityTest {

    private Server server;

    private MyEntityLocalHome home;

    private ClusterSchemaMapping mapping;

    private Connection db;

    @Before
    public void deploy() throws Exception {
        Properties settings = Deployments.settings();
        server = Server.deploy(settings);
        home = server.myEntityLocalHome;
        mapping = server.myEntityFactory;
        // Connecting to the same mem: URL as the server opens the same in-memory database, so the
        // test sees the server's writes and the server sees rows the test inserts.
        db = DriverManager.getConnection(settings.getProperty("sampleCluster2.db.url"), "SA", "");
    }

    @After
    public void stop() throws Exception {
        db.close();
        server.stop();
    }

    /**
     * Formats each row as key, name and number separated by spaces, ordered by key; a null column
     * prints as null, as in 9 null 9 below.
     */
    private List<String> rows() throws Exception {
        List<String> rows = new ArrayList<>();
        try (ResultSet rs = db.createStatement().executeQuery(
                 "SELECT JPK_, jOnASName_, number_ FROM CLUSTERSCHEMA_ ORDER BY JPK_")) {
            while (rs.next())
                rows.add(rs.getInt(1) + " " + rs.getString(2) + " " + rs.getString(3));
        }
        return rows;
    }

    /**
     * Walks the mapping's name iterator with the given flags and context and collects each name's
     * integer form in iterator order; a prefetch with a context is what
     * readWithPrefetchContextTakesTheCachedRow relies on later.
     */
    private List<Object> extent(boolean deep, boolean prefetch, Object context) throws Exception {
        List<Object> keys = new ArrayList<>();
        for (Iterator it = mapping.getPNameIterator(db, deep, prefetch, context); it.hasNext();)
            keys.add(((PName) it.next()).encodeOint());
        return keys;
    }

    @Test
    public void entityLifeCycle() throws Exception {
        String jonas = System.getProperty("jonas.name", "jonas");
        Object k1 = home.create("1").getPrimaryKey();
        Object k2 = home.create("2").getPrimaryKey();
        assertNotEquals(k1, k2);
        // The name column holds the jonas.name value, or jonas when it is unset, and the number
        // column holds the string passed to create.
        assertEquals(List.of(k1 + " " + jonas + " 1", k2 + " " + jonas + " 2"), rows());

        MyEntityLocal found = home.findByPrimaryKey(k2);
        assertEquals("2", found.getNumber());
        found.setNumber("3");
        // The new number shows up in the table right after setNumber.
        assertEquals(List.of(k1 + " " + jonas + " 1", k2 + " " + jonas + " 3"), rows());

        home.remove(k2);
        assertEquals(List.of(k1 + " " + jonas + " 1"), rows());
        try {
            home.findByPrimaryKey(k2);
            fail("found a removed entity");
        } catch (FinderException e) {
        }
        try {
            // An integer key that was never created must also fail with FinderException.
            home.findByPrimaryKey(1000);
            fail("found an unknown key");
        } catch (FinderException e) {
        }
    }

    @Test
    public void storedEntityIsLoadedWhenFound() throws Exception {
        db.createStatement().executeUpdate(
            "INSERT INTO CLUSTERSCHEMA_ (JPK_, jOnASName_, number_) VALUES (50, 'other', '7')");
        MyEntityLocal stored = home.findByPrimaryKey(50);
        assertEquals("7", stored.getNumber());
        assertEquals("other", stored.getJOnASName());
        // The next generated key follows the stored one: with key 50 inserted by hand, create must
        // return 51.
        assertEquals(51, home.create("8").getPrimaryKey());
    }

    @Test
    public void extentIsListedPlainDeepAndPrefetched() throws Exception {
        Object k1 = home.create("1").getPrimaryKey();
        Object k2 = home.create("2").getPrimaryKey();
        // Every combination of the deep and prefetch flags, with or without a context, must list
        // the same two keys in creation order.
        assertEquals(List.of(k1, k2), extent(false, false, null));
        assertEquals(List.of(k1, k2), extent(true, false, null));
        assertEquals(List.of(k1, k2), extent(false, true, "ctx"));
        assertEquals(List.of(k1, k2), extent(true, true, "deep"));
    }

    @Test
    public void mappingFailuresAreReportedAsPExceptions() throws Exception {
        JDBCDataSource unreachable = new JDBCDataSource();
        // Nothing listens on a port freePort has just released, so this HSQL network URL cannot
        // connect and init must fail with a PException.
        unreachable.setUrl("jdbc:hsqldb:hsql://localhost:" + Deployments.freePort() + "/none");
        EntityDesc dd = new EntityDesc("MyEntitySLR", JOnASMyEntitySLR_1331362711Bean.class,
                                       JOnASMyEntitySLR_1331362711LocalHome.class);
        assertThrows(PException.class, () -> new ClusterSchemaMapping().init(dd, unreachable));
        PName name = mapping.getPBinder().decodeOint(1);
        // Decoding a name with a null connection must also surface as a PException.
        assertThrows(PException.class, () -> mapping.getDecodedPName(null, name, false));
    }

    @Test
    public void readWithPrefetchContextTakesTheCachedRow() throws Exception {
        Object key = home.create("1").getPrimaryKey();
        // The prefetch under ctx fetches the row while its number is still 1. The UPDATE then
        // changes only the table, so reading with ctx gives the fetched 1, while another context
        // or none reads changed from the database.
        extent(false, true, "ctx");
        db.createStatement().executeUpdate("UPDATE CLUSTERSCHEMA_ SET number_ = 'changed'");
        PBinding binding = mapping.createPBinding();
        binding.bind(mapping.getPBinder().decodeOint((Integer) key));
        ClusterSchemaSerializable state = new ClusterSchemaSerializable();
        mapping.read(binding, db, state, "ctx");
        assertEquals("1", state.paGetNumber());
        mapping.read(binding, db, state, "other");
        assertEquals("changed", state.paGetNumber());
        mapping.read(binding, db, state, null);
        assertEquals("changed", state.paGetNumber());
    }

    @Test
    public void serializableCopiesTheStateToAndFromAnAccessor() throws Exception {
        ClusterSchemaSerializable from = new ClusterSchemaSerializable();
        from.paSetJONASAUTOPKFIELD(4);
        from.paSetJOnASName("j");
        from.paSetNumber("n");
        ClusterSchemaSerializable copy = new ClusterSchemaSerializable();
        // write copies the state in from the accessor and read copies it out, so the round trip
        // must return all three fields unchanged.
        copy.write(mapping, from);
        ClusterSchemaSerializable back = new ClusterSchemaSerializable();
        copy.read(mapping, back);
        assertEquals(List.of(4, "j", "n"),
                     List.of(back.paGetJONASAUTOPKFIELD(), back.paGetJOnASName(), back.paGetNumber()));
    }

    @Test
    public void bindingStateRules() throws Exception {
        ClusterSchemaSerializable state = new ClusterSchemaSerializable();
        state.paSetJONASAUTOPKFIELD(9);
        state.paSetNumber("9");
        PBinding binding = mapping.createPBinding();
        // Status values are checked as plain numbers: 4 when new, 3 after export, 1 after the
        // first write, 2 after unexport, and 4 again once the following write has removed the row.
        assertEquals(4, binding.getStatus());
        try {
            // Writing before export must throw PExceptionProtocol, and so must reading an exported
            // binding whose row does not exist yet.
            binding.write(db, state);
            fail("write on an unbound binding");
        } catch (PExceptionProtocol e) {
        }
        binding.export(db, 9);
        assertEquals(3, binding.getStatus());
        assertFalse(binding.exist(db));
        try {
            binding.read(db, state, null);
            fail("read of a new binding");
        } catch (PExceptionProtocol e) {
        }
        binding.write(db, state);
        assertEquals(1, binding.getStatus());
        // The written row has key 9 and number 9, and a null name because the state never set one.
        assertEquals(List.of("9 null 9"), rows());
        binding.unexport(db);
        assertEquals(2, binding.getStatus());
        binding.write(db, state);
        assertEquals(4, binding.getStatus());
        assertEquals(List.of(), rows());
    }
}
