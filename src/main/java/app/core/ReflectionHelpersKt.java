/*
 * Resolves a reflected property to its Java Field and a reflected function to its Java Method
 * through callables built by DescriptorFactory2. Each returns null whenever no callable or
 * matching member exists.
 */
package app.core;

import java.lang.reflect.Field;
import java.lang.reflect.Member;
import java.lang.reflect.Method;

public abstract class ReflectionHelpersKt {
   public static final TypedDelegate invalidModuleNotifier = new TypedDelegate(8, "InvalidModuleNotifier");

   public static final Field getJavaField(ReflectionOwner property) {
      Preconditions2.checkNotNullParameter(property, "<this>");
      CallableImpl callable = DescriptorFactory2.createFieldCallable(property);
      // The field comes from the callable's Lazy and is computed by its first getValue call.
      if (callable != null) {
         return (Field)((Lazy)callable.fieldLazy).getValue();
      }
      return null;
   }

   public static final Method getJavaMethod(ReflectFunction function) {
      Preconditions2.checkNotNullParameter(function, "<this>");
      ReflectMember callable = DescriptorFactory2.createFunctionCallable(function);
      ReflectedCallable caller;
      Member member;
      if (callable != null && (caller = callable.getCaller()) != null) {
         member = caller.getMember();
      } else {
         member = null;
      }

      // A member that is not a Method, such as a constructor, also yields null.
      if (member instanceof Method) {
         return (Method)member;
      }
      return null;
   }
}
