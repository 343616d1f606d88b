/* Stand-in for Jeremie (ObjectWeb), written from this project's callers. */
package org.objectweb.jeremie.stub_factories.std;

import java.rmi.server.RemoteRef;
import java.rmi.server.RemoteStub;

/** What the generated Jeremie stubs inherit: the reference they call through. */
public class OptStub extends RemoteStub {

    public OptStub() {
    }

    public OptStub(RemoteRef ref) {
        super(ref);
    }
}
