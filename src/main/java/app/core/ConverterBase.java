/*
 * Routes type conversion to value conversion: convertType hands the type's supertype info to the
 * one abstract method that subclasses supply.
 */
package app.core;

public abstract class ConverterBase extends Converter {
   public static final TypeDispatcher cache = new TypeDispatcher(25);

   /**
    * Final, so subclasses cannot bypass the supertype lookup and can only shape the result through
    * convertValue.
    */
   @Override
   public final ItemRef2 convertType(ClassicType type) {
      return this.convertValue(type.getSupertypeInfo());
   }

   public abstract ItemRef2 convertValue(MemberContainer constructor);
}
