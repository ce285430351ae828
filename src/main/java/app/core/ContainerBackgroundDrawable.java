package app.core;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Outline;
import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.ActionBarContainer;

/**
 * Draws an ActionBarContainer's background by delegating to drawables the container holds. Which
 * ones are used follows the container's OoooOoo flag.
 */
public final class ContainerBackgroundDrawable extends Drawable {

    public final ActionBarContainer container;

    public ContainerBackgroundDrawable(ActionBarContainer container) {
        this.container = container;
    }

    @Override
    public final void draw(Canvas canvas) {
        ActionBarContainer actionBarContainer = this.container;
        // When OoooOoo is set, only OoooOoO is drawn. Otherwise OoooOOo is drawn first and OoooOo0
        // over it, the latter only while Ooooo00 is set.
        if (actionBarContainer.OoooOoo) {
            Drawable splitDrawable = actionBarContainer.OoooOoO;
            if (splitDrawable != null) splitDrawable.draw(canvas);
        } else {
            Drawable background = actionBarContainer.OoooOOo;
            if (background != null) background.draw(canvas);
            Drawable stackedDrawable = actionBarContainer.OoooOo0;
            if (stackedDrawable != null && actionBarContainer.Ooooo00) stackedDrawable.draw(canvas);
        }
    }

    @Override
    public final int getOpacity() {
        return 0;
    }

    @Override
    public final void getOutline(Outline outline) {
        ActionBarContainer actionBarContainer = this.container;
        if (actionBarContainer.OoooOoo) {
            if (actionBarContainer.OoooOoO != null) actionBarContainer.OoooOoO.getOutline(outline);
        } else {
            Drawable drawable = actionBarContainer.OoooOOo;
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
