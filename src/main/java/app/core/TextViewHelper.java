package app.core;

import androidx.emoji2.text.EmojiCompat;

import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.widget.TextView;

/**
 * Calls reach the emoji helper only when EmojiCompat is configured. Otherwise inputs are
 * returned unchanged, or the call does nothing.
 */
public final class TextViewHelper extends TextViewAdapter {
    public final TextViewEmojiHelper mHelper;

    public TextViewHelper(TextView textView) {
        super();
        mHelper = new TextViewEmojiHelper(textView);
    }
    
    @Override
    public InputFilter[] applyFilters(InputFilter[] array) {
        final boolean b = EmojiCompat.isConfigured();
        if (!b) {
            return array;
        }
        return this.mHelper.applyFilters(array);
    }
    
    @Override
    public boolean isAllCaps() {
        // Reads mHelper.enabled directly, even when no emoji runtime exists.
        return this.mHelper.enabled;
    }
    
    @Override
    public void setAllCaps(final boolean b) {
        final boolean b2 = EmojiCompat.isConfigured();
        if (!b2) {
            return;
        }
        this.mHelper.setAllCaps(b);
    }
    
    /**
     * Without a runtime, the flag is stored in mHelper.enabled, which isAllCaps() then reports.
     * With a runtime, the helper handles it.
     */
    @Override
    public void setSingleLine(final boolean b) {
        final boolean b2 = EmojiCompat.isConfigured();
        final TextViewEmojiHelper mHelper = this.mHelper;
        if (b2) {
            mHelper.setSingleLine(b);
        }
        else {
            mHelper.enabled = b;
        }
    }
    
    @Override
    public TransformationMethod setTransformation(final TransformationMethod transformationMethod) {
        final boolean b = EmojiCompat.isConfigured();
        if (!b) {
            return transformationMethod;
        }
        return this.mHelper.setTransformation(transformationMethod);
    }
}
