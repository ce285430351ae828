/*
 * Margin layout params with extra span and order values. The copy constructor copies only order,
 * so span starts at 0; the size and XML constructors leave both at 0.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class CustomLayoutParams extends ViewGroup.MarginLayoutParams {
    public int span;

    public int order;

    public CustomLayoutParams(CustomLayoutParams statFlowLayoutParams) {
        super(statFlowLayoutParams);
        order = 0;
        order = statFlowLayoutParams.order;
    }

    public CustomLayoutParams(ViewGroup.LayoutParams layoutParams) {
        super(layoutParams);
        order = 0;
    }

    public CustomLayoutParams(int i, int i2) {
        super(i, i2);
    }

    public CustomLayoutParams(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
