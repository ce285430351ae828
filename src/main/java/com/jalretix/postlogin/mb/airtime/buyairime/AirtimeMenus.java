/*
 * Builds the airtime purchase screen with a tab per submenu. onCreate binds and styles the header,
 * source-account dropdown, balance, radio and frame views. It then reads the account number from a
 * secure preference, sets up the dropdown and balance, and finally calls setupTabs. setupTabs
 * turns the airtimeSubMenusArray resource into tab items, opens the first tab directly and then
 * attaches a ResultDispatcher for later selections. openTab clears the frame and starts a
 * ProviderResponseHandler or a PaymentFormPresenter, setting the static
 * AppConstants2.featureFlag32 to match. Both back paths reset that flag to booleanFlags[0] before
 * leaving.
 */
package com.jalretix.postlogin.mb.airtime.buyairime;

import app.core.AccountDataHelper;
import app.core.AccountList;
import app.core.AccountStrings;
import app.core.AppConstants2;
import app.core.DiagnosticInfo;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.JsonObject;
import app.core.ParseUtils;
import app.core.PaymentFormPresenter;
import app.core.ProviderResponseHandler;
import app.core.ResourceKeys;
import app.core.ResultDispatcher;
import app.core.StringConstants;
import app.core.StringDecoder;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class AirtimeMenus extends TimedActivity implements View.OnClickListener {


    public String screenTitle = StringDecoder.decode(-194647702544065l);
    public TextView headerTitle, srcAccountLabel, availableBalanceText, accountBalanceText, frameHeaderTitleText;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public RadioGroup menuRadioGroup;
    public TabLayout menuTabLayout;
    public RadioButton serviceOneRadio, serviceTwoRadio;
    public android.graphics.Typeface headerTypeface, bodyTypeface, labelTypeface;
    public FrameLayout screenFrame;
    /**
     * Raw list filled by setupTabs; openTab casts each entry to DiagnosticInfo and indexes it by
     * tab position, so list order must match tab order.
     */
    public ArrayList tabItems;
    /**
     * Position of the tab that setupTabs selects and opens first.
     */
    public static final int initialIndex = 0;
    /**
     * Filled in onCreate by parsing the secure account preference, then passed to
     * DropdownHelper.loadAccountBalance.
     */
    public String accountNumber;
    public String selectedMenuName;
    /**
     * Reassigned from StringConstants.encodedStrings33 on every openTab call; only element 0 is
     * compared.
     */
    public String[] optionLabels;
    public String selectedMenuTitle;

    public AirtimeMenus() {

        // Constructor
        StringDecoder.decode(-194651997511361l);
        accountNumber = StringDecoder.decode(-194656292478657l);
        selectedMenuName = StringDecoder.decode(-194660587445953l);
        selectedMenuTitle = StringDecoder.decode(-194664882413249l);
        int menuIndex = ResourceKeys.intDefaults[0];

        new AccountList();

        new AccountList();

        new AccountList();

        StringDecoder.decode(-194669177380545l);

        new JsonObject();
        StringDecoder.decode(-182909556924097l);
        StringDecoder.decode(-194673472347841l);
        StringDecoder.decode(-194677767315137l);
    }

    public final void setupTabs() {

        try {
            final String[] tabInfoArray = getResources().getStringArray(R.array.airtimeSubMenusArray);
            tabItems = AccountDataHelper.buildMenuItems(tabInfoArray, null, ResourceKeys.menuListOptions[2], ResourceKeys.booleanFlags[1]);
            // populateTabs uses labelTypeface, which onCreate loads before it calls setupTabs.
            DialogUtils.populateTabs(menuTabLayout, tabItems, labelTypeface, this);

            // getTabAt(initialIndex) returns null when no tabs were built. The exception lands in
            // the catch, and the tab listener is then never added.
            final TabLayout.Tab initialTab = menuTabLayout.getTabAt(initialIndex);
            initialTab.select();
            final int tabPosition = menuTabLayout.getSelectedTabPosition();
            if (tabPosition == initialIndex) {
                // The listener is registered only after this point, so selecting the initial tab does not
                // reach it. The first tab's content is opened directly instead.
                openTab(tabPosition);
            }

            // Added last, after the initial tab is open; any exception earlier in this method
            // skips it, leaving tab changes unhandled.
            menuTabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 1));
        } catch (Exception aException) {
            final String[] localDefs = app.core.DialogUtils.encodedStringArray;
            try {
                final String appPrimKey = AppConstants2.primaryKey;
            }catch (Exception e){

            }
        }
    }

    public final void openTab(int aTabPosition) {

        try {

            // A position beyond the list throws here and lands in the catch, so no views change
            // and the previous selection fields stay.
            final DiagnosticInfo tabObj = (DiagnosticInfo) tabItems.get(aTabPosition);
            selectedMenuTitle = tabObj.title;
            selectedMenuName = tabObj.code;

            optionLabels = StringConstants.encodedStrings33;

            // Clearing the frame and hiding the radio group come before the block check, so a
            // blocked menu leaves an empty frame with the radio group hidden.
            screenFrame.removeAllViews();
            menuRadioGroup.setVisibility(View.GONE);
            if (AccountDataHelper.isMenuBlocked(this, selectedMenuName)) {
                return;
            }

            // Comparison ignores case; a tab whose code is null throws here and ends in the catch
            // with the frame already cleared.
            if (selectedMenuName.equalsIgnoreCase(optionLabels[0])) {
                // featureFlag32 is static, so the value chosen here stays visible after this
                // activity until a back path resets it.
                AppConstants2.featureFlag32 = ResourceKeys.booleanFlags[1];
                final ProviderResponseHandler myFeaturesObj = new ProviderResponseHandler();
                // The handler receives the dropdown, balance text and radio group that this
                // activity bound in onCreate, so those views must be set before any tab opens.
                myFeaturesObj.setup(selectedMenuTitle, selectedMenuName, sourceAccountSpinner, accountBalanceText, menuRadioGroup, AccountStrings.decodedTable77[0], this);
            } else {
                AppConstants2.featureFlag32 = ResourceKeys.booleanFlags[0];
                final PaymentFormPresenter createBenefObj = new PaymentFormPresenter();
                // decodedTable77[0] is passed as both of the first two arguments.
                createBenefObj.startFlow(AccountStrings.decodedTable77[0], AccountStrings.decodedTable77[0], this);
            }
        } catch (Exception aException) {
            final String[] localDefs = app.core.DialogUtils.encodedStringArray;
            try {
                final String appPrimKey = AppConstants2.primaryKey;
            }catch (Exception e){

            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // The flag is reset before super.onBackPressed, so it is already back at
            // booleanFlags[0] when the activity finishes.
            AppConstants2.featureFlag32 = ResourceKeys.booleanFlags[0];
            super.onBackPressed();
        }catch (Exception e){

        }
    }

    @Override
    public void onClick(View aViewObject) {

        try {
            if (aViewObject.getId() == R.id.hdrBack) {
                AppConstants2.featureFlag32 = ResourceKeys.booleanFlags[0];
                // Calls the superclass method directly, bypassing this class's onBackPressed
                // override, so the flag reset on the line before is what keeps the header back
                // arrow in step with the back key.
                AirtimeMenus.super.onBackPressed();
            }

        } catch (Exception aException) {
            final String[] localDefs = app.core.DialogUtils.encodedStringArray;
            try {
                final String appPrimKey = AppConstants2.primaryKey;
            }catch (Exception exe){

            }
        }
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Window preparation runs before super.onCreate and setContentView, as on the result
        // screen.
        DialogUtils.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        try {

            final ImageView hdrBackObj = (ImageView) findViewById(R.id.hdrBack);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            srcAccountLabel = (TextView) findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = (MaterialAutoCompleteTextView) findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceText = (TextView) findViewById(R.id.tvAvailBal);
            accountBalanceText = (TextView) findViewById(R.id.tvAccBalance);
            frameHeaderTitleText = (TextView) findViewById(R.id.frmHeaderTitle);
            menuTabLayout = (TabLayout) findViewById(R.id.tabMenusLay);
            menuRadioGroup = (RadioGroup) findViewById(R.id.menusRadioGrp);
            serviceOneRadio = (RadioButton) findViewById(R.id.radioServOne);
            serviceTwoRadio = (RadioButton) findViewById(R.id.radioServTwo);
            screenFrame = (FrameLayout) findViewById(R.id.screenFrameLay);

            findViewById(R.id.hdrBack).setOnClickListener(this);

        } catch (Exception aException) {
            aException.printStackTrace();
        }
        // Separate from the binding block: if a findViewById cast fails there, this block still
        // runs and throws on the null views, skipping setupTabs.
        try {

            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            labelTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            DialogUtils.applyScreenSetting(this, ResourceKeys.screenSettingKey);
            // Replaces the initial value set at declaration with the buyAirtime resource string
            // before it is shown in the header.
            screenTitle = getResources().getString(R.string.buyAirtime);
            final String addBenefTextObj = getResources().getString(R.string.savBen);
            headerTitle.setTypeface(headerTypeface);
            headerTitle.setText(screenTitle);
            srcAccountLabel.setTypeface(labelTypeface);
            sourceAccountSpinner.setTypeface(bodyTypeface);
            availableBalanceText.setTypeface(labelTypeface);
            accountBalanceText.setTypeface(labelTypeface);
            // The balance view starts with the srcwithcurremptyBal text; the same view is handed
            // to the dropdown and balance helpers below.
            accountBalanceText.setText(getResources().getString(R.string.srcwithcurremptyBal));
            frameHeaderTitleText.setTypeface(labelTypeface);
            frameHeaderTitleText.setText(getResources().getString(R.string.beneficiaryDetails));
            serviceOneRadio.setTypeface(labelTypeface);
            serviceTwoRadio.setTypeface(labelTypeface);
            serviceOneRadio.setText(getResources().getString(R.string.ownMbNo));
            serviceTwoRadio.setText(getResources().getString(R.string.othMbNo));

            final String compressedString = DialogUtils.readSecurePreference(this, ResourceKeys.accountPreferenceKey);
            // The stored preference is read and passed through ParseUtils.parseValue, and the
            // result becomes the account used for the balance lookup.
            accountNumber = ParseUtils.parseValue(compressedString);

            // The dropdown is set up before the balance load, and both receive the same balance
            // view.
            DropdownHelper.setupAccountSpinner(sourceAccountSpinner, accountBalanceText, this);
            DropdownHelper.loadAccountBalance(this, accountBalanceText, sourceAccountSpinner, accountNumber, ResourceKeys.booleanFlags[0]);
            // Called last because setupTabs opens the first tab at once, and openTab needs the
            // frame, radio group, dropdown, balance view and labelTypeface already in place.
            setupTabs();

        } catch (Exception aException) {
            final String[] localDefs = app.core.DialogUtils.encodedStringArray;
            try {
                final String appPrimKey = AppConstants2.primaryKey;
            }catch (Exception ex){

            }
        }
    }
}
