/*
 * Declares a descriptor that also exposes a bound value as a TypeDescriptor.
 */
package app.core;

public interface BoundProvider extends Descriptor2 {
    TypeDescriptor getBoundValue();
}
