/*
 * A Decoder subclass whose overrides branch on kind. Kind 1 describes a parameter by its reflected
 * name when one is present and otherwise falls back to the superclass text. invoke and isDefault
 * do the same thing for every kind.
 */
package app.core;

import java.lang.reflect.Method;
import java.lang.reflect.Parameter;

public final class MethodDispatchAdapter extends Decoder {

   public final int kind;

   /**
    * Passes the fixed value 23 to Decoder; kind only selects the branch in the overrides below.
    */
   public MethodDispatchAdapter(int kind) {
      super(23);
      this.kind = kind;
   }

   @Override
   public String describeParameter(Method method, int index) {
      switch (kind) {
         case 1: {
            Parameter parameter = method.getParameters()[index];
            // Reflected names are present only when the class was compiled to keep them; a
            // parameter named amount gives "parameter 'amount'".
            return parameter.isNamePresent() ? "parameter '" + parameter.getName() + "'"
                    : super.describeParameter(method, index);
         }
         default:
            return super.describeParameter(method, index);
      }
   }

   @Override
   public final Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
      switch (kind) {
         case 0:
            return MethodInvoker.invokeMethod(proxy, method, args);
         default:
            return MethodInvoker.invokeMethod(proxy, method, args);
      }
   }

   @Override
   public final boolean isDefault(Method method) {
      switch (kind) {
         case 0:
            return method.isDefault();
         default:
            return method.isDefault();
      }
   }
}
