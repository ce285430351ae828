/*
 * Wraps an optional TransformationMethod and adds emoji processing. The delegate's result, or the
 * raw text when there is no delegate, is passed through EmojiCompat once EmojiCompat has loaded.
 * Focus changes are forwarded to the delegate when one is present.
 */
package app.core;

import androidx.emoji2.text.EmojiCompat;
import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

public final class TextTransformWrapper implements TransformationMethod {
    public final TransformationMethod delegate;

    public TextTransformWrapper(TransformationMethod transformationMethod) {
        this.delegate = transformationMethod;
    }

    @Override // android.text.method.TransformationMethod
    public final void onFocusChanged(View view, CharSequence charSequence, boolean z, int i, Rect rect) {
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            transformationMethod.onFocusChanged(view, charSequence, z, i, rect);
        }
    }

    @Override // android.text.method.TransformationMethod
    public final CharSequence getTransformation(CharSequence charSequence, View view) {
        // Layout editor previews get the text untouched, skipping both the delegate and
        // EmojiCompat.
        if (view.isInEditMode()) {
            return charSequence;
        }
        CharSequence charSequence2 = charSequence;
        TransformationMethod transformationMethod = this.delegate;
        if (transformationMethod != null) {
            charSequence2 = transformationMethod.getTransformation(charSequence2, view);
        }
        // Load state 1 is EmojiCompat's succeeded state; before that, or when the text is null,
        // the text is returned as the delegate left it.
        if (charSequence2 == null || EmojiCompat.get().getLoadState() != 1) {
            return charSequence2;
        }
        EmojiCompat renderer = EmojiCompat.get();
        int length = charSequence2.length();
        renderer.getClass();
        return renderer.process(charSequence2, 0, length);
    }
}
