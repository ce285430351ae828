/*
 * Resolves a media content Uri to a delegate fetcher and forwards loading and cancellation to it.
 * enqueue builds the delegate, from a file path on legacy external storage and otherwise through
 * the Uri loader, where picker Uris pass unchanged and other Uris ask for the original when
 * ACCESS_MEDIA_LOCATION is granted. The delegate is published in a volatile field so that cancel
 * can reach it. A cancel that arrives while the delegate is being built is applied right after
 * publication.
 */
package app.core;

import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreFetcher implements DataFetcher {
    /**
     * Only the file-path column is queried; getFileFromUri reads it from the first row.
     */
    public static final String[] PROJECTION = new String[] { "_data" };

    public final Context context;
    public final ModelLoader fileLoaderFactory;
    public final ModelLoader uriLoaderFactory;
    public final Uri uri;
    public final int width;
    public final int height;
    public final DecodeOptions options;
    public final Class dataClass;

    /**
     * Set by cancel and checked by enqueue after the delegate is published, so a cancel during
     * buildFetcher still reaches the delegate.
     */
    public volatile boolean isCancelled;
    public volatile DataFetcher currentFetcher;

    public MediaStoreFetcher(
            Context context,
            ModelLoader fileLoaderFactory,
            ModelLoader uriLoaderFactory,
            Uri uri,
            int width,
            int height,
            DecodeOptions options,
            Class dataClass) {
        // The application context is kept rather than the caller's, so this fetcher holds no
        // shorter-lived context.
        this.context = context.getApplicationContext();
        this.fileLoaderFactory = fileLoaderFactory;
        this.uriLoaderFactory = uriLoaderFactory;
        this.uri = uri;
        this.width = width;
        this.height = height;
        this.options = options;
        this.dataClass = dataClass;
    }

    @Override
    public Class getTargetClass() {
        return dataClass;
    }

    @Override
    public void start() {
        // Read once into a local so the null check and the call see the same delegate.
        DataFetcher local = currentFetcher;
        if (local != null) {
            local.start();
        }
    }

    @Override
    public void enqueue(Priority priority, DataCallback callback) {
        try {
            DataFetcher localFetcher = buildFetcher();
            // A loader that yields no LoadData fails the request instead of leaving the callback
            // unanswered.
            if (localFetcher == null) {
                callback.onLoadFailed(new IllegalArgumentException("Failed to build fetcher for: " + uri));
                return;
            }
            currentFetcher = localFetcher;
            if (isCancelled) {
                cancel();
            } else {
                localFetcher.enqueue(priority, callback);
            }
        } catch (FileNotFoundException e) {
            // Raised by getFileFromUri when the media store has no row or an empty path for the
            // Uri.
            callback.onLoadFailed(e);
        }
    }

    @Override
    public int getPriority() {
        return 1;
    }

    @Override
    public void cancel() {
        isCancelled = true;
        DataFetcher local = currentFetcher;
        if (local != null) {
            local.cancel();
        }
    }

    public DataFetcher buildFetcher() throws FileNotFoundException {
        LoadData result;
        // With legacy storage the file path from the media store is used, so loading goes through
        // the file loader.
        if (Environment.isExternalStorageLegacy()) {
            File file = getFileFromUri();
            result = fileLoaderFactory.buildLoadData(file, width, height, options);
        } else {
            // Photo picker Uris are handed to the Uri loader directly, skipping the
            // original-request step below.
            boolean pickerUri = MediaStoreUtil.isMediaStoreUri(uri)
                    && uri.getPathSegments().contains("picker");
            if (pickerUri) {
                result = uriLoaderFactory.buildLoadData(uri, width, height, options);
            } else {
                // Request the unredacted original only when location access is granted
                Uri uriToLoad = context.checkSelfPermission("android.permission.ACCESS_MEDIA_LOCATION") == PackageManager.PERMISSION_GRANTED
                        ? MediaStore.setRequireOriginal(uri)
                        : uri;
                result = uriLoaderFactory.buildLoadData(uriToLoad, width, height, options);
            }
        }
        // Null when the chosen loader returns no LoadData; enqueue turns that into a load failure.
        return result != null ? result.fetcher : null;
    }

    private File getFileFromUri() throws FileNotFoundException {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, PROJECTION, null, null, null);
            // A null or empty cursor means the media store has no row for this Uri.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new FileNotFoundException("Failed to media store entry for: " + uri);
            }
            String path = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
            if (TextUtils.isEmpty(path)) {
                throw new FileNotFoundException("File path was empty in media store for: " + uri);
            }
            return new File(path);
        } finally {
            // Closed on every path, including both FileNotFoundException cases.
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
