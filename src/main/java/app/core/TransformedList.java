/*
 * A list-backed value factory whose transform ignores its module argument and always returns the
 * fixed descriptor, which is also kept in a field.
 */
package app.core;

import java.util.List;

public final class TransformedList extends ArrayValueFactory {
    public final TypeDescriptor transform;

    public TransformedList(List entries, final TypeDescriptor transform) {
        super(entries, new Transform2() {
            @Override
            public Object invoke(Object module) {
                return transform;
            }
        });
        this.transform = transform;
    }
}
