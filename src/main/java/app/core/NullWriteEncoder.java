/*
 * Encoder whose write always throws the ClassCastException built by ViewConversions for the given
 * object. Its static block also passes a Signed.class binding to ProcessGuava.prepare.
 */
package app.core;

public final class NullWriteEncoder implements Consumer {
    public static final NullWriteEncoder INSTANCE;

    static {
        INSTANCE = new NullWriteEncoder();
        ProcessGuava.prepare(ProcessGuava.bind(Signed.class, new Counter(1)));
    }

    @Override
    public final void write(Object object, Object context) {
        throw ViewConversions.newClassCastException(object);
    }
}
