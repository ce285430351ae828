package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Draws an ActionBarContainer's background by delegating to drawables the container holds. Which
 * ones are used follows the container's mIsSplit flag.
 */
public final class ContainerBackgroundDrawable extends Drawable {

    public final ActionBarContainer container;

    public ContainerBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // When mIsSplit is set, only mSplitBackground is drawn. Otherwise mBackground is drawn
        // first and mStackedBackground over it, the latter only while mIsStacked is set.
        if (actionBarContainer.mIsSplit) {
            Drawable splitDrawable = actionBarContainer.mSplitBackground;
            if (splitDrawable != null) splitDrawable.draw(canvas);
        } else {
            Drawable background = actionBarContainer.mBackground;
            if (background != null) background.draw(canvas);
            Drawable stackedDrawable = actionBarContainer.mStackedBackground;
            if (stackedDrawable != null && actionBarContainer.mIsStacked) stackedDrawable.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.mIsSplit) {
            if (actionBarContainer.mSplitBackground != null) actionBarContainer.mSplitBackground.getOutline(outline);
        } else {
            Drawable drawable = actionBarContainer.mBackground;
            if (drawable != null) drawable.getOutline(outline);
        }
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }
}
