/*
 * One shared ObjectEncoder whose encode always throws the ClassCastException built from its first
 * argument and ignores the second. Loading the class also passes a five-level nested bindType and
 * chainWith chain to ClassRegistry2.build.
 */
package app.core;

import app.core.ObjectEncoder;

public final class ErrorThrowingInvoker implements ObjectEncoder {
    public static final ErrorThrowingInvoker INSTANCE = new ErrorThrowingInvoker();

    @Override 
    public final void encode(Object obj, Object obj2) {
        throw ExceptionFactory.newClassCastException(obj);
    }

    static {
        ClassRegistry2.build(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.chainWith(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.chainWith(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.chainWith(ClassRegistry2.bindType(Marker11.class, ClassRegistry2.chainWith(ClassRegistry2.bindType(Marker11.class, new ClassTransformer(1)), 2)), 3)), 4)), 5)));
    }
}
