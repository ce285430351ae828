package app.core;

import com.jalretix.postlogin.mb.cards.blockcards.BlockCardForm;

/**
 * A row picked in a picker sheet, by kind: 9 is where a card fraud happened on BlockCardForm (the
 * row's title goes into the reason field, the sheet closes and the submit button is rechecked).
 */
public final class OptionSelectListener implements ItemClickListener.Handler {
    public final int kind;
    public final Object target;

    public OptionSelectListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onItemClick(int position) {
        if (kind == 9) {
            BlockCardForm form = (BlockCardForm) target;
            form.fraudReasonInput.setText(((ListItem) form.options.get(position)).title);
            if (form.optionSheet != null) {
                form.optionSheet.dismiss();
            }
            form.updateSubmitButton();
        }
    }
}
