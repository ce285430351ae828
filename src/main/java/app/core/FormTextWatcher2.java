/*
 * Watches text edits on a DynamicBillerEnquiryConfirmForm field and asks the form to re-evaluate
 * its submit button. The kind given at construction picks when that happens. Kinds 0 to 3 call
 * updateSubmitButtonState after each edit. Any other kind calls it during onTextChanged instead.
 * beforeTextChanged does no work.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryConfirmForm;

public final class FormTextWatcher2 implements TextWatcher {
    public final int kind;
    public final DynamicBillerEnquiryConfirmForm form;

    public FormTextWatcher2(DynamicBillerEnquiryConfirmForm form, int kind) {
        this.kind=kind;
        this.form=form;
    }

    private final void beforeOtherTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void afterOtherTextChanged(Editable e) {
    }

    private final void beforeFirstTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void onFirstTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeSecondTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void onSecondTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeThirdTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void onThirdTextChanged(int start, int before, int count, CharSequence s) {
    }

    private final void beforeFourthTextChanged(int start, int count, int after, CharSequence s) {
    }

    private final void onFourthTextChanged(int start, int before, int count, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        // Every listed kind makes the same call. Kinds outside 0–3 match no case and do nothing
        // here, because onTextChanged covers them.
        switch (this.kind) {
                case 0:
                    this.form.updateSubmitButtonState();
                    break;
                case 1:
                    this.form.updateSubmitButtonState();
                    break;
                case 2:
                    this.form.updateSubmitButtonState();
                    break;
                case 3:
                    this.form.updateSubmitButtonState();
                    break;
            }

    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        int k = this.kind;
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is the inverse of afterTextChanged: kinds 0–3 do nothing here. As a result, each
        // watcher refreshes the button once per edit, mid-change for other kinds and after the
        // change for kinds 0–3.
        switch (this.kind) {
                case 0:
                case 1:
                case 2:
                case 3:
                    break;
                default:
                    this.form.updateSubmitButtonState();
                    break;
            }

    }
}
