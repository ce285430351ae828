package app.core;

/** Where a descriptor comes from. */
public interface DescriptorOrigin {
}
