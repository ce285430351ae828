/*
 * Holder for a single boolean fixed at construction.
 */
package app.core;

public final class Flag2 {
    public final boolean enabled;
    public Flag2(boolean enabled) { this.enabled = enabled; }
}
