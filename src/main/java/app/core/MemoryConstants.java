package app.core;

import libcore.io.Memory;

public abstract class MemoryConstants {
  static {
    ZERO = 0;
    // references libcore.io.Memory so that a missing class fails here
    Class<Memory> cls = Memory.class;
  }

  /**
   * Not a compile-time constant, so reading ZERO runs the static block.
   */
  public static final int ZERO;
}
