/*
 * Shows a searchable list of saved beneficiaries and opens the add or view-all screens from its
 * buttons. The constructor stores the keys and a sorted copy of the given list. onCreateView binds
 * the views, hides the header and footer, styles the texts and passes the list, keys and views to
 * DialogUtils.updateSearchState. onClick then reads targetKey and accountList to start the next
 * screen.
 */
package app.core;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class BeneficiaryListFragment extends BaseFragment implements StringCallback, View.OnClickListener {

    /**
     * The constructor sets this, but onCreateView replaces it with FieldKeys.listKeys[15] before
     * it is used.
     */
    public String listKey;
    public final String headerKey;

    public BracketedList accountList = new BracketedList();
    public LinearLayout searchLayout;
    public TextView searchLabelView;
    public TextInputEditText searchInput;
    public RecyclerView recyclerView;
    public Button serviceOneButton;
    public Button serviceTwoButton;
    public Typeface bodyFont;
    public Typeface titleFont;
    public Typeface buttonFont;
    public TextView benTitleView;
    public TextView titleView;
    public TextView subtitleView;
    /**
     * Names the beneficiary target; onClick passes it both as a key and to BeneficiaryLabels for
     * the screen label.
     */
    public String targetKey;

    public String subtitleText;
    public String titleText;

    public BeneficiaryListFragment(BracketedList responseArray, String targetKey, String listKey) {
        // The arguments overwrite these encoded defaults for targetKey and listKey below, and
        // accountList is assigned twice more.
        this.targetKey = EncodedStrings.get(-196971279851201L);
        this.listKey = EncodedStrings.get(-196975574818497L);
        EncodedStrings.get(-196979869785793L);
        new JsonObject();
        EncodedStrings.get(-182909556924097L);
        headerKey = EncodedStrings.get(-196984164753089L);
        titleText = EncodedStrings.get(-196988459720385L);
        subtitleText = EncodedStrings.get(-196992754687681L);
        accountList = responseArray;
        this.listKey = listKey;
        this.targetKey = targetKey;
        // Replaces the raw list with one sorted ascending by FieldKeys.sortKeys[10]; the
        // no-argument constructor leaves accountList as the field's new BracketedList.
        accountList = AccountDataHelper.sortAscending(responseArray, FieldKeys.sortKeys[10]);
    }

    public BeneficiaryListFragment() {
        targetKey = EncodedStrings.get(-196945510047425L);
        listKey = EncodedStrings.get(-196949805014721L);
        EncodedStrings.get(-196954099982017L);
        new JsonObject();
        EncodedStrings.get(-182909556924097L);
        headerKey = EncodedStrings.get(-196958394949313L);
        titleText = EncodedStrings.get(-196962689916609L);
        subtitleText = EncodedStrings.get(-196966984883905L);
    }

    @Override
    public void accept(String response) {
        // Every response ends in the server error dialog.
        try {
            // throw null raises a NullPointerException, which the catch takes at once, so response
            // is never read.
            throw null;
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(getActivityHelper());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        DialogUtils.initializeApp(getActivityHelper());
        // Passing false returns the layout unattached, because the fragment framework adds the
        // view to container itself.
        View view = inflater.inflate(R.layout.commonbeneficiaryrecyfraglistlay, container, false);

        try {
            final LinearLayout ftrLay = view.findViewById(R.id.ftrLay);

            final ImageView hdrBack = view.findViewById(R.id.hdrBack);
            titleView = view.findViewById(R.id.hdrTitle);
            subtitleView = view.findViewById(R.id.hdrSubTitle);
            searchLayout = view.findViewById(R.id.searchLay);
            searchLabelView = view.findViewById(R.id.tvSearch);
            searchInput = view.findViewById(R.id.edtDetailsSearch);
            benTitleView = view.findViewById(R.id.benTitle);
            recyclerView = view.findViewById(R.id.comBenDetailsRecyList);
            serviceOneButton = view.findViewById(R.id.btnServOne);
            serviceTwoButton = view.findViewById(R.id.btnServTwo);

            final RelativeLayout hdrLay = view.findViewById(R.id.hdrLay);
            // The header bar and footer are hidden, but the title and subtitle views are still
            // filled in below.
            hdrLay.setVisibility(View.GONE);

            view.findViewById(R.id.hdrBack).setOnClickListener(this);
            view.findViewById(R.id.btnServTwo).setOnClickListener(this);
            view.findViewById(R.id.tvViewAll).setOnClickListener(this);
            view.findViewById(R.id.ftrLay).setVisibility(View.GONE);

            // Registers ActionRunnable(14, this) with the activity helper; any exception in this
            // block is swallowed, and setup goes on with the typeface step.
            ActivityHelper.registerCallback(getActivityHelper(), new ActionRunnable(14, this));
        } catch (Exception e) {
            String[] errorTexts = DialogUtils.errorTexts;
            try {
                String message = ErrorConstants.message;
            } catch (Exception e1) {

            }
        }

        // If an earlier lookup left a field null, its first use here throws, the outer catch ends
        // setup and the bare view is returned.
        try {
            titleFont = DialogUtils.loadTypeface(getActivityHelper(), ResourceKeys.fontNames[1]);
            bodyFont = DialogUtils.loadTypeface(getActivityHelper(), ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(getActivityHelper(), ResourceKeys.fontNames[5]);
            buttonFont = DialogUtils.loadTypeface(getActivityHelper(), ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(getActivityHelper(), ResourceKeys.fontNames[6]);
            titleText = getResources().getString(R.string.manageBen);
            // The subtitle comes from the hosting activity's extra under ResourceKeys.subtitleKey,
            // and a missing extra becomes an empty string.
            subtitleText = StringUtils.nullToEmpty(DialogUtils.getExtraString(getActivityHelper(), ResourceKeys.subtitleKey));

            titleView.setTypeface(titleFont);
            titleView.setText(titleText);

            subtitleView.setTypeface(bodyFont);
            subtitleView.setText(subtitleText);

            searchLabelView.setTypeface(bodyFont);
            searchLabelView.setText(getResources().getString(R.string.searchBen));
            // Only the input field is shown; its hint carries the search text while the label
            // stays hidden.
            searchLabelView.setVisibility(View.GONE);

            searchInput.setHint(getResources().getString(R.string.searchBen));
            searchLabelView.setText(getResources().getString(R.string.searchBen));
            searchInput.setTypeface(bodyFont);
            searchInput.setVisibility(View.VISIBLE);

            benTitleView.setTypeface(buttonFont);
            // The beneficiary heading reuses the subtitle text rather than a separate string.
            benTitleView.setText(subtitleText);

            serviceOneButton.setTypeface(buttonFont);
            serviceTwoButton.setTypeface(buttonFont);

            serviceTwoButton.setText(getResources().getString(R.string.addBen));
            // Replaces the listKey given to the constructor, so updateSearchState always receives
            // this key.
            listKey = FieldKeys.listKeys[15];

            try {
                // Fills the list, the search area and the service button from accountList. Success
                // returns here; failure falls through to the last return, so both outcomes return
                // the inflated view.
                DialogUtils.updateSearchState(accountList, EncodedStrings.get(-196997049654977L), ResourceKeys.listModes[3], serviceTwoButton, recyclerView, searchLayout, headerKey, listKey, EncodedStrings.get(-197005639589569L), ResourceKeys.listLabels[9], getActivityHelper());
                return view;
            } catch (Exception e) {
                String[] errorTexts = DialogUtils.errorTexts;
            }
        } catch (Exception e) {
            String[] errorTexts = DialogUtils.errorTexts;
            try {
                String message = ErrorConstants.message;
            } catch (Exception e1) {

            }
            return view;
        }

        try {
            String message = ErrorConstants.message;
        } catch (Exception e) {

        }
        return view;
    }

    @Override
    public void onClick(View view) {

        // Only btnServTwo and tvViewAll start screens; other ids, such as hdrBack, do nothing, and
        // any exception while starting a screen is swallowed.
        try {
            int id = view.getId();

            if (id == R.id.btnServTwo) {
                // Opens the add-beneficiary screen, titled with the addBen string and labelled
                // with the transfer label for targetKey.
                ActivityNavigator.startBillPayPayAddBeneficiary(getResources().getString(R.string.addBen), BeneficiaryLabels.getTransferLabel(getActivityHelper(), targetKey), targetKey, getActivityHelper());
            } else if (view.getId() == R.id.tvViewAll) {
                // Opens the view-all screen with the same label and with accountList formatted by
                // BracketedList.formatList.
                ActivityNavigator.startViewAllBillPayBenDetails(BeneficiaryLabels.getTransferLabel(getActivityHelper(), targetKey), BracketedList.formatList(accountList), targetKey, getActivityHelper());
            }
        } catch (Exception unused) {

        }
    }


}
