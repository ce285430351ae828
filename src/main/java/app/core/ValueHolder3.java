/*
 * Mutable holder for an arbitrary value plus a CloseableRegistry.
 */
package app.core;

public final class ValueHolder3 {
    public Object value;
    public CloseableRegistry state;
}
