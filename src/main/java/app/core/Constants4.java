package app.core;

/**
 * Holds one constant, always zero.
 */
public abstract class Constants4 {
   public static final int DEFAULT_VALUE;

   static {
      DEFAULT_VALUE = 0;
      // reading the instance makes sure the registry class is initialized
      ServiceRegistry registry = ServiceRegistry.INSTANCE;
   }
}
