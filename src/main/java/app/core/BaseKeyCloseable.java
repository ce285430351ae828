package app.core;

import java.io.Closeable;

public abstract class BaseKeyCloseable extends CoroutineDispatcher implements Closeable, AutoCloseable {

  static {
    // Class initialization fails if CoroutineDispatcher.Key is null.
    Preconditions2.checkNotNullParameter(CoroutineDispatcher.Key, "baseKey");
  }
}
