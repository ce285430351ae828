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
    public final void encode(Object object, Object writer) throws IOException {
        switch (mode) {
            case 0:
                throw new MissingEncoderException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
            // Only this branch casts, so object must be a Map.Entry and writer a DataWriter. The key is
            // added before the value.
            case 1: {
                Map.Entry entry = (Map.Entry) object;
                DataWriter dataWriter = (DataWriter) writer;
                dataWriter.add(EncoderFields.KEY, entry.getKey());
                dataWriter.add(EncoderFields.VALUE, entry.getValue());
                return;
            }
            default:
                throw new MissingEncoderException("Couldn't find encoder for type " + object.getClass().getCanonicalName());
        }
    }
}
