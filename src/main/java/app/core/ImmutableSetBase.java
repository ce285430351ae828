/*
 * Base of immutable hash sets. construct builds one from the first count array elements and
 * returns the shared empty set, a singleton, or a RegularImmutableSet backed by an open-addressing
 * table. chooseTableSize picks power-of-two table sizes. equals and hashCode follow the Set
 * contract: equal members and summed hashes.
 */
package app.core;

import java.util.Arrays;
import java.util.Iterator;
import java.util.Objects;
import java.util.Set;

public abstract class ImmutableSetBase extends FixedCollection2 implements Set
{
    
    public static final int EMPTY_SIZE = 0;
    public transient ImmutableListBase asListCache;

    public ImmutableSetBase(int size)
    {
        super(size);
    }

    public static ImmutableSetBase construct(int count, Object... elements)
    {
        if (count == 0) {
            return RegularImmutableSet.EMPTY;
        }
        if (count == 1) {
            Object first = elements[0];
            Objects.requireNonNull(first);
            return new SingletonList(first);
        }
        int tableSize = chooseTableSize(count);
        Object[] table = new Object[tableSize];
        int mask = tableSize - 1;
        int hashSum = 0;
        int uniqueCount = 0;
        for (int index = 0; index < count; index++) {
            Object element = elements[index];
            if (element == null) {
                throw new NullPointerException(ViewConversions.concatWithInt("at index ", index));
            }
            int elementHash = element.hashCode();
            int probe = HashMixer.scramble(elementHash);
            // open addressing with linear probing; duplicates are skipped
            while (true) {
                int slot = probe & mask;
                Object existing = table[slot];
                if (existing != null) {
                    if (existing.equals(element)) {
                        break;
                    }
                    probe++;
                } else {
                    // Unique elements are packed to the front of the caller's array in first-seen
                    // order. The fill below then nulls the leftover slots, so the array's contents
                    // change.
                    elements[uniqueCount] = element;
                    table[slot] = element;
                    // hashSum adds the raw hashCode, not the scrambled probe, so it matches the
                    // sum that hashCode computes.
                    hashSum += elementHash;
                    uniqueCount++;
                    break;
                }
            }
        }
        Arrays.fill(elements, uniqueCount, count, null);
        if (uniqueCount == 1) {
            Object single = elements[0];
            Objects.requireNonNull(single);
            return new SingletonList(single);
        }
        // The table is rebuilt smaller when duplicates shrank the set enough. For example, ten
        // elements get a 16-slot table. If only two are unique, chooseTableSize(2) is 4, which is
        // below 8, so construct runs again on the packed prefix.
        if (chooseTableSize(uniqueCount) < tableSize / 2) {
            return construct(uniqueCount, elements);
        }
        int length = elements.length;
        // trim the array when it is much larger than the unique elements
        if (uniqueCount < (length >> 1) + (length >> 2)) {
            elements = Arrays.copyOf(elements, uniqueCount);
        }
        return new RegularImmutableSet(hashSum, mask, uniqueCount, elements, table);
    }

    public static int chooseTableSize(int setSize)
    {
        // Keeps the load at or below 0.7. For 5 elements the size starts at 8 and stays there,
        // since 5.6 is at least 5. For 6 elements it doubles to 16. Inputs below 2 are raised to 2
        // and get 4.
        int size = Math.max(setSize, 2);
        boolean withinLimit = true;
        if (size < 751619276) {
            int highestBit = Integer.highestOneBit(size - 1);
            int tableSize;
            for (tableSize = highestBit << 1; tableSize * 0.7d < size; tableSize <<= 1) {
            }
            return tableSize;
        }
        // Sizes from 751619276 up to just below 2^30 get the largest table, 2^30. Sizes of 2^30 or
        // more throw.
        if (size >= 1073741824) {
            withinLimit = false;
        }
        if (!withinLimit) {
            throw new IllegalArgumentException("collection too large");
        }
        return 1073741824;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof ImmutableSetBase) {
            ImmutableSetBase other = (ImmutableSetBase) obj;
            // Differing hash codes rule out equality only when both sides are RegularImmutableSet.
            // Every other case falls through to the size and containsAll test.
            if (this instanceof RegularImmutableSet) {
                if (other instanceof RegularImmutableSet) {
                    if (hashCode() != obj.hashCode()) {
                        return false;
                    }
                }
            }
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Set) {
            Set otherSet = (Set) obj;
            try {
                if (size() == otherSet.size()) {
                    return containsAll(otherSet);
                }
                return false;
            } catch (NullPointerException unused) {
                return false;
            } catch (ClassCastException unused2) {
                return false;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Iterator it = iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            // The double complement leaves the running sum unchanged, and null members count as 0.
            i = ~(~(i + (next != null ? next.hashCode() : 0)));
        }
        return i;
    }
}
