/*
 * Holds a view plus integer offset fields that all start at 0; only the view is set when the
 * object is constructed.
 */
package app.core;

import android.view.View;

public final class ViewOffsetHelper {
    public final View view;
    public int topOffset;
    public int leftOffset;
    public int layoutTop;
    public int layoutLeft;
    public int tempTopBottom;
    public int tempLeftRight;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }
}
