package app.core;

public abstract class ThreadLocalHolder {
  public static final ThreadLocal localHolder;

  static {
    localHolder = new ThreadLocal();
  }

  public static ThreadState current() {
    ThreadLocal local = localHolder;
    ThreadState holder = (ThreadState) local.get();
    if (holder == null) {
      holder = new ThreadHolder(Thread.currentThread());
      local.set(holder);
    }
    return holder;
  }
}
