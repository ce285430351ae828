/*
 * A completable result that a continuation can wait on. await reads the shared state: a finished
 * state is returned or rethrown at once. Otherwise it wraps the intercepted continuation in a
 * ContinuationImpl, attaches a dispatch handler through Handles.attach, and returns that
 * continuation's result.
 */
package app.core;

public final class AwaitableTask
  extends AbstractFuture2
  implements ResultMarker2
{
  public AwaitableTask(boolean active)
  {
    super(active);
  }
  
  public final Object await(ContinuationBase continuation)
  {
    for (;;)
    {
      Object state = STATE_UPDATER.get(this);
      // A state that is not a FlagSet is final: a HandledThrowable carries a failure to rethrow,
      // anything else is unwrapped as the value.
      if (!(state instanceof FlagSet))
      {
        if ((state instanceof HandledThrowable)) {
          throw AwaitableTask.<RuntimeException>rethrow(((HandledThrowable)state).exception);
        }
        return Results.unwrap(state);
      }
      // A negative countWaiters result makes the loop reread the state and try again.
      if (countWaiters(state) >= 0)
      {
        ContinuationImpl task = new ContinuationImpl(CoroutinesKt.intercept(continuation), this);
        task.initCancellability();
        DispatchTask dispatchTask = new DispatchTask(2, task);
        Disposable handle = Handles.attach(this, true, dispatchTask);
        // Disposing the attach handle on cancellation detaches the handler when the continuation
        // is cancelled.
        task.disposeOnCancellation(new CancelDispatch(1, handle));
        return task.getResult();
      }
    }
  }
  
  // Throws any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    // The cast to T is unchecked under erasure, so any Throwable passes out unchanged.
    throw (T) thrown;
  }
}
