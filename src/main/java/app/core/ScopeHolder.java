/*
 * Type-adapter factory that produces adapters only for anonymous or local classes that are neither
 * enums nor static. For every other type, create checks that sourceList and targetList are both
 * empty, throwing if either holds an element, and then returns null. EMPTY shares one empty list
 * for both, so on EMPTY that check always passes.
 */
package app.core;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class ScopeHolder implements ResultFactory, Cloneable {

    public List targetList;

    public List sourceList;

    public static final ScopeHolder EMPTY;

    static {
        ScopeHolder holder = new ScopeHolder();
        holder.targetList = holder.sourceList = Collections.EMPTY_LIST;
        EMPTY = holder;
    }

    public static boolean isAnonymousOrLocal(Class c) {
        // Enums and static classes (modifier bit 8) never match.
        return !Enum.class.isAssignableFrom(c) && (c.getModifiers() & 8) == 0
                && (c.isAnonymousClass() || c.isLocalClass());
    }

    @Override
    public final BaseTypeAdapter create(GsonCore core, TypeToken t) {
        boolean nonEmptySource = false;
        boolean nonEmptyTarget = false;
        boolean isLocalOrAnonymousNonEnum = isAnonymousOrLocal(t.rawType);
        if (!isLocalOrAnonymousNonEnum) {
            assertIteratorEmpty(true);
            nonEmptySource = false;
        } else {
            nonEmptySource = true;
        }

        if (!isLocalOrAnonymousNonEnum) {
            assertIteratorEmpty(false);
            nonEmptyTarget = false;
        } else {
            nonEmptyTarget = true;
        }

        if (!nonEmptySource && !nonEmptyTarget) {
            return null;
        } else {
            return new ScopeTypeAdapter(this, nonEmptyTarget, nonEmptySource, core, t);
        }
    }

    public final void assertIteratorEmpty(boolean source) {
        Iterator iterator = (source ? this.sourceList : this.targetList).iterator();
        if (!iterator.hasNext()) {
            return;
        }
        throw ClassRegistry2.newNotEmptyException(iterator);
    }

    @Override
    public final Object clone() {
        try {
            // Cloneable is implemented, so super.clone succeeds and the catch only satisfies the
            // checked exception. The clone shares both list references with the original.
            Object clone = super.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }

    }
}
