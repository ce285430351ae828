/*
 * Singleton Consumer whose accept always throws the exception from
 * ViewConversions.newClassCastException for its first argument. Loading the class first registers
 * Signed.class through a ClassRegistry2 chain.
 */
package app.core;

public final class ThrowingConsumerChain implements Consumer {
    
    public static final ThrowingConsumerChain INSTANCE = new ThrowingConsumerChain();
    
    static {
        Class<Signed> typeToken = Signed.class;
        Class<Signed> typeToken2 = Signed.class;
        Class<Signed> typeToken3 = Signed.class;
        Class<Signed> typeToken4 = Signed.class;
        Class<Signed> typeToken5 = Signed.class;
        // The nesting runs from the inside out. It attaches to Counter(1), then alternates step
        // and attach with steps 2 through 6, six attach calls in all, and ends with finish.
        ClassRegistry2.finish(ClassRegistry2.attach(Signed.class,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken5,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken4,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken3,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken2,
                ClassRegistry2.step(ClassRegistry2.attach(typeToken, new Counter(1)), 2)), 3)), 4)), 5)), 6)));
    }
    
    @Override
    public final void accept(Object arg, Object arg2) {
        throw ViewConversions.newClassCastException(arg);
    }
}
