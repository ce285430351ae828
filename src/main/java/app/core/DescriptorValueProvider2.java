/*
 * On each call, returns the element at a fixed index of the descriptor's element list, looked up
 * at that moment rather than stored.
 */
package app.core;

public final class DescriptorValueProvider2 implements ValueProvider3 {
    public final DescriptorEntry descriptor;
    public final int index;

    public DescriptorValueProvider2(DescriptorEntry descriptorEntry, int i) {
        this.descriptor = descriptorEntry;
        this.index = i;
    }

    @Override
    public final Object getValue5() {
        Descriptor2 descriptor2 = this.descriptor;
        return descriptor2.getElements().get(this.index);
    }
}
