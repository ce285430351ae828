/*
 * Subclasses configure a StaticLayout.Builder for a TextView; isHorizontallyScrolling unboxes
 * Format2.invokeWithDefault's result for getHorizontallyScrolling, with Boolean.FALSE passed as
 * the default.
 */
package app.core;

import android.text.StaticLayout;
import android.widget.TextView;

public abstract class TextLayoutAdapter {
    public abstract void applyLayout(StaticLayout.Builder builder, TextView textView);

    public boolean isHorizontallyScrolling(TextView textView) {
        return ((Boolean) Format2.invokeWithDefault(textView, Boolean.FALSE, "getHorizontallyScrolling")).booleanValue();
    }
}
