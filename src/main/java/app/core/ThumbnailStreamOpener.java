package app.core;

import android.content.ContentResolver;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import java.util.List;

/**
 * What ThumbnailFetcher's media thumbnails are opened with: the query that finds a uri's
 * thumbnail file, the content resolver that opens it and the original, and the header parsers
 * (with their byte pool) that read the original's orientation.
 */
public final class ThumbnailStreamOpener {
    public final List parsers;
    public final ThumbnailQuery query;
    public final ArrayPool pool;
    public final ContentResolver contentResolver;

    public ThumbnailStreamOpener(List parsers, ThumbnailQuery query, ArrayPool pool, ContentResolver contentResolver) {
        this.parsers = parsers;
        this.query = query;
        this.pool = pool;
        this.contentResolver = contentResolver;
    }
}
