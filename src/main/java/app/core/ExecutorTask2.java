package app.core;

public final class ExecutorTask2 implements Runnable {
    public final SerialExecutor2 executor;
    public final TaskOwner owner;
    public boolean done = false;

    public ExecutorTask2(TaskOwner owner, SerialExecutor2 executor) {
        this.owner = owner;
        this.executor = executor;
    }

    /**
     * Runs nothing on the calling thread. It queues an ActionRunnableLibraryRoles of kind 21 on the serial
     * executor.
     */
    @Override
    public final void run() {
        ActionRunnableLibraryRoles dispatchItem = new ActionRunnableLibraryRoles(21, this);
        this.executor.execute(dispatchItem);
    }
}
