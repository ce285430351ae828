package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps a field's fixed prefix by kind: 0 is a mobile number field, which always starts with the
 * country code that the screen put in DialogUtils.currentNumber before attaching the watcher (a
 * number typed or pasted without it gets it in front; the cursor stays at the end).
 */
public final class AmountTextWatcher implements TextWatcher {
    public final EditText input;
    public final int kind;
    private int editStart;
    private int editBefore;
    private int editCount;

    public AmountTextWatcher(EditText input, int kind) {
        this.input = input;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        editStart = start;
        editBefore = before;
        editCount = count;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String prefix = StringUtils.nullToEmpty(DialogUtils.currentNumber);
        String text = s.toString();
        if (prefix.isEmpty() || text.startsWith(prefix)) {
            return;
        }
        // A partly deleted prefix is put back whole; any other text gets the prefix in front.
        String digits = prefix.startsWith(text) ? "" : text;
        if (editCount == 0 && editBefore > 0 && editStart < prefix.length()) {
            int kept = editStart + Math.max(0, prefix.length() - editStart - editBefore);
            digits = text.substring(Math.min(text.length(), kept));
        }
        input.removeTextChangedListener(this);
        input.setText(prefix + digits);
        input.setSelection(input.getText().length());
        input.addTextChangedListener(this);
    }
}
