/*
 * Holds one shared ValueProvider built over a fresh BoolFlags, and hands out its value cast to
 * BoolFlagBuilder through get().
 */
package app.core;

public final class DelegatingSupplier2 implements Provider2 {
   public static final DelegatingSupplier2 INSTANCE = new DelegatingSupplier2();
   public final ValueProvider provider;

   public DelegatingSupplier2() {
      BoolFlags flags = new BoolFlags();
      provider = new ValueProvider(flags);
   }

   public static void initialize() {
      BoolFlagBuilder builder = (BoolFlagBuilder) INSTANCE.provider.value;
   }

   @Override
   public final Object get() {
      // The cast throws ClassCastException if provider.value holds any other type; a null value
      // passes through.
      return ((BoolFlagBuilder) provider.value);
   }
}
