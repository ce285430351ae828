/*
 * Wraps a Provider2 so that, within one instance, its get() runs at most once and later calls
 * return the stored result. toString shows the delegate before the first call and the stored value
 * after it.
 */
package app.core;

import java.io.Serializable;

public final class MemoizingSupplier implements Provider2, Serializable {
    @Override
    public final String toString() {
        Object obj = this.initialized ? (Object) ("<supplier that returned " + this.value + ">") : (Object) this.delegate;
        StringBuilder sb = new StringBuilder("Suppliers.memoize(");
        sb.append(obj);
        sb.append(")");
        return sb.toString();
    }

    public final Provider2 delegate;
    /**
     * Both fields are transient, so a deserialized copy starts uninitialized and asks the delegate
     * again.
     */
    public transient volatile boolean initialized;
    public transient Object value;

    public MemoizingSupplier(Provider2 v2) {
        this.delegate = v2;
    }

    // Double-checked locking: the delegate is asked only once.
    @Override
    public final Object get() {
        if (!this.initialized) {
            synchronized (this) {
                if (!this.initialized) {
                    Object obj = this.delegate.get();
                    // The value is written before the volatile flag, so any thread that sees true
                    // also sees the value. A null result is stored too, because only the flag
                    // decides.
                    this.value = obj;
                    this.initialized = true;
                    return obj;
                }
            }
        }
        return this.value;
    }
}
