/*
 * LinearLayout layout params that add nothing of their own. Each constructor passes straight to
 * the matching superclass constructor, so a width and height, XML attributes or existing params,
 * margins included, are taken up as the superclass does.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

public class MarginLayoutParams extends LinearLayout.LayoutParams {
    public MarginLayoutParams(int width, int height) {
        super(width, height);
    }

    public MarginLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public MarginLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
    }

    public MarginLayoutParams(ViewGroup.MarginLayoutParams marginLayoutParams) {
        super(marginLayoutParams);
    }
}
