/*
 * Forwards error reports to a Clock delegate. handleError casts the delegate to Clock, so only
 * instances built with the Clock constructor can report.
 */
package app.core;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class ErrorReporter implements ErrorHandler2 {
    public final Object delegate;

    public ErrorReporter(Clock clock) {
        this.delegate = clock;
    }

    public ErrorReporter() {
        this.delegate = new HashMap();
    }

    @Override
    public void handleError(String str, int i, IOException exception, byte[] bytes, Map map) {
        ((Clock) this.delegate).report(str, i, exception, bytes, map);
    }
}
