package app.core;

import android.database.Cursor;
import android.net.Uri;

/**
 * Looks up the media store's thumbnail rows of an image or video uri; column 0 of the cursor is
 * the thumbnail's file path. The cursor may be null, and the caller closes it.
 */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
