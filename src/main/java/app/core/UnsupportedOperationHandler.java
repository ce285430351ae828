/*
 * Singleton Consumer whose rejectCall throws the exception that ExceptionFactory builds from its
 * first argument. Loading the class also runs a Chain2 registration for Marker11.
 */
package app.core;

public final class UnsupportedOperationHandler implements Consumer {
    public static final UnsupportedOperationHandler INSTANCE = new UnsupportedOperationHandler();
    static {
        Class<Marker11> c = Marker11.class;
        Chain2.finish(Chain2.attach(Marker11.class, Chain2.withIndex(Chain2.attach(c, new ClassTransformer(1)), 2)));
    }

    @Override
    public final void rejectCall(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
