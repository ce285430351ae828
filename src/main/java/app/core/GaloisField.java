package app.core;

/**
 * The finite field GF(2^m) that ActionHolder's Reed-Solomon decoding works in: elements are ints
 * below size, addition is XOR, and multiplication goes through the exp/log tables built from the
 * primitive polynomial. generatorBase is the power of the generator that the code's roots start at.
 */
public final class GaloisField {
    /** The QR code field: x^8 + x^4 + x^3 + x^2 + 1, 256 elements, roots from alpha^0. */
    public static final GaloisField DEFAULT_FIELD = new GaloisField(0x011D, 256, 0);
    /** The 64-element field: x^6 + x + 1, roots from alpha^1 (the codewords that ActionCallback.transcodeBytes corrects). */
    public static final GaloisField FIELD_64 = new GaloisField(0x43, 64, 1);

    public final int[] expTable;
    public final int[] logTable;
    public final int size;
    public final int primitive;
    public final int generatorBase;
    public final GfPoly zero;
    public final GfPoly one;

    public GaloisField(int primitive, int size, int generatorBase) {
        this.primitive = primitive;
        this.size = size;
        this.generatorBase = generatorBase;
        this.expTable = new int[size];
        this.logTable = new int[size];
        int x = 1;
        for (int i = 0; i < size; i++) {
            expTable[i] = x;
            x <<= 1;
            if (x >= size) {
                x ^= primitive;
                x &= size - 1;
            }
        }
        for (int i = 0; i < size - 1; i++) {
            logTable[expTable[i]] = i;
        }
        this.zero = new GfPoly(this, new int[]{0});
        this.one = new GfPoly(this, new int[]{1});
    }

    /** The polynomial coefficient * x^degree. */
    public GfPoly buildMonomial(int degree, int coefficient) {
        if (degree < 0) {
            throw new IllegalArgumentException();
        }
        if (coefficient == 0) {
            return zero;
        }
        int[] coefficients = new int[degree + 1];
        coefficients[0] = coefficient;
        return new GfPoly(this, coefficients);
    }

    public int inverse(int a) {
        if (a == 0) {
            throw new ArithmeticException();
        }
        return expTable[size - logTable[a] - 1];
    }

    public int multiply(int a, int b) {
        if (a == 0 || b == 0) {
            return 0;
        }
        return expTable[(logTable[a] + logTable[b]) % (size - 1)];
    }

    @Override
    public String toString() {
        return "GF(0x" + Integer.toHexString(primitive) + ',' + size + ')';
    }
}
