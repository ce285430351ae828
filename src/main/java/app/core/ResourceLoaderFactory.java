/*
 * Builds ResourceModelLoader instances over Android Resources, choosing the wrapped loader by the
 * kind given at construction. convert asks the supplied factory for a loader from Uri to the
 * needed data type and wraps it with the resources.
 */
package app.core;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;

import java.io.InputStream;

public final class ResourceLoaderFactory implements ValueConverter2 {
    // 0: asset file descriptors, 1: input streams, anything else: a pass-through loader.
    public final int kind;
    public final Resources resources;

    public ResourceLoaderFactory(Resources resources, int kind) {
        this.kind = kind;
        this.resources = resources;
    }

    @Override
    public final ContentLoader convert(MenusRadioGroupBinding factory) {
        Resources res;
        ContentLoader inner;
        ResourceModelLoader loader;
        // Each call builds a new ResourceModelLoader, and only the inner loader differs. For
        // example, kind 2 or -1 never calls the factory and wraps the shared PassThroughLoader
        // instead.
        switch(this.kind) {
            case 0:
                inner = factory.buildLoader(Uri.class, AssetFileDescriptor.class);
                res = this.resources;
                loader = new ResourceModelLoader(res, inner);
                break;
            case 1:
                inner = factory.buildLoader(Uri.class, InputStream.class);
                res = this.resources;
                loader = new ResourceModelLoader(res, inner);
                break;
            default:
                PassThroughLoader passThrough = PassThroughLoader.INSTANCE;
                res = this.resources;
                loader = new ResourceModelLoader(res, passThrough);
        }

        return loader;
    }
}
