/*
 * Rejects every pair by throwing the exception ViewConversions builds from the first argument,
 * ignoring the second. Its static block nests MultiAndReducer.add and with three levels deep over
 * Signed.class, passing 2 and then 3.
 */
package app.core;

public final class FailingConsumer2 implements ObjectPairHandler {

    public static final FailingConsumer2 INSTANCE = new FailingConsumer2();

    static {
        Class<Signed> clazz = Signed.class;
        Class<Signed> clazz3 = Signed.class;
        MultiAndReducer.finish(
                MultiAndReducer.add(Signed.class, MultiAndReducer.with(
                        MultiAndReducer.add(clazz3, MultiAndReducer.with(
                                MultiAndReducer.add(clazz, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw ViewConversions.newClassCastException(o);
    }
}
