/*
 * Wraps one AtomicReference, initially null, for atomic reads and swaps.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ReferenceHolder {
    public final AtomicReference reference = new AtomicReference((Object) null);
}
