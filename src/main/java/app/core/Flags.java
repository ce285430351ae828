package app.core;

public abstract class Flags {
  /**
   * Always 0; assigned once in the static block.
   */
  public static final int DEFAULT_FLAGS;

  /** Hidden on/off pair read by ContactPermissions when it loads. */
  public static final boolean[] states = {true, false};

  /** Hidden on/off pair of TextWatcherAdapter's checks. */
  public static final boolean[] booleanFlags = {true, false};

  /** Hidden record keys that TextWatcherAdapter's searches match on. */
  public static final String[] listIndexes = {"k68df02c1f9e32a4a", "kc09abd78b0b1adbb"};
  public static final String[] listIndexes2 = {"k901b6f6adc3aa205", "kff1f88a8cd853f2b"};

  static {
    DEFAULT_FLAGS = 0;
    // Reading the field makes sure ServiceRegistry is initialized.
    ServiceRegistry registry = ServiceRegistry.defaultInstance;
  }
}
