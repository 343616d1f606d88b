/*
 * Binds one persistent entity instance to its JORM class mapping and name, and hands each
 * persistence step to that mapping or to the mapping's binder. init stores the mapping and must
 * run first, because read, write, unbind and unexport throw PExceptionProtocol while it is null.
 * The PName set by bind or setPName is the one passed to unexport, and status is a plain byte read
 * and written through getStatus and setStatus.
 */
package jorm;

import org.objectweb.jonas_ejb.container.JEntitySwitchCS;
import org.objectweb.jorm.api.PAccessor;
import org.objectweb.jorm.api.PBinding;
import org.objectweb.jorm.api.PBindingCtrl;
import org.objectweb.jorm.api.PClassMapping;
import org.objectweb.jorm.api.PException;
import org.objectweb.jorm.api.PExceptionProtocol;
import org.objectweb.jorm.naming.api.PName;

public class ClusterSchemaBinding extends JEntitySwitchCS
  implements PBinding, PBindingCtrl {

  /** The class mapping. */
  public transient PClassMapping pClassMapping;
  protected transient PName pname;
  protected transient byte status;

  // PBindingCtrl methods

  public void init(PClassMapping pClassMapping) throws PException {
    this.pClassMapping = pClassMapping;
    status = 4;
  }

  public void read(Object connection, PAccessor pAccessor) throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.read(this, connection, pAccessor);
  }

  public void read(Object connection, PAccessor pAccessor,
		   Object txContext) throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    // Same as the two-argument read, but txContext is passed on to the mapping unchanged.
    pClassMapping.read(this, connection, pAccessor, txContext);
  }

  public void write(Object connection,
		    PAccessor pAccessor) throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.write(this, connection, pAccessor);
  }

  public boolean exist(Object connection) throws PException {
    return pClassMapping.exist(this, connection);
  }
  
  public void unbind() throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    pClassMapping.getPBinder().unbind(this);
  }

  public void unexport(Object connection) throws PException {
    if (pClassMapping == null)
      throw new PExceptionProtocol("PBinding is not initialized");
    // Passes the name this binding currently holds, which is null if neither bind nor setPName has
    // set it.
    pClassMapping.getPBinder().unexport(connection, pname, this);
  }

  // PBinding methods

  public PClassMapping getPClassMapping() {
    return pClassMapping;
  }

  public PName getPName() {
    return pname;
  }

  public byte getStatus() {
    return status;
  }

  public void setPName(PName pname) {
    this.pname = pname;
  }

  public void setStatus(byte status) {
    this.status = status;
  }

  public PName export(Object connection) throws PException {
    return pClassMapping.getPBinder().export(connection, this);
  }
  
  public PName export(Object connection, Object hints) throws PException {
    return pClassMapping.getPBinder().export(connection, this, hints);
  }

  public void bind(PName pname) throws PException {
    // A binding that already has a name is first unbound through the binder, so the old name is
    // released before the binder attaches the new one.
    if (this.pname != null) {
      pClassMapping.getPBinder().unbind(this);
    }
    pClassMapping.getPBinder().bind(pname, this);
  }

}
