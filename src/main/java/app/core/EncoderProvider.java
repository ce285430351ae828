/*
 * Builds a transport from its ServiceFactory under one fixed name, with type choosing the log tag
 * and encoder: 0 gives json with JsonBytesEncoder, 1 proto with ProtobufEncoder, 2 json with
 * JsonStringEncoder, any other value proto with Onbehalf.
 */
package app.core;

public final class EncoderProvider implements Provider5 {
    public final int type;
    public final ServiceFactory factory;

    public EncoderProvider(ServiceFactory factory, int type) {
        this.type = type;
        this.factory = factory;
    }

    @Override
    public final Object get() {
        switch (this.type) {
            case 0:
                return this.factory.createTransport("FIREBASE_ML_SDK", new LogTag("json"), JsonBytesEncoder.INSTANCE);
            case 1:
                return this.factory.createTransport("FIREBASE_ML_SDK", new LogTag("proto"), ProtobufEncoder.INSTANCE);
            case 2:
                return this.factory.createTransport("FIREBASE_ML_SDK", new LogTag("json"), JsonStringEncoder.INSTANCE);
            default:
                return this.factory.createTransport("FIREBASE_ML_SDK", new LogTag("proto"), Onbehalf.INSTANCE);
        }
    }
}
