/*
 * Reformats a TextInputEditText's content after each edit. The text is split on decoded
 * separators. The leading part is cleaned, capped at MaxCharCount and formatted with a Locale.US
 * DecimalFormat, and the trailing part is cut to integerDigits characters. afterTextChanged
 * chooses one of five branches by which decoded tokens the text contains, writes the result with
 * setText and then moves the cursor to the end. Every setText runs after the parsing in its
 * branch, so an exception thrown before it leaves the typed text as it was.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public final class CurrencyInputWatcher implements TextWatcher {
    /**
     * Caps the length of the part after the split: with 2, a trailing part "4567" becomes "45".
     */
    public final int integerDigits;
    public final TextInputEditText textField;
    /**
     * Sets how many leading characters are parsed as a long: with 9, a 12-character leading part
     * keeps only its first 9 before parsing.
     */
    public final int MaxCharCount;

    public CurrencyInputWatcher(TextInputEditText textInputField, int digits, int inputLimit) {
        this.textField = textInputField;
        this.integerDigits = digits;
        this.MaxCharCount = inputLimit;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Kept in a local so the finally block reattaches the watcher to the same field it was
        // removed from.
        TextInputEditText textInputField = this.textField;
        try {
            // Detach while the text is rewritten so the change does not re-trigger this watcher
            textInputField.removeTextChangedListener(this);
            String input = editable.toString();
            int wholeLength;
            // wholeLength is the length of the text before the first separator match; if the split
            // yields no element, indexing throws and the catch uses 0.
            try {
                wholeLength = input.split(StringDecoder.decode(-466162650095297L))[0].length();
            } catch (Exception e) {
                String fallback = Defaults.primaryKey;
                wholeLength = 0;
            }
            boolean hasSeparator = input.contains(StringDecoder.decode(-466175534997185L));
            int maxLength = this.MaxCharCount;
            int digits = this.integerDigits;
            // Both tokens are present: the trailing part is trimmed to integerDigits, and the
            // leading part is stripped by the decoded regex and capped before formatting.
            if (hasSeparator && input.contains(StringDecoder.decode(-466184124931777L))) {
                String[] parts = input.split(StringDecoder.decode(-466192714866369L));
                String fraction = StringDecoder.decode(-466205599768257L);
                // With no second part, the decoded default trailing text is kept.
                if (parts.length > 1) {
                    fraction = parts[1];
                }
                int fractionLength;
                try {
                    // An empty split array reaches parts[1] and throws, so the catch falls back to
                    // 0; parts[0] then throws at the cleaning step and the outer catch leaves the
                    // text unchanged.
                    fractionLength = parts.length != 1 ? parts[1].length() : 0;
                } catch (Exception e) {
                    String fallback = Defaults.primaryKey;
                    fractionLength = 0;
                }
                // Cut the fractional part down to the allowed number of digits
                if (fractionLength > digits) {
                    fraction = parts[1].substring(0, digits);
                } else if (fractionLength != 0) {
                    fraction = parts[1];
                }
                StringDecoder.decode(-466209894735553L);
                String whole = parts[0].replaceAll(StringDecoder.decode(-466214189702849L), StringDecoder.decode(-466222779637441L));
                // Long.parseLong throws NumberFormatException on non-digit input or on values
                // above Long.MAX_VALUE, so a MaxCharCount above 18 can still fail; the outer catch
                // then keeps the text as typed.
                long value = Long.parseLong(whole.length() > maxLength ? whole.substring(0, maxLength) : whole);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                decimalFormat.applyPattern(StringDecoder.decode(-466227074604737L));
                textInputField.setText(decimalFormat.format(value) + StringDecoder.decode(-466287204146881L) + fraction);
            } else if (wholeLength > 3 && !input.contains(StringDecoder.decode(-466295794081473L))
                    && input.contains(StringDecoder.decode(-466304384016065L))) {
                String[] parts = input.split(StringDecoder.decode(-466312973950657L));
                long value = Long.parseLong(parts[0]);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                decimalFormat.applyPattern(StringDecoder.decode(-466325858852545L));
                textInputField.setText(decimalFormat.format(value) + StringDecoder.decode(-466385988394689L) + parts[1]);
            } else if (input.contains(StringDecoder.decode(-466394578329281L))) {
                StringDecoder.decode(-466403168263873L);
                String cleaned = input.replaceAll(StringDecoder.decode(-466407463231169L), StringDecoder.decode(-466416053165761L));
                long value = Long.parseLong(cleaned.length() > maxLength ? cleaned.substring(0, maxLength) : cleaned);
                DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                decimalFormat.applyPattern(StringDecoder.decode(-466420348133057L));
                textInputField.setText(decimalFormat.format(value));
            } else if (!input.contains(StringDecoder.decode(-466480477675201L))) {
                if (input.trim().matches(StringDecoder.decode(-466527722315457L))) {
                    textInputField.setText(StringDecoder.decode(-466532017282753L));
                } else {
                    StringDecoder.decode(-466536312250049L);
                    long value = Long.parseLong(input);
                    DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
                    decimalFormat.applyPattern(StringDecoder.decode(-466540607217345L));
                    textInputField.setText(decimalFormat.format(value));
                }
            } else {
                // The remaining case re-joins the split parts with the trailing part trimmed to
                // integerDigits; the leading part is neither parsed nor formatted, and a decoded
                // string replaces it when the split is empty.
                String[] parts = input.split(StringDecoder.decode(-466489067609793L));
                String fraction = StringDecoder.decode(-466501952511681L);
                StringDecoder.decode(-466506247478977L);
                int fractionLength;
                try {
                    fractionLength = (parts.length != 0 && parts.length != 1) ? parts[1].length() : 0;
                } catch (Exception e) {
                    String fallback = Defaults.primaryKey;
                    fractionLength = 0;
                }
                if (fractionLength > digits) {
                    fraction = parts[1].substring(0, digits);
                } else if (fractionLength != 0) {
                    fraction = parts[1];
                }
                String whole;
                try {
                    whole = parts[0];
                } catch (Exception e) {
                    whole = StringDecoder.decode(-466510542446273L);
                }
                textInputField.setText(whole + StringDecoder.decode(-466519132380865L) + fraction);
            }
            try {
                // Puts the cursor after the trimmed text; any failure here is ignored and the new
                // text is kept.
                textInputField.setSelection(textInputField.getText().toString().trim().length());
            } catch (Exception e) {
                String fallback = Defaults.primaryKey;
            }
        } catch (NumberFormatException e) {
            String fallback = Defaults.primaryKey;
        } catch (Exception e) {
            String fallback = Defaults.primaryKey;
        } finally {
            // Reattaching in finally keeps the watcher active even after a parse or index
            // exception.
            textInputField.addTextChangedListener(this);
        }
    }

    /**
     * Both callbacks are no-ops; all reformatting happens in afterTextChanged once the edit is
     * complete.
     */
    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
