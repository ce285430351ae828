package app.core;

import java.util.concurrent.Callable;

import kotlin.jvm.functions.Function0;

/**
 * A value computed once, on first use, from its computation (a ValueProvider3, a Kotlin
 * Function0 or a Callable). A computation that asks for its own value fails as a recursion.
 */
public final class LazyValue2 {

    private static final Object NOT_COMPUTED = new Object();
    private static final Object COMPUTING = new Object();

    public final SafeLazyImpl storageManager;
    private Object computable;
    private volatile Object value = NOT_COMPUTED;

    public LazyValue2(SafeLazyImpl storageManager, Object computable, int flags) {
        this.storageManager = storageManager;
        this.computable = computable;
    }

    public LazyValue2(Object computable) {
        this(null, computable, 0);
    }

    public Object getValue() {
        Object current = value;
        if (current != NOT_COMPUTED && current != COMPUTING) {
            return current;
        }
        synchronized (this) {
            current = value;
            if (current == COMPUTING) {
                if (storageManager != null) {
                    storageManager.recursionError(null, "in a lazy value ");
                }
                throw new IllegalStateException("Recursion detected in a lazy value");
            }
            if (current != NOT_COMPUTED) {
                return current;
            }
            value = COMPUTING;
            try {
                Object result = compute(computable);
                value = result;
                computable = null;
                return result;
            } catch (RuntimeException | Error e) {
                value = NOT_COMPUTED;
                throw e;
            }
        }
    }

    public Object invoke() {
        return getValue();
    }

    public boolean isComputed() {
        Object current = value;
        return current != NOT_COMPUTED && current != COMPUTING;
    }

    private static Object compute(Object computable) {
        if (computable instanceof ValueProvider3) {
            return ((ValueProvider3) computable).getValue5();
        }
        if (computable instanceof Function0) {
            return ((Function0) computable).invoke();
        }
        try {
            return ((Callable) computable).call();
        } catch (RuntimeException e) {
            throw e;
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
