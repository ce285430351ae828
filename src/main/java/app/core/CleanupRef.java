package app.core;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.Set;

/**
 * A weak reference to a tracked object, kept in its owner's set (refs) until the reference queue hands it back;
 * resource is what must be released then.
 */
public class CleanupRef extends WeakReference<Object> {
    public final Set refs;
    public Object resource;

    public CleanupRef(Object referent, ReferenceQueue<Object> queue, Set refs) {
        super(referent, queue);
        this.refs = refs;
    }
}
