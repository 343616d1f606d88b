/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container.jorm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.ejb.EJBException;
import javax.sql.DataSource;

import org.objectweb.jonas_ejb.deployment.api.EntityDesc;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PClassMappingCtrl;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.mapper.rdb.adapter.api.JoinedTable;
import org.objectweb.jorm.mapper.rdb.lib.PMapperRdb;
import org.objectweb.jorm.mapper.rdb.lib.RdbPrefetchablePCM;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbClassMapping;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbInheritanceQuery;
import org.objectweb.jorm.mapper.rdb.metainfo.RdbMapping;
import org.objectweb.jorm.metainfo.api.Class;
import org.objectweb.jorm.naming.lib.BasicPBinder;

/** The factory of an entity mapped on a relational database. */
public abstract class RdbFactory extends MedorFactory {

    /** The mapper name: its part before the dot names the mapping. */
    public static final String MAPPER_NAME = "rdb.hsqldb";

    private int lastPk;

    /**
     * Deploys the entity: maps the class on a new mapper over the
     * DataSource, which creates its table, then creates the local home.
     */
    public void init(EntityDesc dd, DataSource ds) throws PException {
        dataSource = ds;
        PClassMapping pcm = (PClassMapping) this;
        PMapperRdb mapper = new PMapperRdb(MAPPER_NAME, ds);
        BasicPBinder binder = new BasicPBinder(pcm);
        ((PClassMappingCtrl) this).setPBinder(binder);
        ((PClassMappingCtrl) this).setClassPNameCoder(binder);
        Class moc = mapper.getMetaInfoManager().createClass(pcm.getClassName());
        moc.createClassProject(pcm.getProjectName()).addMapping(
            MAPPER_NAME.substring(0, MAPPER_NAME.indexOf('.')),
            new RdbMapping(new RdbClassMapping(new RdbInheritanceQuery((RdbPrefetchablePCM) this))));
        ((PClassMappingCtrl) this).init(mapper, moc);
        mapper.map(pcm);
        init(dd);
    }

    public synchronized int calculateAutomaticPk() {
        RdbPrefetchablePCM pcm = (RdbPrefetchablePCM) this;
        String table = ((JoinedTable) pcm.getPrefetchTables().get(0)).getName();
        try (Connection c = dataSource.getConnection(); Statement st = c.createStatement();
             ResultSet rs = st.executeQuery("SELECT MAX(" + pcm.getCNId2Column().getProperty("")
                                            + ") FROM " + table)) {
            rs.next();
            lastPk = Math.max(lastPk, rs.getInt(1)) + 1;
            return lastPk;
        } catch (SQLException e) {
            throw new EJBException("Cannot compute a primary key", e);
        }
    }
}
