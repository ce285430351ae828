/*
 * Forwards typeface load results to a `FontRequestCallback` and records the outcome on a shared
 * `FontState`.
 */
package app.core;

import android.graphics.Typeface;

public final class FontLoadCallback extends TypefaceCallback {
    public final FontState fontState;
    public final FontRequestCallback callback;

    public FontLoadCallback(FontState fontState, FontRequestCallback callback) {
        this.fontState = fontState;
        this.callback = callback;
    }

    @Override
    public final void onFontFailed(int i) {
        // The resolved flag is set before the callback runs, so the callback sees the state as
        // settled even on failure.
        fontState.fontResolved = true;
        callback.onError(i);
    }

    @Override
    public final void onFontRetrieved(Typeface typeface) {
        FontState fontState = this.fontState;
        // The retrieved typeface is restyled with the state's `textStyle`, stored, and only then
        // passed to the callback.
        fontState.resolvedFont = Typeface.create(typeface, this.fontState.textStyle);
        this.fontState.fontResolved = true;
        FontRequestCallback callback = this.callback;
        Typeface resolvedFont = this.fontState.resolvedFont;
        callback.onFontApplied(resolvedFont, false);
    }
}
