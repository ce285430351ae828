package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * A beneficiary row of BeneficiaryAdapter4 (benlistrowlay): the name's initials, account, amount lines,
 * nickname and details, the pay/edit buttons, the row (info) area, and the delete/close icon that
 * switches between the collapsed and the expanded (delete) panels.
 */
public final class BeneficiaryHolder extends ItemViewHolder3 {
    public final TextView titleView;
    public final TextView accountView;
    public final TextView balanceView;
    public final TextView nameView;
    public final TextView amountView;
    public final TextView detailView;
    public final Button editButton;
    public final Button payButton;
    public final View infoButton;
    public final ImageView actionIcon;
    public final View deleteArea;
    public final View collapsedPanel;
    public final View expandedPanel;

    public BeneficiaryHolder(BeneficiaryAdapter4 adapter, View view) {
        super(view);
        // As in the other beneficiary rows, each new holder loads the fonts that the adapter's rows share.
        adapter.regularTypeface = DialogUtils.loadTypeface(adapter.hostActivity, ResourceKeys.labelKeys[2]);
        adapter.boldTypeface = DialogUtils.loadTypeface(adapter.hostActivity, ResourceKeys.labelKeys[7]);
        titleView = view.findViewById(R.id.tvBenNamePrefix);
        accountView = view.findViewById(R.id.tvBenAccNo);
        balanceView = view.findViewById(R.id.tvAccNoType);
        nameView = view.findViewById(R.id.tvBenName);
        amountView = view.findViewById(R.id.tvTrfServName);
        detailView = view.findViewById(R.id.tvDesc);
        editButton = view.findViewById(R.id.editBtn);
        payButton = view.findViewById(R.id.payBtn);
        infoButton = view.findViewById(R.id.detailsRowLay);
        actionIcon = view.findViewById(R.id.menuIcon);
        deleteArea = view.findViewById(R.id.subDetailsRowLay);
        collapsedPanel = view.findViewById(R.id.viewLay);
        expandedPanel = view.findViewById(R.id.viewLayOne);
        for (TextView text : new TextView[]{accountView, balanceView, amountView, detailView}) {
            text.setTypeface(adapter.regularTypeface);
        }
        for (TextView text : new TextView[]{titleView, nameView, editButton, payButton}) {
            text.setTypeface(adapter.boldTypeface);
        }
    }
}
