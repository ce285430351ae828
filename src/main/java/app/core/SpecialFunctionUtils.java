/*
 * Finds a special built-in override for a function: a name outside
 * BuiltinSpecialNames.SPECIAL_NAMES gives null at once without any search; otherwise
 * DescriptorSearch.filterDescriptors runs with a fixed predicate and its result is cast to
 * ChainedTask.
 */
package app.core;

public abstract class SpecialFunctionUtils extends BuiltinSpecialNames {
   public static final int FLAG = 0;

   public static boolean isSpecialName(Name name) {
      NullChecks.checkParameter(name, "<this>");
      return BuiltinSpecialNames.SPECIAL_NAMES.contains(name);
   }

   public static final ChainedTask getSpecialBuiltinOverride(ChainedTask functionDescriptor) {
      NullChecks.checkParameter(functionDescriptor, "functionDescriptor");
      // Throws ClassCastException if the descriptor is not a NamedDeclaration.
      Name name = ((NamedDeclaration)functionDescriptor).getName();
      NullChecks.checkExpression(name, "getName(...)");
      if (!isSpecialName(name)) {
         return null;
      }
      return (ChainedTask)DescriptorSearch.filterDescriptors(functionDescriptor, SwitchLambda.LAMBDA_1);
   }
}
