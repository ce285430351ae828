/*
 * Fragment for an empty-state screen: an icon, a title, a subtitle and a button that can start one
 * of three flows. The six-argument constructor supplies the texts, the record id, the action value
 * and type, and whether the button is shown. The no-argument one keeps the encoded defaults with
 * showAction false. onCreateView binds views and fonts, and a tap on the button runs handleAction,
 * which picks the flow from actionType.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

    public final class EmptyStateFragment2 extends BaseFragment implements View.OnClickListener {
    /**
     * Fixed at construction. When false, the button keeps whatever visibility the layout gives it,
     * because only the true case sets visibility.
     */
    public final boolean showAction;

    public String title = EncodedStrings.decode(-245259597160129L);
    public String subtitle = EncodedStrings.decode(-245263892127425L);
    public String recordId = EncodedStrings.decode(-245268187094721L);
    public String actionValue =  EncodedStrings.decode(-245276777029313L);
    public String actionType = EncodedStrings.decode(-245272482062017L);
    public Button actionButton;


    public Typeface subtitleTypeface;
    public ImageView iconView;
    public TextView titleView;
    public Typeface titleTypeface;
    public TextView subtitleView;


    /** The framework's constructor when it recreates the fragment: the encoded field defaults stay. */
    public EmptyStateFragment2() {
        this.showAction = false;
    }

    public EmptyStateFragment2(String title, String subtitle, String recordId, String actionValue, String actionType, boolean showAction) {
        boolean flag = ResourceKeys.flags[1];
        this.title = title;
        this.subtitle = subtitle;
        this.recordId = recordId;
        this.actionValue = actionValue;
        this.actionType = actionType;
        this.showAction = showAction;
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        DialogUtils.initializeApp(getActivity());
        View inflate = layoutInflater.inflate(R.layout.emptystatelay, viewGroup, false);
        // If a lookup fails, the stack trace is printed. The next block then fails on the unset
        // views and its own catch stops it, so the inflated view is still returned.
        try {
            this.iconView = (ImageView) inflate.findViewById(R.id.emptyStateIcon);
            this.titleView = (TextView) inflate.findViewById(R.id.emptyStateTitle);
            this.subtitleView = (TextView) inflate.findViewById(R.id.emptyStateSubTitle);
            this.actionButton = (Button) inflate.findViewById(R.id.btnServ);
            ((Button) inflate.findViewById(R.id.btnServ)).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //Typeface
        try {
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.fontNames[1]);
            this.subtitleTypeface = DialogUtils.loadTypeface(getActivity(), ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.fontNames[5]);
            // The subtitle uses the face from fontNames[2]. The title and the button use the face
            // from fontNames[7].
            this.titleTypeface = DialogUtils.loadTypeface(getActivity(), ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(getActivity(), ResourceKeys.fontNames[6]);
            this.titleView.setTypeface(this.titleTypeface);
            this.titleView.setText(StringUtils.nullToEmpty(this.title));
            this.subtitleView.setTypeface(this.subtitleTypeface);
            this.subtitleView.setText(StringUtils.nullToEmpty(this.subtitle));
            this.iconView.setImageResource(R.drawable.benemptystate);
            // The button label is always the addBen string resource, whatever actionType holds.
            this.actionButton.setText(requireContext().getString(R.string.addBen));
            this.actionButton.setTypeface(this.titleTypeface);
            if (this.showAction) {
                this.actionButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {}
        }

        return inflate;
    }








    /**
     * actionType is compared case-insensitively against actionTypes[0], [1] and [2], in that
     * order. The first match opens add-beneficiary with recordId and actionValue. The second
     * starts the beneficiary flow with actionValue only. The third passes the addBen label, a
     * transfer label built from recordId, and recordId to BillerPaymentHandler. Any other type
     * does nothing, and a null type throws inside the try and is dropped.
     */
    public final void handleAction() {
        String type = this.actionType;
        try {
            boolean equalsIgnoreCase = type.equalsIgnoreCase(ResourceKeys.actionTypes[0]);
            String value = this.actionValue;
            String id = this.recordId;
            if (equalsIgnoreCase) {
                new BeneficiaryController().openAddBeneficiary(id, value, getHostActivity());
            } else if (type.equalsIgnoreCase(ResourceKeys.actionTypes[1])) {
                new BeneficiaryController().startFlow(value, getHostActivity());
            } else if (type.equalsIgnoreCase(ResourceKeys.actionTypes[2])) {
                new BillerPaymentHandler(0).handleBillerAction(this.requireContext().getString(R.string.addBen), BeneficiaryLabels.getTransferLabel(this.getActivity(), id), id, this.getHostActivity());
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onClick(View view) {
        try {
            // Only the action button triggers handleAction. Clicks from other views are ignored,
            // and any exception is swallowed.
            if (view.getId() == R.id.btnServ) {
                handleAction();
            }
        } catch (Exception e) {
        }
    }
}
