/*
 * Turns a Uri into a string key. For android.resource URIs it appends the night-mode bits of the
 * current configuration, so day and night resources get different keys.
 */
package app.core;

import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;

public final class ResourceUriKeyer implements StringResolver {
    @Override public final String resolve(Object model, FetchOptions options) {
        Uri uri = (Uri) model;
        if (Preconditions2.areEqual(uri.getScheme(), "android.resource")) {
            String uri2 = String.valueOf(uri);
            int i = options.context.getResources().getConfiguration().uiMode;
            Bitmap.Config config = UriChecker.bitmapConfig;
            // 48 is the night-mode mask; for example, uiMode 33 gives 33 & 48 = 32, so the key is
            // "<uri>-32".
            return uri2 + "-" + (i & 48);
        }
        return uri.toString();
    }
}
