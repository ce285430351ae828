package app.core;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses text that arrives in one piece of more than one character (a paste), and lets typed
 * characters through.
 */
public final class NoCopyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return end - start > 1 ? "" : null;
    }
}
