/*
 * Lazy provider that holds an int selector and a list and hands the list back as its value.
 */
package app.core;

import java.util.List;

public final class ListSupplier extends LazyBase implements ValueProvider3 {
    public final int context;
    public final List cursor;

    public ListSupplier(int i, List list) {
        super(0);
        this.context = i;
        this.cursor = list;
    }

    @Override // app.core.ValueProvider3
    public final Object getValue5() {
        // Both branches return the same list, so the selector never changes the result.
        switch (this.context) {
            case 0:
                return this.cursor;
            default:
                return this.cursor;
        }
    }
}
