/*
 * Base component whose release is handed to the task executor of the owning AppServices, after
 * AppServices.ensureInitialized is called on that executor.
 */
package app.core;

public abstract class ReleasableBase extends BaseComponent {
    @Override
    public final void release() {
        // owner must be an AppServices, or this cast throws ClassCastException.
        TaskExecutor2 taskExecutor2 = ((AppServices) this.owner).taskExecutor;
        AppServices.ensureInitialized(taskExecutor2);
        taskExecutor2.release();
    }

    public ReleasableBase(AppServices appServices) {
        super(appServices);
    }
}
