/* Stand-in for Jeremie (ObjectWeb), written from this project's callers. */
package org.objectweb.jeremie.stub_factories.std;

import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.UnMarshaller;
import org.objectweb.jonathan.protocols.api.ReplySession;

/** What the generated Jeremie skeletons inherit: the target and its class loader. */
public abstract class OptSkeleton {

    protected Object target;

    protected ClassLoader class_loader;

    public OptSkeleton() {
    }

    public OptSkeleton(Object target) {
        this.target = target;
        class_loader = target.getClass().getClassLoader();
    }

    /** Unmarshals a request, calls the target and sends the reply. */
    public abstract void send(UnMarshaller unmarshaller, ReplySession replySession)
        throws JonathanException;
}
