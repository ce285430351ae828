package app.core;

import android.graphics.Typeface;

/**
 * Receives the result of a font request: apply hands on the typeface, deliver the failure reason.
 * Subclasses override either onRetrieved and onFailed, or the onFont hooks that these lead to.
 */
public abstract class TypefaceCallback {
    public final void apply(Typeface typeface) {
        onRetrieved(typeface);
    }

    public final void deliver(int reason) {
        onFailed(reason);
    }

    public void onRetrieved(Typeface typeface) {
        onFontRetrieved(typeface);
    }

    public void onFailed(int reason) {
        onFontFailed(reason);
    }

    public void onFontRetrieved(Typeface typeface) {
    }

    public void onFontFailed(int reason) {
    }
}
