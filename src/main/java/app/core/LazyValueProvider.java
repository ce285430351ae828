/*
 * Lazily resolves a type from a MappingKey through the shared TypeResolver, choosing the key's
 * field by index.
 */
package app.core;

public final class LazyValueProvider implements LazyValue {
   public final int index;
   public final MappingKey owner;

   public LazyValueProvider(MappingKey owner, int index) {
      this.index = index;
      this.owner = owner;
   }

   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0: {
            MappingKey key = this.owner;
            return TypeResolver.INSTANCE.resolve(key.primary);
         }
         // Every index other than 0, negative ones included, resolves the secondary field.
         default: {
            MappingKey key = this.owner;
            return TypeResolver.INSTANCE.resolve(key.secondary);
         }
      }
   }
}
