/*
 * Options object with no fields: every instance equals any other, all instances share one fixed
 * hash code, and toString prints fixed logging settings for the vision-common library.
 */
package app.core;

public final class MlKitLoggingOptions {
   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof MlKitLoggingOptions) {
         return true;
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return 1269983555;
   }

   @Override
   public final String toString() {
      return "MLKitLoggingOptions{libraryName=vision-common, enableFirelog=true, firelogEventType=1}";
   }
}
