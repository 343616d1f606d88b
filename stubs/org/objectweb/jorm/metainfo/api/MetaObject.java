/* Stand-in for JORM (ObjectWeb) meta-information, written from this project's callers. */
package org.objectweb.jorm.metainfo.api;

/** An element of the meta-information. */
public interface MetaObject {
}
