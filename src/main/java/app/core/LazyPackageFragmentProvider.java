/*
 * Supplies package fragments for built-in packages, building each one from a bundled resource
 * stream and memoising results in a cache created by the storage manager. createPackageFragment
 * returns null for names outside the built-ins package or when no resource is found. accepts and
 * addTo read through that cache. findAll always yields an empty list, so no subpackage names are
 * reported.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.concurrent.ConcurrentHashMap;

public final class LazyPackageFragmentProvider implements CollectionVisitor {
    public final SafeLazyImpl storageManager;
    public final Value javaResolver;
    public final CachedValue packageCache;
    public DeserializationContext deserializationContext;

    public LazyPackageFragmentProvider(SafeLazyImpl storageManager, ActionRouter finder, Value kotlinClassFinder) {
        this.storageManager = storageManager;
        this.javaResolver = kotlinClassFinder;
        // The cache is keyed by FqName and is shared by accepts and addTo.
        this.packageCache = storageManager.createCached(new providerCode(2, this));
    }

    @Override
    public final boolean accepts(FqName fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        ResultSource resultSource;
        CachedValue cachedValue = this.packageCache;
        Object obj = ((ConcurrentHashMap) cachedValue.map).get(fqName);
        // use the cached fragment only once it has been computed
        if (obj == null || obj == Sentinels.COMPUTING) {
            // An absent or in-progress entry is built directly here rather than through the cache,
            // so this branch does not store its result in the cache.
            resultSource = createPackageFragment(fqName);
        } else {
            resultSource = (ResultSource) cachedValue.get(fqName);
        }
        return resultSource == null;
    }

    @Override
    public final void addTo(FqName fqName, ArrayList arrayList) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        CollectionUtils.addAll(arrayList, this.packageCache.get(fqName));
    }

    public final PackageFragmentDescriptor createPackageFragment(FqName fqName) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        InputStream inputStream;
        // Only names under the built-ins package look for a resource, and all others go straight
        // to null.
        if (!fqName.startsWith(BuiltInNames.BUILT_INS_PACKAGE)) {
            inputStream = null;
        } else {
            String resourcePath = BuiltInResources.getResourcePath(fqName);
            inputStream = ResourceLoader.loadResource(resourcePath);
        }
        if (inputStream != null) {
            return PackageFragmentFactory.create(fqName, this.storageManager, this.javaResolver, inputStream);
        }
        return null;
    }

    @Override
    public final Collection findAll(FqName fqName, Transform2 nameFilter) {
        Intrinsics.checkParameterIsNotNull(fqName, "fqName");
        return EmptyList.INSTANCE;
    }
}
