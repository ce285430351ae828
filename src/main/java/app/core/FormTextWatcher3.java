/*
 * Text watcher that links a DynamicBillerEnquiryForm's input to the form's submit state. The index
 * picks a branch inside each callback.
 */
package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryForm;

/**
 * Every edit of the form's input calls updateSubmitState, whatever the index. Only afterTextChanged
 * acts. beforeTextChanged and onTextChanged do nothing.
 */
public final class FormTextWatcher3 implements TextWatcher {
    public final DynamicBillerEnquiryForm form;
    /**
     * Selects the switch branch in each callback; 0, 1 and any other value, negative or larger,
     * all reach a branch, so no index is rejected.
     */
    public final int index;

    public FormTextWatcher3(DynamicBillerEnquiryForm form, int index) {
        this.index = index;
        this.form = form;
    }

    private final void textEditHook1(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void textEditHook2(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void textEditHook3(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void textEditHook4(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void textEditHook5(int i, int i2, int i3, CharSequence charSequence) {
    }

    private final void textEditHook6(int i, int i2, int i3, CharSequence charSequence) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // afterTextChanged runs once the Editable already holds the new text, so updateSubmitState
        // sees the edited value rather than the one before it.
        switch (this.index) {
            case 0:
                this.form.updateSubmitState();
                return;
            case 1:
                this.form.updateSubmitState();
                return;
            default:
                this.form.updateSubmitState();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.index) {
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        switch (this.index) {
            default:
                return;
        }
    }
}
