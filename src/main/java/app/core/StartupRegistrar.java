/*
 * Registers a Capability wrapping a ProcessorHolder for the IoExecutor instance in
 * RegistryHolder's registry, once, when the class is first initialized.
 */
package app.core;

public abstract class StartupRegistrar {
   public static volatile KotlinClassFinder dispatcher;

   static {
      RegistryHolder holder = RegistryHolder.INSTANCE;
      RequestHolder requestHolder = IoExecutor.getInstance();
      ProcessorHolder processor = new ProcessorHolder(2);
      Capability capability = new Capability(14, processor);
      holder.registry.register(requestHolder, capability);
   }
}
