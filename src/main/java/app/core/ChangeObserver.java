/*
 * Reacts to content changes in one of two modes chosen by the constructor. Mode 0 sets an
 * AtomicBoolean flag on a FlagHolder. Mode 1 clears an ObserverTarget's cached value and runs its
 * invalidate hook under the target's lock.
 */
package app.core;

import android.database.ContentObserver;

import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ChangeObserver extends ContentObserver {

    public final int kind;
    public final Object target;

    public ChangeObserver(final FlagHolder listener) {
        // With a null Handler, onChange is not posted to any particular Handler's thread.
        super(null);
        this.kind = 0;
        this.target = Objects.requireNonNull(listener);
    }

    public ChangeObserver(final ObserverTarget target) {
        super(null);
        this.kind = 1;
        this.target = target;
    }

    @Override
    public final void onChange(final boolean selfChange) {
        switch (this.kind){
            case 0:
                ((AtomicBoolean)((FlagHolder) this.target).changed).set(true);
                return;
            default:
                ObserverTarget t = (ObserverTarget) target;

                // Clearing the cache and running the hook under one lock means code that also
                // takes t.lock never sees the cache cleared without the hook having run.
                synchronized (t.lock) {
                    t.cachedValue = null;
                    t.onInvalidate.run();
                }

                synchronized (t) {
                    Iterator iterator = t.listeners.iterator();
                    if(iterator.hasNext()){
                        // Any registered entry fails: null throws NPE, anything else a ClassCastException
                        if(iterator.next() == null)
                            throw null;
                        throw new ClassCastException();
                    }
                }

                return;
        }
    }

}
