/*
 * Coordinates two requests, first and second, under a caller-supplied lock. It tracks each
 * request's state as an int code and reports to an optional parent NodeCursor. begin starts second
 * before first, pause stops whichever is not in a terminal state by
 * ExceptionFactory.isTerminalState, and clear resets both. first and second must be assigned
 * before begin, pause, clear or isEmpty runs, since they are used without null checks.
 */
package app.core;

public final class PairRequestCoordinator implements NodeCursor, CoordinatedRequest {
    public volatile CoordinatedRequest second;
    public volatile ConnectionHolder first;
    /**
     * Stored as an Object and cast to NodeCursor at each use. Null means there is no parent.
     */
    public final Object parent;
    /**
     * Guards every state read and write except isEquivalentTo.
     */
    public final Object lock;
    /**
     * Both states start at 3, which clear restores. begin sets 1, pause sets 2, addNode sets 4 and
     * insertNode sets 5.
     */
    public int secondState = 3;
    public int firstState = 3;
    public boolean inBegin;

    public PairRequestCoordinator(Object obj, NodeCursor nodeCursor) {
        this.lock = obj;
        this.parent = nodeCursor;
    }

    @Override
    public final boolean containsNode(CoordinatedRequest request) {
        synchronized (lock) {
            if (parent != null) {
                if (((NodeCursor) parent).containsNode(this)) {
                    if (request.equals(first) || firstState != 4) {
                        return true;
                    }
                    return false;
                }
                return false;
            } else if (request.equals(first) || firstState != 4) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean isEmpty() {
        synchronized (lock) {
            // True if either child is empty.
            return second.isEmpty() || first.isEmpty();
        }
    }

    @Override
    public final void addNode(CoordinatedRequest request) {
        synchronized (lock) {
            if (!request.equals(second)) {
                firstState = 4;
                if (parent != null) {
                    ((NodeCursor) parent).addNode(this);
                }
                if (!ExceptionFactory.isTerminalState(secondState)) {
                    second.clear();
                }
                return;
            }
            secondState = 4;
        }
    }

    @Override
    public final boolean isComplete() {
        boolean z;
        synchronized (lock) {
            z = firstState == 3;
        }
        return z;
    }

    @Override
    public final boolean removeNode(CoordinatedRequest request) {
        boolean z;
        synchronized (lock) {
            // All three conditions must hold: the parent agrees or is absent, the request is
            // first, and neither child is empty. isEmpty takes the same lock again, which Java
            // monitors allow.
            z = (parent == null || ((NodeCursor) parent).removeNode(this))
                    && request.equals(first) && !isEmpty();
        }
        return z;
    }

    @Override
    public final boolean hasNode(CoordinatedRequest request) {
        synchronized (lock) {
            if (parent == null || ((NodeCursor) parent).hasNode(this)) {
                if (request.equals(first) && firstState != 2) {
                    return true;
                }
            }
            return false;
        }
    }

    @Override
    public final NodeCursor copy() {
        synchronized (lock) {
            if (parent != null) {
                return ((NodeCursor) parent).copy();
            }
            return this;
        }
    }

    @Override
    public final boolean isEquivalentTo(CoordinatedRequest request) {
        if (!(request instanceof PairRequestCoordinator)) {
            return false;
        }
        PairRequestCoordinator rs = (PairRequestCoordinator) request;
        if ((first == null ? rs.first == null : first.isEquivalentTo(rs.first))
                && (second == null ? rs.second == null : second.isEquivalentTo(rs.second))) {
            return true;
        }
        return false;
    }

    @Override
    public final void begin() {
        synchronized (lock) {
            // inBegin is set for the length of the call and reset in finally, even if a child's
            // begin throws.
            inBegin = true;
            try {
                // second starts only when first is not in state 4 and second is not already in
                // state 1. first then starts unless it is already in state 1.
                if (firstState != 4 && secondState != 1) {
                    secondState = 1;
                    second.begin();
                }
                if (inBegin && firstState != 1) {
                    firstState = 1;
                    first.begin();
                }
            } finally {
                inBegin = false;
            }
        }
    }

    @Override
    public final void insertNode(CoordinatedRequest request) {
        synchronized (lock) {
            if (request.equals(first)) {
                firstState = 5;
                if (parent != null) {
                    ((NodeCursor) parent).insertNode(this);
                }
                return;
            }
            secondState = 5;
        }
    }

    @Override
    public final boolean isResourceSet() {
        synchronized (lock) {
            return firstState == 4;
        }
    }

    @Override
    public final void clear() {
        synchronized (lock) {
            inBegin = false;
            firstState = 3;
            secondState = 3;
            second.clear();
            first.clear();
        }
    }

    @Override
    public final boolean isRunning() {
        boolean z = true;
        synchronized (lock) {
            if (firstState != 1) {
                z = false;
            }
        }
        return z;
    }

    @Override
    public final void pause() {
        synchronized (lock) {
            // Children already in a terminal state keep their state and are not paused.
            if (!ExceptionFactory.isTerminalState(secondState)) {
                secondState = 2;
                second.pause();
            }
            if (!ExceptionFactory.isTerminalState(firstState)) {
                firstState = 2;
                first.pause();
            }
        }
    }
}
