/*
 * Presents an enum array as a read-only list whose lookups go straight to the slot at an element's
 * ordinal instead of scanning. This relies on each constant sitting at the index equal to its
 * ordinal, as in an enum's values() array. The array is stored without copying, so later writes to
 * it show through the list.
 */
package app.core;

import java.io.Serializable;

public final class EnumList extends AbstractIndexedList2 implements Serializable {
    public final Enum[] entries;

    public EnumList(Enum[] enumArr) {
        super(0);
        this.entries = enumArr;
    }

    @Override
    public final int size() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object obj) {
        if (!(obj instanceof Enum)) {
            return false;
        }
        Enum enumR = (Enum) obj;
        Preconditions2.checkArgumentNotNull(enumR, "element");
        Enum[] enumArr = this.entries;
        int ordinal = enumR.ordinal();
        // For a constant with ordinal 2 stored at entries[2], the identity check is true; a
        // constant of another enum with ordinal 2 fails it, and non-enums or out-of-range ordinals
        // give false.
        return (ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == enumR;
    }

    @Override
    public final Object get(int i) {
        Enum[] enumArr = this.entries;
        int length = enumArr.length;
        if (i >= 0 && i < length) {
            return enumArr[i];
        }
        // The message reports both the bad index and the list size.
        throw new IndexOutOfBoundsException(SessionFactory.buildMessage(i, length, "index: ", ", size: "));
    }

    @Override
    public final int indexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumR = (Enum) obj;
        Preconditions2.checkArgumentNotNull(enumR, "element");
        int ordinal = enumR.ordinal();
        Enum[] enumArr = this.entries;
        if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == enumR) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object obj) {
        if (!(obj instanceof Enum)) {
            return -1;
        }
        Enum enumR = (Enum) obj;
        Preconditions2.checkArgumentNotNull(enumR, "element");
        // Gives the same answer as indexOf, since only the slot at the element's ordinal is
        // checked.
        int ordinal = enumR.ordinal();
        Enum[] enumArr = this.entries;
        if ((ordinal >= 0 && ordinal < enumArr.length ? enumArr[ordinal] : null) == enumR) {
            return ordinal;
        }
        return -1;
    }
}
