package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for PageIndicatorView (com.rd, not served by the registries here): a row of page dots,
 * the selected one filled. The members are those that the app's code calls: the shared handler
 * HANDLER, updateState() (count the pages of the ViewPager beside it again and redraw) and
 * manager.drawManager (the object that draws, handed out as the app's own type).
 */
public class PageIndicatorView extends View {
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Holds what draws the indicator. */
    public static final class Manager {
        public Object drawManager;
    }

    public final Manager manager = new Manager();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 3;
    private int selection;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts the pages of the ViewPager that shares this view's parent, keeps the selection in range and redraws. */
    public void updateState() {
        ViewParent parent = getParent();
        if (parent instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) parent;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                if (child instanceof ViewPager && ((ViewPager) child).getAdapter() != null) {
                    count = ((ViewPager) child).getAdapter().getCount();
                    selection = ((ViewPager) child).getCurrentItem();
                }
            }
        }
        selection = Math.max(0, Math.min(selection, count - 1));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.max(2f, Math.min(getHeight(), getWidth() / Math.max(1f, count * 3f)) / 2f);
        float start = (getWidth() - (count * 3 - 1) * radius * 2f / 2f) / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selection ? Color.rgb(0, 90, 160) : Color.LTGRAY);
            canvas.drawCircle(start + radius + i * radius * 3f, getHeight() / 2f, radius, paint);
        }
    }
}
