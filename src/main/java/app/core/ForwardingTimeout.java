/*
 * Timeout that forwards each overridden operation to a public, replaceable delegate, so the
 * delegate can be swapped while callers keep this instance.
 */
package app.core;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout
  extends Timeout
{
  public Timeout delegate;
  
  public ForwardingTimeout(Timeout delegate)
  {
    // The null check covers only the delegate passed at construction.
    Preconditions2.checkNotNull(delegate, "delegate");
    this.delegate = delegate;
  }
  
  @Override
  public final Timeout clearTimeout()
  {
    // Chained calls return whatever the delegate returns, not this wrapper.
    return this.delegate.clearTimeout();
  }
  
  @Override
  public final Timeout clearDeadline()
  {
    return this.delegate.clearDeadline();
  }
  
  @Override
  public final long deadlineNanoTime()
  {
    return this.delegate.deadlineNanoTime();
  }
  
  @Override
  public final Timeout deadline(long value)
  {
    return this.delegate.deadline(value);
  }
  
  @Override
  public final void throwIfReached()
    throws InterruptedIOException
  {
    this.delegate.throwIfReached();
  }
  
  @Override
  public final boolean hasDeadline()
  {
    return this.delegate.hasDeadline();
  }
  
  @Override
  public final Timeout timeout(long value)
  {
    // The unit check is on the constant MILLISECONDS, and value reaches the delegate with no
    // conversion.
    Preconditions2.checkNotNull(TimeUnit.MILLISECONDS, "unit");
    return this.delegate.timeout(value);
  }
}
