/*
 * A singleton Consumer whose accept always throws the exception that
 * ViewConversions.newClassCastException builds from its first argument. Loading the class also
 * registers an entry for Signed.class with ClassRegistry2.
 */
package app.core;

public final class ThrowingConsumer25 implements Consumer {
    public static final ThrowingConsumer25 INSTANCE;


    static {
                   INSTANCE = new ThrowingConsumer25();
        ClassRegistry2.register(ClassRegistry2.createEntry(Signed.class, new Counter(1 )));
                                  }

    public ThrowingConsumer25() {
    }

    @Override
    public void accept(  Object obj, Object obj2) {
        throw ViewConversions.newClassCastException(obj);
    }
}
