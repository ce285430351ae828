/*
 * A Consumer whose accept always throws the ClassCastException that ExceptionFactory builds from
 * its first argument; loading the class registers a Marker11 writer chain.
 */
package app.core;

public final class ErrorThrower implements Consumer {
    public static final ErrorThrower INSTANCE = new ErrorThrower();

    static {
        Class<Marker11> c = Marker11.class;
        WriterChain.register(WriterChain.add(Marker11.class, WriterChain.limit(WriterChain.add(c, new WriterStep(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj1) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
