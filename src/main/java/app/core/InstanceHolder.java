/*
 * Exposes one eagerly created shared instance through INSTANCE.
 */
package app.core;

public final class InstanceHolder {
    public final static InstanceHolder INSTANCE = new InstanceHolder();
}
