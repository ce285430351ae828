/*
 * A RatingBar whose measured width, once its helper holds a cached tile bitmap, becomes the tile
 * width times the star count, resolved against the parent's spec. The platform's measured height
 * is kept.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.widget.RatingBar;

import com.jalretix.gblkenya.ui.R;

public final class ScaledRatingBar extends RatingBar {

    public final ButtonBinding drawableHelper;

    public ScaledRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);

        // Attaching happens before the helper is built, and the helper then reads the attributes
        // with the same default style attribute passed to the super constructor.
        ViewCompatHelper.attach(this, getContext());
        drawableHelper = new ButtonBinding(1, this);
        drawableHelper.load(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap tileBitmap = (Bitmap) drawableHelper.cachedBitmap;
        if (tileBitmap != null) {
            // For a 16-pixel tile and five stars the desired width is 80, which
            // resolveSizeAndState then fits to the width spec.
            int width = tileBitmap.getWidth() * getNumStars();
            setMeasuredDimension(resolveSizeAndState(width, widthMeasureSpec, 0),
                    getMeasuredHeight());
        }
    }

}
