package app.core;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Keeps an amount field to at most maxDigits whole digits and maxDecimals digits after one point:
 * an edit that would break that is refused.
 */
public final class AmountInputFilter implements InputFilter {
    public final int maxDigits;
    public final int maxDecimals;

    public AmountInputFilter(int maxDigits, int maxDecimals) {
        this.maxDigits = maxDigits;
        this.maxDecimals = maxDecimals;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        String pattern = "\\d{0," + maxDigits + "}" + (maxDecimals > 0 ? "(\\.\\d{0," + maxDecimals + "})?" : "");
        return result.matches(pattern) ? null : "";
    }
}
