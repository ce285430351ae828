/*
 * Passes start, stop and destroy lifecycle events on to each Target in a weakly held set. Targets
 * that nothing else references can drop out without being removed explicitly.
 */
package app.core;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;
import java.util.WeakHashMap;

public final class ListenerBroadcaster implements LifecycleListener {
    /**
     * Backed by a WeakHashMap, so the set holds no strong references, and its size may shrink
     * between calls as targets are collected.
     */
    public final Set listeners = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        Iterator it = CharBuffer.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStart();
        }
    }

    @Override
    public final void onStop() {
        Iterator it = CharBuffer.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onStop();
        }
    }

    @Override
    public final void onDestroy() {
        Iterator it = CharBuffer.snapshot(this.listeners).iterator();
        while (it.hasNext()) {
            ((Target) it.next()).onDestroy();
        }
    }
}
