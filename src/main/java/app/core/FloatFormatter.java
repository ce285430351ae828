package app.core;

import com.google.android.material.slider.LabelFormatter;

/**
 * Turns a float into display text; the format is up to each implementation. It is the label
 * formatter of Material's sliders.
 */
public interface FloatFormatter extends LabelFormatter {
    String format2(float value);

    @Override
    default String getFormattedValue(float value) {
        return format2(value);
    }
}
