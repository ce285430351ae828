/*
 * Defines one option constant carrying a string key, the Executor type and null.
 */
package app.core;

import java.util.concurrent.Executor;

public interface IoExecutorOption extends ForwardingConfig {
    CaptureRequestOption IO_EXECUTOR_KEY = new CaptureRequestOption("camerax.core.io.ioExecutor", Executor.class, null);

}
