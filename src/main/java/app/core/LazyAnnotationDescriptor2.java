/*
 * Annotation descriptor built with the TARGET name whose value-argument map is computed lazily.
 * The constructor wraps a LazyInitializer2 in a LazyValue2 backed by the components' storage
 * manager. getAllValueArguments reads that value through the delegate helper, using the reflected
 * property record prepared in the static block.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class LazyAnnotationDescriptor2 extends LazyAnnotationDescriptor {
   public static final Property2[] delegatedProperties;
   public final LazyValue2 allValueArgumentsValue;

   static {
      ReflectorFactory reflector = ClassLoaderRef.reflector;
      KotlinClassRef owner = reflector.getOrCreateKotlinClass(LazyAnnotationDescriptor2.class);
      // Holds the single reflected property record, matched by name and getter signature, that
      // index 0 in getAllValueArguments refers to.
      delegatedProperties = new Property2[]{
         reflector.property(new FieldAccessor2(owner, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))
      };
   }

   public LazyAnnotationDescriptor2(AnnotationArguments annotation, ComponentContainer c) {
      super(c, annotation, AnnotationFqNames.TARGET);
      Intrinsics.checkNotNullParameter(annotation, "annotation");
      Intrinsics.checkNotNullParameter(c, "c");
      StorageProvider storage = ((ResolverComponents) c.components).storageManager;
      LazyInitializer2 initializer = new LazyInitializer2(16, this);
      this.allValueArgumentsValue = new LazyValue2(storage, initializer, 0);
   }

   @Override
   public final Map getAllValueArguments() {
      return (Map) PropertyDelegates.getValue(this.allValueArgumentsValue, delegatedProperties[0]);
   }
}
