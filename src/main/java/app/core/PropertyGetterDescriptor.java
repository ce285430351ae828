package app.core;

/**
 * An accessor of a property: PropertyGetterDescriptorImpl and PropertySetterDescriptor both stand
 * for it, and TypeVisitor visits each by its kind.
 */
public interface PropertyGetterDescriptor {
}
