/*
 * Does arithmetic on integers modulo 929 using exp and log tables built from generator 3, shared
 * through INSTANCE. Inputs must already lie in 0–928.
 */
package app.core;

public final class Gf929Field {
    public static final Gf929Field INSTANCE = new Gf929Field();
    public final int[] expTable = new int[929];
    public final int[] logTable = new int[929];
    public final ValueHolder2 zero;
    public final ValueHolder2 one;

    public Gf929Field() {
        int x = 1;
        for (int i = 0; i < 929; i++) {
            this.expTable[i] = x;
            x = (x * 3) % 929;
        }
        for (int i2 = 0; i2 < 928; i2++) {
            this.logTable[this.expTable[i2]] = i2;
        }
        this.zero = new ValueHolder2(this, new int[]{0});
        this.one = new ValueHolder2(this, new int[]{1});
    }

    public final int add(int a, int b) {
        return (a + b) % 929;
    }

    public final int multiply(int a, int b) {
        // Adds the two logarithms modulo 928. For multiply(3, 9) the logs are 1 and 2, their sum
        // is 3, and expTable[3] = 27.
        return (a == 0 || b == 0) ? 0 : this.expTable[(this.logTable[a] + this.logTable[b]) % 928];
    }

    public final int inverse(int num) {
        if (num != 0) {
            // For 1 the log is 0, so the result is expTable[928] = 3^928 mod 929 = 1.
            return this.expTable[928 - this.logTable[num]];
        }
        throw new ArithmeticException();
    }
}
