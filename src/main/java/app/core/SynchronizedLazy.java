/*
 * Computes its value on the first getValue call and caches it. It uses double-checked locking on a
 * volatile field that holds the KIND_7 sentinel until a value is stored.
 */
package app.core;

import java.io.Serializable;

public final class SynchronizedLazy implements Lazy, Serializable {
    public ValueProvider3 initializer;
    public volatile Object value;
    public final Object lock;

    public SynchronizedLazy(ValueProvider3 initializer) {
        Preconditions2.checkNotNullParameter(initializer, "initializer");
        this.initializer = initializer;
        this.value = DescriptorFactory.KIND_7;
        this.lock = this;
    }

    @Override
    public final Object getValue() {
        Object current = this.value;
        DescriptorFactory uninit = DescriptorFactory.KIND_7;
        if (current != uninit) {
            return current;
        }
        Object result;
        synchronized (this.lock) {
            result = this.value;
            // Checked again under the lock, so a thread that waited does not run the initializer a
            // second time.
            if (result == uninit) {
                ValueProvider3 init = this.initializer;
                Preconditions2.checkNotNull(init);
                Object newValue = init.getValue5();
                this.value = newValue;
                // Clearing the initializer lets it be garbage collected. If getValue5 throws,
                // neither field changes and the next call retries.
                this.initializer = null;
                result = newValue;
            }
        }
        return result;
    }

    @Override
    public final String toString() {
        Object current = this.value;
        DescriptorFactory uninit = DescriptorFactory.KIND_7;
        // toString does not trigger initialization; it prints only a value already stored.
        if (current != uninit) {
            return String.valueOf(getValue());
        }
        return "Lazy value not initialized yet.";
    }
}
