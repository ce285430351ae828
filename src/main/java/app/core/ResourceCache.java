/*
 * Size-limited cache in which each entry weighs its resource's own size and a null entry counts as
 * 1. When a tracker is set, each removed non-null resource is reported to the tracker's listener.
 */
package app.core;

public final class ResourceCache extends SizeLimitedCache {
    public ResourceTracker tracker;

    @Override
    public final int getItemSize(Object item) {
        Resource resource = (Resource) item;

        int size;
        if (resource == null) {
            size = 1;
        } else {
            size = resource.getSize();
        }

        return size;
    }

    @Override
    public final void onItemRemoved(Object key, Object item) {
        Resource resource = (Resource) item;
        ResourceTracker currentTracker = this.tracker;
        if (currentTracker != null && resource != null) {
            // The second argument is always true for removals reported by this cache.
            currentTracker.listener.onEvicted(resource, true);
        }

    }

    public ResourceCache(long maxSize) {
        super(maxSize);
    }
}
