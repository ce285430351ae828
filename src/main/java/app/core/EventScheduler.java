/*
 * Holds an executor, a backend registry, a response parser, an error handler and an event
 * dispatcher as final fields set once in the constructor. It implements Tag4 but has no behaviour
 * of its own.
 */
package app.core;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import com.google.android.datatransport.runtime.TransportRuntime;
import com.google.android.datatransport.runtime.backends.BackendRegistry;

public final class EventScheduler implements Tag4 {
    /**
     * The logger is named after TransportRuntime, so its output appears under that name.
     */
    public static final Logger LOGGER = Logger.getLogger(TransportRuntime.class.getName());
    public final Executor executor;
    /**
     * Typed as the transport library's BackendRegistry; nothing in this class calls it.
     */
    public final BackendRegistry callbackRunner;
    public final ResponseParser responseParser;
    public final ErrorHandler errorHandler;
    public final EventDispatcher retryPolicy;

    public EventScheduler(Executor executor, BackendRegistry callbackRunner, ResponseParser responseParser, ErrorHandler errorHandler, EventDispatcher retryPolicy) {
        this.executor = executor;
        this.callbackRunner = callbackRunner;
        this.responseParser = responseParser;
        this.errorHandler = errorHandler;
        this.retryPolicy = retryPolicy;
    }
}
