package app.core;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Runs text typed or set into a TextView through EmojiCompat once its emoji data has loaded, so that emoji show
 * as EmojiCompat draws them. Before that, and in the layout editor, the text passes unchanged.
 */
public final class EmojiInputFilter implements InputFilter {
    public final TextView textView;

    public EmojiInputFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (this.textView.isInEditMode() || source == null || !EmojiCompat.isConfigured()
                || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
            return source;
        }
        // The view's own text set back into it is already processed.
        if (start == 0 && end == 0 && dest.length() == 0 && source == this.textView.getText()) {
            return source;
        }
        CharSequence text = (start == 0 && end == source.length()) ? source : source.subSequence(start, end);
        return EmojiCompat.get().process(text, 0, text.length());
    }
}
