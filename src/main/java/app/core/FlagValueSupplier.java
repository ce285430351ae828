/*
 * Nine shared instances, kinds 0 to 8, each read one configuration flag when getValue is called.
 * The kind picks which singleton is touched first, which flag is read, and how the value is
 * returned. As a ProviderLookup it supports no class: isSupported always returns false, and
 * getProvider always throws.
 */
package app.core;

import java.util.List;

public final class FlagValueSupplier implements ValueProvider4, ProviderLookup {
  public static final FlagValueSupplier KIND_0 = new FlagValueSupplier(0);
  public static final FlagValueSupplier KIND_1 = new FlagValueSupplier(1);
  public static final FlagValueSupplier KIND_2 = new FlagValueSupplier(2);
  public static final FlagValueSupplier KIND_3 = new FlagValueSupplier(3);
  public static final FlagValueSupplier KIND_4 = new FlagValueSupplier(4);
  public static final FlagValueSupplier KIND_5 = new FlagValueSupplier(5);
  public static final FlagValueSupplier KIND_6 = new FlagValueSupplier(6);
  public static final FlagValueSupplier KIND_7 = new FlagValueSupplier(7);
  public static final FlagValueSupplier KIND_8 = new FlagValueSupplier(8);

  public final int kind;

  public FlagValueSupplier(int i) {
    this.kind = i;
  }

  @Override
  public Object getValue() {
    // Kinds 0, 1, 3 and the default return a long. Kinds 2, 4 and 5 narrow a Long with intValue,
    // which drops the high 32 bits. Kinds 6 and 7 return a Boolean.
    switch (this.kind) {
      case 0: {
        List flags = ConfigRegistry.FLAG_LIST;
        // The result of get() is not used; only the call itself comes before the flag read.
        ConfigReader2.INSTANCE.get();
        return ((Long) FlagKeys.firstLongFlag.read()).longValue();
      }
      case 1: {
        List flags = ConfigRegistry.FLAG_LIST;
        ConfigReader2.INSTANCE.get();
        return ((Long) FlagKeys.secondLongFlag.read()).longValue();
      }
      case 2: {
        List flags = ConfigRegistry.FLAG_LIST;
        ConfigReader2.INSTANCE.get();
        return ((Long) FlagKeys.firstIntFlag.read()).intValue();
      }
      case 3: {
        List flags = ConfigRegistry.FLAG_LIST;
        SingletonProvider.INSTANCE.get();
        return ((Long) TestFlagHolder.testCachedLongFlag.read()).longValue();
      }
      case 4: {
        List flags = ConfigRegistry.FLAG_LIST;
        ConfigReader2.INSTANCE.get();
        return ((Long) FlagKeys.secondIntFlag.read()).intValue();
      }
      case 5: {
        List flags = ConfigRegistry.FLAG_LIST;
        ConfigReader2.INSTANCE.get();
        return ((Long) FlagKeys.thirdIntFlag.read()).intValue();
      }
      case 6: {
        List flags = ConfigRegistry.FLAG_LIST;
        // The cast requires the provider's value to be a Marker43 before the flag is read; any
        // other type throws ClassCastException.
        Marker43 marker = (Marker43) ProviderHolder.INSTANCE.provider.value;
        return (Boolean) MeasurementFlags2.measurementFlag.read();
      }
      case 7: {
        List flags = ConfigRegistry.FLAG_LIST;
        SingletonProvider2.INSTANCE.get();
        return (Boolean) BoolFlags2.enabledFlag.read();
      }
      // Reached for kind 8 and for any value outside 0 to 7 passed to the public constructor.
      default: {
        List flags = ConfigRegistry.FLAG_LIST;
        ConfigReader2.INSTANCE.get();
        return ((Long) FlagKeys.thirdLongFlag.read()).longValue();
      }
    }
  }

  @Override
  public RawMessageInfo getProvider(final Class cls) {
    throw new IllegalStateException("This should never be called.");
  }

  @Override
  public boolean isSupported(final Class cls) {
    return false;
  }
}
