/*
 * Runs a blocking action inside a coroutine continuation. invoke builds a fresh continuation
 * through create, which stores the scope, and then calls invokeSuspend with the unit value.
 * invokeSuspend rethrows a failed incoming result, attaches cont to the job of the scope's context
 * and runs the action, clearing cont's interrupt state afterwards. An InterruptedException becomes
 * a CancellationException with the interrupt as its cause, and any other Throwable passes out
 * unchanged.
 */
package app.core;

import kotlin.ResultKt;

import java.util.concurrent.CancellationException;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

/** Runs [action] as a blocking call bound to the job of the scope's context. */
public final class BlockingCallContinuation extends SuspendLambda implements Function2 {

  /**
   * The 2 passed up matches the two arguments that invoke receives: the scope and the completion.
   */
  public BlockingCallContinuation(BlockingAction action, Continuation<? super BlockingCallContinuation> completion) {
    super(2, completion);
    this.action = action;
  }

  /**
   * Set only by create; invokeSuspend casts it to CoroutineScope2, so it must be set before
   * invokeSuspend runs.
   */
  public Object scopeValue;

  public final BlockingAction action;

  @Override
  public Object invoke(Object p1, Object p2) {
    // p1 is the scope and p2 the completion; create takes them in the opposite order.
    return ((BlockingCallContinuation) create((Continuation) p2, (CoroutineScope2) p1)).invokeSuspend(UnitSingleton.INSTANCE);
  }

  @Override
  public Continuation create(Continuation completion, Object value) {
    BlockingCallContinuation continuation = new BlockingCallContinuation(action, completion);
    continuation.scopeValue = value;
    return continuation;
  }

  @Override
  public Object invokeSuspend(Object result) {
    try {
      ResultKt.throwOnFailure(result);
      Transformer context = ((CoroutineScope2) scopeValue).getContext();
      BlockingAction currentAction = action;
      try {
        if (false) {
          throw (InterruptedException) null;
        }
        CancellableJob2 cont = new CancellableJob2();
        Job2 newJob = JobUtils.getJob(context);
        cont.disposable = JobUtils.attachHandle(newJob, true, cont);

        // The action runs once state 0 is claimed, or when the state is already 2 or 3;
        // any other state is invalid.
        while (true) {
          AtomicIntegerFieldUpdater updater = CancellableJob2.stateUpdater;
          int state = updater.get(cont);
          if (state != 0) {
            if (state != 2 && state != 3) {
              CancellableJob2.invalidState(state);
              throw null;
            }
          } else if (!updater.compareAndSet(cont, state, 0)) {
            continue;
          }
          try {
            // The action's value is returned straight out of the loop, and the finally clears the
            // interrupt whether execute returns or throws.
            return (Object) currentAction.execute();
          } finally {
            cont.clearInterrupt();
          }
        }
      } catch (InterruptedException e) {
        throw (CancellationException)
            new CancellationException("Blocking call was interrupted due to parent cancellation")
                .initCause(e);
      }
    } catch (Throwable p0) {
      throw rethrow(p0);
    }
  }

  /**
   * The generic throws clause lets a checked Throwable escape without being declared; the cast is
   * erased at runtime, so t is thrown as it is.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
