/*
 * Handles a click in a dropdown list. It reads the item at the clicked position from
 * SpinnerHelper's shared filtered list, stores that item's code as the shared base key and shows
 * it in the dropdown. Unless a stored boolean preference is set, it then starts a login flow.
 */
package app.core;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.postlogin.mb.ft.trf.ownft.OwnAccountTransfer;

public final class TransferItemClick implements AdapterView.OnItemClickListener {
    public final TextView accountName;
    public final MaterialAutoCompleteTextView dropdown;
    public final OwnAccountTransfer transfer;
    public final String summaryView;

    public TransferItemClick(MaterialAutoCompleteTextView dropdown, OwnAccountTransfer transfer, String summaryView, TextView accountName) {
        this.dropdown = dropdown;
        this.transfer = transfer;
        this.accountName = accountName;
        this.summaryView = summaryView;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        // The adapter position indexes the shared filteredList directly, so that list must match
        // the shown rows in order; clicking the third row reads filteredList.get(2).
        CommonItem currencyItem = (CommonItem) SpinnerHelper.filteredList.get(i);

        // The code is normalised through nullToEmpty before it is written to both the shared key
        // and the dropdown text.
        String code = StringUtils.nullToEmpty(currencyItem.code);

        SpinnerHelper.baseKey = code;
        dropdown.setText(code);
        // When the PREF_KEY preference is true, the click only updates the key and the text;
        // otherwise the login flow receives the account view, the summary and the new key.
        if (!DialogUtils.getBooleanPref(transfer, Constants.PREF_KEY)) {
            new AuthResultHandler().startLogin(transfer, accountName, summaryView, SpinnerHelper.baseKey);
        }
    }
}
