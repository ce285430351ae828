/*
 * Holds one mutable boolean that stays false until a caller sets it.
 */
package app.core;

public final class BooleanHolder2 {
    public boolean enabled;
}
