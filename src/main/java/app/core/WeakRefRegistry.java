/*
 * Pairs a ReferenceQueue with a synchronized HashSet for tracking live references; it declares no
 * methods.
 */
package app.core;

import java.lang.ref.ReferenceQueue;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class WeakRefRegistry {
    public final ReferenceQueue referenceQueue = new ReferenceQueue();
    public final Set liveRefs = Collections.synchronizedSet(new HashSet());
}
