/*
 * Runs as a resumable search driven by repeated isCancelled calls: each call continues from the
 * saved modelIndex, sourceIndex and loaderIndex instead of starting over. The resource classes
 * that can serve the model are resolved once and cached in the registry. When a fetcher starts, it
 * reports back through onDataReady or onLoadFailed, which forward the saved keys and the fetcher
 * to the callback with source code 4. cancel stops only the fetcher of the current request.
 */
package app.core;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Walks the source keys and registered resource classes until a cached file is found,
// then starts the first loader that can load that file.
public final class LoadGenerator implements Cancellable, FetchCallback {
    public final LoadContext loadContext;
    public final LoadCallback callback;
    /**
     * Starts at -1 so the first pre-increment in isCancelled lands on index 0.
     */
    public int sourceIndex = -1;

    public int loaderIndex;
    public List currentLoaders;
    /**
     * Index into the source keys, defaulting to 0; it advances only after every resource class has
     * been tried for the current key.
     */
    public int modelIndex;
    /**
     * Volatile, so a read in cancel sees the latest request assigned in isCancelled from any
     * thread.
     */
    public volatile LoadRequest currentLoadData;
    public DigestUpdater2 currentSourceKey;
    public CacheKey3 currentCacheKey;
    public File cacheFile;

    public LoadGenerator(LoadContext loadContext, LoadCallback callback) {
        this.loadContext = loadContext;
        this.callback = callback;
    }

    @Override
    public final void onDataReady(Object data) {
        // Reports the key whose cached file was found as the source key and passes the disk cache
        // key along as the last argument.
        this.callback.onFetchReady(this.currentSourceKey, data, this.currentLoadData.fetcher,
                4, this.currentCacheKey);
    }

    @Override
    public final void onLoadFailed(Exception e) {
        // A failure is reported against the disk cache key, not the source key.
        this.callback.onFetchFailed(this.currentCacheKey, e, this.currentLoadData.fetcher,
                4);
    }

