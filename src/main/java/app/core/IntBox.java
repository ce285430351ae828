/*
 * Mutable holder for one int, shared by reference so other code can read and update it.
 */
package app.core;

public final class IntBox {
    public int value;
}
