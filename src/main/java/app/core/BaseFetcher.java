/*
 * Loads one piece of data either from an app asset or from a content Uri, hands it to a callback,
 * and later closes it. The int type given at construction picks the path in enqueue: 0 reads the
 * asset named by key from an AssetManager source, and any other value opens key as a Uri through a
 * ContentResolver source. Subclasses supply loadAsset, loadUri and closeData. enqueue stores its
 * result in data, which start then passes to closeData, so start releases something only after a
 * successful enqueue.
 */
package app.core;

import android.content.ContentResolver;
import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class BaseFetcher implements DataFetcher {
    public final int type;
    /**
     * Holds the last loaded result; it stays null until enqueue succeeds, and while it is null
     * start returns without calling closeData.
     */
    public Object data;
    public final Object source;
    public final Comparable key;

    public BaseFetcher(int type, Comparable key, Object source) {
        this.type = type;
        this.source = source;
        this.key = key;
    }

    private final void noOp() {
    }

    private final void doNothing() {
    }

    public abstract Object loadAsset(AssetManager assetManager, String string) throws IOException;

    public abstract void closeData(Object object) throws IOException;

    @Override
    public final void start() {
        // Both branches do the same thing: a null data is skipped and an IOException from
        // closeData is swallowed, so start never throws it.
        switch (this.type) {
            default: {
                Object object = this.data;
                if (object == null) {
                    return;
                }
                try {
                    this.closeData(object);
                    return;
                } catch (IOException exception) {
                    // empty catch block
                }
                return;
            }
            case 1:
        }
        Object object = this.data;
        if (object == null) {
            return;
        }
        try {
            this.closeData(object);
            return;
        } catch (IOException exception) {
            // empty catch block
        }
    }

    public abstract Object loadUri(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    @Override
    public final void cancel() {
        switch (this.type) {
            default: {
                return;
            }
            case 1:
        }
    }

    @Override
    public final int getPriority() {
        // Returns 1 for every type.
        switch (this.type) {
            default: {
                return 1;
            }
            case 1:
        }
        return 1;
    }

    @Override
    public final void enqueue(Priority priority, DataCallback callback) {
        // Type 0 casts source to AssetManager and key to String; on IOException the callback gets
        // onLoadFailed and data keeps whatever value it had before.
        switch (this.type) {
            case 0: {
                try {
                    this.data = this.loadAsset((AssetManager)this.source, (String)this.key);
                    callback.onDataReady(this.data);
                    return;
                } catch (IOException exception) {
                    Log.isLoggable("AssetPathFetcher", Log.DEBUG);
                    callback.onLoadFailed(exception);
                    return;
                }
            }
            default:
        }
        // Every type other than 0 reaches this block, so key must be a Uri and source a
        // ContentResolver, or the casts throw ClassCastException.
        try {
            Uri uri = (Uri)this.key;
            this.data = this.loadUri((ContentResolver)this.source, uri);
            callback.onDataReady(this.data);
            return;
        } catch (FileNotFoundException exception) {
            Log.isLoggable("LocalUriFetcher", Log.DEBUG);
            callback.onLoadFailed(exception);
            return;
        }
    }
}
