package app.core;

public final class ThrowingHandler8 implements Consumer {
    public static final ThrowingHandler8 INSTANCE;

    static {
        ThrowingHandler8 throwingHandler = new ThrowingHandler8();
        INSTANCE = throwingHandler;
        Class<Signed> cls = Signed.class;
        Class<Signed> cls2 = Signed.class;
        Class<Signed> cls3 = Signed.class;
        Class<Signed> cls4 = Signed.class;
        // Registers Signed five times, with orders 2 through 5 set between entries; the result of
        // build is not kept.
        ClassRegistry2 builder = ClassRegistry2.add(cls, new Counter(1));
        ClassRegistry2 builder2 = ClassRegistry2.setOrder(builder, 2);
        ClassRegistry2 builder3 = ClassRegistry2.add(cls2, builder2);
        ClassRegistry2 builder4 = ClassRegistry2.setOrder(builder3, 3);
        ClassRegistry2 builder5 = ClassRegistry2.add(cls3, builder4);
        ClassRegistry2 builder6 = ClassRegistry2.setOrder(builder5, 4);
        ClassRegistry2 builder7 = ClassRegistry2.add(cls4, builder6);
        ClassRegistry2 builder8 = ClassRegistry2.setOrder(builder7, 5);
        ClassRegistry2 builder9 = ClassRegistry2.add(Signed.class, builder8);
        ClassRegistry2.build(builder9);
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always throws, using the first argument to build the exception and ignoring the second.
        throw ExceptionFactory.toException(obj);
    }
}
