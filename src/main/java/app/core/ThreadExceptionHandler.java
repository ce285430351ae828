/*
 * Hands an exception to the thread's uncaught-exception pre-handler on Android versions below P
 * (API 28), finding that handler by reflection on Thread; from P on, nothing is called. The
 * reflected method is looked up on the first call and cached in preHandler.
 */
package app.core;

import android.os.Build;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;

public final class ThreadExceptionHandler extends AbstractContextElement implements ExceptionHandler {
    /**
     * The value this marks the lookup as not yet done. Afterwards the field holds the Method, or
     * null when none was found or it is not public and static, so a failed lookup is not retried.
     */
    private volatile Object preHandler = this;

    public ThreadExceptionHandler() {
        super(ExceptionHandler.KEY);
    }

    @Override
    public final void handleException(Throwable e) throws IllegalAccessException, InvocationTargetException {
        Thread.UncaughtExceptionHandler handler;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            handler = null;
        } else {
            Object preHandler = this.preHandler;
            Method method = null;
            if (preHandler != this) {
                method = (Method) preHandler;
            } else {
                try {
                    Method declaredMethod = Thread.class.getDeclaredMethod("getUncaughtExceptionPreHandler", (Class[]) null);
                    if (!Modifier.isPublic(declaredMethod.getModifiers()) || !Modifier.isStatic(declaredMethod.getModifiers())) {
                        declaredMethod = null;
                    }
                    method = declaredMethod;
                } catch (Throwable unused) {
                }
                this.preHandler = method;
            }
            // The method is static, so it is invoked with a null receiver; a null or non-handler
            // result skips the call.
            Object invoke = method != null ? method.invoke((Object) null, (Object[]) null) : null;
            if (invoke instanceof Thread.UncaughtExceptionHandler) {
                handler = (Thread.UncaughtExceptionHandler) invoke;
            } else {
                handler = null;
            }
        }
        if (handler != null) {
            handler.uncaughtException(Thread.currentThread(), e);
        }
    }
}
