/*
 * Wraps a TextView in a TextViewEmojiHelper and forwards filter, transformation, single-line and
 * all-caps calls to it, gated on EmojiCompat. The helper's enabled flag links two methods:
 * setSingleLine writes it when EmojiCompat is not configured, and isAllCaps reads it.
 */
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
        if (!EmojiCompat.isConfigured()) {
            return array;
        }
        return this.mHelper.applyFilters(array);
    }
    
    @Override
    public boolean isAllCaps() {
        // Reads the flag directly, without the EmojiCompat check that the other methods make.
        return this.mHelper.enabled;
    }
    
    @Override
    public void setAllCaps(final boolean allCaps) {
        if (!EmojiCompat.isConfigured()) {
            return;
        }
        this.mHelper.setAllCaps(allCaps);
    }
    
    @Override
    public void setSingleLine(final boolean singleLine) {
        // This is the one method that acts in both cases: when EmojiCompat is not configured, it
        // stores the value in the helper's enabled flag instead of doing nothing.
        final boolean configured = EmojiCompat.isConfigured();
        final TextViewEmojiHelper mHelper = this.mHelper;
        if (configured) {
            mHelper.setSingleLine(singleLine);
        }
        else {
            mHelper.enabled = singleLine;
        }
    }
    
    @Override
    public TransformationMethod setTransformation(final TransformationMethod transformationMethod) {
        if (!EmojiCompat.isConfigured()) {
            return transformationMethod;
        }
        return this.mHelper.setTransformation(transformationMethod);
    }
}
