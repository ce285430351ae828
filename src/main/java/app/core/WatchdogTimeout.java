package app.core;

import java.io.IOException;

/** WatchdogTimeout: okio's AsyncTimeout (served), with its timeout exception open to SourceWrapper2. */
public abstract class WatchdogTimeout extends okio.AsyncTimeout {
    public IOException newTimeoutException(Object cause) { return newTimeoutException((IOException) cause); }
}
