/*
 * Immutable holder of a single font weight adjustment integer. Equality, hashing and the string
 * form depend only on that value, so two instances built with the same number are equal and hash
 * alike.
 */
package app.core;

public final class FontResolveInterceptor {
   /**
    * The only state, and the only field that equals, hashCode and toString read.
    */
   public final int fontWeightAdjustment;

   public FontResolveInterceptor(int fontWeightAdjustment) {
      this.fontWeightAdjustment = fontWeightAdjustment;
   }

   @Override
   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         if (other instanceof FontResolveInterceptor) {
            FontResolveInterceptor that = (FontResolveInterceptor)other;
            if (this.fontWeightAdjustment == that.fontWeightAdjustment) {
               return true;
            }
         }

         return false;
      }
   }

   @Override
   public int hashCode() {
      return Integer.hashCode(this.fontWeightAdjustment);
   }

   @Override
   public String toString() {
      return "AndroidFontResolveInterceptor(fontWeightAdjustment=" + this.fontWeightAdjustment + ')';
   }
}
