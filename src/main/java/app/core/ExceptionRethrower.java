/*
 * A singleton Consumer whose accept never returns normally: it throws the ClassCastException that
 * ExceptionFactory builds from the first argument. Its static block also registers Signed.class
 * with ClassRegistry2.
 */
package app.core;

public final class ExceptionRethrower implements Consumer {

    public static final ExceptionRethrower INSTANCE;

    @Override
    public final void accept(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }

    static {
        ExceptionRethrower instance = new ExceptionRethrower();
		INSTANCE = instance;
        Class signedClass = Signed.class;
        Class signedClass1 = Signed.class;
        // Built from the inside out: Signed.class is added with Counter(1) and limited to 2, then
        // added again and limited to 3, then added a third time, and finally sealed.
        ClassRegistry2.seal(ClassRegistry2.addClass(Signed.class, ClassRegistry2.withLimit(ClassRegistry2.addClass(signedClass1, ClassRegistry2.
				withLimit(ClassRegistry2.addClass(signedClass, new Counter(1)), 2)), 3)));
    }

}
