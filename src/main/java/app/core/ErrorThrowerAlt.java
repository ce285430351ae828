/*
 * The same throwing Consumer as ErrorThrower, but loading it registers a deeper Marker11 writer
 * chain: one more add-and-limit step, with limit 2 nested inside limit 3.
 */
package app.core;

public final class ErrorThrowerAlt implements Consumer {
    public static final ErrorThrowerAlt INSTANCE = new ErrorThrowerAlt();

    static {
        WriterChain.register(WriterChain.add(Marker11.class, WriterChain.limit(WriterChain.add(Marker11.class, WriterChain.limit(WriterChain.add(Marker11.class, new WriterStep(1)), 2)), 3)));
    }

    @Override
    public final void accept(Object obj, Object obj1) {
        throw ExceptionFactory.newClassCastException(obj);
    }
}