    @Override
    public final boolean isCancelled() {
        // With no source keys, the method skips all work and returns false without changing any
        // state.
        ArrayList sourceKeys = this.loadContext.getCacheKeys();
        if (!sourceKeys.isEmpty()) {
            List contribs;

            boolean cached = false;

            LoadContext context = this.loadContext;
            RegistryBundle registry = context.environment.getRegistry();

            Class<?> modelClass = context.model.getClass();
            Class<?> resourceClass = context.resourceClass;
            Class<?> transcodeClass = context.transcodeClass;

            ValueHolder2 valueHolder = registry.resourceClassCache;
            // Borrows a reusable key from the atomic slot; getAndSet(null) keeps two concurrent
            // callers from mutating the same instance, and a new key is made when the slot is
            // empty.
            ClassKey classKey = (ClassKey) ((AtomicReference) valueHolder.primary).getAndSet(null);
            if (classKey == null) {
                classKey = new ClassKey(modelClass, resourceClass, transcodeClass);
            } else {
                classKey.first = modelClass;
                classKey.second = resourceClass;
                classKey.third = transcodeClass;
            }

            synchronized (valueHolder.secondary) {
                contribs = (List) ((LookupMap) valueHolder.secondary).get(classKey);
            }

            ((AtomicReference) valueHolder.primary).set(classKey);

            // On a cache miss, collects, without duplicates, each resource class the decoder
            // registry offers for some data class of the model that also has a transcoder to
            // transcodeClass.
            if (contribs == null) {
                contribs = new ArrayList();
                ValueHolder2 valueHolder2 = registry.modelLoaderRegistry;
                List registeredModels;
                synchronized (valueHolder2) {
                    registeredModels = ((ChannelHolder) valueHolder2.primary).getDataClasses(modelClass);
                }

                for (Class currentModel : (List<Class>) registeredModels) {
                    List registeredDataClasses = registry.decoderRegistry.getResourceClasses(currentModel, resourceClass);
                    for (Class currentDataClass : (List<Class>) registeredDataClasses) {
                        if (!registry.transcoderRegistry.getTranscodeClasses(currentDataClass, transcodeClass).isEmpty() && !contribs.contains(currentDataClass)) {
                            contribs.add(currentDataClass);
                        }
                    }
                }

                valueHolder = registry.resourceClassCache;
                // Stored under a new ClassKey, not the borrowed one, because the borrowed key has
                // already gone back to the slot and can be mutated by the next lookup.
                List unmodifiableList = Collections.unmodifiableList(contribs);
                synchronized (valueHolder.secondary) {
                    ((LookupMap) valueHolder.secondary).put(new ClassKey(modelClass, resourceClass, transcodeClass), unmodifiableList);
                }
            }

            if (!contribs.isEmpty()) {
                while (true) {
                    // Resumes the loaders for the current cache file; a request counts only when
                    // it is non-null and a load path exists for its fetcher's data class.
                    if (this.currentLoaders != null && this.loaderIndex < this.currentLoaders.size()) {
                        this.currentLoadData = null;
                        while (!cached && this.loaderIndex < this.currentLoaders.size()) {
                            SourceLoader modelLoader = (SourceLoader) this.currentLoaders.get(this.loaderIndex++);
                            File file = this.cacheFile;
                            LoadContext context2 = this.loadContext;
                            this.currentLoadData = modelLoader.buildRequest(
                                    file,
                                    context2.width,
                                    context2.height,
                                    context2.options);
                            if (this.currentLoadData != null) {
                                if (this.loadContext.getLoadPath(this.currentLoadData.fetcher.getDataClass()) != null) {
                                    this.currentLoadData.fetcher.start(this.loadContext.priority, this);
                                    cached = true;
                                }
                            }
                        }
                        // True once a fetcher has started; false means this file's loaders are
                        // used up, and the next call moves on to the next resource class.
                        return cached;
                    }
                    // Advances the resource class first and the source key second: with 2 keys and
                    // 3 classes, the (key, class) pairs run (0,0), (0,1), (0,2), (1,0), and so on,
                    // and the call returns false after (1,2).
                    if (++this.sourceIndex >= contribs.size()) {
                        if (++this.modelIndex >= sourceKeys.size()) {
                            return false;
                        }
                        this.sourceIndex = 0;
                    }
                    DigestUpdater2 sourceKey = (DigestUpdater2) sourceKeys.get(this.modelIndex);
                    Class transformClass = (Class) contribs.get(this.sourceIndex);
                    Transformation2 transformation = this.loadContext.getTransformation(transformClass);
                    LoadContext context3 = this.loadContext;
                    this.currentCacheKey = new CacheKey3(
                            context3.environment.arrayPool,
                            sourceKey,
                            context3.signature,
                            context3.width,
                            context3.height,
                            transformation,
                            transformClass,
                            context3.options);
                    // A hit loads that file's loaders and resets loaderIndex; a miss loops
                    // straight on to the next pair.
                    this.cacheFile = context3.diskCacheProvider.getCache().lookup(this.currentCacheKey);
                    if (this.cacheFile != null) {
                        this.currentSourceKey = sourceKey;
                        this.currentLoaders = this.loadContext.environment.getRegistry().getLoaders(this.cacheFile);
                        this.loaderIndex = 0;
                    }
                }
            }
            // Reached only when no resource class was found: a File transcode target returns
            // false, and any other target throws.
            if (!File.class.equals(this.loadContext.transcodeClass)) {
                throw new IllegalStateException(
                        "Failed to find any load path from "
                                + this.loadContext.model.getClass()
                                + " to "
                                + this.loadContext.transcodeClass);
            }
        }
        return false;
    }

    @Override
    public final void cancel() {
        // Read once into a local so the null check and the cancel act on the same request.
        LoadRequest loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }
}
