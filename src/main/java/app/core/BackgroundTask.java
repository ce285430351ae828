package app.core;

import com.jalretix.application.GlobalClass;

/**
 * Background work that the application submits to its pool; kind 2 is the start-up task of the
 * main process, which marks the application initialized.
 */
public final class BackgroundTask implements Runnable {
    public final int kind;
    public final Object owner;

    public BackgroundTask(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            ((GlobalClass) owner).initialized.set(true);
        }
    }
}
