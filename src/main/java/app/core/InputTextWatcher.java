/*
 * Watches a TextInputEditText and reacts according to mode. Modes 0 and 1 run after each change
 * and switch the field's key listener between digits with a decimal point and plain digits,
 * depending on whether the text has reached a configured maximum amount. Mode 2 treats target as a
 * PesalinkAdapterHelper, rebuilds its pendingItems from items whose two label fields contain the
 * lowercased query, and shows or hides its RecyclerView to match. Only mode 2 reaches the before
 * and on change hooks, which call helpers with empty bodies.
 */
package app.core;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryForm;

import java.util.Locale;

public final class InputTextWatcher implements TextWatcher {

    public final int mode;
    public final Object target;

    /**
     * (non-Javadoc)
     * @see android.text.TextWatcher#beforeTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count,
                                        int after) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                onChangeEnd(start, count, after, s);
                break;
        }
    }

    /**
     * The watched field: modes 0 and 1 change its key listener, and mode 2 reads its current text
     * as the query.
     */
    public final TextInputEditText editText;

    public InputTextWatcher(Object target, TextInputEditText editText, int mode) {
        this.mode = mode;
        this.target = target;
        this.editText = editText;
    }

    /**
     * (non-Javadoc)
     * @see android.text.TextWatcher#onTextChanged(java.lang.CharSequence, int, int, int)
     */
    @Override
    public final void onTextChanged(CharSequence s, int start, int before,
                                    int count) {
        switch (mode) {
            case 0:
                break;
            case 1:
                break;
            case 2:
                onChangeRange(start, before, count, s);
                break;
        }
    }

    /**
     * (non-Javadoc)
     * @see android.text.TextWatcher#afterTextChanged(android.text.Editable)
     */
    @Override
    public final void afterTextChanged(Editable editable) {
        switch (mode) {
            case 0:
                Context hostActivity = (HostActivity) target;
                try {
                    // Plain digits, with no sign and no decimal point, are set only when the text
                    // is exactly amtMaxLen characters long and equals the integer
                    // maxAmtWithOutDeci as a string; any other non-empty text allows a decimal
                    // point. With amtMaxLen 6 and maxAmtWithOutDeci 999999, typing 999999 removes
                    // the decimal key. Empty text leaves the listener as it is, and any exception
                    // is swallowed.
                    if (editable.length() > 0) {
                        if (editable.toString().length() == hostActivity.getResources().getInteger(R.integer.amtMaxLen) && editable.toString().equalsIgnoreCase(String.valueOf(hostActivity.getResources().getInteger(R.integer.maxAmtWithOutDeci)))) {
                            this.editText.setKeyListener(DigitsKeyListener.getInstance(false, false));
                        } else {
                            this.editText.setKeyListener(DigitsKeyListener.getInstance(false, true));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            case 1:
                DynamicBillerEnquiryForm f = (DynamicBillerEnquiryForm) target;
                try {
                    // Same rule as mode 0, except the text is compared with the string resource
                    // maxAmtWithOutDeci instead of an integer resource.
                    if (editable.length() > 0) {
                        if (editable.toString().length() == f.getResources().getInteger(R.integer.amtMaxLen) && editable.toString().equalsIgnoreCase(f.getResources().getString(R.string.maxAmtWithOutDeci))) {
                            this.editText.setKeyListener(DigitsKeyListener.getInstance(false, false));
                        } else {
                            this.editText.setKeyListener(DigitsKeyListener.getInstance(false, true));
                        }
                    }
                } catch (Exception e) {
                }
                break;
            default: {
                // The query is lowercased with the default locale. labelA and labelB are lowercased
                // too.
                String text = editText.getText().toString().toLowerCase(Locale.getDefault());
                PesalinkAdapterHelper o = (PesalinkAdapterHelper) target;
                try {
                    text = text.toLowerCase(Locale.getDefault());
                    // pendingItems is replaced before filtering, so results never carry over from
                    // an earlier query; an empty query takes the whole items list itself.
                    o.pendingItems = new AccountList();

                    if (text.length() == 0) {
                        o.pendingItems = o.items;
                    } else {
                        // columnCount bounds the scan, not items.size(), so it must not exceed the
                        // list length; if get throws, the outer catch skips the visibility update.
                        // Each item is trimmed, parsed into a JsonObject kept in changeListeners,
                        // and its two labels are read through entries 9 and 7 of
                        // AccountStrings.decodedTable40.
                        for (int count = 0; count < o.columnCount; count++) {
                            String data = StringUtils.toTrimmedString(o.items.get(count));
                            o.changeListeners = (JsonObject) o.spacing.parse(data);
                            // labelA and labelB are static, so every helper instance shares them
                            // and each row overwrites the previous values.
                            PesalinkAdapterHelper.labelA = StringUtils.toTrimmedString(o.changeListeners.get(AccountStrings.decodedTable40[9]));
                            PesalinkAdapterHelper.labelA = PesalinkAdapterHelper.labelA.toLowerCase();
                            PesalinkAdapterHelper.labelB = StringUtils.toTrimmedString(o.changeListeners.get(AccountStrings.decodedTable40[7]));
                            PesalinkAdapterHelper.labelB = PesalinkAdapterHelper.labelB.toLowerCase();
                            if (PesalinkAdapterHelper.labelA.contains(text) || PesalinkAdapterHelper.labelB.contains(text)) {
                                o.pendingItems.add(o.changeListeners); // filter list to match query
                            }
                        }
                    }


                    // With matches, the list is shown in one of three ways: compactMode uses
                    // setupGrid, grouped passes the formatted list to setupAdapterForType with the
                    // first adapter type, and otherwise a vertical LinearLayoutManager with nested
                    // scrolling off hosts a BeneficiaryAdapter2. With no matches the list is
                    // hidden.
                    if (FontLoader.isNonEmpty(o.pendingItems)) {
                        o.recyclerView.setVisibility(View.VISIBLE);

                        if (o.compactMode) {
                            o.setupGrid(o.pendingItems, o.filterText);
                        } else if (o.grouped) {
                            FontLoader.setupAdapterForType(o.recyclerView, AccountList.formatList(o.pendingItems), Constants.adapterTypes[0], o.filterText, o.details);
                        } else {
                            try {
                                LinearLayoutManager layoutManager = new LinearLayoutManager(o.details, 1, false);
                                o.recyclerView.setLayoutManager(layoutManager);
                                o.recyclerView.setNestedScrollingEnabled(false);
                                String listString = AccountList.formatList(o.pendingItems);

                                BeneficiaryAdapter2 ad = new BeneficiaryAdapter2(o.details,listString, o.filterText);
                                o.recyclerView.setAdapter(ad);
                            } catch (Exception e) {
                                String tag = Defaults.primaryKey;
                            }
                        }
                    } else {
                        o.recyclerView.setVisibility(android.view.View.GONE);
                    }

                } catch (Exception e) {
                    String tag = Defaults.primaryKey;
                }
                break;
            }
        }
    }

    private void onChangeCommit(int start, int a, int b, CharSequence s){

    }

    private void onChangeStart(int start, int a, int b, CharSequence s) {

    }

    /**
     * Called by beforeTextChanged in mode 2; it has no body, so nothing happens before a change.
     */
    private void onChangeEnd(int start, int a, int b, CharSequence s) {

    }

    private void onChangePreview(int start, int a, int b, CharSequence s) {

    }

    /**
     * Called by onTextChanged in mode 2; it has no body.
     */
    private void onChangeRange(int start, int a, int b, CharSequence s) {

    }

    private void onChangeReset(int start, int a, int b, CharSequence s) {

    }
}
