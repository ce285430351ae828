/*
 * Builds a fetcher or decoder for one piece of input, choosing it by the kind number fixed at
 * construction. Kinds 0, 3 and any other kind outside 0 to 5 take a Uri and return null when it
 * does not pass their check. Kinds 1, 2 and 4 wrap a Bitmap, ByteBuffer or Drawable, and kind 5
 * wraps a File.
 */
package app.core;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.File;
import java.nio.ByteBuffer;

public final class FetcherFactory implements ValueResolver {
    public final int kind;

    public FetcherFactory(int i) {
        this.kind = i;
    }

    @Override
    public final ValueResolver3 create(Object data, FetchOptions fetchOptions) {
        // The data must have the type this kind casts to, or a ClassCastException is thrown; a
        // null result means this factory declines the input.
        switch (this.kind) {
            case 0:
                Uri uri = (Uri) data;
                if (UriChecker.isSupported(uri)) {
                    return new UriFetcher(uri, fetchOptions, 0);
                }
                return null;
            case 1:
                return new DrawableDecoder((Bitmap) data, fetchOptions, 0);
            case 2:
                return new DrawableDecoder((ByteBuffer) data, fetchOptions, 1);
            case 3:
                Uri uri2 = (Uri) data;
                if (ValueComparer.areEqual(uri2.getScheme(), ContentResolver.SCHEME_CONTENT)) {
                    return new UriFetcher(uri2, fetchOptions, 1);
                }
                return null;
            case 4:
                return new DrawableDecoder((Drawable) data, fetchOptions, 2);
            case 5:
                return new FileDataFetcher((File) data);
            default:
                Uri uri3 = (Uri) data;
                if (ValueComparer.areEqual(uri3.getScheme(), ContentResolver.SCHEME_ANDROID_RESOURCE)) {
                    return new UriFetcher(uri3, fetchOptions, 2);
                }
                return null;
        }
    }
}
