/*
 * Adapts a TaskCallable to FlagBuilder's execute hook: the callable runs, and any exception it
 * throws is rethrown wrapped in a RuntimeException.
 */
package app.core;

public final class CallableRunnable extends FlagBuilder {
    public final TaskCallable callable;

    public CallableRunnable(TaskCallable callable) {
        super(false, null, null);
        this.callable = callable;
    }

    @Override
    public final void execute() {
        try {
            this.callable.call();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
