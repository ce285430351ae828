/*
 * Registers a job with a ServiceBinder3 and starts it while holding the binder's lock, then passes
 * the listener to ServiceBinder3.runWhenBound. The first Job goes to the superclass, and the
 * second is the one registered and run.
 */
package app.core;

public final class ConnectionTask2 extends CallbackTask3 {
    public final Listener2 callback;
    public final ServiceBinder3 manager;
    public final Job task;

    public ConnectionTask2(ServiceBinder3 binderManager, Job job, Job conn,
                           Listener2 listener) {
        super(job);
        this.task = conn;
        this.callback = listener;
        this.manager = binderManager;
    }

    @Override
    public final void execute() {
        ServiceBinder3 managementBinder = this.manager;
        synchronized (managementBinder.lock) {
            Job job = this.task;
            managementBinder.pendingKeys.add(job);
            job.executor.execute(new Interpreter(managementBinder, 23, job));
            // getAndIncrement returns the count before this call, so the message is logged on
            // every run except the first.
            if (managementBinder.retryCount.getAndIncrement() > 0) {
                managementBinder.logger.log("Already connected to the service.");
            }
            ServiceBinder3.runWhenBound(managementBinder, this.callback);
        }
    }
}
