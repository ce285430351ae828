/*
 * Draws debug lines over a RecyclerView whose layout manager is a CarouselLayoutManager, one line
 * per entry in items, using a paint whose stroke width comes from a dimension resource.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CarouselKeylineDecoration extends CanvasDecoration {
    public final Paint debugPaint = new Paint();
    /**
     * An unmodifiable view over a new empty list; onDrawOver draws one line for each entry it
     * holds.
     */
    public final List items = Collections.unmodifiableList(new ArrayList());

    public CarouselKeylineDecoration() {
        debugPaint.setStrokeWidth(5.0f);
        debugPaint.setColor(Color.MAGENTA);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView) {
        Paint paint = this.debugPaint;
        // The stroke width is read from resources again on every draw, replacing the 5.0 set in
        // the constructor.
        paint.setStrokeWidth(recyclerView.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));
        for (Object keyline : this.items) {
            ThreadLocal tempArray = ColorMath.tempArray;
            // Blend magenta towards blue; the blend ratio is always 0 here
            float ratio = 0.0f;
            // Each channel is the first colour times ratio plus the second colour times
            // inverseRatio, and is truncated to int when passed to argb.
            float inverseRatio = 1.0f - ratio;
            float alpha = Color.alpha(-16776961) * ratio + Color.alpha(-65281) * inverseRatio;
            float red = Color.red(-16776961) * ratio + Color.red(-65281) * inverseRatio;
            float green = Color.green(-16776961) * ratio + Color.green(-65281) * inverseRatio;
            float blue = Color.blue(-16776961) * ratio + Color.blue(-65281) * inverseRatio;
            paint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // When the layout manager's o000000O() check is true, the line is vertical at x = 0
            // from OooOOo0.OooO0oO() to OooO0OO(); otherwise it is horizontal at y = 0 from
            // OooO0Oo() to OooO0o0().
            if (((CarouselLayoutManager) recyclerView.getLayoutManager()).o000000O()) {
                canvas.drawLine(0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).OooOOo0.OooO0oO(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).OooOOo0.OooO0OO(), paint);
            } else {
                canvas.drawLine(((CarouselLayoutManager) recyclerView.getLayoutManager()).OooOOo0.OooO0Oo(), 0.0f, ((CarouselLayoutManager) recyclerView.getLayoutManager()).OooOOo0.OooO0o0(), 0.0f, paint);
            }
        }
    }
}
