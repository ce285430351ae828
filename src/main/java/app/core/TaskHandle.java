package app.core;

import java.util.concurrent.CancellationException;

/**
 * Cancellation, start state and completion callbacks of a task. Registered handlers come back as
 * DisposableHandle objects.
 */
public interface TaskHandle extends ContextElement {

    CancellationException getCancelReason();

    boolean start();

    void cancelWith(CancellationException cancelReason);

    boolean isDone();

    ChildHandle registerListener(TaskHandle handle);

    DisposableHandle invokeOnCompletion(boolean invokeImmediately, boolean onCancelling,
                                     CompletionListener handler);

    DisposableHandle attachHandler(Transform2 node);
}
