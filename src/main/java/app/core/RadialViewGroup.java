/*
 * Abstract ConstraintLayout that inflates a shared layout into itself, draws on a round white
 * MaterialShapeDrawable and reads a stroke width from its styled attributes. Adding or removing a
 * child posts one shared update runnable to the view's handler. Subclasses get onContentReady once
 * inflation finishes.
 */
package app.core;

import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RelativeCornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalretix.gblkenya.ui.R;

public abstract class RadialViewGroup extends ConstraintLayout {
    public final MaterialShapeDrawable background;
    public final ClickHandler2 updateRunnable;
    public int strokeWidth;

    public RadialViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.materialClockStyle);
        LayoutInflater.from(context).inflate(R.layout.material_radial_view_group, this);

        MaterialShapeDrawable shape = new MaterialShapeDrawable();
        background = shape;
        // Setting every corner to half the bounds' shorter side makes the corners meet, giving a
        // circle on a square view and a pill shape otherwise.
        RelativeCornerSize corners = new RelativeCornerSize(0.5f);
        ShapeAppearanceModel oldModel = shape.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = oldModel.toBuilder();
        builder.setTopLeftCornerSize(corners);
        builder.setTopRightCornerSize(corners);
        builder.setBottomLeftCornerSize(corners);
        builder.setBottomRightCornerSize(corners);
        shape.setShapeAppearanceModel(builder.build());
        shape.setFillColor(ColorStateList.valueOf(Color.WHITE));
        setBackground(shape);

        // Attribute index 0 is read as a pixel size defaulting to 0; the TypedArray is recycled
        // afterwards and must not be read again.
        TypedArray a = context.obtainStyledAttributes(attrs, StyleableAttrIds.styleableAttrs29, R.attr.materialClockStyle, 0);
        strokeWidth = a.getDimensionPixelSize(0, 0);
        updateRunnable = new ClickHandler2(24, this);
        a.recycle();
    }

    public abstract void onContentReady();

    @Override
    public final void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // Children without an id get a generated one so each can be referenced by id within the
        // layout.
        if (child.getId() == View.NO_ID) {
            child.setId(View.generateViewId());
        }

        // Removing before posting keeps at most one pending update, so several adds in a row run
        // it once; with no handler, when the view is detached, nothing is scheduled.
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    @Override
    public final void onFinishInflate() {
        super.onFinishInflate();
        onContentReady();
    }

    @Override
    public final void onViewRemoved(View child) {
        super.onViewRemoved(child);
        Handler handler = getHandler();
        if (handler != null) {
            handler.removeCallbacks(updateRunnable);
            handler.post(updateRunnable);
        }
    }

    /**
     * Recolors the shape's fill instead of replacing the background drawable, so the rounded
     * outline survives a color change.
     */
    @Override
    public final void setBackgroundColor(int color) {
        background.setFillColor(ColorStateList.valueOf(color));
    }
}
