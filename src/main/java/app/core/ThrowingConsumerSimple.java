/*
 * Singleton Consumer whose accept always throws the exception from
 * ViewConversions.newClassCastException for its first argument. Its static block attaches
 * Signed.class to Counter(1) once and calls finish.
 */
package app.core;

public final class ThrowingConsumerSimple implements Consumer {
    
    public static final ThrowingConsumerSimple INSTANCE = new ThrowingConsumerSimple();
    
    static {
        ClassRegistry2.finish(ClassRegistry2.attach(Signed.class, new Counter(1)));
    }
    
    @Override
    public final void accept(Object arg, Object arg2) {
        throw ViewConversions.newClassCastException(arg);
    }
}
