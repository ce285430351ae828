/*
 * Lazily computes a value and caches it behind a SoftReference, so the garbage collector may clear
 * it and the next getValue5 call recomputes it through the initializer. A null result is stored as
 * the NO_VALUE sentinel, so a cached null can be told apart from a cleared reference. The
 * constructor may seed the cache with an initial value, and the initializer is required.
 */
package app.core;

import java.lang.ref.SoftReference;

public final class SoftLazyValue implements ValueProvider3 {
   /**
    * Sentinel that stands for a computed null; getValue5 compares against it by identity.
    */
   public static final DescriptorFactory NO_VALUE = new DescriptorFactory(22);
   public volatile SoftReference cachedValue;
   public final ValueProvider3 initializer;

   public SoftLazyValue(CopyableDescriptor initialValue, ValueProvider3 initializer) {
      if (initializer == null) {
         throw new IllegalArgumentException("Argument for @NotNull parameter 'initializer' of kotlin/reflect/jvm/internal/ReflectProperties$LazySoftVal.<init> must not be null");
      }

      this.cachedValue = null;
      this.initializer = initializer;
      if (initialValue != null) {
         this.cachedValue = new SoftReference(initialValue);
      }

   }

   @Override
   public final Object getValue5() {
      // The volatile field is read once into a local, so the null check and the get use the same
      // reference.
      SoftReference reference = this.cachedValue;
      DescriptorFactory noValue = NO_VALUE;
      if (reference != null) {
         Object cached = reference.get();
         if (cached != null) {
            // A cached sentinel returns null without running the initializer again.
            if (cached == noValue) {
               return null;
            }

            return cached;
         }
      }

      Object computed = this.initializer.getValue5();
      SoftReference newReference;
      if (computed != null) {
         newReference = new SoftReference(computed);
      } else {
         newReference = new SoftReference(noValue);
      }

      // No lock is held, so concurrent callers may each run the initializer, and the last write
      // replaces the cache.
      this.cachedValue = newReference;
      return computed;
   }
}
