/*
 * Links a job to its parent job2: a child cancellation is forwarded to the job returned by getJob,
 * and a failure asks job2 to cancel with that job as the argument.
 */
package app.core;

public final class ErrorHandler3 extends JobLinkedNode implements ChildHandle {
    public final AbstractFuture2 job2;

    public ErrorHandler3(AbstractFuture2 parentJob) {
        job2 = parentJob;
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        AbstractFuture2 job = getJob();
        return job.onChildCancelled(cause);
    }

    @Override
    public boolean handlesException() {
        return true;
    }

    @Override
    public void handleFailure(Throwable cause) {
        AbstractFuture2 job = getJob();
        job2.parentCancelled(job);
    }
}
