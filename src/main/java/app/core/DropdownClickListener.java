/*
 * Handles a click on an account dropdown field by offering a list of accounts. Each branch first
 * reports the interaction to SessionGuard, then follows one of two paths chosen by useSelection.
 * When it is false, a new AccountSpinnerAdapter over DropdownHelper.accounts is stored in the
 * shared DropdownHelper.accountAdapter, attached to the text view, and the popup is reopened. When
 * it is true, DropdownHelper.showPicker opens a picker titled from a string resource and seeded
 * with selectedValue. The account list, item flags and icon key are read from static state in
 * DropdownHelper and ResourceKeys on every click.
 */
package app.core;

import android.view.View;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public final class DropdownClickListener implements View.OnClickListener {
    /**
     * Chooses the switch branch in onClick: 0 takes the first case and any other value takes the
     * default, and both shown branches run the same steps.
     */
    public final int mode;
    public final HostActivity context;
    /**
     * False rebuilds and shows an inline adapter on the text view; true hands the field to
     * showPicker instead.
     */
    public final boolean useSelection;
    public final MaterialAutoCompleteTextView textView;
    /**
     * Used only on the picker path, where it is passed as the current choice; the adapter path
     * ignores it.
     */
    public final String selectedValue;

    public DropdownClickListener(HostActivity context, boolean useSelection, MaterialAutoCompleteTextView textView, String selectedValue, int mode) {
        this.mode = mode;
        this.context = context;
        this.useSelection = useSelection;
        this.textView = textView;
        this.selectedValue = selectedValue;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                // Reported before any dropdown work, on both paths of this branch.
                SessionGuard.onInteraction(this.context);
                boolean isFrom = useSelection;
                HostActivity context = this.context;
                if (!isFrom) {
                    ArrayList fromAccountList2 = DropdownHelper.accounts;
                    boolean[] flags2 = ResourceKeys.dropdownFlags;
                    boolean flag2 = flags2[1];
                    // All three item flags copy dropdownFlags[1]; for example, flags {true, false}
                    // give {false, false, false}.
                    boolean[] itemFlags2 = {flag2, flag2, flag2};
                    String accountDropdownIconKey2 = ResourceKeys.dropdownKeys[0];
                    AccountSpinnerAdapter fromAdapter = new AccountSpinnerAdapter(fromAccountList2, itemFlags2, accountDropdownIconKey2, context);
                    // The adapter goes into the shared static field before it is attached, so it
                    // stays reachable through DropdownHelper after this listener returns.
                    DropdownHelper.accountAdapter = fromAdapter;
                    // A threshold of 1 lets filtering start after one typed character.
                    this.textView.setThreshold(1);
                    this.textView.setAdapter(DropdownHelper.accountAdapter);
                    // Dismissing before showing makes the popup reopen with the new adapter's
                    // items even if it was already open.
                    this.textView.dismissDropDown();
                    this.textView.showDropDown();
                    return;
                }
                ArrayList fromAccountList = DropdownHelper.accounts;
                String title = context.getResources().getString(R.string.selSrcAcc);
                boolean[] flags = ResourceKeys.dropdownFlags;
                boolean flag = flags[1];
                boolean[] itemFlags = {flag, flag, flag};
                String accountDropdownIconKey = ResourceKeys.dropdownKeys[0];
                MaterialAutoCompleteTextView materialAutoCompleteTextView = this.textView;
                // The picker gets the field, the shared account list, the current value, the
                // localized title, the item flags and the icon key; the two nulls are passed
                // through unchanged.
                DropdownHelper.showPicker(materialAutoCompleteTextView, null, fromAccountList, this.selectedValue, title, null, itemFlags, accountDropdownIconKey, this.context);
                return;
            default:
                // Covers every mode other than 0.
                SessionGuard.onInteraction(this.context);
                boolean isFrom2 = useSelection;
                HostActivity context2 = this.context;
                // Same flow as mode 0, with the to-account list.
                if (!isFrom2) {
                    ArrayList toAccountList = DropdownHelper.accounts;
                    boolean[] flags3 = ResourceKeys.dropdownFlags;
                    boolean flag3 = flags3[1];
                    boolean[] itemFlags3 = {flag3, flag3, flag3};
                    String accountDropdownIconKey3 = ResourceKeys.dropdownKeys[0];
                    AccountSpinnerAdapter toAdapter = new AccountSpinnerAdapter(toAccountList, itemFlags3, accountDropdownIconKey3, context2);
                    DropdownHelper.accountAdapter = toAdapter;
                    this.textView.setThreshold(1);
                    this.textView.setAdapter(DropdownHelper.accountAdapter);
                    this.textView.dismissDropDown();
                    this.textView.showDropDown();
                    return;
                }
                ArrayList toAccountList2 = DropdownHelper.accounts;
                String title2 = context2.getResources().getString(R.string.selSrcAcc);
                boolean[] flags4 = ResourceKeys.dropdownFlags;
                boolean flag4 = flags4[1];
                boolean[] itemFlags4 = {flag4, flag4, flag4};
                String accountDropdownIconKey4 = ResourceKeys.dropdownKeys[0];
                MaterialAutoCompleteTextView materialAutoCompleteTextView2 = this.textView;
                DropdownHelper.showPicker(materialAutoCompleteTextView2, null, toAccountList2, this.selectedValue, title2, null, itemFlags4, accountDropdownIconKey4, this.context);
                return;
        }
    }
}
