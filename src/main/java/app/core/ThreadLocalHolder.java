/*
 * Gives each thread its own EventLoop, creating a ThreadHolder for the calling thread on its first
 * call and reusing it afterwards.
 */
package app.core;

import kotlinx.coroutines.EventLoop;

public abstract class ThreadLocalHolder {
  public static final ThreadLocal localHolder;

  static {
    localHolder = new ThreadLocal();
  }

  public static EventLoop current() {
    ThreadLocal local = localHolder;
    // Any value stored in localHolder must be an EventLoop or this cast throws.
    EventLoop holder = (EventLoop) local.get();
    if (holder == null) {
      holder = new ThreadHolder(Thread.currentThread());
      local.set(holder);
    }
    return holder;
  }
}
