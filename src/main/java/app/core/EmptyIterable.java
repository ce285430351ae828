/*
 * Empty sequence singleton: withIndex ignores its argument and returns this same instance, and
 * iteration always hands out the shared EmptyIterator.
 */
package app.core;

import java.util.Iterator;

public final class EmptyIterable implements ItemIterable, IterableMarker {

    /** Shared immutable instance. */
    public static final EmptyIterable INSTANCE = new EmptyIterable();

    @Override
    public final ItemIterable withIndex(int index) {
        return INSTANCE;
    }

    @Override
    public final Iterator<Object> iterator() {
        return EmptyIterator.INSTANCE;
    }
}
