/*
 * Base type-parameter descriptor that stores variance, the reified flag and the position index,
 * and builds two lazy values over the storage object at construction: one for the type constructor
 * and one for the default type. Getters unwrap these lazy values and pass any null result to
 * throwNotNullViolation, which turns a numeric code into a formatted exception. getUpperBounds
 * goes through the type constructor, so all bound lookups share one lazily computed object.
 */
package app.core;

import java.util.List;

public abstract class AbstractTypeParameter extends TypeParameterBase implements TypeParameterDescriptor {
   public final LazyValue2 defaultTypeValue;
   public final int index;
   public final boolean reified;
   public final SafeLazyImpl storageManager;
   public final VarianceKind variance;
   public final LazyValue2 upperBoundsValue;

   /**
    * Every required argument is checked right after super. A null throws IllegalArgumentException
    * naming the parameter, e.g. code 3 reports name.
    */
   public AbstractTypeParameter(DeclarationDescriptor storage, NamedElement container, Annotations annotations, Name name, VarianceKind variance, boolean reified, int index, Job2 loopChecker) {
      super(container, annotations, name, Builtins.supertypeChecker);
      Job2 source = Builtins.supertypeChecker;
      if(storage == null) {
         throwNotNullViolation(0);
      }

      if(container == null) {
         throwNotNullViolation(1);
      }

      if(annotations == null) {
         throwNotNullViolation(2);
      }

      if(name == null) {
         throwNotNullViolation(3);
      }

      if(variance == null) {
         throwNotNullViolation(4);
      }

      if(loopChecker == null) {
         throwNotNullViolation(6);
      }

      this.variance = variance;
      this.reified = reified;
      this.index = index;
      // The type constructor computation captures this descriptor, the storage and the loop
      // checker, and is stored in upperBoundsValue, which getTypeConstructor later reads.
      DeferredComputation typeConstructor = new DeferredComputation(this, storage, loopChecker);
      // The storage argument must be a SafeLazyImpl; any other DeclarationDescriptor fails here
      // with a ClassCastException after the null checks have passed.
      SafeLazyImpl lazyStorage = (SafeLazyImpl)storage;
      this.upperBoundsValue = new LazyValue2(lazyStorage, typeConstructor, 0);
      // The default type provider receives the name, so the default type is built from the
      // parameter's own name on first access.
      DefaultTypeProvider defaultType = new DefaultTypeProvider(this, 0, name);
      this.defaultTypeValue = new LazyValue2(lazyStorage, defaultType, 0);
      this.storageManager = lazyStorage;
   }

   public static void throwNotNullViolation(int code) {
      String format;
      switch(code) {
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 13:
      case 14:
         format = "@NotNull method %s.%s must not return null";
         break;
      default:
         format = "Argument for @NotNull parameter '%s' of %s.%s must not be null";
      }

      int length;
      switch(code) {
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 13:
      case 14:
         length = 2;
         break;
      default:
         length = 3;
      }

      Object[] args = new Object[length];
      switch(code) {
      case 1:
         args[0] = "containingDeclaration";
         break;
      case 2:
         args[0] = "annotations";
         break;
      case 3:
         args[0] = "name";
         break;
      case 4:
         args[0] = "variance";
         break;
      case 5:
         args[0] = "source";
         break;
      case 6:
         args[0] = "supertypeLoopChecker";
         break;
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 13:
      case 14:
         args[0] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractTypeParameterDescriptor";
         break;
      case 12:
         args[0] = "bounds";
         break;
      default:
         args[0] = "storageManager";
      }

      switch(code) {
      case 7:
         args[1] = "getVariance";
         break;
      case 8:
         args[1] = "getUpperBounds";
         break;
      case 9:
         args[1] = "getTypeConstructor";
         break;
      case 10:
         args[1] = "getDefaultType";
         break;
      case 11:
         args[1] = "getOriginal";
         break;
      case 13:
         args[1] = "processBoundsWithoutCycles";
         break;
      case 14:
         args[1] = "getStorageManager";
         break;
      default:
         args[1] = "kotlin/reflect/jvm/internal/impl/descriptors/impl/AbstractTypeParameterDescriptor";
      }

      // Only the argument-error codes fill a third slot; code 12 names processBoundsWithoutCycles
      // as the method, and every other argument code reports the constructor as <init>.
      switch(code) {
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 13:
      case 14:
         break;
      case 12:
         args[2] = "processBoundsWithoutCycles";
         break;
      default:
         args[2] = "<init>";
      }

      String message = String.format(format, args);
      RuntimeException exception;
      switch(code) {
      case 7:
      case 8:
      case 9:
      case 10:
      case 11:
      case 13:
      case 14:
         exception = new IllegalStateException(message);
         break;
      default:
         exception = new IllegalArgumentException(message);
      }

      throw exception;
   }

   @Override
   public final DeclarationDescriptor getContainingDeclaration() {
      // The returned object is the storage manager captured in the constructor, and code 14
      // reports the method name getStorageManager.
      SafeLazyImpl storage = this.storageManager;
      if(storage == null) {
         throwNotNullViolation(14);
      }

      return storage;
   }

   @Override
   public final NamedElement getContainingDeclaration3() {
      return this;
   }

   @Override
   public final int getIndex() {
      return this.index;
   }

   @Override
   public final TypeParameterDescriptor getOriginal() {
      return this;
   }

   @Override
   public final Producer asTypeParameter() {
      return this;
   }

   @Override
   public final Object accept(TypeVisitor visitor, Object data) {
      return visitor.visitTypeParameter(this, data);
   }

   @Override
   public final TypeWithArguments getDefaultType() {
      // Reading the lazy value runs the DefaultTypeProvider on first use; the cast assumes it
      // produced a TypeWithArguments.
      TypeWithArguments type = (TypeWithArguments)this.defaultTypeValue.getValue();
      if(type == null) {
         throwNotNullViolation(10);
      }

      return type;
   }

   @Override
   public final MemberContainer getTypeConstructor() {
      // Despite its field name, upperBoundsValue holds the type constructor computed from
      // DeferredComputation.
      MemberContainer constructor = (MemberContainer)this.upperBoundsValue.getValue();
      if(constructor == null) {
         throwNotNullViolation(9);
      }

      return constructor;
   }

   public abstract List computeUpperBounds();

   @Override
   public final List getUpperBounds() {
      // Bounds are read from the type constructor, so this cast requires the lazily built
      // constructor to also be an UpperBoundsHolder.
      List bounds = ((UpperBoundsHolder)this.getTypeConstructor()).getUpperBounds();
      if(bounds == null) {
         throwNotNullViolation(8);
      }

      return bounds;
   }

   @Override
   public final VarianceKind getVariance2() {
      VarianceKind value = this.variance;
      if(value == null) {
         throwNotNullViolation(7);
      }

      return value;
   }

   @Override
   public final boolean isNullable() {
      // Always false, whatever bounds the parameter has.
      return false;
   }

   @Override
   public final boolean isReified() {
      return this.reified;
   }

   /**
    * Identity hook: subclasses may override it to filter or replace the given bounds; the base
    * version returns the same list.
    */
   public List processBounds(List bounds) {
      return bounds;
   }
}
