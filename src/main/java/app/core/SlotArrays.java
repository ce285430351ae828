/*
 * Two parallel arrays of the same length, where index i links a value to its SlotEntry; both start
 * filled with null.
 */
package app.core;

public final class SlotArrays {
    public final Object[] values;
    public final SlotEntry[] holders;

    public SlotArrays(int size, Transformer transformer) {
        this.values = new Object[size];
        this.holders = new SlotEntry[size];
    }
}
