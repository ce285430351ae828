package app.core;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * A beneficiary row of BeneficiaryAdapter3 (benlistrowlay): initials, provider name, number, amount
 * and value lines, the three actions (pay, edit, delete) and the chain/close icon that switches
 * between the collapsed row and the expanded one with its action panel.
 */
public final class BenViewHolder extends ItemViewHolder3 {
    public final TextView nameText;
    public final TextView providerText;
    public final TextView numberText;
    public final TextView amountText;
    public final TextView valueText;
    public final View firstAction;
    public final View secondAction;
    public final View thirdAction;
    public final ImageView expandIcon;
    public final View detailsPanel;
    public final View collapsedPanel;
    public final View expandedPanel;

    public BenViewHolder(BeneficiaryAdapter3 adapter, View view) {
        super(view);
        // As in the other beneficiary rows, each new holder loads the fonts that the adapter's rows share.
        adapter.regularTypeface = DialogUtils.loadTypeface(adapter.activity, ResourceKeys.labelKeys[2]);
        adapter.boldTypeface = DialogUtils.loadTypeface(adapter.activity, ResourceKeys.labelKeys[7]);
        nameText = view.findViewById(R.id.tvBenNamePrefix);
        providerText = view.findViewById(R.id.tvBenName);
        numberText = view.findViewById(R.id.tvBenAccNo);
        amountText = view.findViewById(R.id.tvTrfServName);
        valueText = view.findViewById(R.id.tvDesc);
        firstAction = view.findViewById(R.id.payBtn);
        secondAction = view.findViewById(R.id.editBtn);
        thirdAction = view.findViewById(R.id.deleteBtn);
        expandIcon = view.findViewById(R.id.menuIcon);
        detailsPanel = view.findViewById(R.id.subDetailsRowLay);
        collapsedPanel = view.findViewById(R.id.viewLay);
        expandedPanel = view.findViewById(R.id.viewLayOne);
        for (TextView text : new TextView[]{numberText, amountText, valueText}) {
            text.setTypeface(adapter.regularTypeface);
        }
        nameText.setTypeface(adapter.boldTypeface);
        providerText.setTypeface(adapter.boldTypeface);
    }
}
