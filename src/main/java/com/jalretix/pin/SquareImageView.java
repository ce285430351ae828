/*
 * Keeps an image view square by measuring it normally, then setting both sides to the shorter
 * measured side.
 */
package com.jalretix.pin;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SquareImageView extends AppCompatImageView {
    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Example: a 300x500 measurement has the larger height, so the view becomes 300x300, while
        // a 400x200 measurement becomes 200x200.
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Both sides take the smaller measured side.
        if (height > width) {
            setMeasuredDimension(width, width);
        } else {
            setMeasuredDimension(height, height);
        }
    }
}
