/*
 * Supplies one of two caches, chosen by the type given at construction. Type 0 builds a new
 * in-memory store sized as a fraction of the app's memory class. Any other type returns a disk
 * store kept in a static field and built only on the first call. Both branches take their Context
 * from the binding's headerTitle field, so that field must hold a Context before getValue5 runs.
 */
package app.core;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;

import java.io.File;

public final class CacheSupplier extends LazyBase implements ValueProvider3
{


    /**
     * In getValue5, 0 selects the memory cache and every other value selects the shared disk
     * cache.
     */
    public final int type;
    public final MenusRadioGroupBinding contextHolder;
    public CacheSupplier(MenusRadioGroupBinding menusRadioGroupBinding, int i) {
        super(0);
        this.type = i;
        this.contextHolder = menusRadioGroupBinding;
    }

    @Override
    public final Object getValue5() {

        switch (this.type) {
            case 0: {

                Context context = (Context) this.contextHolder.headerTitle;
                Bitmap.Config config = BitmapConfigDefaults.defaultConfig;
                // This fraction of the memory class becomes the cache size. It drops to 0.15 on
                // low-RAM devices, and stays at 0.2 if the service lookup throws.
                double ratio = 0.2;
                try {
                    Object systemService = context.getSystemService(ActivityManager.class);
                    NullChecks.checkNotNull(systemService);
                    if (((ActivityManager) systemService).isLowRamDevice()) {
                        ratio = 0.15;
                    }
                } catch (Exception unused) {
                }
                EntryTracker sizingPolicy = new EntryTracker(6);
                int maxSize;
                if (ratio <= 0.0) {
                    maxSize = 0;
                } else {
                    Bitmap.Config config2 = BitmapConfigDefaults.defaultConfig;
                    // Defaults to 256 MB if the lookup throws. Apps that declare FLAG_LARGE_HEAP
                    // use the large memory class instead of the normal one.
                    int memLimitMb = 256;
                    try {
                        Object systemService = context.getSystemService(ActivityManager.class);
                        NullChecks.checkNotNull(systemService);
                        ActivityManager activityManager = (ActivityManager) systemService;
                        if ((context.getApplicationInfo().flags & ApplicationInfo.FLAG_LARGE_HEAP) == 0) {
                            memLimitMb = activityManager.getMemoryClass();
                        } else {
                            memLimitMb = activityManager.getLargeMemoryClass();
                        }
                    } catch (Exception unused2) {
                    }
                    // For example, 0.2 * 256 * 1024 * 1024 = 53687091.2, which the int cast
                    // truncates to 53687091 bytes.
                    maxSize = (int) (ratio * memLimitMb * 1024.0 * 1024.0);
                }
                // The same sizingPolicy goes to the store and to the HostState that wraps it. A
                // size of zero selects EmptyButtonsBinding in place of the bounded store.
                MemoryStore sample = maxSize > 0 ? new BoundedMemoryStore(maxSize, sizingPolicy) : new EmptyButtonsBinding(21, sizingPolicy);
                return new HostState(sample, sizingPolicy);
            }
            default: {
                InstanceFactory instanceFactory = InstanceFactoryLibraryRoles.kindSeven;
                // Locking on the shared factory object makes the null check and the assignment one
                // step, so two threads cannot each build a disk store.
                synchronized (instanceFactory) {
                    if (InstanceFactoryLibraryRoles.registry == null) {
                        DiskStoreBuilder builder = new DiskStoreBuilder();
                        builder.type = StorageDefaults.fileSystem;
                        builder.ratio = 0.02d;
                        // Fixed bounds: 10485760 is 10 MiB and 262144000 is 250 MiB.
                        builder.maxSize = 10485760L;
                        builder.maxDiskSize = 262144000L;

                        RequestOptions2 policy = DefaultInterceptors.DEFAULT_VALUE;
                        builder.policy = CachePolicy.INSTANCE;
                        Bitmap.Config config = BitmapConfigDefaults.defaultConfig;
                        File cacheDir = ((Context) this.contextHolder.headerTitle).getCacheDir();
                        // With no cache directory the call throws and registry stays null, so a
                        // later call tries again.
                        if (cacheDir != null) {
                            // The parent directory is created before the disk cache subdirectory
                            // is derived from it.
                            cacheDir.mkdirs();
                            File newcacheDir = CacheDirs.createDiskCacheDir(cacheDir);
                            String str = CacheFile.headerTitle;
                            builder.directory = PropertyInitializer.fromFile(newcacheDir);
                            DiskStore diskStore = builder.build();
                            InstanceFactoryLibraryRoles.registry = diskStore;
                        } else throw new IllegalStateException("cacheDir == null");

                    }
                    return InstanceFactoryLibraryRoles.registry;
                }
            }
        }
    }
}
