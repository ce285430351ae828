/*
 * Maps the barrier direction in type to a resolved direction and stores margin and gone-widget
 * settings in the shared params object. The getters and setters read and write params, so it must
 * be assigned before any of them is called. updateLayoutState recomputes resolvedType on each call
 * and copies it into the widget when that widget is a BarrierParams.
 */
package app.core;

import android.content.Context;

public final class BarrierHelper extends ConstraintHelperBase {
    public BarrierParams params;
    public int resolvedType;
    public int type;

    public BarrierHelper(Context context) {
        super(context);
    }

    public boolean getAllowsGoneWidget() {
        return this.params.boldTypeface;
    }

    public int getMargin() {
        return this.params.titleText;
    }

    public int getType() {
        return this.type;
    }

    @Override
    public final void updateLayoutState(LayoutWidget params, boolean isTarget) {
        // Types other than 5 and 6 pass through unchanged. isTarget swaps the mapping: 5 becomes 1
        // and 6 becomes 0 when it is true, and the reverse when it is false.
        this.resolvedType = this.type;
        if (isTarget) {
            if (this.type == 5) {
                this.resolvedType = 1;
            } else if (this.type == 6) {
                this.resolvedType = 0;
            }
        } else if (this.type == 5) {
            this.resolvedType = 0;
        } else if (this.type == 6) {
            this.resolvedType = 1;
        }
        if (params instanceof BarrierParams) {
            ((BarrierParams) params).MainThreadTask = this.resolvedType;
        }
    }

    public void setAllowsGoneWidget(boolean allowsGoneWidget) {
        this.params.boldTypeface = allowsGoneWidget;
    }

    public void setDpMargin(int margin) {
        // Converts dp to pixels, rounding to the nearest whole pixel: margin 3 at density 1.5
        // gives 4.5 + 0.5 = 5.0, so 5.
        this.params.titleText = (int) ((margin * getResources().getDisplayMetrics().density) + 0.5f);
    }

    public void setMargin(int margin) {
        this.params.titleText = margin;
    }

    public void setType(int type) {
        this.type = type;
    }
}
