/*
 * Key-based defaults for a single context element: minusKey and getElement compare the element's
 * own key with the one given, and plus hands off to ContextUtils.plus.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public abstract class ContextElementDefaults {

   public static Transformer minusKey(ContextElement element, ConfigMarker key) {
      Intrinsics.checkNotNullParameter(key, "key");
      // A matching key yields EmptyContext.INSTANCE; any other key returns the element unchanged.
      return Intrinsics.areEqual(element.getKey(), key) ? EmptyContext.INSTANCE : element;
   }

   public static ContextElement getElement(ContextElement element, ConfigMarker key) {
      Intrinsics.checkNotNullParameter(key, "key");
      if (Intrinsics.areEqual(element.getKey(), key)) {
         return element;
      }
      return null;
   }

   public static Transformer plus(ContextElement element, Transformer context) {
      Intrinsics.checkNotNullParameter(context, "context");
      return ContextUtils.plus(element, context);
   }
}
