/*
 * Keeps a TextView's input filters and transformation method in step with the `enabled` flag. When
 * enabled, the helper's own EmojiInputFilter is appended once and the transformation method is
 * wrapped in TextTransformWrapper, with password transformations left alone; when disabled, every
 * EmojiInputFilter is dropped and the wrapper is unwrapped. setSingleLine changes the flag and
 * reapplies both, setAllCaps only reapplies the transformation and only when passed true, and
 * isAllCaps reports the flag.
 */
package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

public final class TextViewEmojiHelper extends TextViewAdapter {
    public final TextView textView;
    /**
     * Starts true, so a new helper adds its filter and wrapper on the first reapply.
     */
    public boolean enabled;
    public final EmojiInputFilter emojiFilter;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] filters) {
        InputFilter[] result;
        if (!this.enabled) {
            // Records the index of every EmojiInputFilter, not only this helper's; with none found
            // the input array is returned unchanged.
            SparseArray sparseArray = new SparseArray(1);
            for (int i = 0; i < filters.length; i++) {
                InputFilter inputFilter = filters[i];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                return filters;
            }
            int length = filters.length;
            // Copies the other filters in order: [A, E, B] with E an EmojiInputFilter becomes [A,
            // B].
            result = new InputFilter[(filters.length - sparseArray.size())];
            int kept = 0;
            for (int i = 0; i < length; i++) {
                if (sparseArray.indexOfKey(i) < 0) {
                    result[kept] = filters[i];
                    kept++;
                }
            }
        } else {
            // Looks for this helper's own filter by identity; if present the array is returned as
            // is, otherwise a copy with it appended, so [A, B] becomes [A, B, emojiFilter].
            int length = filters.length;
            int i = 0;
            while (true) {
                if (i >= length) {
                    int count = filters.length;
                    InputFilter[] extended = new InputFilter[(count + 1)];
                    System.arraycopy(filters, 0, extended, 0, count);
                    extended[count] = this.emojiFilter;
                    return extended;
                } else if (filters[i] == this.emojiFilter) {
                    return filters;
                } else {
                    i++;
                }
            }
        }
        return result;
    }

    @Override
    public final boolean isAllCaps() {
        return this.enabled;
    }

    @Override
    public final void setAllCaps(boolean allCaps) {
        // Passing false does nothing, and the enabled flag is left as it was.
        if (allCaps) {
            TextView textView = this.textView;
            textView.setTransformationMethod(setTransformation(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setSingleLine(boolean singleLine) {
        this.enabled = singleLine;
        TextView textView = this.textView;
        textView.setTransformationMethod(setTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod setTransformation(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // An existing wrapper is not wrapped again, and a password transformation is kept as
            // is.
            if ((transformationMethod instanceof TextTransformWrapper) || (transformationMethod instanceof PasswordTransformationMethod)) {
                return transformationMethod;
            }
            return new TextTransformWrapper(transformationMethod);
        } else if (!(transformationMethod instanceof TextTransformWrapper)) {
            return transformationMethod;
        } else {
            // Returns the transformation that was wrapped, undoing the enabled case.
            return ((TextTransformWrapper) transformationMethod).delegate;
        }
    }
}
