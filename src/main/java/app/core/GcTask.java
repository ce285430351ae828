/*
 * A Runnable whose kind picks its action: kinds 0 and 1 do nothing, while kind 2 and any other
 * kind request garbage collection through System.gc.
 */
package app.core;

import com.jalretix.application.GlobalClass;

public final class GcTask implements Runnable {

    public final int kind;

    public GcTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                return;
            case 1:
                break;
            case 2:
                String title = GlobalClass.currentTitle;
                // Any exception from the request is swallowed, so the task ends normally.
                try {
                    System.gc();
                } catch (Exception e) {
                    // ignored
                }
                break;
            default:
                System.gc();
        }
    }

    private void noop() {}
}
