/*
 * Wraps the KeyData held by a ContentMetadataLoader so that it is compared and hashed by that
 * value.
 */
package app.core;

import java.util.Arrays;

public final class KeyWrapper {
   public final KeyData key;

   public KeyWrapper(ContentMetadataLoader source) {
      this.key = (KeyData)source.source;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (!(other instanceof KeyWrapper)) {
         return false;
      } else {
         KeyWrapper other2 = (KeyWrapper)other;
         return ObjectEquality.equal(this.key, other2.key);
      }
   }

   @Override
   public final int hashCode() {
      // Arrays.hashCode over one element yields 31 plus the key's hash, or 31 when the key is
      // null.
      return Arrays.hashCode(new Object[]{this.key});
   }
}
