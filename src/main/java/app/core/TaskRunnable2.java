/*
 * Runnable that carries one long value and one target, with kind recording which constructor built
 * it and so how run() casts target. Kind 0 calls RequestControl.request. Kind 1 restarts an
 * AdExposureTracker's timers. Kind 2 flushes exposures through a ScreenTracker's services and then
 * clears its current event.
 */
package app.core;

import java.util.Objects;

public final class TaskRunnable2 implements Runnable {
    public final int kind;
    public final Object target;
    public final long value;

    public TaskRunnable2(AdExposureTracker exposureTracker, long value) {
        kind = 1;
        this.value = value;
        Objects.requireNonNull(exposureTracker);
        target = exposureTracker;
    }

    public TaskRunnable2(ScreenTracker screenTracker, long value) {
        kind = 2;
        this.value = value;
        Objects.requireNonNull(screenTracker);
        target = screenTracker;
    }


    @Override
    public void run() {

        switch (kind) {

            case 0:

                ((RequestControl) target).request(value);
                break;

            case 1:

                ((AdExposureTracker) target).restartExposureTimers(value);
                break;

            default:

                final ScreenTracker topTracker = (ScreenTracker) target;

                // Fetches the exposure tracker from the screen's AppServices and attaches it
                // before flushing with value. Clearing currentEvent afterwards means the screen no
                // longer holds the event that was just flushed.
                final AdExposureTracker tracker = ((AppServices) topTracker.services).adExposureTracker;

                AppServices.attachTracker(tracker);

                tracker.flushExposures(value);

                topTracker.currentEvent = null;

                break;
        }
    }


    /**
     * Unlike the other two constructors, this one does not null-check its target. A null
     * RequestControl therefore fails only when run() executes.
     */
    public TaskRunnable2(long value, RequestControl requestControl) {
        kind = 0;
        target = requestControl;
        this.value = value;

    }

}
