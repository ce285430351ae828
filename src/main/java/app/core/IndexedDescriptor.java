/*
 * Adds an integer position, read through getIndex, to ObjectStore.
 */
package app.core;

public interface IndexedDescriptor extends ObjectStore {
    public abstract int getIndex();
}
