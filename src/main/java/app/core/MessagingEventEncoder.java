/*
 * Encoder that writes a log event's event field into a data writer under a single named field
 * descriptor. The static block builds the shared instance and the descriptor before any call to
 * write can run.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class MessagingEventEncoder implements Consumer {
    public static final FieldDescriptor messagingClientEventKey;
    public static final MessagingEventEncoder INSTANCE;

    @Override
    public final void write(Object object, Object context) throws IOException {
        LogEvent logEvent = (LogEvent) object;
        DataWriter dataWriter = (DataWriter) context;
        // Both casts fail with ClassCastException if a caller passes any other types.
        dataWriter.add(messagingClientEventKey, logEvent.event);
    }

    static {
        INSTANCE = new MessagingEventEncoder();
        HashMap map = SessionFactory.mapOf(Flag.class, new ProtobufAnnotation2(1));
        // The descriptor carries an annotation map keyed by Flag.class, built through
        // SessionFactory.
        messagingClientEventKey = new FieldDescriptor("messagingClientEvent", SessionFactory.wrapMap(map));
    }
}
