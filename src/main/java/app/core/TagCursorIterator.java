package app.core;

import android.os.Build;
import android.view.View;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.ViewCompat;

import java.nio.ByteBuffer;

/**
 * backingCollection is cast differently by each method: ByteBuffer in readShort, Class in
 * setAccessibilityDelegateCompat (and BackingHashMap in MapIterator, which holds the iteration
 * methods). A mismatch throws ClassCastException.
 */
public abstract class TagCursorIterator {
    public int index;

    public int lastIndex;

    public int expectedModCount;
    public Object backingCollection;

    /**
     * Creates the shared Decoder once, on first use. The int constructor skips this.
     */
    public TagCursorIterator() {
        if (Decoder.cachedInstance == null) {
            Decoder.cachedInstance = new Decoder(26);
        }
    }

    public TagCursorIterator(int i) {
    }

    public abstract Object getTagValue(View v);

    public abstract void setTagValue(View v, Object value);

    public abstract boolean shouldUpdateTag(Object original, Object update);

    public int readShort(int index) {
        // Reads are bounded by expectedModCount and offset by lastIndex. For example, lastIndex 8
        // and index 2 read bytes 10 and 11. Out-of-range indexes return 0.
        if (index < this.expectedModCount) {
            return ((ByteBuffer) this.backingCollection).getShort(this.lastIndex + index);
        }
        return 0;
    }

    // Below the API level held in lastIndex the value is kept as a view tag,
    // and accessibility is notified when it changes.
    public void setAccessibilityDelegateCompat(View view, Object value) {
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            setTagValue(view, value);
            return;
        }
        Object t;
        if (Build.VERSION.SDK_INT >= this.lastIndex) {
            t = getTagValue(view);
        } else {
            t = view.getTag(this.index);
            boolean z = false;
            // A tag that is not an instance of the Class in backingCollection counts as absent.
            if (((Class) backingCollection).isInstance(t)) {
                z = true;
            }
            if (!z) {
                t = null;
            }
        }
        if (shouldUpdateTag(t, value)) {
            AccessibilityDelegateCompat wrapper = ViewCompat.getAccessibilityDelegate(view);
            // With no delegate at all, an empty one is installed.
            if (wrapper == null) {
                wrapper = new AccessibilityDelegateCompat();
            }
            ViewTags.setAccessibilityDelegate(view, wrapper);
            view.setTag(this.index, value);
            ViewTags.applyModCount(view, this.expectedModCount);
        }
    }
}
