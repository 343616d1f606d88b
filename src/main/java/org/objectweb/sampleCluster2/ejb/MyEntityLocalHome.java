package org.objectweb.sampleCluster2.ejb;

import javax.ejb.CreateException;
import javax.ejb.EJBLocalHome;
import javax.ejb.FinderException;

/**
 * Local home interface of the CMP entity bean MyEntity.
 */
public interface MyEntityLocalHome extends EJBLocalHome {

    /**
     * The number is the bean's initial state. The creating server's name is recorded at the same
     * time.
     */
    MyEntityLocal create(String number) throws CreateException;

    /**
     * The key is typed Object, matching the Object that ejbCreate returns.
     */
    MyEntityLocal findByPrimaryKey(Object primaryKey) throws FinderException;
}
