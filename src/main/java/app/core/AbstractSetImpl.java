/*
 * Gives immutable sets the Set contract's equality and hashing, so any two sets holding the same
 * elements compare equal and hash alike.
 */
package app.core;

import java.util.Iterator;
import java.util.Set;

public abstract class AbstractSetImpl extends AbstractImmutableCollection implements Set {
    public transient AbstractImmutableList backingSet;

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof Set) {
            Set set = (Set) obj;
            try {
                // Equal size plus containsAll implies equal membership; a set that throws on nulls
                // or foreign types counts as unequal.
                return size() == set.size() && containsAll(set);
            } catch (NullPointerException | ClassCastException unused) {
                return false;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        Iterator it = iterator();
        int iHashCode = 0;
        while (it.hasNext()) {
            Object next = it.next();
            iHashCode += next != null ? next.hashCode() : 0;
        }
        return iHashCode;
    }

    public AbstractSetImpl(int i) {
        super(i);
    }
}
