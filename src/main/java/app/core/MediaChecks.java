/*
 * Decides recursively whether a type descriptor is allowed. A type qualifies when its declaration
 * is a final class other than BuiltInNames.excludedName, or when it has a declaration and is
 * marked. A type parameter qualifies when its upper bound qualifies.
 */
package app.core;

public abstract class MediaChecks {

   public static final boolean isAllowedType(TypeDescriptor type) {
      // First look at the declaration of the type itself.
      TypeKey2 okey = type.getSupertypeInfo().getDeclaration();
      if (okey != null) {
         if (TypeUtilsKt2.isClassKey(okey) && TypeUtilsKt2.isFinalKey(okey)) {
            if (!DeclarationNames.qualifiedName((DeclarationInfo) okey).equals(BuiltInNames.excludedName)) {
               return true;
            }
         }

         if (TypeUtilsKt2.isMarkedType(type)) {
            return true;
         }
      }

      // Otherwise look at the upper bound of a type parameter
      TypeKey2 okey1 = type.getSupertypeInfo().getDeclaration();
      // Only a declaration that is a TypeParameterInfo reaches the recursion. For example, a
      // parameter whose upper bound is an allowed final class is allowed.
      TypeParameterInfo parameter = okey1 instanceof TypeParameterInfo ? (TypeParameterInfo) okey1 : null;
      if (parameter != null) {
         TypeDescriptor bounds = TypeParameterBounds.upperBound(parameter);
         if (isAllowedType(bounds)) {
            return true;
         }
      }

      return false;
   }
}
