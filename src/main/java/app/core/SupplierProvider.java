/*
 * Provider whose shared instance wraps a ValueProvider built over a new AnalyticsFlags. Each get
 * returns that provider's current value, cast to Marker33.
 */
package app.core;

public final class SupplierProvider implements Provider2 {
    public final ValueProvider supplier;
    public static final SupplierProvider INSTANCE;

    static {
        INSTANCE = new SupplierProvider();
    }

    public SupplierProvider() {
        AnalyticsFlags flags = new AnalyticsFlags();
        this.supplier = new ValueProvider(flags);
    }

    @Override
    public final Object get() {
        // The cast throws ClassCastException if the stored value is any other type.
        return (Marker33) supplier.value;
    }
}
