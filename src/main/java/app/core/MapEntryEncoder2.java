package app.core;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder2 implements Consumer {
    // 1 writes a map entry, any other mode reports a missing encoder
    public final int mode;

    public MapEntryEncoder2(int mode) {
        this.mode = mode;
    }

    @Override
    public final void encode(Object obj, Object obj2) throws IOException {
        switch (mode) {
            case 0:
                throw new MissingEncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
            // Only this branch casts, so obj must be a Map.Entry and obj2 a DataWriter. The key is
            // added before the value.
            case 1: {
                Map.Entry entry = (Map.Entry) obj;
                DataWriter dataWriter = (DataWriter) obj2;
                dataWriter.add(EncoderFields.KEY, entry.getKey());
                dataWriter.add(EncoderFields.VALUE, entry.getValue());
                return;
            }
            default:
                throw new MissingEncoderException("Couldn't find encoder for type " + obj.getClass().getCanonicalName());
        }
    }
}
