/*
 * Builds a GTIN element string: appendGtin writes the "(01)" prefix and a leading 9, then
 * appendCheckDigit decodes twelve digits from four 10-bit fields of the bit buffer and appends a
 * mod-10 check digit computed over those thirteen digits.
 */
package app.core;

public abstract class GtinEncoder extends AbstractExpandedDecoder {
   public final void appendCheckDigit(StringBuilder builder, int position, int start) {
      int zero = 0;

      // Four 10-bit blocks, each written as three decimal digits.
      for(int block = 0; block < 4; ++block) {
         // Block n starts at position + 10n; zero-padding to three digits turns 7 into "007" and
         // 42 into "042".
         int value = BitFieldReader.extractNumericValue(block * 10 + position, 10, this.helper.bits);
         if(value / 100 == 0) {
            builder.append('0');
         }

         if(value / 10 == 0) {
            builder.append('0');
         }

         builder.append(value);
      }

      int sum = 0;

      for(int i = 0; i < 13; ++i) {
         // start is the offset of the leading 9, so i indexes the thirteen digits; subtracting 48
         // converts an ASCII digit to its value, and digits at even i are weighted 3.
         int digit = builder.charAt(i + start) - 48;
         if((i & 1) == 0) {
            digit *= 3;
         }

         sum += digit;
      }

      // A sum of 87 gives check digit 3; a sum of 90 gives 10, which is written as 0.
      int check = 10 - sum % 10;
      builder.append(check != 10 ? check : zero);
   }

   public final void appendGtin(int position, StringBuilder builder) {
      builder.append("(01)");
      int start = builder.length();
      builder.append('9');
      this.appendCheckDigit(builder, position, start);
   }

   public GtinEncoder(BitArray information) {
      super(information);
   }
}
