/*
 * Abstract ConstraintLayout base that implements NestedScrollListener and builds with a null
 * context and attributes.
 */
package app.core;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintLayout extends ConstraintLayout implements NestedScrollListener {
    public static final int defaultStyle = 0b0;

    protected BaseConstraintLayout() {
        super(null, null);
    }
}
