package common;

/**
 * Holds the provider list (its JSON text) of the biller whose form is open, for the screens that
 * follow.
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
    }
}
