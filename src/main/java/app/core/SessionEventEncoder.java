/*
 * Serializes a SessionEvent by writing six named fields into a DataWriter. The field descriptors
 * are built once in the static initializer. Each carries a property map keyed by ItemType.class
 * whose ClassTransformer holds a distinct tag, numbered 1 to 6 in declaration order. A single
 * shared instance serves every encode call, and it keeps no per-call state.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;

public final class SessionEventEncoder implements Consumer {
    /**
     * One stateless instance is enough because every descriptor is static and final.
     */
    public static final SessionEventEncoder instance = new SessionEventEncoder();

    public static final FieldDescriptor APP_NAME;

    public static final FieldDescriptor SESSION_ID;

    public static final FieldDescriptor START_ZOOM_LEVEL;

    public static final FieldDescriptor END_ZOOM_LEVEL;

    public static final FieldDescriptor DURATION_MS;

    public static final FieldDescriptor PREDICTED_AREA;

    static {
        // Each map is passed through BillerRegistry.copyOf before it is stored in a descriptor.
        // Tags run 1 to 6, matching the order of the static fields.
        HashMap map1 = Chain2.mapOf(ItemType.class, new ClassTransformer(1));
        APP_NAME = new FieldDescriptor("appName", BillerRegistry.copyOf(map1));
        HashMap map2 = Chain2.mapOf(ItemType.class, new ClassTransformer(2));
        SESSION_ID = new FieldDescriptor("sessionId", BillerRegistry.copyOf(map2));
        HashMap map3 = Chain2.mapOf(ItemType.class, new ClassTransformer(3));
        START_ZOOM_LEVEL = new FieldDescriptor("startZoomLevel", BillerRegistry.copyOf(map3));
        HashMap map4 = Chain2.mapOf(ItemType.class, new ClassTransformer(4));
        END_ZOOM_LEVEL = new FieldDescriptor("endZoomLevel", BillerRegistry.copyOf(map4));
        HashMap map5 = Chain2.mapOf(ItemType.class, new ClassTransformer(5));
        DURATION_MS = new FieldDescriptor("durationMs", BillerRegistry.copyOf(map5));
        HashMap map6 = Chain2.mapOf(ItemType.class, new ClassTransformer(6));
        PREDICTED_AREA = new FieldDescriptor("predictedArea", BillerRegistry.copyOf(map6));
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException if the caller passes other types. The following
        // getClass call throws NullPointerException for a null event.
        SessionEvent sessionEvent = (SessionEvent) obj;
        DataWriter encoderContext = (DataWriter) obj2;
        sessionEvent.getClass();
        // Fields are written in the same order as their tags, from appName through predictedArea.
        encoderContext.add(APP_NAME, (Object) null);
        encoderContext.add(SESSION_ID, (Object) null);
        encoderContext.add(START_ZOOM_LEVEL, (Object) null);
        encoderContext.add(END_ZOOM_LEVEL, (Object) null);
        encoderContext.add(DURATION_MS, (Object) null);
        encoderContext.add(PREDICTED_AREA, (Object) null);
    }
}
