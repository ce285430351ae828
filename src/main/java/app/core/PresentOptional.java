/*
 * Wraps a present value: isValid is always true, equality compares the wrapped values, and
 * toString prints Optional.of(value).
 */
package app.core;

public final class PresentOptional extends ValueHolder4 {
   public final Object value;

   public PresentOptional(Object value) {
      this.value = value;
   }

   @Override
   public final Object getValue() {
      return this.value;
   }

   @Override
   public final boolean isValid() {
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other instanceof PresentOptional) {
         PresentOptional otherOptional = (PresentOptional)other;
         // The wrapped value must be non-null, since equals and hashCode call it directly.
         return this.value.equals(otherOptional.value);
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      return this.value.hashCode() + 1502476572;
   }

   @Override
   public final String toString() {
      return "Optional.of(" + this.value + ")";
   }
}
