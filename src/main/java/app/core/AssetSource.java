/*
 * Opens an asset either as an AssetFileDescriptor or as an InputStream, depending on the kind
 * passed at construction. That kind drives every override: loading by asset path, loading by
 * content Uri, the class reported as the loaded type, and closing. The four switches must stay in
 * step, because closeData casts to whichever type the loaders returned for the same kind.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetSource extends BaseFetcher {
    /**
     * Chooses the loaded form. Only 0 gives a file descriptor; every other value, negative ones
     * included, gives a stream.
     */
    public final int kind;

    public AssetSource(AssetManager ass, String assetPath, int fetcher) {
        super(0, assetPath, ass);
        this.kind = fetcher;
    }

    @Override
    public final Object loadAsset(AssetManager ass, String assetPath) throws IOException {
        // Kind 0 uses openFd, which needs the asset to be stored uncompressed in the package; any
        // other kind reads through open, which also handles compressed assets.
        switch (kind) {
            case 0: {
                return ass.openFd(assetPath);
            }

            default: {
                return ass.open(assetPath);
            }
        }
    }

    /**
     * The Uri form of the same load, as the base class's other type reads it: kind 0 as a file
     * descriptor, any other kind as a stream.
     */
    @Override
    public final Object loadUri(ContentResolver resolver, Uri uri) throws FileNotFoundException {
        switch (kind) {
            case 0:
                return resolver.openAssetFileDescriptor(uri, "r");

            default:
                return resolver.openInputStream(uri);
        }
    }

    @Override
    public final Class getTargetClass() {
        // Has to report the same type the loaders produce for this kind.
        switch (kind) {
            case 0:
                return AssetFileDescriptor.class;

            default:
                return InputStream.class;
        }
    }

    @Override
    public final void closeData(Object data) throws IOException {
        // The cast throws ClassCastException if data was not produced by this instance's kind.
        switch (kind) {
            case 0:
                ((AssetFileDescriptor) data).close();
                return;

            default:
                ((InputStream) data).close();
        }
    }
}
