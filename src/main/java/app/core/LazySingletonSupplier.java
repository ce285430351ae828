/*
 * Shared instance whose ValueProvider wraps a MeasurementFlags3 built at construction; get returns
 * the provider's value.
 */
package app.core;

/**
 * Returns the value held by its {@link ValueProvider}.
 */
public final class LazySingletonSupplier implements Provider2 {
  public static final LazySingletonSupplier INSTANCE = new LazySingletonSupplier();

  public final ValueProvider provider;

  public LazySingletonSupplier() {
    provider = new ValueProvider(new MeasurementFlags3());
  }

  @Override
  public final Object get() {
    // The value must be a MarkerD, or the cast throws ClassCastException.
    return (MarkerD) provider.value;
  }
}
