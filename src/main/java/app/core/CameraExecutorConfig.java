/*
 * Declares one option key, typed as Executor, that configs extending this interface share.
 */
package app.core;

import java.util.concurrent.Executor;

public interface CameraExecutorConfig extends ForwardingConfig {

    CaptureRequestOption BACKGROUND_EXECUTOR = new CaptureRequestOption("camerax.core.thread.backgroundExecutor", Executor.class, null);
}
