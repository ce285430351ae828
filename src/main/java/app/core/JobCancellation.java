/*
 * Cancellation listener that cancels the wrapped job whenever it is notified.
 */
package app.core;

public final class JobCancellation extends CancelListener {
    public final CancellableJob job;

    public JobCancellation(CancellableJob job) {
        this.job = job;
    }

    @Override
    public final void onCancel() {
        job.cancel();
    }
}
