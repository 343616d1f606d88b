/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.type.api;

/** The field types, and the class types a mapper creates. */
public interface PTypeSpace {

    PType OBJINT = new PType(1, "java.lang.Integer", new PType[0]);

    PType STRING = new PType(2, "java.lang.String", new PType[0]);

    int CLASS_TYPE_CODE = 3;

    PType createPType(String className, String[][] superClassNames);
}
