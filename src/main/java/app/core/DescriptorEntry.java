package app.core;

/** One entry that a descriptor value provider reads. */
public interface DescriptorEntry extends Descriptor2 {
}
