/*
 * Supplies the provider list, a BasicProvider followed by an ExecutorProvider bound to the given
 * executor, and a single ProviderOption(1).
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class ProviderFactory extends PropertyInitializer {
    @Override
    public List createProviders(MainThreadExecutor3 mainThreadExecutor3) {
        // Arrays.asList returns a fixed-size list, so callers cannot add or remove providers, and
        // the order stays as shown.
        return Arrays.asList(new ProviderEntry[]{new BasicProvider(), new ExecutorProvider(mainThreadExecutor3)});
    }

    @Override
    public List createOptions() {
        return Collections.singletonList(new ProviderOption(1));
    }

    public ProviderFactory(int i) {
        super(i);
    }
}
