/*
 * Writes a collection or array value by passing each element, in order, to the delegate writer.
 * Kind 0 selects Iterable handling and any other kind selects array handling.
 */
package app.core;

import java.lang.reflect.Array;

public final class ValueWriter extends TypeUtils {
    public final int kind;
    public final TypeUtils delegate;

    public ValueWriter(TypeUtils typeUtils, int kind) {
        this.kind = kind;
        this.delegate = typeUtils;
    }

    @Override
    public final void writeValue(ValueOutput out, Object value) {
        switch (this.kind) {
            case 0: {
                Iterable iterable = (Iterable) value;
                if (iterable != null) {
                    for (Object element : iterable) {
                        this.delegate.writeValue(out, element);
                    }
                }
                return;
            }
            default:
                if (value != null) {
                    // Uses reflection so primitive arrays work too, with each element boxed. A
                    // null value writes nothing, and a non-array makes Array.getLength throw
                    // IllegalArgumentException.
                    int length = Array.getLength(value);
                    for (int i = 0; i < length; i++) {
                        this.delegate.writeValue(out, Array.get(value, i));
                    }
                }
                return;
        }
    }
}
