/*
 * Immutable pair of a bitmap and a map of extras with value equality, so entries with equal
 * bitmaps and equal maps compare and hash alike.
 */
package app.core;

import android.graphics.Bitmap;

import java.util.Map;

public final class BitmapEntry {
   public final Bitmap bitmap;
   public final Map extras;

   public BitmapEntry(Bitmap bitmap, Map extras) {
      this.bitmap = bitmap;
      this.extras = extras;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         boolean result;
         if (other instanceof BitmapEntry) {
            BitmapEntry that = (BitmapEntry)other;
            // Both fields are compared through Preconditions2.areEqual, and an entry equals
            // another only when both pairs match.
            if (Preconditions2.areEqual(this.bitmap, that.bitmap) && Preconditions2.areEqual(this.extras, that.extras)) {
               result = true;
               return result;
            }
         }

         result = false;
         return result;
      }
   }

   @Override
   public int hashCode() {
      // The hash is 31 times the bitmap hash plus the extras hash. It calls hashCode on each field
      // directly, so both fields must be non-null here.
      return this.bitmap.hashCode() * 31 + this.extras.hashCode();
   }

   @Override
   public String toString() {
      return "Value(bitmap=" + this.bitmap + ", extras=" + this.extras + ")";
   }
}
