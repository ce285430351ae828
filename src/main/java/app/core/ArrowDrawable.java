package app.core;

import android.content.Context;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;

/**
 * The drawer toggle's burger/arrow icon (AppCompat's DrawerArrowDrawable): flipped mirrors the
 * arrow, offset is its progress from burger (0) to arrow (1); both take effect on invalidateSelf.
 */
public final class ArrowDrawable extends DrawerArrowDrawable {
    public boolean flipped;
    public float offset;

    public ArrowDrawable(Context context) {
        super(context);
    }

    @Override
    public void invalidateSelf() {
        setVerticalMirror(flipped);
        setProgress(offset);
        super.invalidateSelf();
    }
}
