/*
 * View holder for a TextView item, keeping it in a typed field for direct access.
 */
package app.core;

import android.widget.TextView;

public final class TextViewHolder extends ItemViewHolder3 {
    public final TextView textView;

    public TextViewHolder(TextView textView) {
        super(textView);
        this.textView = textView;
    }
}
