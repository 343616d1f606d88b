/* Stand-in for the JOnAS EJB container (ObjectWeb), written from this project's callers. */
package org.objectweb.jonas_ejb.container;

import org.objectweb.jonas_ejb.lib.EJBInvocation;
import org.objectweb.util.monolog.api.BasicLevel;

/** What the generated homes and objects have in common: the bracket around a call. */
public abstract class JObject {

    protected JFactory bf;

    protected JObject(JFactory bf) {
        this.bf = bf;
    }

    /**
     * Records txAttr only; JOnAS demarcates transactions here.
     */
    public RequestCtx preInvoke(int txAttr) {
        return new RequestCtx(txAttr);
    }

    /** No security roles are deployed here: every call goes through. */
    public void checkSecurity(EJBInvocation inv) {
    }

    public void postInvoke(RequestCtx rctx) {
        if (rctx.sysExc != null)
            TraceEjb.logger.log(BasicLevel.ERROR, "System exception in a bean call", rctx.sysExc);
    }
}
