package app.core;

import android.text.Editable;
import android.text.TextWatcher;

import com.jalretix.postlogin.mb.cards.blockcards.BlockCardForm;

/**
 * Watches BlockCardForm's date field (mode 0) and additional-details field (mode 1): after each
 * change the submit button is rechecked against the required reason and date.
 */
public final class BlockCardTextWatcher implements TextWatcher {
    public final BlockCardForm form;
    public final int mode;

    public BlockCardTextWatcher(BlockCardForm form, int mode) {
        this.form = form;
        this.mode = mode;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable text) {
        form.updateSubmitButton();
    }
}
