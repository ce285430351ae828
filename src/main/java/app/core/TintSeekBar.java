/*
 * Keeps TintHelper's drawable in step with the bar's state and draws it after the bar itself, so
 * it appears on top. The constructor has to wrap the context before the helper is created, and it
 * loads attributes with the same default style.
 */
package app.core;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.SeekBar;

import com.jalretix.gblkenya.ui.R;

/* `SeekBar` that keeps an extra drawable in step with its state and draws it through a TintHelper. */
public final class TintSeekBar extends SeekBar {
    public final TintHelper tintHelper;

    public TintSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.seekBarStyle);
        ViewCompatHelper.wrapContext(this, getContext());
        tintHelper = new TintHelper(this);
        tintHelper.loadFromAttributes(attrs, R.attr.seekBarStyle);
    }

    @Override
    public final void drawableStateChanged() {
        super.drawableStateChanged();
        TintHelper helper = tintHelper;
        Drawable drawable = helper.drawable;
        // Only a stateful drawable takes the state, and a redraw is asked for only when setState
        // reports a change.
        if (drawable != null && drawable.isStateful()) {
            View view = helper.view;
            if (drawable.setState(view.getDrawableState())) {
                view.invalidateDrawable(drawable);
            }
        }
    }

    @Override
    public final void jumpDrawablesToCurrentState() {
        super.jumpDrawablesToCurrentState();
        Drawable drawable = tintHelper.drawable;
        if (drawable != null) {
            // Skips any state-change animation so the drawable matches the current state at once.
            drawable.jumpToCurrentState();
        }
    }

    @Override
    public final synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Drawn after super.onDraw, so it appears above the bar.
        tintHelper.drawOnCanvas(canvas);
    }
}
