package app.core;

import android.graphics.Typeface;

/** A font request in progress: the style asked for, and the typeface once it is resolved. */
public class FontState {
    public int textStyle;
    public boolean fontResolved;
    public Typeface resolvedFont;
}
