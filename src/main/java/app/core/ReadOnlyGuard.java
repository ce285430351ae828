package app.core;

public final class ReadOnlyGuard implements Consumer {

    public static final ReadOnlyGuard INSTANCE = new ReadOnlyGuard();

    // Builds the binding chain for Signed when the class is loaded.
    static {
        ClassRegistry2.build(ClassRegistry2.bind(Signed.class, ClassRegistry2.atIndex(ClassRegistry2.bind(Signed.class, new Counter(1)), 2)));
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // Always throws the failure built for obj and never returns normally.
        throw ViewConversions.failureFor(obj);
    }
}
