/* Stand-in for Jeremie (ObjectWeb), written from this project's callers. */
package org.objectweb.jeremie.binding.lib;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.NotSerializableException;
import java.io.ObjectInput;
import java.io.ObjectInputStream;
import java.io.ObjectOutput;
import java.io.ObjectOutputStream;
import java.lang.reflect.Method;
import java.rmi.MarshalException;
import java.rmi.NoSuchObjectException;
import java.rmi.Remote;
import java.rmi.RemoteException;
import java.rmi.server.ExportException;
import java.rmi.server.Operation;
import java.rmi.server.RemoteCall;
import java.rmi.server.RemoteObject;
import java.rmi.server.RemoteRef;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Map;

import org.objectweb.jeremie.binding.api.JRMIOptRef;
import org.objectweb.jeremie.stub_factories.std.OptSkeleton;
import org.objectweb.jeremie.stub_factories.std.OptStub;
import org.objectweb.jonathan.apis.kernel.JonathanException;
import org.objectweb.jonathan.presentation.api.Marshaller;
import org.objectweb.jonathan.presentation.api.UnMarshaller;
import org.objectweb.jonathan.protocols.api.ReplyInterface;
import org.objectweb.jonathan.protocols.api.ServerException;
import org.objectweb.jonathan.protocols.api.ReplySession;
import org.omg.CORBA.OBJECT_NOT_EXIST;

/**
 * An in-process Jeremie transport. An object is exported with the skeleton
 * <code>&lt;Impl&gt;_OWSkel</code> found by name; its stub
 * <code>&lt;Impl&gt;_OWStub</code> calls through this reference. Requests and
 * replies are serialized, exported remote objects (Jeremie stubs included)
 * travelling as their JRMP stubs.
 */
public class InProcessRef implements JRMIOptRef {

    private static final Map<Object, OptSkeleton> SKELETONS =
        Collections.synchronizedMap(new IdentityHashMap<>());

    private final Object target;

    private InProcessRef(Object target) {
        this.target = target;
    }

    /** Exports impl if a Jeremie skeleton was generated for its class. */
    public static void exportObject(Remote impl) throws ExportException {
        Class<?> skel;
        try {
            skel = Class.forName(impl.getClass().getName() + "_OWSkel", true,
                                 impl.getClass().getClassLoader());
        } catch (ClassNotFoundException e) {
            return;
        }
        try {
            SKELETONS.put(impl, (OptSkeleton) skel.getConstructor(Object.class).newInstance(impl));
        } catch (ReflectiveOperationException e) {
            throw new ExportException("Cannot create " + skel.getName(), e);
        }
    }

    public static void unexportObject(Remote impl) {
        SKELETONS.remove(impl);
    }

    /** @return the Jeremie stub of an exported object */
    public static Remote toStub(Remote impl) throws RemoteException {
        if (!SKELETONS.containsKey(impl))
            throw new NoSuchObjectException("Not exported over Jeremie: " + impl);
        try {
            return (Remote) Class.forName(impl.getClass().getName() + "_OWStub", true,
                                          impl.getClass().getClassLoader())
                .getConstructor(RemoteRef.class).newInstance(new InProcessRef(impl));
        } catch (ReflectiveOperationException e) {
            throw new RemoteException("No Jeremie stub for " + impl.getClass().getName(), e);
        }
    }

    public Marshaller request() throws JonathanException {
        return new Message();
    }

    public ReplyInterface prepareInvocation(Marshaller m) {
        return (Message) m;
    }

    public void invoke(Marshaller m) throws JonathanException {
        OptSkeleton skel = SKELETONS.get(target);
        if (skel == null)
            throw new JonathanException(new OBJECT_NOT_EXIST());
        Message request = (Message) m;
        Thread thread = Thread.currentThread();
        ClassLoader loader = thread.getContextClassLoader();
        try {
            skel.send(new Reader(request.bytes()), new ReplySession() {
                public Marshaller prepareReply() throws JonathanException {
                    return new Message();
                }

                public Marshaller prepareExceptionReply() throws JonathanException {
                    Message reply = new Message();
                    reply.exception = true;
                    return reply;
                }

                public void send(Marshaller reply) {
                    request.reply = (Message) reply;
                }

                public void close() {
                }
            });
        } finally {
            thread.setContextClassLoader(loader);
        }
    }

    /** A request or a reply being written; a request also waits for its reply. */
    private static class Message implements Marshaller, ReplyInterface {

        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();

        private final ObjectOutputStream out;

        private boolean exception;

        private Message reply;

        Message() throws JonathanException {
            try {
                out = new ObjectOutputStream(bytes) {
                    {
                        enableReplaceObject(true);
                    }

                    protected Object replaceObject(Object obj) {
                        if (obj instanceof OptStub)
                            obj = ((InProcessRef) ((OptStub) obj).getRef()).target;
                        try {
                            return obj instanceof Remote ? RemoteObject.toStub((Remote) obj) : obj;
                        } catch (NoSuchObjectException e) {
                            return obj;
                        }
                    }
                };
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        byte[] bytes() throws JonathanException {
            try {
                out.flush();
            } catch (IOException e) {
                throw new JonathanException(e);
            }
            return bytes.toByteArray();
        }

        public void writeInt(int i) throws JonathanException {
            try {
                out.writeInt(i);
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        public void writeBoolean(boolean b) throws JonathanException {
            try {
                out.writeBoolean(b);
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        public void writeValue(Object o) throws JonathanException {
            try {
                out.writeObject(o);
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        public UnMarshaller listen() throws JonathanException {
            if (reply == null)
                throw new JonathanException("No reply to the request");
            if (reply.exception)
                throw new ServerException(new Reader(reply.bytes()));
            return new Reader(reply.bytes());
        }
    }

    /** Reads a request or a reply. */
    private static class Reader implements UnMarshaller {

        private final ObjectInputStream in;

        Reader(byte[] bytes) throws JonathanException {
            try {
                in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        public int readInt() throws JonathanException {
            try {
                return in.readInt();
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        public boolean readBoolean() throws JonathanException {
            try {
                return in.readBoolean();
            } catch (IOException e) {
                throw new JonathanException(e);
            }
        }

        public Object readValue() throws JonathanException {
            try {
                return in.readObject();
            } catch (IOException | ClassNotFoundException e) {
                throw new JonathanException(e);
            }
        }

        public void close() {
        }
    }

    // RemoteRef: a Jeremie stub calls through request/invoke only.

    public Object invoke(Remote obj, Method method, Object[] params, long opnum) throws Exception {
        throw new MarshalException("A Jeremie reference is called through request and invoke");
    }

    public RemoteCall newCall(RemoteObject obj, Operation[] ops, int opnum, long hash)
        throws RemoteException {
        throw new MarshalException("A Jeremie reference is called through request and invoke");
    }

    public void invoke(RemoteCall call) throws Exception {
        throw new MarshalException("A Jeremie reference is called through request and invoke");
    }

    public void done(RemoteCall call) {
    }

    public String getRefClass(ObjectOutput out) {
        return null;
    }

    public int remoteHashCode() {
        return System.identityHashCode(target);
    }

    public boolean remoteEquals(RemoteRef obj) {
        return obj instanceof InProcessRef && ((InProcessRef) obj).target == target;
    }

    public String remoteToString() {
        return "InProcessRef[" + target.getClass().getName() + "]";
    }

    public void writeExternal(ObjectOutput out) throws IOException {
        throw new NotSerializableException("An in-process reference travels as a JRMP stub");
    }

    public void readExternal(ObjectInput in) throws IOException {
        throw new NotSerializableException("An in-process reference travels as a JRMP stub");
    }
}
