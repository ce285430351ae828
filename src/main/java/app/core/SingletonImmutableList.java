/*
 * An immutable one-element list that reads its element out of a shared array. Elements sit in
 * every second slot from the offset.
 */
package app.core;

public final class SingletonImmutableList extends AbstractImmutableList {

    public final transient Object[] elements;

    public final transient int length;

    public final transient int offset;

    public SingletonImmutableList(int i, Object[] objArr) {
        super(1);
        this.elements = objArr;
        this.offset = i;
        this.length = 1;
    }

    @Override
    public final Object get(int i) {

        // length is always 1, so only index 0 passes this check.
        Checks.checkIndex(i, this.length);
        // Elements are stored every second slot, starting at the offset.
        int i2 = i + i + this.offset;
        Object obj = this.elements[i2];
        // A null in the chosen slot fails here with a NullPointerException instead of being
        // returned.
        obj.getClass();
        return obj;
    }

    @Override
    public final int size() {

        return this.length;
    }
}
