/*
 * Named thread that drops itself to background priority when it starts, then runs the given
 * runnable.
 */
package app.core;

import android.os.Process;

public final class FontThread extends Thread {
    public final int priority;

    public FontThread(Runnable runnable) {
        super(runnable, "fonts-androidx");
        this.priority = Process.THREAD_PRIORITY_BACKGROUND;
    }

    @Override // java.lang.Thread, java.lang.Runnable
    public final void run() {
        // Set here rather than in the constructor because setThreadPriority changes the calling
        // thread, which is this thread only inside run.
        Process.setThreadPriority(this.priority);
        super.run();
    }
}
