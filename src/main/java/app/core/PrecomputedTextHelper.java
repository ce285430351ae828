/*
 * Static wrappers that create a PrecomputedText.Params builder from a TextPaint and call build on
 * a builder.
 */
package app.core;

import android.text.PrecomputedText;
import android.text.TextPaint;

public abstract class PrecomputedTextHelper {
    public static PrecomputedText.Params.Builder createParams(TextPaint textPaint) {
        return new PrecomputedText.Params.Builder(textPaint);
    }

    public static void buildParams(PrecomputedText.Params.Builder builder) {
        builder.build();
    }
}
