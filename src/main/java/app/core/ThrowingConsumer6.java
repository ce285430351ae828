/*
 * Singleton Consumer whose accept always throws the exception from
 * ViewConversions.newClassCastException for its first argument. Its static block registers
 * Signed.class through ClassRegistry2: three attach calls with steps 2 and 3 between them,
 * starting from Counter(1), then finish.
 */
package app.core;

public final class ThrowingConsumer6 implements Consumer {
    
    public static final ThrowingConsumer6 INSTANCE = new ThrowingConsumer6();
    
    static {
        Class<Signed> typeToken = Signed.class;
        Class<Signed> typeToken2 = Signed.class;
        ClassRegistry2.finish(ClassRegistry2.attach(Signed.class,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken2,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken, new Counter(1)), 2)), 3)));
    }
    
    @Override
    public final void accept(Object arg, Object arg2) {
        throw ViewConversions.newClassCastException(arg);
    }
}
