package app.core;

import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

/**
 * Keeps the TextView's input filters and transformation method in step with `enabled`. The
 * all-caps and single-line hooks are reused to read and set that flag.
 */
public final class TextViewEmojiHelper extends TextViewAdapter {
    public final TextView textView;
    public boolean enabled;
    public final EmojiInputFilter emojiFilter;

    public TextViewEmojiHelper(TextView textView) {
        this.textView = textView;
        this.enabled = true;
        this.emojiFilter = new EmojiInputFilter(textView);
    }

    @Override
    public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        InputFilter[] inputFilterArr2;
        // When disabled, every EmojiInputFilter is removed, not only this helper's own instance.
        if (!this.enabled) {
            SparseArray sparseArray = new SparseArray(1);
            for (int i2 = 0; i2 < inputFilterArr.length; i2++) {
                InputFilter inputFilter = inputFilterArr[i2];
                if (inputFilter instanceof EmojiInputFilter) {
                    sparseArray.put(i2, inputFilter);
                }
            }
            if (sparseArray.size() == 0) {
                // With no emoji filter present, the caller's array is returned as is rather than
                // copied.
                return inputFilterArr;
            }
            int length = inputFilterArr.length;
            // The result shrinks by the number of removed filters; for example, 4 filters with 1
            // emoji filter leave 3.
            inputFilterArr2 = new InputFilter[(inputFilterArr.length - sparseArray.size())];
            int i3 = 0;
            for (int i4 = 0; i4 < length; i4++) {
                if (sparseArray.indexOfKey(i4) < 0) {
                    inputFilterArr2[i3] = inputFilterArr[i4];
                    i3++;
                }
            }
        } else {
            int length2 = inputFilterArr.length;
            int i5 = 0;
            while (true) {
                if (i5 >= length2) {
                    int length3 = inputFilterArr.length;
                    InputFilter[] inputFilterArr3 = new InputFilter[(length3 + 1)];
                    System.arraycopy(inputFilterArr, 0, inputFilterArr3, 0, length3);
                    inputFilterArr3[length3] = this.emojiFilter;
                    return inputFilterArr3;
                } else if (inputFilterArr[i5] == this.emojiFilter) {
                    return inputFilterArr;
                } else {
                    i5++;
                }
            }
        }
        return inputFilterArr2;
    }

    @Override
    public final boolean isAllCaps() {
        return this.enabled;
    }

    @Override
    public final void setAllCaps(boolean z) {
        // Passing false changes nothing here; only a true value reapplies the transformation.
        if (z) {
            TextView textView = this.textView;
            textView.setTransformationMethod(setTransformation(textView.getTransformationMethod()));
        }
    }

    @Override
    public final void setSingleLine(boolean z) {
        // The flag is stored first because both calls below read it when deciding to wrap or
        // unwrap.
        this.enabled = z;
        TextView textView = this.textView;
        textView.setTransformationMethod(setTransformation(textView.getTransformationMethod()));
        textView.setFilters(applyFilters(textView.getFilters()));
    }

    @Override
    public final TransformationMethod setTransformation(TransformationMethod transformationMethod) {
        if (this.enabled) {
            // Password transformations are never wrapped, and an existing wrapper is not wrapped
            // twice.
            if ((transformationMethod instanceof TextTransformWrapper) || (transformationMethod instanceof PasswordTransformationMethod)) {
                return transformationMethod;
            }
            return new TextTransformWrapper(transformationMethod);
        } else if (!(transformationMethod instanceof TextTransformWrapper)) {
            return transformationMethod;
        } else {
            // Disabling restores the transformation that the wrapper held.
            return ((TextTransformWrapper) transformationMethod).delegate;
        }
    }
}
