package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;

/**
 * Refreshes the biller form's submit button as its inputs change. Kinds 0-3 (text, date, dropdown
 * and phone inputs) refresh after the edit, kind 4 (the source account) during it, so each edit
 * refreshes once.
 */
public final class FieldTextWatcher implements TextWatcher {
    public final DynamicBillerForm form;
    public final int kind;

    public FieldTextWatcher(DynamicBillerForm form, int kind) {
        this.form = form;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (this.kind > 3) {
            this.form.updateButtonState();
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (this.kind <= 3) {
            this.form.updateButtonState();
        }
    }
}
