package common;

import app.core.ConfigLoader2;

/**
 * Holds the provider list (its JSON text) of the biller whose form is open, for the screens that
 * follow; its fields go to ConfigLoader2, which the biller forms read.
 */
public final class ProviderStore {
    private static final ProviderStore INSTANCE = new ProviderStore();
    private String providers = "";

    private ProviderStore() {
    }

    public static ProviderStore getInstance() {
        return INSTANCE;
    }

    public void setProviders(String providers) {
        this.providers = providers;
        ConfigLoader2.getInstance().parseEntries(providers);
    }
}
