/*
 * Singleton pair consumer whose accept never completes normally. Its static initializer runs a
 * ClassRegistry2 chain over Signed.class once, when the class loads.
 */
package app.core;

public final class ThrowingBiConsumer12 implements PairConsumer {

    public static final ThrowingBiConsumer12 INSTANCE = new ThrowingBiConsumer12();

    static {
        Class<Signed> firstType = Signed.class;
        Class<Signed> secondType = Signed.class;
        Class<Signed> thirdType = Signed.class;
        Class<Signed> fourthType = Signed.class;

        // Starting from Counter(1), the chain alternates link with Signed.class and step with 2,
        // 3, 4 and 5, then passes the result to finish.
        ClassRegistry2.finish(ClassRegistry2.link(Signed.class,
                ClassRegistry2.step(ClassRegistry2.link(fourthType,
                ClassRegistry2.step(ClassRegistry2.link(thirdType, ClassRegistry2.step(ClassRegistry2.link(secondType, ClassRegistry2.step(ClassRegistry2.link(firstType, new Counter(1)), 2)), 3)),
                4)), 5)));
    }

    // Every call fails with the error built for the first argument.
    @Override
    public final void accept(Object first, Object second) {
        throw CyclicBehavior.castError(first);
    }
}
