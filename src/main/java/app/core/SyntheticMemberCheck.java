/*
 * Function object for Member.isSynthetic: getName, getSignature and getOwner describe that method,
 * and invoke casts its one argument to a reflection Member, rejects null and returns the boolean.
 * INSTANCE is built with arity 1 to match that single argument.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.lang.reflect.Member;

public final class SyntheticMemberCheck extends FunctionReferenceBase implements SingleArgFunction {

   public static final SyntheticMemberCheck INSTANCE = new SyntheticMemberCheck(1);

   @Override
   public final String getSignature() {
      return "isSynthetic()Z";
   }

   @Override
   public final KotlinClass getOwner() {
      return ClassFactory.INSTANCE.getKotlinClass(Member.class);
   }

   @Override
   public final Object invoke(Object p1) {
      Member member = (Member) p1;
      Intrinsics.checkNotNullParameter(member, "p0");
      return member.isSynthetic();
   }

   @Override
   public final String getName() {
      return "isSynthetic";
   }

   public SyntheticMemberCheck(int arity) {
      super(arity);
   }
}
