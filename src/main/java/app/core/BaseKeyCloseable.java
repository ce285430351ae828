package app.core;

import java.io.Closeable;

public abstract class BaseKeyCloseable extends Executor2 implements Closeable, AutoCloseable {

  static {
    // Class initialization fails if Executor2.baseKey is null.
    Preconditions2.checkNotNullParameter(Executor2.baseKey, "baseKey");
  }
}
