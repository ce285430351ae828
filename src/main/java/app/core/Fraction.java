/*
 * Immutable numerator/denominator pair printed as "n/d". Values are stored as given and never
 * reduced: (2, 4) prints "2/4".
 */
package app.core;

public final class Fraction {
    public final long numerator;
    public final long denominator;

    public Fraction(long numerator, long denominator) {
        // A zero denominator replaces the whole value with 0/1, so new Fraction(3, 0) prints
        // "0/1".
        if (denominator == 0) {
            this.numerator = 0L;
            this.denominator = 1L;
        } else {
            this.numerator = numerator;
            this.denominator = denominator;
        }
    }

    public final String toString() {
        return this.numerator + "/" + this.denominator;
    }
}
