/*
 * Computes its value from the initializer on the first getValue call and caches it. The
 * initializer is then dropped so it can be collected.
 */
package app.core;

import java.io.Serializable;

public final class LazyValue implements Lazy, Serializable {
  public ValueProvider3 initializer;
  public Object _value = Sentinels.UNINITIALIZED_VALUE;
  
  
  @Override public final Object getValue() {
    if (_value == Sentinels.UNINITIALIZED_VALUE) {
      ValueProvider3 f = initializer;
      Preconditions2.checkNotNull(f);
      _value = f.getValue5();
      initializer = null;
    }
    return _value;
  }

  @Override public final String toString() {
    // Checks the sentinel first, so toString never triggers the computation.
    return (_value == Sentinels.UNINITIALIZED_VALUE) ? "Lazy value not initialized yet." : String.valueOf(getValue());
  }
}
