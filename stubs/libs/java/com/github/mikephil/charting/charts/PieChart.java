package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;

/**
 * Stand-in for MPAndroidChart's PieChart (the library is not served by the registries here): a view
 * that draws its entries as slices whose angles are their shares of the total, with an optional hole
 * and centre text, animated along the Y axis.
 */
public class PieChart extends View {
    private final Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint holePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private PieData data;
    private boolean usePercentValues;
    private boolean drawEntryLabels = true;
    private boolean drawHole = true;
    private float holeRadius = 50f;
    private float transparentCircleRadius = 55f;
    private CharSequence centerText = "";
    private float phaseY = 1f;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        holePaint.setColor(Color.WHITE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        setCenterTextSize(12f);
    }

    public void setData(PieData data) {
        this.data = data;
        invalidate();
    }

    public void setUsePercentValues(boolean enabled) {
        usePercentValues = enabled;
    }

    public void setDrawEntryLabels(boolean enabled) {
        drawEntryLabels = enabled;
    }

    public void setDrawHoleEnabled(boolean enabled) {
        drawHole = enabled;
    }

    public void setHoleRadius(float percent) {
        holeRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        transparentCircleRadius = percent;
    }

    public void setCenterText(CharSequence text) {
        centerText = text == null ? "" : text;
    }

    public void setCenterTextSize(float sizeDp) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, sizeDp, getResources().getDisplayMetrics()));
    }

    public void setCenterTextTypeface(Typeface typeface) {
        textPaint.setTypeface(typeface);
    }

    public Legend getLegend() {
        return legend;
    }

    public Description getDescription() {
        return description;
    }

    /** Grows the slices from nothing to their full angle over the given time. */
    public void animateY(int durationMillis, Easing.EasingOption easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseY = easing.apply((float) a.getAnimatedValue());
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        PieDataSet set = data == null ? null : data.getDataSet();
        float total = set == null ? 0f : set.getTotal();
        if (total > 0f) {
            float angle = 270f;
            for (int i = 0; i < set.getEntries().size(); i++) {
                float sweep = Math.abs(set.getEntries().get(i).getValue()) / total * 360f * phaseY;
                slicePaint.setColor(set.getColor(i));
                canvas.drawArc(oval, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()), true, slicePaint);
                angle += sweep;
            }
        }
        if (drawHole) {
            if (transparentCircleRadius > holeRadius) {
                holePaint.setAlpha(100);
                canvas.drawCircle(cx, cy, radius * transparentCircleRadius / 100f, holePaint);
            }
            holePaint.setAlpha(255);
            canvas.drawCircle(cx, cy, radius * holeRadius / 100f, holePaint);
        }
        if (centerText.length() > 0) {
            canvas.drawText(centerText.toString(), cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
        }
    }
}
