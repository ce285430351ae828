/*
 * Groups several resource suppliers; closing it closes only the CloseableResource returned by
 * fourthResource.
 */
package app.core;

import java.io.Closeable;

public final class ResourceHolder implements Closeable, AutoCloseable {
    public LockedValue owner;
    public ValueProvider2 firstResource;
    public ValueProvider2 secondResource;
    public Resource2 thirdResource;
    public ValueProvider2 fourthResource;
    public ValueProvider2 fifthResource;

    /**
     * fourthResource must be set before close is called.
     */
    public final void close() {
        ((CloseableResource) fourthResource.get()).close();
    }
}
