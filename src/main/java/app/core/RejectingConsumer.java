/*
 * Stateless singleton handler whose handle always throws a ClassCastException built from the
 * value; loading the class also registers Signed with ClassRegistry2.
 */
package app.core;

public final class RejectingConsumer implements ValueHandler {
    public static final RejectingConsumer INSTANCE = new RejectingConsumer();

    static {
        ClassRegistry2.register(ClassRegistry2.entry(Signed.class, new Counter(1)));
    }

    @Override
    public final void handle(Object value, Object context) {
        throw ViewConversions.newClassCastException(value);
    }
}
