package app.core;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * A future whose completion can be listened for: the camera code's name for Guava's
 * ListenableFuture.
 */
public interface DependencyFuture<V> extends ListenableFuture<V> {
}
