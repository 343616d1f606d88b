/* Stand-in for JORM (ObjectWeb), written from this project's callers. */
package org.objectweb.jorm.api;

import org.objectweb.jorm.naming.api.PName;

public interface PBindingCtrl extends PBinding {

    void setPName(PName pname);

    void setStatus(byte status);
}
