package app.core;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * Refuses text that arrives in one piece of more than one character into the field's own text (a
 * paste), and lets typed characters through. The app's own setText calls, which filter against an
 * empty text rather than the field's, pass.
 */
public final class NoCopyInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        return end - start > 1 && dest instanceof Editable ? "" : null;
    }
}
