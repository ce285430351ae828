/*
 * Configures a TextView through a TextViewAdapter held as the target of a ConnectionManager built
 * around it. loadAttributes reads one boolean style attribute and forwards it to the adapter's
 * setSingleLine.
 */
package app.core;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.TextView;

public final class TextViewHelper2 {

    public final TextView textView;
    public final ConnectionManager helper;

    public TextViewHelper2(TextView delegate) {
        textView = delegate;
        helper = new ConnectionManager(delegate);
    }

    public final InputFilter[] applyFilters(InputFilter[] inputFilterArr) {
        // helper.target must be a TextViewAdapter, or the cast throws ClassCastException.
        TextViewAdapter adapter = (TextViewAdapter) helper.target;
        return adapter.applyFilters(inputFilterArr);
    }

    public final void loadAttributes(final AttributeSet attrs, final int defStyleAttr) {
        // defStyleRes is 0, so values come only from attrs, the theme and defStyleAttr.
        final TypedArray array = textView.getContext().obtainStyledAttributes(attrs, defStyles.attrIdsPadding, defStyleAttr, 0);
        boolean enabled = true;
        try {
            // If index 14 is absent, the default of true is kept.
            if (array.hasValue(14)) {
                enabled = array.getBoolean(14, true);
            }
        } finally {
            // Recycling in finally returns the TypedArray even if reading it throws.
            array.recycle();
        }
        setTransformationEnabled(enabled);
    }

    public final void setEnabled(boolean enabled) {
        final TextViewAdapter adapter = (TextViewAdapter) helper.target;
        // The flag is passed to the adapter's setAllCaps.
        adapter.setAllCaps(enabled);
    }

    public final void setTransformationEnabled(final boolean enabled) {
        final TextViewAdapter adapter = (TextViewAdapter) helper.target;
        adapter.setSingleLine(enabled);
    }

}
