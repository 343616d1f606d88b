/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container.jorm;

import java.sql.SQLException;

import javax.sql.DataSource;

import org.objectweb.jonas_ejb.container.JEntityFactory;
import org.objectweb.jonas_ejb.container.JEntitySwitch;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.naming.api.PNameCoder;

/**
 * The factory of a CMP 2 entity persisted by JORM: the class mapping is the
 * factory, and its bindings are the entity switches.
 */
public abstract class MedorFactory extends JEntityFactory {

    protected DataSource dataSource;

    protected JEntitySwitch newEntitySwitch() {
        try {
            return (JEntitySwitch) ((PClassMapping) this).createPBinding();
        } catch (PException e) {
            throw new javax.ejb.EJBException(e);
        }
    }

    /** @return the PName coder of the named class */
    public PNameCoder getPNameCoder(String coderTechnoName) {
        return ((PClassMapping) this).getPMapper().lookup(coderTechnoName).getPBinder();
    }

    public Object getConnection(Object hints) throws SQLException {
        return dataSource.getConnection();
    }

    public void releaseConnection(Object connection) throws SQLException {
        ((java.sql.Connection) connection).close();
    }

    /** @return a primary key that no stored or created entity has */
    public abstract int calculateAutomaticPk();
}
