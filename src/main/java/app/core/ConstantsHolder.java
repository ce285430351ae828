/*
 * Exposes the shared ConstantsSource singleton as a constant to every implementing type.
 */
package app.core;

public interface ConstantsHolder {
    public static final ConstantsSource defaults = ConstantsSource.INSTANCE;
}
