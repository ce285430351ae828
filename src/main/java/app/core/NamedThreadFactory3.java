/*
 * Creates threads that all carry the one name and daemon setting given at construction.
 */
package app.core;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory3 implements ThreadFactory {
    public final String threadName;
    public final boolean daemon;

    public NamedThreadFactory3(String str, boolean z) {
        this.threadName = str;
        this.daemon = z;
    }

    @Override
    public final Thread newThread(Runnable r) {
        String str = this.threadName;
        // A null name is not caught by the constructor; it fails here, when the first thread is
        // created.
        Preconditions2.requireNonNullParam(str, "$name");
        Thread thread = new Thread(r, str);
        thread.setDaemon(this.daemon);
        return thread;
    }
}
