/*
 * Throws, for every pair, the exception ViewConversions builds from the first argument; its static
 * block passes Signed.class and Counter(1) to MultiAndReducer.
 */
package app.core;

public final class ReflectiveFailHandler implements ObjectPairHandler {

    public static final ReflectiveFailHandler INSTANCE = new ReflectiveFailHandler();

    static {
        MultiAndReducer.finish(
                MultiAndReducer.add(Signed.class, new Counter(1)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw ViewConversions.newClassCastException(o);
    }
}
