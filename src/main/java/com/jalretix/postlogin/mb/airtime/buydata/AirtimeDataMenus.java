/*
 * Drives a tabbed menu screen where the user picks a source account and then a sub-menu whose flow
 * is drawn into a shared frame. onCreate binds the views, applies typefaces and fills the account
 * picker, then calls setupTabs. setupTabs builds the tabs from a string array, selects the second
 * tab and hands its position to selectSubMenu. selectSubMenu sends the chosen item to one of two
 * flows and sets the shared Defaults.featureFlag32 to match. Both back paths reset that flag
 * before leaving.
 */
package com.jalretix.postlogin.mb.airtime.buydata;

import app.core.AccountList;
import app.core.AccountStrings;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.Defaults;
import app.core.FontLoader;
import app.core.ListUtil;
import app.core.PaymentFormPresenter;
import app.core.ProviderResponseHandler;
import app.core.RequestCodes;
import app.core.RequestParams;
import app.core.ResultDispatcher;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.DiagnosticInfo;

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

/**
 * The activity is also the click listener for the header back view, which onCreate wires to
 * onClick.
 */
public class AirtimeDataMenus extends BaseActivity2 implements View.OnClickListener {

    public TextView headerTitle, srcAccountText, availableBalanceText, accountBalanceText, headerTitleText;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TabLayout menuTabLayout;
    public FrameLayout screenFrameLayout;
    public RadioGroup menusRadioGroup;
    public RadioButton serviceOneRadio, serviceTwoRadio;
    public static final int defaultTabIndex;


    public ArrayList subMenus;

    /**
     * The initial pageTitle is replaced in onCreate by a string resource before it is shown in the
     * header.
     */
    public String selectedAccount, pageTitle = StringDecoder.decode(-194931170385601L);

    public Typeface titleTypeface, bodyTypeface, spinnerTypeface;

    /**
     * selectSubMenu fills selectedMenuId from the item's title and selectedMenuName from its code,
     * and only the code decides which flow starts.
     */
    public String selectedMenuId, selectedMenuName;
    public String [] menuNames;
    static {
        defaultTabIndex = 0;
    }

