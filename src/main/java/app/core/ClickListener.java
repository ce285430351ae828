package app.core;

import android.content.Intent;
import android.view.View;

/**
 * The four icons of one dashboard account page (AccountSliderAdapter), by kind: 0 the account's
 * details, 1 show or hide its balance, 2 its QR code, 3 share its name and number. Each works on
 * the account at the page's position; the bank's answer comes back to the adapter's accept.
 */
public final class ClickListener implements View.OnClickListener {
    public final AccountSliderAdapter adapter;
    public final int position;
    public final int kind;

    public ClickListener(AccountSliderAdapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        JsonObject account = adapter.getAccountAt(position);
        if (account == null) {
            return;
        }
        adapter.pendingIndex = position;
        adapter.selectionMap = account;
        adapter.accountAlias = ParseUtils.toTrimmedString(account.get(ResourceKeys.accountAliasKey));
        switch (kind) {
            case 0:
                adapter.fetchAccounts(StringTables.encodedTable054[0]);
                return;
            case 1:
                // balanceHidden is true while the balance is shown (showBalances sets it).
                if (adapter.balanceHidden[position]) {
                    adapter.refreshBalances();
                } else {
                    adapter.checkSelectedAccount();
                }
                return;
            case 2:
                adapter.fetchAccounts(StringTables.encodedTable144[0]);
                return;
            default:
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                share.putExtra(Intent.EXTRA_TEXT, adapter.accountAlias + "\n"
                        + ParseUtils.toTrimmedString(account.get(ResourceKeys.accountNumberKey)));
                adapter.hostActivity.startActivity(Intent.createChooser(share, null));
        }
    }
}
