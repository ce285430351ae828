/*
 * Function-reference object whose kind field picks one of two two-argument type checks: kind 0
 * gives a strict-subtyping test, and any other value gives type equality through the receiver. The
 * signature, owner, name and invoke methods all switch on the same kind. They describe the same
 * function only when kind stays 0 or one of the other values.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class OperatorFunctionAdapter extends FunctionReferenceBase implements Function2 {

   /**
    * 0 selects the strict check; every other value selects the equality check.
    */
   public final int kind;

   public OperatorFunctionAdapter(int arity, Object receiver, int kind) {
      super(arity, receiver);
      this.kind = kind;
   }

   @Override
   public final String getSignature() {
      switch (kind) {
         case 0 -> {
            return "isStrictSupertype(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
         }
         default -> {
            return "equalTypes(Lorg/jetbrains/kotlin/types/KotlinType;Lorg/jetbrains/kotlin/types/KotlinType;)Z";
         }
      }
   }

   @Override
   public final DeclarationContainer getOwner() {
      switch (kind) {
         case 0 -> {
            return ReflectionSupport.factory.getOrCreateKotlinClass(SupertypeChecker.class);
         }
         default -> {
            return ReflectionSupport.factory.getOrCreateKotlinClass(TypeChecker.class);
         }
      }
   }

   @Override
   public final Object invoke(Object var1, Object var2) {
      switch (kind) {
         case 0 -> {
            ClassicType p0 = (ClassicType) var1;
            ClassicType p1 = (ClassicType) var2;
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            TypeChecker typeChecker = TypeCheckerDefaults.DEFAULT;
            // True only when p0 is a subtype of p1 but not the reverse, so equal types give false.
            // The default checker is used here, not the receiver.
            return typeChecker.isSubtypeOf(p0, p1) && !typeChecker.isSubtypeOf(p1, p0);
         }
         default -> {
            ClassicType p0 = (ClassicType) var1;
            ClassicType p1 = (ClassicType) var2;
            Intrinsics.checkNotNullParameter(p0, "p0");
            Intrinsics.checkNotNullParameter(p1, "p1");
            // The receiver must be a TypeChecker, or this cast throws.
            return ((TypeChecker) this.receiver).equalTypes(p0, p1);
         }
      }
   }

   @Override
   public final String getName() {
      switch (kind) {
         case 0 -> {
            return "isStrictSupertype";
         }
         default -> {
            return "equalTypes";
         }
      }
   }
}
