package app.core;

import java.util.ArrayList;

/**
 * An {@link ArrayList} whose lookups and removals treat any object that is not an
 * {@link ItemRef2} as absent.
 */
@SuppressWarnings("serial")
public final class TypedList extends ArrayList implements TypeCapabilities {

    /**
     * Constructs a new {@code TypedList}.
     *
     * @param capacity The initial capacity.
     */
    public TypedList(int capacity) {
        super(capacity);
    }

    @Override
    public boolean contains(Object object) {
        // null is not an ItemRef2, so a null element stored by add() can never be found here, nor
        // by indexOf, lastIndexOf or remove.
        if (!(object instanceof ItemRef2)) {
            return false;
        }

        return super.contains(object);
    }

    @Override
    public int indexOf(Object object) {
        // Returns -1 without scanning, the same value ArrayList gives for an element it cannot
        // find.
        if (!(object instanceof ItemRef2)) {
            return -1;
        }

        return super.indexOf(object);
    }

    @Override
    public int lastIndexOf(Object object) {
        if (!(object instanceof ItemRef2)) {
            return -1;
        }

        return super.lastIndexOf(object);
    }

    @Override
    public boolean remove(Object object) {
        // Non-ItemRef2 arguments leave the list unchanged and report false, as if the element were
        // absent.
        if (!(object instanceof ItemRef2)) {
            return false;
        }

        return super.remove(object);
    }
}
