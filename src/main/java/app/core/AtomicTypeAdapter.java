/*
 * Converts between JSON values and atomic wrappers chosen by a fixed type tag: tag 0 maps to an
 * AtomicBoolean and every other tag to an AtomicInteger, with read and write both switching on the
 * same tag.
 */
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class AtomicTypeAdapter extends BaseTypeAdapter {

    public final int typeTag;

    public AtomicTypeAdapter(int typeTag) {
        super();
        this.typeTag = typeTag;
    }

    @Override
    public final Object read(JsonReaderLike reader) {
        switch (typeTag) {
            case 0:
                return new AtomicBoolean(reader.nextBoolean());
            default:
                try {
                    return new AtomicInteger(reader.nextInt());
                } catch (NumberFormatException e) {
                    // A malformed integer is rethrown as JsonSyntaxError code 6, keeping the
                    // original cause.
                    throw new JsonSyntaxError(6, e);
                }
        }
    }

    @Override
    public final void write(JsonWriterLike writer, Object value) {
        switch (typeTag) {
            case 0:
                writer.writeBoolean(((AtomicBoolean) value).get());
                return;
            default:
                writer.writeNumber(((AtomicInteger) value).get());
                return;
        }
    }
}
