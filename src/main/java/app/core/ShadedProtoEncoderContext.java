package app.core;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

/** ShadedProtoEncoderContext: the protobuf encoder's constants that MapEntryEncoder writes a map entry with: UTF-8, and the entry's key (tag 1) and value (tag 2) fields. */
public class ShadedProtoEncoderContext {
    public static final Charset UTF_8 = StandardCharsets.UTF_8;
    public static final Object MAP_KEY_DESC = new FieldDescriptor("key", Collections.singletonMap(ItemType.class, new ProtobufAnnotation(1)));
    public static final Object MAP_VALUE_DESC = new FieldDescriptor("value", Collections.singletonMap(ItemType.class, new ProtobufAnnotation(2)));
}
