/*
 * Handles an object pair by throwing the exception ViewConversions builds from the first object;
 * the second object is never read. The static block passes Signed.class and Counter(1) through a
 * nested MultiAndReducer chain.
 */
package app.core;

public final class ClassCastHandler implements ObjectPairHandler {

    public static final ClassCastHandler INSTANCE = new ClassCastHandler();

    static {
        Class<Signed> clazz = Signed.class;
        MultiAndReducer.finish(
                MultiAndReducer.add(Signed.class, MultiAndReducer.with(
                        MultiAndReducer.add(clazz, new Counter(1)), 2)));
    }

    @Override
    public final void accept(Object o, Object o2) {
        throw ViewConversions.newClassCastException(o);
    }
}
