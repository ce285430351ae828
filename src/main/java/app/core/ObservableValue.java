/*
 * Holds one value that can be written only while the linked RendererOptions is unlocked.
 */
package app.core;

public final class ObservableValue {
    public final RendererOptions options;
    public Object value;

    public ObservableValue(Object obj, RendererOptions rendererOptions) {
        this.options = rendererOptions;
        this.value = obj;
    }

    public final Object getValue(Property2 property2, Object obj) {
        // The property must not be null. The second argument is ignored here and in setValue.
        Preconditions2.checkNotNull(property2, "property");
        return this.value;
    }

    public final void setValue(Property2 property2, Object obj) {
        Preconditions2.checkNotNull(property2, "property");
        // Once options.locked is true, every write throws IllegalStateException and the stored
        // value stays unchanged.
        if (!this.options.locked) {
            this.value = obj;
        } else {
            throw new IllegalStateException("Cannot modify readonly DescriptorRendererOptions");
        }
    }

    @Override
    public final String toString() {
        return "ObservableProperty(value=" + this.value + ')';
    }
}
