/*
 * Binds one beneficiary row for BeneficiaryAdapter. The constructor looks up the row's text views,
 * buttons and layouts by id, sets which controls start visible or hidden, and applies a bold or
 * regular typeface to each. Typefaces come from DialogUtils.loadTypeface and are written back onto
 * the adapter, so the adapter's typeface fields hold whatever the most recent holder loaded. All
 * setup runs in one try block. A failure at any step stops setup at that point and leaves the
 * later fields unset, and nothing is thrown to the caller.
 */
package app.core;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Keeps the views that binding needs later. Bank name, account type and the close icon are looked
 * up only inside the constructor and are not kept.
 */
public final class BenefitViewHolder extends ItemViewHolder3 {

    public TextView tvBeneficiaryPrefix;
    public TextView tvBenName;
    public TextView tvBenAccountNum;
    public TextView tvBenServiceName;
    public TextView tvAddedDate;
    public ImageView menuIcon;
    public LinearLayout detailsRowLayout;
    public LinearLayout subDetailsRowLayout;
    public Button payBtn;
    public Button deleteBtn;
    public Button editBtn;
    public LinearLayout viewLayout;
    public LinearLayout viewLayoutOne;
    public TextView tvDesc;

    public BenefitViewHolder(BeneficiaryAdapter cashPlusBenAdapter, View view) {
        super(view);
        try {
            DialogUtils.loadTypeface(cashPlusBenAdapter.context,
                    ResourceKeys.labelKeys[1]);
            DialogUtils.loadTypeface(cashPlusBenAdapter.context,
                    ResourceKeys.labelKeys[5]);
            // The regular face (labelKeys[2]) and bold face (labelKeys[7]) are stored on the
            // adapter because the setTypeface calls below read them back from there.
            cashPlusBenAdapter.appTypefaceRegular = DialogUtils.loadTypeface(
                    cashPlusBenAdapter.context, ResourceKeys.labelKeys[2]);
            cashPlusBenAdapter.appTypefaceBold = DialogUtils.loadTypeface(
                    cashPlusBenAdapter.context, ResourceKeys.labelKeys[7]);
            DialogUtils.loadTypeface(cashPlusBenAdapter.context,
					ResourceKeys.labelKeys[6]);
            this.tvBeneficiaryPrefix = view.findViewById(R.id.tvBenNamePrefix);
            this.tvBenName = view.findViewById(R.id.tvBenName);
            TextView tvBankName = view.findViewById(R.id.tvBankName);
            this.tvBenAccountNum = view.findViewById(R.id.tvBenAccNo);
            this.tvBenServiceName = view.findViewById(R.id.tvTrfServName);
            // The service name is forced visible, and the delete button and menu icon are forced
            // hidden, whatever the inflated layout declared.
            this.tvBenServiceName.setVisibility(View.VISIBLE);
            this.tvAddedDate = view.findViewById(R.id.tvBenAddDate);
            TextView tvAccType = view.findViewById(R.id.tvAccNoType);
            this.menuIcon = view.findViewById(R.id.menuIcon);

            view.findViewById(R.id.closeIcon);
            this.payBtn = view.findViewById(R.id.payBtn);
            this.deleteBtn = view.findViewById(R.id.deleteBtn);
            this.deleteBtn.setVisibility(View.GONE);
            this.editBtn = view.findViewById(R.id.editBtn);
            this.detailsRowLayout = view.findViewById(R.id.detailsRowLay);
            this.subDetailsRowLayout = view.findViewById(R.id.subDetailsRowLay);
            this.viewLayout = view.findViewById(R.id.viewLay);
            this.viewLayoutOne = view.findViewById(R.id.viewLayOne);

            this.menuIcon.setVisibility(View.GONE);
            this.tvDesc = view.findViewById(R.id.tvDesc);
            // Names and all three buttons get the bold face. Account, bank, type, date, service
            // and description lines get the regular face.
            this.tvBeneficiaryPrefix.setTypeface(cashPlusBenAdapter.appTypefaceBold);
            this.tvBenName.setTypeface(cashPlusBenAdapter.appTypefaceBold);
            tvBankName.setTypeface(cashPlusBenAdapter.appTypefaceRegular);
            this.tvBenAccountNum.setTypeface(cashPlusBenAdapter.appTypefaceRegular);
            tvAccType.setTypeface(cashPlusBenAdapter.appTypefaceRegular);
            this.tvBenServiceName.setTypeface(cashPlusBenAdapter.appTypefaceRegular);
            this.tvAddedDate.setTypeface(cashPlusBenAdapter.appTypefaceRegular);
            this.tvDesc.setTypeface(cashPlusBenAdapter.appTypefaceRegular);
            this.payBtn.setTypeface(cashPlusBenAdapter.appTypefaceBold);
            this.deleteBtn.setTypeface(cashPlusBenAdapter.appTypefaceBold);
            this.editBtn.setTypeface(cashPlusBenAdapter.appTypefaceBold);
        } catch (Exception e) {
            String[] table = DialogUtils.textTable;
            try {
                String text = AppStrings.defaultText;
			} catch (Exception ignored) {
			}
        }
    }
}
