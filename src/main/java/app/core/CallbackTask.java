/*
 * Task that either runs a wrapped runnable or performs a back-press step on a fragment manager;
 * which one is fixed by the constructor used.
 */
package app.core;

public final class CallbackTask extends AbstractTask {

    public final int mode;
    public final Object payload;

    /**
     * The helper argument is not stored; only the runnable is kept, and the base task gets true,
     * where the manager constructor passes false.
     */
    public CallbackTask(ActivityHelper helper, Runnable runnable) {
        super(true);
        this.mode = 0;
        this.payload = runnable;
    }

    public CallbackTask(FragmentManager2 manager) {
        super(false);
        this.mode = 1;
        this.payload = manager;
    }

    // Mode 0 runs the wrapped runnable; mode 1 lets the manager handle the event.
    @Override
    public final void execute() {
        switch (mode) {
            case 0:
                Runnable runnable = (Runnable) payload;
                try {
                    runnable.run();
                } catch (Exception e) {
                    String[] table = DialogUtils.encodedStringArray;
                    try {
                        String primary = AppConstants2.primaryKey;
                    } catch (Exception ignored) {
                    }
                    // The runnable's exception is rethrown unchanged, so the caller still sees the
                    // failure.
                    throw e;
                }
                return;
            default:
                FragmentManager2 manager = (FragmentManager2) payload;
                // Pending actions are flushed first so the callback flag and back stack reflect
                // them; when the back callback is enabled the manager pops its own stack,
                // otherwise the press goes on to the back dispatcher.
                manager.executePendingActions(true);
                if (manager.backCallback.enabled) {
                    manager.popBackStackImmediate();
                } else {
                    manager.backDispatcher.onBackPressed();
                }
        }
    }
}
