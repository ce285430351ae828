/*
 * A singleton Consumer that rejects every call by throwing ViewConversions.newClassCastException
 * for the first argument, ignoring the second.
 */
package app.core;

public final class ThrowingConsumerAlt implements Consumer {
    public static final ThrowingConsumerAlt INSTANCE = new ThrowingConsumerAlt();

    public ThrowingConsumerAlt() {
    }
    static {
             // Runs when the class loads, after INSTANCE is already set.
             ClassRegistry2.register(ClassRegistry2.createEntry(Signed.class, new Counter(1)));
    }

    @Override
    public void accept(Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
