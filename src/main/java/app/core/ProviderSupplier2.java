/*
 * A shared Supplier whose get returns the value of its ProviderWrapper, built over a new
 * ValueFactory, cast to Holder.
 */
package app.core;

public final class ProviderSupplier2
  implements Supplier
{
  public static final ProviderSupplier2 INSTANCE = new ProviderSupplier2();
  public final ProviderWrapper holder = new ProviderWrapper(new ValueFactory());

  @Override
  public final Object get()
  {
    return (Holder)holder.value;
  }
}
