/*
 * Mutable holder of a boolean flag and a long timestamp.
 */
package app.core;

public final class StateSnapshot {
    public boolean flag;
    public long timestamp;
}
