/*
 * Fetches data in one of two ways, chosen by kind. Kind 0 takes a Context as source and a Uri as
 * payload, looks up the Uri's _data column through the ContentResolver, and hands back a File. Any
 * other kind hands back what a KeyCodec payload decodes from a byte[] source. Results and failures
 * go to the DataCallback passed to enqueue.
 */
package app.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;
import java.io.FileNotFoundException;

public final class LocalUriFetcher implements DataFetcher {
    public static final String[] DATA_PROJECTION = {"_data"};
    public final int kind;
    public final Object source;
    public final Object payload;

    public LocalUriFetcher(Object source, int kind, Object payload) {
        this.kind = kind;
        this.source = source;
        this.payload = payload;
    }

    @Override
    public final Class getTargetClass() {
        // Must agree with what enqueue delivers: File for kind 0, the codec's key class for any
        // other kind.
        int i = this.kind;
        if (i != 0) {
            return ((KeyCodec) this.payload).getKeyClass();
        }
        return File.class;
    }

    @Override
    public final void start() {
        int i = this.kind;
    }

    @Override
    public final void cancel() {
        int i = this.kind;
    }

    @Override
    public final void enqueue(Priority priority, DataCallback callback) {
        switch (this.kind) {
            case 0:
                ContentResolver contentResolver = ((Context) this.source).getContentResolver();
                Cursor cursorQuery = contentResolver.query((Uri) this.payload, DATA_PROJECTION, null, null, null);
                String string = null;
                if (cursorQuery != null) {
                    try {
                        if (cursorQuery.moveToFirst()) {
                            string = cursorQuery.getString(cursorQuery.getColumnIndexOrThrow("_data"));
                        }
                    } finally {
                        // Closed in finally, so the cursor is released even when the column is
                        // missing and getColumnIndexOrThrow throws.
                        cursorQuery.close();
                    }
                }
                // A null cursor, no first row and an empty path all leave string null or empty, so
                // each ends in FileNotFoundException.
                if (TextUtils.isEmpty(string)) {
                    callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + ((Uri) this.payload)));
                    return;
                } else {
                    callback.onDataReady(new File(string));
                    return;
                }
            default:
                callback.onDataReady(((KeyCodec) this.payload).decode((byte[]) this.source));
                return;
        }
    }

    @Override
    public final int getPriority() {
        // Every kind reports the same priority, 1.
        int i = this.kind;
        return 1;
    }
}
