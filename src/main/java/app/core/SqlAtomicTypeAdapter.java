/*
 * Adapter that reads and writes one value through a delegate adapter, converting it according to
 * kind. Kind 0 maps dates to SQL timestamps, kind 1 maps numbers to AtomicLong, kind 2 maps a JSON
 * array of numbers to an AtomicLongArray, and any other kind adds null handling around the
 * delegate. For each kind, write reverses what read does.
 */
package app.core;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicLongArray;

public final class SqlAtomicTypeAdapter extends BaseTypeAdapter {
    public static final FactoryHolder SHARED_FACTORY;
    public final int kind;
    public final BaseTypeAdapter delegate;

    public SqlAtomicTypeAdapter(BaseTypeAdapter delegate, int kind) {
        super();
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final Object read(JsonReaderLike reader) {
        switch (kind) {
            case 0: {
                Date date = (Date) delegate.read(reader);
                // A null date from the delegate stays null rather than becoming a timestamp.
                return date != null ? new Timestamp(date.getTime()) : null;
            }
            case 1: {
                Number number = (Number) delegate.read(reader);
                // The value is cut to a long, so a fractional number such as 2.7 is stored as 2.
                return new AtomicLong(number.longValue());
            }
            case 2: {
                // The element count is only known at endArray, so values are buffered in a list
                // and then copied into a fixed-size array; for example [3, 5] gives an array of
                // length 2 holding 3 and 5.
                ArrayList list = new ArrayList();
                reader.beginArray();
                while (reader.hasNext()) {
                    list.add(Long.valueOf(((Number) delegate.read(reader)).longValue()));
                }
                reader.endArray();
                int size = list.size();
                AtomicLongArray array = new AtomicLongArray(size);
                for (int i = 0; i < size; i++) {
                    array.set(i, (Long) list.get(i));
                }
                return array;
            }
            default: {
                // 9 is the null token
                Object result;
                // A null is consumed here, so the delegate only ever sees non-null tokens.
                if (reader.peek() == 9) {
                    reader.nextNull();
                    result = null;
                } else {
                    result = delegate.read(reader);
                }
                return result;
            }
        }
    }

    @Override
    public final void write(JsonWriterLike writer, Object value) {
        switch (kind) {
            case 0: {
                Timestamp timestamp = (Timestamp) value;
                // A Timestamp is a Date, so the delegate's date writing handles it unchanged.
                delegate.write(writer, timestamp);
                break;
            }
            case 1: {
                // Only the current value is written, so the JSON keeps a plain number.
                Long l = ((AtomicLong) value).get();
                delegate.write(writer, l);
                break;
            }
            case 2: {
                AtomicLongArray array = (AtomicLongArray) value;
                // Each slot is read once and written as its own array element, in index order.
                writer.beginArray();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    Long l = array.get(i);
                    delegate.write(writer, l);
                }
                writer.endArray();
                break;
            }
            default: {
                // Any other kind writes null itself, so the delegate never receives null.
                if (value == null) {
                    writer.nullValue();
                    break;
                }
                delegate.write(writer, value);
                break;
            }
        }
    }

    static {
        SHARED_FACTORY = new FactoryHolder(5);
    }
}
