/*
 * Combines the IndexedDescriptor and RequestControl contracts into one interface type.
 */
package app.core;

public interface CallbackSet extends IndexedDescriptor, RequestControl {}
