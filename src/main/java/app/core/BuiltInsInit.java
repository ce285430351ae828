/*
 * One Lazy implementation whose ordinal picks what getValue builds: the first BuiltInsLoader found
 * through ServiceLoader, a newly initialized StandardBuiltIns, the shared empty collection, the
 * value of StandardBuiltIns.lazyInstance, a one-entry map holding a deprecation message, or
 * Object.class.
 */
package app.core;

import java.util.ServiceLoader;

public final class BuiltInsInit implements Lazy {
   public static final BuiltInsInit SERVICE_LOADER = new BuiltInsInit(0);
   public static final BuiltInsInit DEFAULT_BUILTINS = new BuiltInsInit(1);
   public static final BuiltInsInit EMPTY_COLLECTION = new BuiltInsInit(2);
   public static final BuiltInsInit LAZY_DEFAULT = new BuiltInsInit(3);
   public static final BuiltInsInit DEPRECATED_OBJECT = new BuiltInsInit(4);
   public static final BuiltInsInit OBJECT_CLASS = new BuiltInsInit(5);
   public final int ordinal;

   public BuiltInsInit(int ordinal) {
      this.ordinal = ordinal;
   }

   @Override
   public final Object getValue() {
      switch (this.ordinal) {
         case 0:
            // Only the first provider visible to the class loader of BuiltInsLoader is used; with
            // none registered the lookup yields null and this branch throws.
            BuiltInsLoader loader = (BuiltInsLoader)IndexHelper.firstOrNull(ServiceLoader.load(BuiltInsLoader.class, BuiltInsLoader.class.getClassLoader()));
            if (loader == null) {
               throw new IllegalStateException("No BuiltInsLoader implementation was found. Please ensure that the META-INF/services/ is not stripped from your application and that the Java virtual machine is not running under a security manager");
            }

            return loader;
         case 1:
            BuiltIns builtIns = new StandardBuiltIns(new SafeLazyImpl("DefaultBuiltIns"));
            builtIns.initialize();
            return builtIns;
         case 2:
            return EmptyCollection.INSTANCE;
         case 3:
            return StandardBuiltIns.lazyInstance.getValue();
         case 4:
            return MapsKt.mapOf(
               new KeyValue(
                  DeprecatedAnnotation.NAME, new StringValue("Deprecated in Java")
               )
            );
         // Ordinal 5 and any other number fall through to Object.class.
         default:
            return Object.class;
      }
   }
}
