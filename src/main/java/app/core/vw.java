package app.core;

import java.util.ArrayList;
import java.util.HashSet;

/**
 * A set of handles disposed together (RxJava's CompositeDisposable). o000oOoO is true once it is
 * disposed; a handle added after that is disposed at once.
 */
public final class vw {
    public volatile boolean o000oOoO;
    private HashSet<eh0> handles;

    public vw(int capacity) {
        this.handles = new HashSet<>(Math.max(capacity, 16));
    }

    /** Adds the handle; false (and the handle disposed) when this set is already disposed. */
    public final boolean OooO0O0(eh0 handle) {
        if (!o000oOoO) {
            synchronized (this) {
                if (!o000oOoO) {
                    handles.add(handle);
                    return true;
                }
            }
        }
        handle.OooO00o();
        return false;
    }

    /** Removes the handle without disposing it. */
    public final boolean OooO0OO(eh0 handle) {
        if (o000oOoO) {
            return false;
        }
        synchronized (this) {
            return !o000oOoO && handles.remove(handle);
        }
    }

    /** Disposes every handle held, and each one added later. */
    public final void dispose() {
        ArrayList<eh0> held;
        synchronized (this) {
            if (o000oOoO) {
                return;
            }
            o000oOoO = true;
            held = new ArrayList<>(handles);
            handles = null;
        }
        for (eh0 handle : held) {
            try {
                handle.OooO00o();
            } catch (Throwable e) {
                CrashReporter.onError(e);
            }
        }
    }
}
