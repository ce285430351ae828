/*
 * Supplies a Random from a ThreadLocalDefaults holder built with argument 1, null-checking and
 * casting the stored value before returning it.
 */
package app.core;

import java.util.Random;

public final class ThreadSafeRandomSource extends RandomSource {
    public final ThreadLocalDefaults randomHolder = new ThreadLocalDefaults(1);

    @Override
    public final Random getRandom() {
        Object random = randomHolder.get();
        NullChecks.checkExpressionValue(random, "get(...)");
        return (Random) random;
    }
}
