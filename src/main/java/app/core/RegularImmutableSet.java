package app.core;

import java.util.Arrays;
import java.util.Iterator;

/** An immutable set of two or more elements, found through an open-addressing hash table. */
public final class RegularImmutableSet extends ImmutableSetBase {
    public static final RegularImmutableSet EMPTY = new RegularImmutableSet(0, 0, 0, new Object[0], new Object[0]);

    public final int hashSum;
    public final int mask;
    public final int size;
    public final Object[] elements;
    public final Object[] table;

    public RegularImmutableSet(int hashSum, int mask, int size, Object[] elements, Object[] table) {
        super(0);
        this.hashSum = hashSum;
        this.mask = mask;
        this.size = size;
        this.elements = elements;
        this.table = table;
    }

    @Override
    public boolean contains(Object target) {
        if (target == null || table.length == 0) {
            return false;
        }
        // The same probe sequence as ImmutableSetBase.construct uses to fill the table.
        for (int probe = HashMixer.scramble(target.hashCode()); ; probe++) {
            Object candidate = table[probe & mask];
            if (candidate == null) {
                return false;
            }
            if (candidate.equals(target)) {
                return true;
            }
        }
    }

    @Override
    public Iterator iterator() {
        return Arrays.asList(elements).subList(0, size).iterator();
    }

    @Override
    public int size() {
        return size;
    }

    @Override
    public int copyElements(int offset, Object[] target) {
        System.arraycopy(elements, 0, target, offset, size);
        return offset + size;
    }

    @Override
    public int hashCode() {
        return hashSum;
    }
}
