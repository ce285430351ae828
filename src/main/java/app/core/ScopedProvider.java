/*
 * Caches the first value its factory creates and returns it from every later get. The factory
 * reference is dropped once that value is stored.
 */
package app.core;

public final class ScopedProvider implements Factory {
   public static final Object UNINITIALIZED = new Object();
   public volatile CallbackMarker factory;
   public volatile Object instance;

   public static ScopedProvider wrap(CallbackMarker delegate) {
      ScopedProvider scopedProvider;
      // A delegate that is already a ScopedProvider is returned as is, so wrapping twice does not
      // add a second cache.
      if ((Object)delegate instanceof ScopedProvider) {
         scopedProvider = (ScopedProvider)(Object)delegate;
      } else {
         scopedProvider = new ScopedProvider();
         scopedProvider.instance = UNINITIALIZED;
         scopedProvider.factory = delegate;
      }

      return scopedProvider;
   }

   public final Object get() {
      Object value = this.instance;
      Object result = value;
      // Double-checked locking: the volatile field allows an unlocked fast path, and the second
      // read under the lock stops two threads from both calling create.
      if (value == UNINITIALIZED) {
         synchronized(this) {
            value = this.instance;
            result = value;
            if (value == UNINITIALIZED) {
               value = this.factory.create();
               result = this.instance;
               // If create re-entered get on this thread and stored a different value, the two
               // results conflict and the call throws; an equal reentrant result is accepted.
               if ((result == UNINITIALIZED || result == value) == true) {
                  this.instance = value;
                  this.factory = null;
                  result = value;
               } else {
                  throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + result + " & " + value + ". This is likely due to a circular dependency.");
               }
            }
         }
      }

      return result;
   }

   /** As a provider itself, it hands out the cached value. */
   @Override
   public final Object create() {
      return get();
   }
}
