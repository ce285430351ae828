/*
 * Immutable record of a hash, a weak reference, a map and a count, all set once in the constructor
 * and exposed as public final fields.
 */
package app.core;

import java.lang.ref.WeakReference;
import java.util.Map;

public final class CacheSlot {

    public final int hash;

    public final WeakReference reference;
    public final Map map;
    public final int count;

    public CacheSlot(final int hash, final WeakReference reference, final Map map, final int count) {
        this.hash = hash;
        this.reference = reference;
        this.map = map;
        this.count = count;
    }

}
