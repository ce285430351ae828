package app.core;

/**
 * A holder that computes its value once from the given provider, using double-checked locking,
 * and then drops the provider.
 */
public final class ExecutorHolder2<T> implements ValueProvider5<T> {
  /**
   * Unique sentinel, so a null from the provider is cached like any other value.
   */
  public static final Object UNINITIALIZED = new Object();
  public volatile ValueProvider5<? extends T> initializer;
  public volatile Object value;

  public ExecutorHolder2(ValueProvider5<? extends T> initializer) {
    this.initializer = initializer;
    this.value = UNINITIALIZED;
  }

  @Override
  public final T get() {
    Object value = this.value;
    if (value == UNINITIALIZED) {
      synchronized(this) {
        // Re-read under the lock, since another thread may have finished initializing first.
        value = this.value;
        if (value == UNINITIALIZED) {
          value = this.initializer.get();
          this.value = value;
          // Dropped once the value is published; it is only read while value is still the
          // sentinel.
          this.initializer = null;
        }
      }
    }

    return (T) value;
  }

}
