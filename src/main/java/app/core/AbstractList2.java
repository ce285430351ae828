package app.core;

import java.util.AbstractList;

/** A list that can be frozen: once isMutable is cleared every change throws. */
public abstract class AbstractList2 extends AbstractList {
    public boolean isMutable;

    public AbstractList2(boolean isMutable) {
        this.isMutable = isMutable;
    }

    public AbstractList2() {
        this(true);
    }

    public final void ensureMutable() {
        if (!this.isMutable) {
            throw new UnsupportedOperationException();
        }
    }

    public final void makeImmutable() {
        this.isMutable = false;
    }
}
