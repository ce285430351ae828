package app.core;

import android.os.Handler;
import android.os.Looper;

public final class LockedValue implements ScopeMarker {
  public static LockedValue instance;
  public final Object lock;

  public LockedValue(int type) {
    switch (type) {
      // Type 2 also builds a main-looper Handler whose callback recycles the items posted to it;
      // every other type only creates the lock.
      case 2:
        lock = new Object();
        new Handler(Looper.getMainLooper(), new MessageCallback(1));
        return;
      default:
        lock = new Object();
        return;
    }
  }

  public LockedValue(Object lock) {
    this.lock = lock;
  }

  @Override
  public Object get() {
    return lock;
  }
}
