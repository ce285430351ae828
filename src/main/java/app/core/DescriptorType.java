package app.core;

/** DescriptorType: written from what its callers use. */
public interface DescriptorType {
}
