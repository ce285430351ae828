package app.core;

import java.util.Collections;

/** EncoderFields: the fields MapEntryEncoder2 writes a map entry with: its key (tag 1) and value (tag 2). */
public class EncoderFields {
    public static final Object KEY = new FieldDescriptor("key", Collections.singletonMap(ItemType.class, new ProtobufAnnotation(1)));
    public static final Object VALUE = new FieldDescriptor("value", Collections.singletonMap(ItemType.class, new ProtobufAnnotation(2)));
}
