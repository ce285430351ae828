/*
 * Closeable source that exposes its underlying SourceData and its UpstreamSource metadata.
 */
package app.core;

import java.io.Closeable;

public abstract class ClosableSource implements Closeable {

    public abstract SourceData getUnderlying();

    public abstract UpstreamSource getMetadata();
}
