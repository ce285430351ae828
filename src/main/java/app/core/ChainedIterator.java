/*
 * Iterates over elements supplied by a suspended producer held in continuation. hasNext resumes
 * that producer whenever no element is ready, and expects it to leave a value in nextValue or an
 * iterator to drain, and to update state. resumeWith ends the sequence, and removal is
 * unsupported.
 */
package app.core;

import kotlin.ResultKt;

import java.util.Iterator;
import java.util.NoSuchElementException;

public final class ChainedIterator implements Iterator, Continuation, CameraMarker {
    public Continuation continuation;
    public Iterator iterator;
    public Object nextValue;
    /**
     * State codes as this class reads them: 0 needs the producer, 1 is draining iterator, 2 means
     * iterator has an element, 3 means nextValue holds an element, 4 is finished, 5 means the
     * producer is running or has failed.
     */
    public int state;

    public final RuntimeException failForState() {
        int i = this.state;
        return i != 4 ? i != 5 ? new IllegalStateException("Unexpected state of the iterator: " + this.state) : new IllegalStateException("Iterator has failed.") : new NoSuchElementException();
    }

    @Override
    public final Transformer getContext() {
        return EmptyContext.INSTANCE;
    }

    @Override
    public final boolean hasNext() {
        while (true) {
            int i = this.state;
            if (i != 0) {
                if (i == 1) {
                    Iterator it = this.iterator;
                    Preconditions2.checkNotNull(it);
                    if (it.hasNext()) {
                        this.state = 2;
                        return true;
                    }
                    // An exhausted nested iterator is dropped, and control falls through to resume
                    // the producer, the same path that state 0 takes.
                    this.iterator = null;
                } else if (i == 2 || i == 3) {
                    return true;
                } else {
                    if (i == 4) {
                        return false;
                    }
                    throw failForState();
                }
            }
            // State 5 is set before resuming, so if the producer returns without setting a new
            // state, the next loop pass throws through failForState.
            this.state = 5;
            Continuation continuation2 = this.continuation;
            Preconditions2.checkNotNull(continuation2);
            this.continuation = null;
            continuation2.resumeWith(UnitSingleton.INSTANCE);
        }
    }

    @Override
    public final Object next() {
        int i = this.state;
        // For states 0 and 1, hasNext first produces an element, and then next is re-entered in
        // state 2 or 3.
        if (i == 0 || i == 1) {
            if (hasNext()) {
                return next();
            }
            throw new NoSuchElementException();
        } else if (i == 2) {
            this.state = 1;
            Iterator it = this.iterator;
            Preconditions2.checkNotNull(it);
            return it.next();
        } else if (i == 3) {
            this.state = 0;
            Object obj = this.nextValue;
            this.nextValue = null;
            return obj;
        } else {
            throw failForState();
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final void resumeWith(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.state = 4;
    }
}
