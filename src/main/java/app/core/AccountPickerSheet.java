package app.core;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

/**
 * The account list that DefaultSourceAccountSelection shows, as a sheet over the current screen
 * (PaymentSender, action 8 with confirm on). A tapped row is picked as on that screen: its position
 * is kept (DialogUtils.pinAttemptCount) and its account becomes SpinnerHelper.baseKey, and the sheet
 * closes.
 */
public final class AccountPickerSheet extends BaseSheetFragment implements ItemClickListener.Handler {
    public final String accounts;
    public RecyclerView accountList;
    public TextView titleView;
    public ImageView closeButton;

    public AccountPickerSheet(String accounts) {
        this.accounts = accounts;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        restoreInstanceState(savedInstanceState);
        View root = inflater.inflate(R.layout.bottomsheetdiallay, container, false);
        try {
            accountList = root.findViewById(R.id.comRecyList);
            titleView = root.findViewById(R.id.hdrTitle);
            closeButton = root.findViewById(R.id.closeImage);
            titleView.setTypeface(FontLoader.loadTypeface(requireContext(), ResourceKeys.fontNames[1]));
            titleView.setText(getString(R.string.selAcc));
            closeButton.setOnClickListener(view -> dismissSheet());
            // The same list, adapter and tap rule as DefaultSourceAccountSelection (SpinnerHelper.setupSourceAccounts).
            boolean readOnly = ResourceKeys.booleanValues[1];
            SpinnerHelper.filteredList = SpinnerHelper.loadAccountList(accounts);
            accountList.setLayoutManager(new LinearLayoutManager(requireContext(), 1, false));
            accountList.setNestedScrollingEnabled(false);
            accountList.setAdapter(new SourceAccountAdapter(SpinnerHelper.filteredList, readOnly, requireActivity()));
            if (!readOnly) {
                accountList.addOnItemTouchListener(new ItemClickListener(requireContext(), this));
            }
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
        }
        return root;
    }

    @Override
    public void onItemClick(int position) {
        SpinnerHelper.baseKey = DropdownClickListener2.labelOf(SpinnerHelper.filteredList.get(position));
        DialogUtils.pinAttemptCount = position;
        dismissSheet();
    }
}
