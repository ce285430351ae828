/*
 * Encodes values in a way chosen by kind, through four shared instances. Kinds 0 and 2 write a
 * Map.Entry to a DataWriter as two fields, key then value. Kind 0 uses the map descriptors of
 * ProtoEncoderContext and kind 2 those of ShadedProtoEncoderContext. Kind 1, kind 3 and any other
 * kind reject the value with an EncodingException that names its class.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

public final class MapEntryEncoder implements Consumer {
    /**
     * Kind 3, which like FALLBACK_ENCODER only throws.
     */
    public static final MapEntryEncoder DEFAULT_ENCODER;
    public static final MapEntryEncoder FALLBACK_ENCODER;
    public static final MapEntryEncoder PROTO_ENTRY_ENCODER;
    public static final MapEntryEncoder STRING_ENTRY_ENCODER;
    public final int kind;

    static {
        STRING_ENTRY_ENCODER = new MapEntryEncoder(0);
        FALLBACK_ENCODER = new MapEntryEncoder(1);
        PROTO_ENTRY_ENCODER = new MapEntryEncoder(2);
        DEFAULT_ENCODER = new MapEntryEncoder(3);
    }

    public MapEntryEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        switch (this.kind) {
            case 0:
                Map.Entry entry = (Map.Entry) value;
                DataWriter dataWriter = (DataWriter) context;
                Charset charset = ProtoEncoderContext.UTF_8;
                // The key goes out before the value; the DataWriter decides how each object is
                // written.
                dataWriter.add(ProtoEncoderContext.MAP_KEY_DESC, entry.getKey());
                dataWriter.add(ProtoEncoderContext.MAP_VALUE_DESC, entry.getValue());
                return;
            case 1:
                // value must be non-null even here, since its class names the error. A class without
                // a canonical name prints "null".
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
            case 2:
                // Same as case 0, except that the descriptors come from ShadedProtoEncoderContext.
                Map.Entry entry2 = (Map.Entry) value;
                DataWriter dataWriter2 = (DataWriter) context;
                Charset charset2 = ShadedProtoEncoderContext.UTF_8;
                dataWriter2.add(ShadedProtoEncoderContext.MAP_KEY_DESC, entry2.getKey());
                dataWriter2.add(ShadedProtoEncoderContext.MAP_VALUE_DESC, entry2.getValue());
                return;
            default:
                // Kind 3 lands here, as does any kind above 3 or below 0.
                throw new EncodingException("Couldn't find encoder for type ".concat(String.valueOf(value.getClass().getCanonicalName())));
        }
    }
}
