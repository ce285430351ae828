/*
 * Shared singleton supplier that wraps a new MeasurementFlags5 in a ProviderWrapper at
 * construction and returns the wrapper's instance, cast to FlagProvider, on every get call.
 */
package app.core;

public final class ConfigSupplier implements ValueSupplier {
    public static final ConfigSupplier INSTANCE = new ConfigSupplier();
    public final ProviderWrapper supplier;

    public ConfigSupplier() {
        MeasurementFlags5 measurementFlags5 = new MeasurementFlags5();
        this.supplier = new ProviderWrapper(measurementFlags5);
    }

    @Override
    public final Object get() {
        return (FlagProvider) supplier.instance;
    }
}
