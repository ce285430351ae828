/*
 * Data fetcher with three modes chosen by $$id. Id 0 decodes a data-URI string into a stream, id 1
 * reads a File through a FileSerializer, and any other id (2 from create) opens a media thumbnail
 * for a Uri. enqueue loads the data, keeps it in stream and reports it to the callback; start
 * later releases that stream. For thumbnails, a query cursor supplies a file path, the content
 * resolver opens the file, and an orientation parsed from the original Uri wraps the result.
 */
package app.core;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.data.ExifOrientationStream;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Objects;

public final class ThumbnailFetcher implements DataFetcher {
    /**
     * Mode selector: 0, 1, or anything else for the thumbnail path.
     */
    public final int $$id;
    /**
     * Cast per mode: DataUriDecoder for 0, FileSerializer for 1, ThumbnailStreamOpener otherwise.
     */
    public final Object factory;
    /**
     * Cast per mode: String data URI for 0, File for 1, Uri otherwise.
     */
    public final Comparable model;
    /**
     * Null until enqueue succeeds; then it holds whatever was handed to onDataReady.
     */
    public Object stream;

    public ThumbnailFetcher(int i, Comparable comparable, Object obj) {
        this.$$id = i;
        this.model = comparable;
        this.factory = obj;
    }

    public static ThumbnailFetcher create(Context context, Uri uri, ThumbnailQuery query) {
        // Used only for id 2; openThumbnail casts model to Uri and factory to ThumbnailStreamOpener, so
        // both must have those types.
        ArrayPool pool = Glide.get(context).getArrayPool();
        // The parser list, array pool and content resolver all come from the app's Glide instance
        // and are kept for openThumbnail.
        ThumbnailStreamOpener channelHolder = new ThumbnailStreamOpener(Glide.get(context).getRegistry().getImageHeaderParsers(), query, pool,
                context.getContentResolver());
        return new ThumbnailFetcher(2, uri, channelHolder);
    }

    /**
     * Releases the loaded stream by mode, swallowing IOException in every case: id 0 closes it, id
     * 1 passes a non-null value to the serializer's write, and other ids close a non-null
     * InputStream.
     */
    @Override
    public final void start() {
        int i = this.$$id;
        Object objSamResolver = this.factory;
        Object objOpenThumbnail = this.stream;
        switch (i) {
            case 0:
                try {
                    ((ByteArrayInputStream) objOpenThumbnail).close();
                } catch (IOException unused) {
                }
                break;
            case 1:
                if (objOpenThumbnail != null) {
                    try {
                        ((FileSerializer) objSamResolver).write(objOpenThumbnail);
                        break;
                    } catch (IOException unused2) {
                    }
                }
                break;
            default:
                InputStream inputStream = (InputStream) objOpenThumbnail;
                if (inputStream != null) {
                    try {
                        inputStream.close();
                        break;
                    } catch (IOException unused3) {
                    }
                }
                break;
        }
    }

    /**
     * Id 0 and thumbnail modes produce InputStream; id 1 asks the serializer for its type.
     */
    @Override
    public final Class getTargetClass() {
        int i = this.$$id;

        Object objSamResolver = this.factory;
        switch (i) {
            case 0:
                ((DataUriDecoder) objSamResolver).getClass();
                return InputStream.class;
            case 1:
                return ((FileSerializer) objSamResolver).getType2();
            default:
                break;
        }
        return InputStream.class;
    }

    /**
     * Cancelling has no effect in any mode.
     */
    @Override
    public final void cancel() {
        int i = this.$$id;
    }

