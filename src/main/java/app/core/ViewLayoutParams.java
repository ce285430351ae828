/*
 * Layout params that add an AnchorInfo slot to BaseLayoutParams; each of the four constructors
 * only forwards its arguments to the matching superclass constructor.
 */
package app.core;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public final class ViewLayoutParams extends BaseLayoutParams {

    /**
     * Starts as null; no constructor sets it.
     */
    public AnchorInfo anchorInfo;

    public ViewLayoutParams(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewLayoutParams(int width, int height) {
        super(width, height);
    }

    public ViewLayoutParams(ViewGroup.LayoutParams source) {
        super(source);
    }

    public ViewLayoutParams(ViewGroup.MarginLayoutParams source) {
        super(source);
    }
}
