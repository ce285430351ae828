package app.core;

import java.util.concurrent.CancellationException;

/**
 * Cancellation, start state and completion callbacks of a task. Registered handlers come back as
 * ReleaseHandle objects.
 */
public interface TaskHandle extends ContextElement {

    CancellationException getCancelReason();

    boolean start();

    void cancelWith(CancellationException cancelReason);

    boolean isDone();

    ChildLink registerListener(AbstractFuture2 handle);

    ReleaseHandle invokeOnCompletion(boolean invokeImmediately, boolean onCancelling,
                                     CompletionListener handler);

    ReleaseHandle attachHandler(Transform2 node);
}
