/*
 * Holds a TextPaint preset to text size 10. threadLocal is a shared per-thread slot that nothing
 * in this class fills.
 */
package app.core;

import android.text.TextPaint;

public final class TextPaintHolder {

    public static final ThreadLocal threadLocal = new ThreadLocal();
    public final TextPaint paint;


    public TextPaintHolder() {
        this.paint = new TextPaint();
        this.paint.setTextSize(10.0F);
    }
}
