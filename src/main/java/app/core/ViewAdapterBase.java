/*
 * Passes its callback to FontProvider and exposes a shared static Job2 named FACTORY.
 */
package app.core;

public final class ViewAdapterBase extends FontProvider {
    public static final Job2 FACTORY = new Job2(17);

    public ViewAdapterBase(ResultCallback8 resultCallback8) {
        super(resultCallback8);
    }
}
