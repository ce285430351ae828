/*
 * Encoder whose write always throws the ClassCastException built by ViewConversions for the given
 * object. Its static block passes nested Signed.class bindings, wrapped by ProcessGuava.nest, to
 * ProcessGuava.prepare.
 */
package app.core;

public final class ThrowingWriteEncoder implements Consumer {
    public static final ThrowingWriteEncoder INSTANCE;

    static {
        INSTANCE = new ThrowingWriteEncoder();
        ProcessGuava.prepare(ProcessGuava.bind(Signed.class,
                ProcessGuava.nest(ProcessGuava.bind(Signed.class,
                        ProcessGuava.nest(ProcessGuava.bind(Signed.class, new Counter(1)), 2)), 3)));
    }

    @Override
    public final void write(Object object, Object context) {
        throw ViewConversions.newClassCastException(object);
    }
}
