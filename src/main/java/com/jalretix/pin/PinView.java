package com.jalretix.pin;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;

import app.core.DeferredAction;
import app.core.EditTarget;

/**
 * PIN entry field: one box per digit, each entered digit drawn in its box (as a dot unless
 * setShowActualText(true)), and a blinking cursor in the next empty box while focused.
 */
public class PinView extends EditTarget {

    public static final InputFilter[] NO_FILTERS = new InputFilter[0];

    /** Paint of the digits; its size and alpha may be animated. */
    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint boxPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public boolean cursorVisible = true;
    public boolean cursorShown;
    public boolean showActualText;
    public int itemCount = 4;
    /** Flips the cursor every 500 ms while the field is focused (DeferredAction's kind 1, a PinView's blink). */
    public final Runnable blink = new DeferredAction(this, 1);
    public final RectF box = new RectF();

    public PinView(Context context) {
        this(context, null);
    }

    public PinView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public PinView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        setCursorVisible(false);
        setBackground(null);
        boxPaint.setStyle(Paint.Style.STROKE);
        boxPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        setItemCount(itemCount);
    }

    /** Sets the number of digits, which is also the most that can be entered. */
    public void setItemCount(int count) {
        itemCount = count;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(count)});
        requestLayout();
        invalidate();
    }

    public void setShowActualText(boolean show) {
        showActualText = show;
        invalidate();
    }

    public void setCursorShown(boolean shown) {
        if (cursorShown != shown) {
            cursorShown = shown;
            invalidate();
        }
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        removeCallbacks(blink);
        setCursorShown(focused);
        if (focused) {
            postDelayed(blink, 500L);
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        int length = getText() == null ? 0 : getText().length();
        if (selStart != length || selEnd != length) {
            setSelection(length);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int side = boxSide();
            setMeasuredDimension(getMeasuredWidth(), side + getPaddingTop() + getPaddingBottom());
        }
    }

    public int boxSide() {
        float density = getResources().getDisplayMetrics().density;
        int available = getMeasuredWidth() - getPaddingLeft() - getPaddingRight();
        int fromWidth = itemCount > 0 ? (int) ((available - (itemCount - 1) * 8 * density) / itemCount) : 0;
        int max = (int) (48 * density);
        return fromWidth > 0 ? Math.min(fromWidth, max) : max;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float density = getResources().getDisplayMetrics().density;
        int side = boxSide();
        float gap = 8 * density;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        CharSequence text = getText() == null ? "" : getText();
        boxPaint.setColor(getCurrentTextColor());
        if (textPaint.getTextSize() == 0f || textPaint.getTypeface() != getTypeface()) {
            textPaint.setTextSize(getTextSize());
            textPaint.setTypeface(getTypeface());
        }
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < itemCount; i++) {
            float x = left + i * (side + gap);
            box.set(x, top, x + side, top + side);
            canvas.drawRoundRect(box, 4 * density, 4 * density, boxPaint);
            float cx = box.centerX();
            float cy = box.centerY();
            if (i < text.length()) {
                if (showActualText) {
                    float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
                    canvas.drawText(text, i, i + 1, cx, baseline, textPaint);
                } else {
                    canvas.drawCircle(cx, cy, side / 8f, textPaint);
                }
            } else if (i == text.length() && cursorShown && isFocused()) {
                canvas.drawLine(cx, cy - side / 4f, cx, cy + side / 4f, boxPaint);
            }
        }
    }
}
