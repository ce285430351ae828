package app.core;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;

import java.util.Locale;

/**
 * Narrows a list to the text typed into its search field: a SearchController's (mode: which bind made
 * it), or a screen's own list (kind 7: BillerCompanyMenus.filterItems).
 */
public final class SearchTextWatcher implements TextWatcher {

    public final SearchController controller;
    public final int mode;
    public final Object screen;

    public SearchTextWatcher(SearchController controller, EditText input, int mode) {
        this.controller = controller;
        this.mode = mode;
        this.screen = null;
    }

    public SearchTextWatcher(int kind, Object screen) {
        this.controller = null;
        this.mode = kind;
        this.screen = screen;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String text = s == null ? "" : s.toString().trim();
        if (controller != null) {
            controller.filter(text);
        } else if (mode == 7) {
            // filterItems matches it against the lower-cased names
            ((BillerCompanyMenus) screen).filterItems(text.toLowerCase(Locale.getDefault()));
        }
    }
}
