package app.core;

import com.google.common.util.concurrent.FutureCallback;

/** Guava's future callback (onSuccess / onFailure) under the name its implementers use. */
public interface FutureListener extends FutureCallback<Object> {
}
