/*
 * Runnable that either releases a DeferrableSurface or waits for it to finish terminating and then
 * updates the shared surface counters. The constructor used decides which of the two it does.
 */
package app.core;

public final class DeferrableSurfaceTask implements Runnable {
    public final int mode;
    public final DeferrableSurface surface;

    /**
     * The one-argument overload selects mode 1, in which run calls release. The overload that also
     * takes a label selects mode 0, in which run waits for termination.
     */
    public DeferrableSurfaceTask(DeferrableSurface surface) {
        this.mode = 1;
        this.surface = surface;
    }

    public DeferrableSurfaceTask(DeferrableSurface surface, String label) {
        this.mode = 0;
        this.surface = surface;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                DeferrableSurface surface = this.surface;
                try {
                    // Blocks the running thread until termination completes, then decrements the
                    // global instance count and calls onTerminated. Case 0 always returns or
                    // throws, so it never falls through to release.
                    surface.terminationFuture.get();
                    DeferrableSurface.instanceCount.decrementAndGet();
                    DeferrableSurface.totalUseCount.get();
                    surface.onTerminated();
                    return;
                } catch (Exception e) {
                    surface.toString();
                    Logger.isDebugEnabled("DeferrableSurface");
                    // Reads closed and useCount under the surface lock so the message shows a
                    // consistent pair, then throws an IllegalArgumentException with the original
                    // failure as its cause.
                    synchronized (surface.lock) {
                        Object[] args = new Object[3];
                        Boolean closed = surface.closed;
                        int useCount = surface.useCount;
                        args[0] = surface;
                        args[1] = closed;
                        args[2] = useCount;
                        String message = String.format("DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                args);
                        throw new IllegalArgumentException(message, e);
                    }
                }
            }
            default:
                this.surface.release();
                return;
        }
    }
}
