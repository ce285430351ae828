/*
 * Acts as a scheduled future that is always due: its delay is zero and it sorts ahead of any other
 * delayed task.
 */
package app.core;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class ScheduledTask2 extends ImmediateFuture implements ScheduledFuture {

    @Override
    public final int compareTo(Object o) {
        // The cast throws ClassCastException when the argument is not a Delayed. Otherwise it
        // returns -1 whatever the argument is.
        Delayed delayed = (Delayed) o;
        return -1;
    }

    @Override
    public final long getDelay(TimeUnit unit) {
        return 0;
    }

    public ScheduledTask2(int delayState, Object result) {
        super(delayState, result);
    }
}
