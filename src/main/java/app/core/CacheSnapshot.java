/*
 * Holds a cache entry's key, editor, sequence number and list of open sources, and releases those
 * sources when closed. The constructor requires non-null key and lengths arguments, and close
 * walks the files list in order, passing each source to Timeouts2.closeQuietly.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Iterator;

public final class CacheSnapshot implements Closeable {
    public final String key;
    public final CacheEditor editor;
    public final long sequenceNumber;
    public final ArrayList<Source> files;

    public CacheSnapshot(CacheEditor cacheEditor, String key, long sequenceNumber, ArrayList<Source> files, long[] lengths) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(lengths, "lengths");
        this.editor = cacheEditor;
        this.key = key;
        this.sequenceNumber = sequenceNumber;
        this.files = files;
    }

    @Override
    public final void close() {
        Iterator it = ((Iterable) this.files).iterator();
        while (it.hasNext()) {
            Timeouts2.closeQuietly((Source) it.next());
        }
    }
}
