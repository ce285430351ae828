package app.core;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Layout params of a list item: the holder it belongs to (params), and the insets its
 * decorations add, worked out again while insetsDirty is set.
 */
public class BaseLayoutParams extends RecyclerView.LayoutParams {
    public final Rect decorInsets = new Rect();
    public boolean insetsDirty = true;
    public ItemViewHolder3 params;

    public BaseLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseLayoutParams(int width, int height) {
        super(width, height);
    }

    public BaseLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public BaseLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
