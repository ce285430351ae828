package app.core;

/**
 * A Runnable wrapper that reports failures of the wrapped task and, depending on the mode,
 * rethrows them or reports successful completion.
 */
public final class GuardedRunnable implements Runnable {

    public final int mode;
    public final Runnable task;
    public final DynamicRangesLibraryRoles handler;

    /**
     * Constructs a {@code GuardedRunnable}.
     *
     * @param task The Runnable to be executed.
     * @param handler Holds the target that receives errors and completion.
     * @param mode 0 reports and rethrows errors, 1 only reports errors, any other value also
     *     reports successful completion.
     */
    public GuardedRunnable(Runnable task, DynamicRangesLibraryRoles handler, int mode) {
        this.mode = mode;
        this.task = task;
        this.handler = handler;
    }

    /**
     * Runs the task, capturing any exception.
     */
    @Override
    public void run() {
        // Every mode reports a thrown Exception to the handler's target, but only mode 0 rethrows
        // it. Errors are not caught in any mode and skip the handler.
        switch (mode) {
            case 0:
                try {
                    task.run();
                } catch (Exception e) {
                    ((ErrorHandlerImpl) handler.target).completeWithError(e);
                    // Rethrown after reporting, so the caller also sees the failure.
                    throw e;
                }
                break;
            case 1:
                try {
                    task.run();
                } catch (Exception e) {
                    ((ErrorHandlerImpl) handler.target).completeWithError(e);
                    // In suppress mode, we do not rethrow.
                }
                break;
            default:
                // The target is cast before the task runs, so a target of the wrong type fails
                // without running the task.
                final ErrorHandlerImpl callback = (ErrorHandlerImpl) handler.target;
                try {
                    task.run();
                    // The task completed successfully.
                    callback.complete(null);
                } catch (Exception e) {
                    callback.completeWithError(e);
                }
                // In this mode, exceptions are never rethrown.
                break;
        }
    }
}
