/*
 * Opens a dropdown when a view is clicked, choosing what to show from a mode fixed at
 * construction. Mode 1 shows the account list held in SpinnerHelper.filteredList, either as an
 * inline dropdown or through SpinnerHelper's account picker dialog. Every other mode builds a
 * SpinnerItemAdapter from two string arrays and opens it on the target autocomplete view. Each
 * click first passes the activity to ActivityTracker.prepare. It then replaces the static adapter
 * in SpinnerHelper, so the most recent click owns that shared adapter.
 */
package app.core;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.othserv.loans.LoanRequest;

import java.io.Serializable;
import java.util.ArrayList;

public final class DropdownViewClick implements View.OnClickListener {
    /**
     * Only the first constructor sets 1; the second takes any value, with 0, 2 and 3 requiring the
     * activity to be a LoanRequest, FragmentHost or BaseActivity.
     */
    public final int mode;
    public final Activity activity;
    public final boolean enabled;
    /**
     * Holds a String[] of item values in every mode except 1, where it is the
     * MaterialAutoCompleteTextView the account list opens on.
     */
    public final Object dropdownValue;

    /**
     * A String[] of sub-values paired with the item values, or in mode 1 the String account value
     * given to the picker dialog.
     */
    public final Serializable serialValue;
    public final TextView targetView;

    /**
     * Always builds a mode 1 listener, the only mode that reads SpinnerHelper.filteredList.
     */
    public DropdownViewClick(Activity activity, TextView textView, MaterialAutoCompleteTextView dropdown, String value, boolean enabled) {
        this.mode = 1;
        this.activity = activity;
        this.enabled = enabled;
        this.dropdownValue = dropdown;
        this.serialValue = value;
        this.targetView = textView;
    }

    @Override
    public final void onClick(View view) {
        TextView target = this.targetView;
        boolean enabled = this.enabled;
        Serializable serialValue = this.serialValue;
        Activity activity = this.activity;
        Object dropdownValue = this.dropdownValue;
        switch (this.mode) {
            case 0: {
                // The cast throws ClassCastException unless the listener was built with a
                // LoanRequest activity.
                LoanRequest loanRequest = (LoanRequest) activity;
                ActivityTracker.prepare(loanRequest);
                String[] values = (String[]) dropdownValue;
                String[] subValues = (String[]) serialValue;
                // Replaces the shared static adapter on every click, so any adapter from an
                // earlier click is dropped.
                SpinnerHelper.suggestionAdapter = new SpinnerItemAdapter(values, subValues, enabled, loanRequest);
                android.widget.AutoCompleteTextView dropdown = (AppCompatAutoCompleteTextView) target;
                // A threshold of 1 lets filtering start from the first typed character.
                dropdown.setThreshold(1);
                dropdown.setAdapter(SpinnerHelper.suggestionAdapter);
                // Dismissing before showing closes any popup that is already open, so the popup
                // reopens with the new adapter.
                dropdown.dismissDropDown();
                dropdown.showDropDown();
                return;
            }
            case 1:
                ActivityTracker.prepare(activity);
                // With enabled false the accounts appear as an inline dropdown; with enabled true
                // a picker dialog opens instead.
                if (!enabled) {
                    ArrayList list = SpinnerHelper.filteredList;
                    boolean flag = Constants.flagTable[1];
                    // All three adapter flags share the single value at flagTable[1].
                    boolean[] flags = {flag, flag, flag};
                    String label = Constants.labelTable[0];
                    SpinnerHelper.accountAdapter = new AccountSpinnerAdapter(list, flags, label, activity);
                    MaterialAutoCompleteTextView dropdown = (MaterialAutoCompleteTextView) dropdownValue;
                    dropdown.setThreshold(1);
                    dropdown.setAdapter(SpinnerHelper.accountAdapter);
                    dropdown.dismissDropDown();
                    dropdown.showDropDown();
                    return;
                }
                ArrayList list = SpinnerHelper.filteredList;
                // The dialog title comes from the selSrcAcc string resource.
                String string = activity.getResources().getString(R.string.selSrcAcc);
                boolean flag = Constants.flagTable[1];
                boolean[] flags = {flag, flag, flag};
                String label = Constants.labelTable[0];
                String accountValue = (String) serialValue;
                TextView dropdown = target;
                SpinnerHelper.showAccountPickerDialog((MaterialAutoCompleteTextView) dropdownValue, null, list, accountValue, string, dropdown, flags, label, activity);
                return;
            case 2:
                FragmentHost fragmentHost = (FragmentHost) activity;
                ActivityTracker.prepare(fragmentHost);
                String[] values2 = (String[]) dropdownValue;
                String[] subValues2 = (String[]) serialValue;
                SpinnerHelper.suggestionAdapter = new SpinnerItemAdapter(values2, subValues2, enabled, fragmentHost);
                // Unlike mode 0, this cast needs the target to be a MaterialAutoCompleteTextView,
                // not just an AppCompatAutoCompleteTextView.
                android.widget.AutoCompleteTextView dropdown2 = ((MaterialAutoCompleteTextView) target);
                dropdown2.setThreshold(1);
                dropdown2.setAdapter(SpinnerHelper.suggestionAdapter);
                dropdown2.dismissDropDown();
                dropdown2.showDropDown();
                return;
            case 3:
                BaseActivity baseActivity = (BaseActivity) activity;
                ActivityTracker.prepare(baseActivity);
                String[] values3 = (String[]) dropdownValue;
                String[] subValues3 = (String[]) serialValue;
                SpinnerHelper.suggestionAdapter = new SpinnerItemAdapter(values3, subValues3, enabled, baseActivity);
                android.widget.AutoCompleteTextView dropdown3 = ((MaterialAutoCompleteTextView) target);
                dropdown3.setThreshold(1);
                dropdown3.setAdapter(SpinnerHelper.suggestionAdapter);
                dropdown3.dismissDropDown();
                dropdown3.showDropDown();
                return;
            // Any mode outside 0 to 3, including negative values, uses the activity without
            // casting it.
            default:
                ActivityTracker.prepare(activity);
                String[] values4 = (String[]) dropdownValue;
                String[] subValues4 = (String[]) serialValue;
                SpinnerHelper.suggestionAdapter = new SpinnerItemAdapter(values4, subValues4, enabled, activity);
                android.widget.AutoCompleteTextView dropdown4 = (MaterialAutoCompleteTextView) target;
                dropdown4.setThreshold(1);
                dropdown4.setAdapter(SpinnerHelper.suggestionAdapter);
                dropdown4.dismissDropDown();
                dropdown4.showDropDown();
                return;
        }
    }

    /**
     * The target passed here is an AppCompatAutoCompleteTextView, but modes 2, 3 and the default
     * branch cast it further to MaterialAutoCompleteTextView.
     */
    public DropdownViewClick(Activity activity, String[] values, String[] subValues, boolean enabled, AppCompatAutoCompleteTextView appCompatAutoCompleteTextView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dropdownValue = values;
        this.serialValue = subValues;
        this.enabled = enabled;
        this.targetView = appCompatAutoCompleteTextView;
    }
}
