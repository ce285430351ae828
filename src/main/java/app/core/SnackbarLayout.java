/*
 * FrameLayout base that reads its look from styled attributes once, in the constructor. It keeps
 * the background tint list and mode in fields so later background changes get the same tint. When
 * no background exists, the constructor builds one from theme colors and either a shape appearance
 * or a rounded rectangle. onMeasure caps the width at maxWidth.
 */
package app.core;

import com.google.android.material.shape.MaterialShapeDrawable;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.jalretix.gblkenya.ui.R;

public abstract class SnackbarLayout extends FrameLayout {
    /**
     * One listener shared by all instances, set in the constructor and swapped out by
     * setOnClickListener.
     */
    public static final ConsumingTouchListener touchConsumer = new ConsumingTouchListener(0);
    public final float backgroundOverlayColorAlpha;
    public final float actionTextColorAlpha;
    public final int maxWidth;
    public final int maxInlineActionWidth;
    public int animationMode;
    public ColorStateList backgroundTintList;
    public PorterDuff.Mode backgroundTintMode;
    public ShapeAppearanceBuilder shapeAppearance;

    private void setBaseTransientBottomBar(HandlerConstants handlerConstants) {
    }

    public SnackbarLayout(Context context, AttributeSet attrs) {
        // The context is wrapped with a theme overlay first, and getContext() then returns the
        // wrapped context for attribute and color lookups.
        super(MaterialThemeOverlay.wrap(context, attrs, 0, 0), attrs);
        Context context2 = getContext();
        TypedArray a = context2.obtainStyledAttributes(attrs, StyleableAttrIds.styleableAttrs35);
        // Elevation changes only when index 6 is present, so a missing value keeps the view's
        // default.
        if (a.hasValue(6)) {
            setElevation((float) a.getDimensionPixelSize(6, 0));
        }
        this.animationMode = a.getInt(2, 0);
        // A shape builder is made only when index 8 or 9 is present. Otherwise shapeAppearance
        // stays null and a rounded rectangle is used below.
        if (a.hasValue(8) || a.hasValue(9)) {
            this.shapeAppearance = ShapeAppearanceBuilder.fromAttributes(context2, attrs, 0, 0).toBuilder();
        }
        this.backgroundOverlayColorAlpha = a.getFloat(3, 1.0f);
        // If no background exists yet, these calls only store the tint list and mode, and
        // setBackgroundDrawable applies them later.
        setBackgroundTintList(ColorStateListHelper.getColorStateList(context2, a, 4));
        // Index 5 defaults to -1, and the helper is given SRC_IN as the fallback mode.
        setBackgroundTintMode(CaptureRequestUtils.toPorterDuffMode(a.getInt(5, -1), PorterDuff.Mode.SRC_IN));
        this.actionTextColorAlpha = a.getFloat(1, 1.0f);
        // Both widths default to -1, and onMeasure treats any maxWidth of 0 or less as no limit.
        this.maxWidth = a.getDimensionPixelSize(0, -1);
        this.maxInlineActionWidth = a.getDimensionPixelSize(7, -1);
        a.recycle();
        // Set before any click listener exists, so a new view swallows touches.
        setOnTouchListener(touchConsumer);
        setFocusable(true);
        // A background from the layout or style is kept; only a missing one is replaced.
        if (getBackground() == null) {
            Drawable finalBackground;
            // The fill color comes from the overlay alpha and from the theme's colorSurface and
            // colorOnSurface, resolved against this view.
            int backgroundColor = ThemeColors.compositeColor(getBackgroundOverlayColorAlpha(), ThemeColors.resolveColor(this, R.attr.colorSurface), ThemeColors.resolveColor(this, R.attr.colorOnSurface));
            if (this.shapeAppearance != null) {
                int defaultFlag = HandlerConstants.defaultFlag;
                MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
                materialShapeDrawable.setFillColor(ColorStateList.valueOf(backgroundColor));
                finalBackground = materialShapeDrawable;
            } else {
                int defaultFlag = HandlerConstants.defaultFlag;
                float cornerRadius = getResources().getDimension(R.dimen.mtrl_snackbar_background_corner_radius);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(0);
                gradientDrawable.setCornerRadius(cornerRadius);
                gradientDrawable.setColor(backgroundColor);
                finalBackground = gradientDrawable;
            }
            // setBackground applies the tint list again, together with the tint mode, through
            // setBackgroundDrawable.
            if (this.backgroundTintList != null) {
                finalBackground.setTintList(this.backgroundTintList);
            }
            setBackground(finalBackground);
        }
    }

    public float getActionTextColorAlpha() {
        return this.actionTextColorAlpha;
    }

    public int getMaxInlineActionWidth() {
        return this.maxInlineActionWidth;
    }

    public float getBackgroundOverlayColorAlpha() {
        return this.backgroundOverlayColorAlpha;
    }

    public int getAnimationMode() {
        return this.animationMode;
    }

    public int getMaxWidth() {
        return this.maxWidth;
    }

    public void setAnimationMode(int mode) {
        this.animationMode = mode;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        requestApplyInsets();
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Example: with maxWidth 600 and a measured width of 800, the view is measured again at
        // exactly 600.
        if (this.maxWidth > 0 && getMeasuredWidth() > this.maxWidth) {
            super.onMeasure(View.MeasureSpec.makeMeasureSpec(this.maxWidth, View.MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    @Override
    public void setBackground(Drawable drawable) {
        setBackgroundDrawable(drawable);
    }

    @Override
    public void setBackgroundDrawable(Drawable background) {
        // mutate() gives the drawable its own state, so tinting it does not change other drawables
        // that share the same resource state. A null drawable or a null tint list passes through
        // untinted.
        if (background != null && this.backgroundTintList != null) {
            background = background.mutate();
            background.setTintList(this.backgroundTintList);
            background.setTintMode(this.backgroundTintMode);
        }
        super.setBackgroundDrawable(background);
    }

    @Override
    public void setBackgroundTintList(ColorStateList tintList) {
        this.backgroundTintList = tintList;
        // With no background, the new list is only stored. The mutated drawable is reinstalled
        // through the superclass only when mutate returned a different object, which keeps this
        // class from applying the tint a second time.
        if (getBackground() != null) {
            Drawable backgroundDrawable = getBackground().mutate();
            backgroundDrawable.setTintList(tintList);
            backgroundDrawable.setTintMode(this.backgroundTintMode);
            if (backgroundDrawable != getBackground()) {
                super.setBackgroundDrawable(backgroundDrawable);
            }
        }
    }

    @Override
    public void setBackgroundTintMode(PorterDuff.Mode mode) {
        // Same pattern for the mode alone; the stored tint list is left unchanged.
        this.backgroundTintMode = mode;
        if (getBackground() != null) {
            Drawable backgroundDrawable = getBackground().mutate();
            backgroundDrawable.setTintMode(mode);
            if (backgroundDrawable != getBackground()) {
                super.setBackgroundDrawable(backgroundDrawable);
            }
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams marginParams = (ViewGroup.MarginLayoutParams) params;
            Rect originalMargins = new Rect(marginParams.leftMargin, marginParams.topMargin, marginParams.rightMargin, marginParams.bottomMargin);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // Touches are only swallowed while no click listener is set.
        setOnTouchListener(listener != null ? null : touchConsumer);
        super.setOnClickListener(listener);
    }
}
