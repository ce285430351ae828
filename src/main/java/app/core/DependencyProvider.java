package app.core;

import java.util.Set;

public interface DependencyProvider {
    default Set getSet(TypeKey key) {
        return (Set) getProvider(key).get();
    }

    /**
     * Returns null when findProvider has no provider for the key; getSet goes through getProvider
     * and has no such check.
     */
    default Object getNullableObject(TypeKey key) {
        ValueProvider5 provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    ValueProvider5 findProvider(TypeKey typeKey);

    ValueProvider5 getProvider(TypeKey typeKey);

    default Object getObject(Class cls) {
        return getNullableObject(TypeKey.fromClass(cls));
    }

    default ValueProvider5 getProviderByClass(Class cls) {
        return findProvider(TypeKey.fromClass(cls));
    }
}