    /**
     * Looks up the thumbnail path and opens it. Returns null when the path is missing, empty or
     * unreadable by permission, or when the file does not exist or has zero length.
     */
    public InputStream openThumbnail() throws FileNotFoundException {
        Cursor cursor = null;
        Uri uri = (Uri) this.model;
        ThumbnailStreamOpener channelHolder = (ThumbnailStreamOpener) this.factory;
        String thumbnailPath = null;
        String rowPath;

        try {
            // The path is the first column of the first row; an empty cursor leaves it null.
            cursor = channelHolder.query.query(uri);
            if (cursor != null && cursor.moveToFirst()) {
                rowPath = cursor.getString(0);
            } else {
                rowPath = null;
            }
            thumbnailPath = rowPath;
        } catch (SecurityException e) {
            // A SecurityException leaves thumbnailPath null, so the method returns null rather
            // than failing.
            if (Log.isLoggable("ThumbStreamOpener", Log.DEBUG)) {
                Objects.toString(uri);
            }
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (cursor != null) {
                cursor.close();
            }
        }
        InputStream fileInputStream = null;
        if (!TextUtils.isEmpty(thumbnailPath)) {
            File thumbnailFile = new File(thumbnailPath);
            if (thumbnailFile.exists() && 0 < thumbnailFile.length()) {
                Uri uriFromFile = Uri.fromFile(thumbnailFile);
                try {
                    // The thumbnail is opened through the resolver as a file Uri, not read
                    // directly.
                    fileInputStream = channelHolder.contentResolver.openInputStream(uriFromFile);
                } catch (NullPointerException e2) {
                    // A resolver NPE becomes FileNotFoundException, keeping the NPE as cause, so
                    // enqueue reports it through onLoadFailed.
                    throw ((FileNotFoundException) new FileNotFoundException("NPE opening uri: " + uri + " -> " + uriFromFile).initCause(e2));
                }
            }
        }
        // -1 means no orientation was found; it stays -1 if parsing fails.
        int orientation = -1;
        if (fileInputStream != null) {
            InputStream inputStream = null;
            try {
                // Orientation is read from a separate stream on the original Uri, which is closed
                // afterwards, so fileInputStream stays unread.
                inputStream = channelHolder.contentResolver.openInputStream(uri);
                ArrayList arrayList = (ArrayList) channelHolder.parsers;
                orientation = ImageHeaderParserUtils.getOrientation(arrayList, inputStream, channelHolder.pool);
            } catch (IOException | NullPointerException unused3) {
                if (Log.isLoggable("ThumbStreamOpener", Log.DEBUG)) {
                    Objects.toString(uri);
                }
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (IOException unused2) {
                    }
                }
            }
        }
        // A parsed value such as 6 wraps the stream in ExifOrientationStream; -1 returns the
        // stream unchanged.
        if (orientation != -1) {
            return new ExifOrientationStream(fileInputStream, orientation);
        }
        return fileInputStream;
    }

    /**
     * Each mode stores its result in stream before calling onDataReady, so start can release it
     * later. A failure goes to onLoadFailed and leaves stream unchanged.
     */
    @Override
    public final void enqueue(Priority priority, DataCallback dataCallback) {
        int i = this.$$id;
        Comparable model = this.model;
        Object factory = this.factory;
        switch (i) {
            case 0:
                try {
                    // A malformed data URI throws IllegalArgumentException, which is reported as a
                    // load failure.
                    Object objCreateStream = DataUriDecoder.createStream((String) model);
                    this.stream = objCreateStream;
                    dataCallback.onDataReady(objCreateStream);
                    break;
                } catch (IllegalArgumentException e) {
                    dataCallback.onLoadFailed(e);
                    break;
                }
            case 1:
                try {
                    Object theRead = ((FileSerializer) factory).read((File) model);
                    this.stream = theRead;
                    dataCallback.onDataReady(theRead);
                    break;
                } catch (FileNotFoundException e2) {
                    Log.isLoggable("FileLoader", Log.DEBUG);
                    dataCallback.onLoadFailed(e2);
                    break;
                }
            default:
                try {
                    // openThumbnail may return null, which is passed to onDataReady as is.
                    Object objOpenThumbnail = openThumbnail();
                    this.stream = objOpenThumbnail;
                    dataCallback.onDataReady(objOpenThumbnail);
                    break;
                } catch (FileNotFoundException e3) {
                    Log.isLoggable("MediaStoreThumbFetcher", Log.DEBUG);
                    dataCallback.onLoadFailed(e3);
                    break;
                }
        }
    }

    @Override
    public final int getPriority() {
        // Same value for every mode.
        return 1;
    }

}
