/*
 * Scheduler whose createWorker returns a new HandlerWorker for each call, all built on the one
 * Android Handler passed in.
 */
package app.core;

import android.os.Handler;

public final class HandlerScheduler extends MainScheduler
{
    public final Handler   handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override public final Worker createWorker() {
        return new HandlerWorker(handler);
    }
}
