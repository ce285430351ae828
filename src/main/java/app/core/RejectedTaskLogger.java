/*
 * Handles executor rejections by logging an error tagged CameraExecutor; the rejected task neither
 * runs nor causes a throw.
 */
package app.core;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

public final class RejectedTaskLogger implements RejectedExecutionHandler {
    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        LogUtil.logError("CameraExecutor");
    }

}
