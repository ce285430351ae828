/*
 * A three-minute timeout, 180000 milliseconds, computed once at class load.
 */
package app.core;

import java.util.concurrent.TimeUnit;

public abstract class Timeouts {
    public static final long TIMEOUT_MILLIS = TimeUnit.MINUTES.toMillis(3);
}
