package app.core;

public final class FailingHandler implements Consumer {
    public static final FailingHandler INSTANCE;

    static {
        FailingHandler failingHandler = new FailingHandler();
        INSTANCE = failingHandler;
        Class<Signed> cls = Signed.class;
        Class<Signed> cls2 = Signed.class;
        // Registers Signed three times, with orders 2 and 3 set between entries; the result of
        // build is not kept.
        ClassRegistry2 builder = ClassRegistry2.add(cls, new Counter(1));
        ClassRegistry2 builder2 = ClassRegistry2.setOrder(builder, 2);
        ClassRegistry2 builder3 = ClassRegistry2.add(cls2, builder2);
        ClassRegistry2 builder4 = ClassRegistry2.setOrder(builder3, 3);
        ClassRegistry2 builder5 = ClassRegistry2.add(Signed.class, builder4);
        ClassRegistry2.build(builder5);
    }

    @Override
    public final void handle(Object obj, Object obj2) {
        // Always throws the exception built from the first argument; the second is ignored.
        throw ExceptionFactory.toException(obj);
    }
}
