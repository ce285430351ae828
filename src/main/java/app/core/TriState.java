/*
 * Three-state enum whose values report the fixed codes 0, 1 and 2.
 */
package app.core;

public enum TriState implements IntProvider2{
    TRUE(0),
    FALSE(1),
    NULL(2);

    public final int value;

    TriState(int value) { this.value = value; }

    @Override
    public final int getValue() {
        return this.value;
    }
}
