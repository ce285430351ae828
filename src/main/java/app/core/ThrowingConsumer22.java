/*
 * Singleton pair consumer that always throws. Class loading runs a shorter ClassRegistry2 chain
 * over Signed.class.
 */
package app.core;

public final class ThrowingConsumer22 implements PairConsumer {

    public static final ThrowingConsumer22 INSTANCE = new ThrowingConsumer22();

    static {
        Class<Signed> firstType = Signed.class;
        Class<Signed> secondType = Signed.class;

        // Starting from Counter(1), it links Signed.class three times with steps 2 and 3, then
        // finishes the chain.
        ClassRegistry2.finish(ClassRegistry2.link(Signed.class, ClassRegistry2.step(ClassRegistry2.link(secondType, ClassRegistry2.step(ClassRegistry2.link(firstType, new Counter(1)), 2)), 3)));
    }

    // Every call fails with the error built for the first argument.
    @Override
    public final void accept(Object first, Object second) {
        throw CyclicBehavior.castError(first);
    }
}