    /**
     * Gives selectedAccount, selectedMenuName and selectedMenuId starting values before onCreate
     * runs; onCreate overwrites selectedAccount from storage.
     */
    public AirtimeDataMenus() {
        StringDecoder.decode(-194935465352897L);
        this.selectedAccount = StringDecoder.decode(-194939760320193L);
        this.selectedMenuName = StringDecoder.decode(-194944055287489L);
        this.selectedMenuId = StringDecoder.decode(-194948350254785L);
        int intValue = Constants.intValues[0];
        new AccountList();
          new AccountList();
          new AccountList();
        StringDecoder.decode(-194952645222081L);
        new RequestParams();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-194956940189377L);
        StringDecoder.decode(-194961235156673L);
    }


    /**
     * Needs menuTabLayout and bodyTypeface already set, so it runs only at the end of onCreate;
     * getTabAt(1) needs at least two entries in the array, or the null result throws and setup
     * stops in the catch.
     */
    public final void setupTabs() {
        try {
            this.subMenus = ListUtil.buildListItems(this.getResources().getStringArray(R.array.airtimeSubMenusArray), null, Constants.listOptions[2], Constants.flagValues[1]);
            FontLoader.setupTabs(this.menuTabLayout, this.subMenus, this.bodyTypeface, this);
            this.menuTabLayout.getTabAt(1).select();
            final int selectedTabPosition = this.menuTabLayout.getSelectedTabPosition();
            // The programmatic selection happens before any listener is attached, so the first
            // sub-menu is opened here by a direct call; the listener added next handles only later
            // tab changes.
            if (selectedTabPosition == 1) {
                this.selectSubMenu(selectedTabPosition);
            }

            this.menuTabLayout.addOnTabSelectedListener(new ResultDispatcher(this, 0));
        }
        catch (Exception ex) {
            String encodedString;
            try {
                String[] table = FontLoader.messageTable;
                encodedString = Defaults.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    /**
     * position indexes subMenus, so it must be a valid tab position.
     */
    public final void selectSubMenu(final int position) {
        try {
            selectedMenuId = ((DiagnosticInfo) subMenus.get(position)).title;
            selectedMenuName = ((DiagnosticInfo) subMenus.get(position)).code;
            menuNames = RequestCodes.encodedStrings33;
            // Clears whatever the previous tab drew and hides the radio group, so each tab starts
            // from an empty frame; only the first flow below is given the radio group.
            screenFrameLayout.removeAllViews();
            menusRadioGroup.setVisibility(View.GONE);

            // A flow starts only when checkAccessPermission returns false; when it returns true
            // the frame is left empty.
            if (!ListUtil.checkAccessPermission(this,selectedMenuName)){
                // The code is compared to menuNames[0] ignoring case, so a code that differs only
                // in letter case still takes this branch: featureFlag32 becomes flagValues[1] and
                // ProviderResponseHandler gets the account picker, balance text and radio group.
                // Every other code sets flagValues[0] and starts PaymentFormPresenter.
                if (selectedMenuName.equalsIgnoreCase(menuNames[0])) {
                    Defaults.featureFlag32 = Constants.flagValues[1];
                    (new ProviderResponseHandler()).setup(selectedMenuId, selectedMenuName, sourceAccountSpinner,
                            accountBalanceText, menusRadioGroup, AccountStrings.decodedTable77[1], this);
                } else {
                     Defaults.featureFlag32 = Constants.flagValues[0];
                     (new PaymentFormPresenter()).startFlow(AccountStrings.decodedTable77[1],AccountStrings.decodedTable77[1], this);
                }
            }
        }
        catch (Exception ex) {
            String encodedString;
            try {
                String[] table = FontLoader.messageTable;
                encodedString = Defaults.primaryKey;
            }
            catch (Exception ex2) {}
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Resets the flag that the first flow may have set, so it does not carry past this
            // screen.
            Defaults.featureFlag32 = Constants.flagValues[0];
            super.onBackPressed();
        }
        catch (Exception ex) {}
    }

    @Override
    public void onClick(final View view) {
        try {
            // Only the header back view is handled; clicks from any other view return without
            // effect.
            if (view.getId() != R.id.hdrBack) {
                return;
            }
        }
        catch (Exception ex) {
            String encodedString;
            try {
                String[] table = FontLoader.messageTable;
                encodedString = Defaults.primaryKey;
            }
            catch (Exception ex2) {}
            return;
        }
        try {
            // Repeats the onBackPressed reset and calls the superclass directly, so the header
            // back view ends the screen the same way as the system back key.
            Defaults.featureFlag32 = Constants.flagValues[0];
            super.onBackPressed();
        }
        catch (Exception ex) {}
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // FontLoader.initializeApp runs before super.onCreate and before the layout is set.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.commonhdrtabmenuswithfrmlay);

        try {
            // A failed lookup here is only printed; any field left unset makes its first use in
            // the next block throw, and that block's catch ends setup.
            final ImageView imageView = (ImageView) this.findViewById(R.id.hdrBack);
            this.headerTitle = (TextView) this.findViewById(R.id.hdrTitle);
            this.srcAccountText = (TextView) this.findViewById(R.id.tvSrcAcc);
            this.sourceAccountSpinner = this.findViewById(R.id.autoComSrcAccsSpin);
            this.availableBalanceText = (TextView) this.findViewById(R.id.tvAvailBal);
            this.accountBalanceText = (TextView) this.findViewById(R.id.tvAccBalance);
            this.headerTitleText = (TextView) this.findViewById(R.id.frmHeaderTitle);
            this.menuTabLayout = (TabLayout) this.findViewById(R.id.tabMenusLay);
            this.menusRadioGroup = (RadioGroup) this.findViewById(R.id.menusRadioGrp);
            this.serviceOneRadio = (RadioButton) this.findViewById(R.id.radioServOne);
            this.serviceTwoRadio = (RadioButton) this.findViewById(R.id.radioServTwo);
            this.screenFrameLayout = (FrameLayout) this.findViewById(R.id.screenFrameLay);
            this.findViewById(R.id.hdrBack).setOnClickListener((View.OnClickListener) this);
        }
        catch (Exception ex3) {
            ex3.printStackTrace();
        }

        try {
            // fontNames[1] is used for the header, fontNames[2] for the account picker and
            // fontNames[7] for the other text; the loads of fontNames[5] and fontNames[6] keep no
            // result.
            this.titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            final Typeface typeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            this.spinnerTypeface = typeface;

            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            final Typeface bodyTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            this.bodyTypeface = bodyTypeface;
            FontLoader.loadTypeface(this, Constants.fontNames[6]);
            FontLoader.getIntExtraValue(this, Constants.extraKey);

            pageTitle =  this.getResources().getString(R.string.buyAirtimeBundle);

            String providerName = this.getResources().getString(R.string.savBen);
            this.headerTitle.setTypeface(this.titleTypeface);
            this.headerTitle.setText((CharSequence) pageTitle);
            this.srcAccountText.setTypeface(bodyTypeface);
            this.sourceAccountSpinner.setTypeface(typeface);
            this.availableBalanceText.setTypeface(bodyTypeface);
            this.accountBalanceText.setTypeface(bodyTypeface);
            this.accountBalanceText.setText((CharSequence)this.getResources().getString(R.string.srcwithcurremptyBal));
            this.headerTitleText.setTypeface(bodyTypeface);
            this.headerTitleText.setText((CharSequence)this.getResources().getString(R.string.beneficiaryDetails));

            this.serviceOneRadio.setTypeface(bodyTypeface);
            this.serviceTwoRadio.setTypeface(bodyTypeface);
            this.serviceOneRadio.setText((CharSequence)this.getResources().getString(R.string.ownMbNo));
            this.serviceTwoRadio.setText((CharSequence)this.getResources().getString(R.string.othMbNo));
            // The stored account goes through nullToEmpty before setupActivityClick receives it.
            selectedAccount = FontLoader.loadStoredValue(this, Constants.selectedAccountKey);
            selectedAccount = StringUtils.nullToEmpty(selectedAccount);
            // The cached entries are loaded into the picker before its click handling is set up.
            SpinnerHelper.loadCachedValues(this.sourceAccountSpinner, this.accountBalanceText, this);
            SpinnerHelper.setupActivityClick(this,  this.accountBalanceText, this.sourceAccountSpinner, selectedAccount, Constants.flagValues[0]);
            // Runs last, because the flow it may start uses the picker, the balance text and the
            // typefaces set above.
            this.setupTabs();

        }
        catch (Exception ex2) {
            String encodedString;
            try {
                String[] table = FontLoader.messageTable;
                encodedString = Defaults.primaryKey;
            }
            catch (Exception ex4) {}
        }
    }
}
