/*
 * Serializes a LogEvent into a DataWriter as three protobuf-tagged fields: settings under tag 1,
 * eventCount under tag 2 and inferenceDuration under tag 3.
 */
package app.core;

import java.io.IOException;

public final class EventEncoder implements Consumer {
    public static final EventEncoder INSTANCE = new EventEncoder();
    /**
     * Each descriptor pairs a field name with a protobuf annotation whose number is that field's
     * wire tag.
     */
    public static final FieldDescriptor LOG_EVENT_KEY = new FieldDescriptor("logEventKey", SessionFactory.wrap(ClassRegistry2.buildMap(ItemType.class, new ProtobufAnnotation(1))));
    public static final FieldDescriptor EVENT_COUNT_KEY = new FieldDescriptor("eventCount", SessionFactory.wrap(ClassRegistry2.buildMap(ItemType.class, new ProtobufAnnotation(2))));
    public static final FieldDescriptor INFERENCE_DURATION_KEY = new FieldDescriptor("inferenceDurationStats", SessionFactory.wrap(ClassRegistry2.buildMap(ItemType.class, new ProtobufAnnotation(3))));

    /**
     * Both arguments are cast without checks, so anything other than a LogEvent and a DataWriter
     * fails with ClassCastException.
     */
    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        LogEvent logEvent = (LogEvent) obj;
        DataWriter writer = (DataWriter) obj2;
        writer.add(LOG_EVENT_KEY, logEvent.settings);
        writer.add(EVENT_COUNT_KEY, logEvent.eventCount);
        writer.add(INFERENCE_DURATION_KEY, logEvent.inferenceDuration);
    }
}
