/*
 * Computes a hashed key from installed-application lists held behind a SynchronizedLazy built
 * around an AppListLoader. computeKey chooses lists by the superclass's stabilityLevel, wraps each
 * in an AppGroup, builds a string with HashComputer.computeHash, and then hashes that string with
 * the injected hasher. getInfoRows returns the same store.
 */
package app.core;

/**
 * An implementation of {@link HashComputer} that calculates the key from the application
 * lists of the lazily loaded store.
 *
 * <p>With stability level 1 only the application names list is hashed; every other level
 * also includes the system applications list.
 */
public final class HashedKeyProvider extends HashComputer {

    public final SynchronizedLazy lazyStore;
    public final ComponentFactory hasher;

    /**
     * The hasher must be non-null. The store is read through lazyStore.getValue() each time it is
     * used.
     */
    public HashedKeyProvider(ActionHolder actionHolder, ComponentFactory hasher, int stabilityLevel) {
        super(stabilityLevel);
        Preconditions2.checkNotNullParameter(hasher, "hasher");
        this.hasher = hasher;
        this.lazyStore = Strategies.createDefault(new AppListLoader(actionHolder, 0));
    }

    @Override
    public DeviceInfoBase getInfoRows() {
        return (InstalledAppsRawData) lazyStore.getValue();
    }

    @Override
    public String computeKey() {
        ViewConversions.checkNotNullWithMessage("stabilityLevel", 1);

        String key;
        switch (this.stabilityLevel) {

            // Level 1 hashes only the application names list, tagged 0, and passes 3 as the first
            // argument to computeHash.
            case 1: {
                InstalledAppsRawData store = (InstalledAppsRawData) lazyStore.getValue();
                key = HashComputer.computeHash(3, ListUtils2.listOf(new AppGroup(store, store.applicationsNamesList, 0)));
                break;
            }

            // The default branch sits before case 2, but that does not change matching. Level 2
            // goes to case 2, which builds the same two groups, so every level except 1 hashes the
            // names list (tag 0) and the system list (tag 1) with first argument 1. For example,
            // levels 0 and 2 give the same key.
            default: {
                InstalledAppsRawData store = (InstalledAppsRawData) lazyStore.getValue();
                AppGroup names = new AppGroup(store, store.applicationsNamesList, 0);
                InstalledAppsRawData systemStore = (InstalledAppsRawData) lazyStore.getValue();
                key = HashComputer.computeHash(1, ListUtils2.listOf(names,
                        new AppGroup(systemStore, systemStore.systemApplicationsList, 1)));
                break;
            }
            case 2: {
                InstalledAppsRawData store = (InstalledAppsRawData) lazyStore.getValue();
                AppGroup names = new AppGroup(store, store.applicationsNamesList, 0);
                InstalledAppsRawData systemStore = (InstalledAppsRawData) lazyStore.getValue();
                key = HashComputer.computeHash(1, ListUtils2.listOf(names,
                        new AppGroup(systemStore, systemStore.systemApplicationsList, 1)));
                break;
            }
        }

        // The returned key is the hasher's hash of computeHash's string, not that string itself.
        return hasher.hashString(key);
    }
}
