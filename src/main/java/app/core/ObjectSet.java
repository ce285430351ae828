package app.core;

/**
 * An open-addressing hash set (RxJava's OpenHashSet), kind 3 being the one CompositeDisposable keeps its
 * actions in. The owner sizes table, mask and maxSize itself; a slot is found by mixing the hash and
 * probing linearly, and a removed slot is filled by shifting the entries of its probe run back.
 */
public final class ObjectSet {
    static final float LOAD_FACTOR = 0.75F;

    public final int kind;
    public Object[] table;
    public int mask;
    public int maxSize;
    public int size;

    public ObjectSet(int kind) {
        this.kind = kind;
    }

    static int mix(int hash) {
        int h = hash * -1640531527;
        return h ^ h >>> 16;
    }

    /** Stores the value unless an equal one is held; the table doubles once size reaches maxSize. */
    public boolean addEntry(Object value) {
        Object[] slots = this.table;
        int m = this.mask;
        int index = mix(value.hashCode()) & m;
        Object current = slots[index];
        while (current != null) {
            if (current.equals(value)) {
                return false;
            }
            index = index + 1 & m;
            current = slots[index];
        }
        slots[index] = value;
        if (++this.size >= this.maxSize) {
            rehash();
        }
        return true;
    }

    /** Empties the slot at index and moves later entries of the same probe run back into the gap. */
    public void removeAt(int index, int mask, Object[] slots) {
        this.size--;
        while (true) {
            int last = index;
            index = index + 1 & mask;
            Object slot;
            while (true) {
                slot = slots[index];
                if (slot == null) {
                    slots[last] = null;
                    return;
                }
                int home = mix(slot.hashCode()) & mask;
                // The entry moves into the gap when its home slot is not between the gap and it.
                if (last <= index ? last >= home || home > index : last >= home && home > index) {
                    break;
                }
                index = index + 1 & mask;
            }
            slots[last] = slot;
        }
    }

    void rehash() {
        Object[] old = this.table;
        int capacity = old.length << 1;
        int m = capacity - 1;
        Object[] slots = new Object[capacity];
        for (Object value : old) {
            if (value != null) {
                int index = mix(value.hashCode()) & m;
                while (slots[index] != null) {
                    index = index + 1 & m;
                }
                slots[index] = value;
            }
        }
        this.mask = m;
        this.maxSize = (int) (capacity * LOAD_FACTOR);
        this.table = slots;
    }
}
