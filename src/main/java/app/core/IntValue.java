/*
 * Wraps one int as a BaseValue that is fixed at construction.
 */
package app.core;

public final class IntValue extends BaseValue {
    public final int value;

    public IntValue(int value) {
        this.value = value;
    }
}
