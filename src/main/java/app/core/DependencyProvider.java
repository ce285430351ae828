/*
 * Looks up values by Qualified key through two abstract provider accessors, and the defaults add
 * class-based and set lookups. getNullableObject returns null when findProvider finds no provider,
 * while getSet calls get directly on the result of getProvider.
 */
package app.core;

import com.google.firebase.components.Qualified;

import java.util.Set;

public interface DependencyProvider {
    default Set getSet(Qualified key) {
        return (Set) getProvider(key).get();
    }

    default Object getNullableObject(Qualified key) {
        ValueProvider5 provider = findProvider(key);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    ValueProvider5 findProvider(Qualified typeKey);

    ValueProvider5 getProvider(Qualified typeKey);

    default Object getObject(Class cls) {
        return getNullableObject(Qualified.unqualified(cls));
    }

    default ValueProvider5 getProviderByClass(Class cls) {
        return findProvider(Qualified.unqualified(cls));
    }
}
