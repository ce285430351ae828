/*
 * Reads a numeric field from the bit array, passes the raw value to appendValue, then appends
 * computeValue's result left-padded with zeros to six digits.
 */
package app.core;

public abstract class FixedWidthFormatter extends GtinEncoder {

   public abstract int computeValue(int raw);

   public abstract void appendValue(int raw, StringBuilder builder);

   public final void appendPadded(StringBuilder builder, int start, int length) {
      int raw = BitFieldReader.extractNumericValue(start, length, this.fieldReader.bits);
      this.appendValue(raw, builder);
      int value = this.computeValue(raw);
      // For a value of 42, the divisors 100000, 10000, 1000 and 100 each give 0 and add four
      // zeros, and 10 gives 4, so "000042" is appended. Values of 100000 or more get no zeros.
      int divisor = 100000;

      // pad the value with leading zeros to six digits
      for(int i = 0; i < 5; ++i) {
         if (value / divisor == 0) {
            builder.append('0');
         }

         divisor /= 10;
      }

      builder.append(value);
   }

   public FixedWidthFormatter(BitArray bits) {
      super(bits);
   }
}
