package app.core;

public abstract class Flags {
  /**
   * Always 0; assigned once in the static block.
   */
  public static final int DEFAULT_FLAGS;

  static {
    DEFAULT_FLAGS = 0;
    // Reading the field makes sure ServiceRegistry is initialized.
    ServiceRegistry registry = ServiceRegistry.defaultInstance;
  }
}
