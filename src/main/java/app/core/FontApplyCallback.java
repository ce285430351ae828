/*
 * Applies an asynchronously loaded typeface to a weakly held TextView. When the API level is 28 or
 * higher and a weight other than -1 was given, it first derives a weighted variant. Nothing is
 * stored or applied unless the shared FontHolder is marked ready.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Build;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class FontApplyCallback extends TypefaceCallback {
    public final FontHolder fontHolder;
    public final int weight;
    public final int style;
    /**
     * Weak so that a pending load does not keep the view alive; once the view is collected, get
     * returns null and nothing is applied.
     */
    public final WeakReference viewRef;

    public FontApplyCallback(FontHolder holder, int weight, int style, WeakReference viewRef) {
        fontHolder = holder;
        this.weight = weight;
        this.style = style;
        this.viewRef = viewRef;
    }

    @Override
    public final void onFailed(int reason) {
    }

    @Override
    public final void onRetrieved(Typeface typeface) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && weight != -1) {
            typeface = FontUtils.withWeight(typeface, weight, (style & 2) != 0);
        }
        if (fontHolder.ready) {
            fontHolder.typeface = typeface;
            TextView textView = (TextView) viewRef.get();
            if (textView != null) {
                if (textView.isAttachedToWindow()) {
                    // Uses the holder's style, not this callback's style field, which only feeds
                    // the weight step; an attached view receives the change through post on its UI
                    // queue.
                    textView.post(new TypefaceApplier(textView, typeface, fontHolder.style));
                } else {
                    textView.setTypeface(typeface, fontHolder.style);
                }
            }
        }
    }
}
