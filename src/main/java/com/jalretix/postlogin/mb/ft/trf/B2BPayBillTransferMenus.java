/*
 * Builds the business paybill transfer screen: a header, a source-account dropdown with its
 * balance, and a row of tabs whose selection swaps the form shown below. onCreate binds the views,
 * registers a callback, loads typefaces and the intent extras, and styles the header and dropdown.
 * Only then does it call loadTabs, which needs those views and the secondary typeface. loadTabs
 * selects the first tab and calls selectTab directly before it attaches the tab listener.
 * selectTab writes the static AppConstants2.featureFlag32, which the till and B2C screens write as
 * well.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.DiagnosticInfo;
import app.core.JsonObject;
import app.core.DropdownHelper;
import app.core.OnceOffPayBillFragment;
import app.core.ContainingDeclaration;
import app.core.DialogUtils;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.StringConstants;
import app.core.ActionRunnable;
import app.core.AppConstants2;
import app.core.ResultDispatcher;
import app.core.ResourceKeys;
import app.core.PaymentFormPresenter;
import app.core.TimedActivity;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles its own back-button clicks; tab changes are routed through a separate ResultDispatcher.
 */
public class B2BPayBillTransferMenus extends TimedActivity implements View.OnClickListener {

    /**
     * Decides where the back button leads; onCreate replaces it with the launching intent's extra.
     */
    public boolean returnToMenu;
    public Typeface primaryTypeface, secondaryTypeface;
    /**
     * Placeholder until onCreate sets it to the paybill title resource.
     */
    public String title = StringDecoder.decode(-210341513043649L);

    public TextView headerTitle, sourceAccountLabel, availableBalanceText, accountBalanceText, formHeaderTitle;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public LinearLayout sourceDetailsLayout;
    public TabLayout menuTabs;
    public FrameLayout screenFrame;
    /**
     * One entry per tab, built in loadTabs; selectTab indexes it with the tab position to read the
     * entry's title and code.
     */
    public ArrayList<DiagnosticInfo> menuItems;
    /**
     * Serves as the index of the first tab and as the index into typeNames of the code that opens
     * the once-off form.
     */
    public static final int defaultTabIndex = 0;
    public String selectedType, selectedName;
    /**
     * Filled in selectTab; only its first entry is compared.
     */
    public String[] typeNames;

    public B2BPayBillTransferMenus() {
        StringDecoder.decode(-210345808010945L);
        StringDecoder.decode(-210350102978241L);
        // Placeholders until selectTab fills both from the chosen tab.
        selectedType = StringDecoder.decode(-210354397945537L);
        selectedName = StringDecoder.decode(-210358692912833L);
        // The back-button default that stays in place if onCreate stops before reading the extra.
        returnToMenu = ResourceKeys.booleanValues[1];
        int transactionsFor = ResourceKeys.intValues[0];
        new DiagnosticInfo();
        new DiagnosticInfo();
        new DiagnosticInfo();
        StringDecoder.decode(-210362987880129L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-210367282847425L);
        StringDecoder.decode(-210371577814721L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);
        // A failed lookup is printed and creation goes on, but a later call on a missing view
        // throws in the second block and skips the rest of setup, loadTabs included.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);

            headerTitle = findViewById(R.id.hdrTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceText = findViewById(R.id.tvAvailBal);
            accountBalanceText = findViewById(R.id.tvAccBalance);
            formHeaderTitle = findViewById(R.id.frmHeaderTitle);
            menuTabs = findViewById(R.id.tabMenusLay);

            sourceDetailsLayout = findViewById(R.id.srcDetailsLay);
            screenFrame = findViewById(R.id.screenFrameLay);
            LinearLayout footerLayout = findViewById(R.id.ftrLay);

            backButton.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs between the two blocks, so it happens even if view binding failed; this screen
        // passes 7, the till and B2C screens pass 8 and 9.
        ActivityHelper.registerCallback(this, new ActionRunnable(7, this));

        try {

            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            // The fonts at indexes 2 and 7 become the primary and secondary typefaces used below.
            primaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            secondaryTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            // Overrides the constructor default with the value the launching intent carries.
            returnToMenu = DialogUtils.getBooleanExtraValue(this, ResourceKeys.returnToMenuKey);
            DialogUtils.getIntExtraValue(this, (ResourceKeys.transactionsForKey));

            title = getResources().getString(R.string.B2BPaybillNumberTitle);
            String savedBe = getResources().getString(R.string.savBen);

            // Header and dropdown text use the primary face; labels, balances and the form header
            // use the secondary one.
            headerTitle.setTypeface(primaryTypeface);
            headerTitle.setText(title);
            sourceAccountLabel.setTypeface(secondaryTypeface);
            sourceAccountSpinner.setTypeface(primaryTypeface);
            availableBalanceText.setTypeface(secondaryTypeface);
            accountBalanceText.setTypeface(secondaryTypeface);
            formHeaderTitle.setTypeface(secondaryTypeface);

            ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, (ResourceKeys.storedValueKey)));

            formHeaderTitle.setText(getResources().getString(R.string.beneficiaryDetails));
            // Fills the dropdown and the balance text; that same dropdown is handed to the
            // transfer flow and to every form selectTab builds.
            DropdownHelper.loadCachedValues(sourceAccountSpinner, availableBalanceText, this);

            new ContainingDeclaration(6).attachTransferFlow(sourceDetailsLayout, sourceAccountSpinner, this);

            // Comes last because it needs secondaryTypeface and the bound tab and frame views.
            loadTabs();

        } catch (Exception ignored) {
        }

    }

    /**
     * Builds tab entries from the ftSubMenusArray resource, shows them as tabs and opens the first
     * one.
     */
    public final void loadTabs() {
        try {
            String[] menuArray = getResources().getStringArray(R.array.ftSubMenusArray);

            menuItems = AccountDataHelper.buildListItems(menuArray, null, ResourceKeys.listOptions[2], ResourceKeys.booleanValues[1]);
            DialogUtils.setupTabs(menuTabs, menuItems, secondaryTypeface, this);

            TabLayout.Tab selectedTab = menuTabs.getTabAt(defaultTabIndex);

            // If no tab exists at index 0, this throws, the catch ends loadTabs, and no listener
            // is attached.
            Objects.requireNonNull(selectedTab).select();

            int selectedTabPosition = menuTabs.getSelectedTabPosition();

            // The listener is attached only after this selection, so it never receives this first
            // change; selectTab(0) is therefore called here to show the first form.
            if (selectedTabPosition == defaultTabIndex) {
                selectTab(selectedTabPosition);
            }

            // Later tab changes go through ResultDispatcher with code 2; the sibling screens use 3
            // and 4.
            menuTabs.addOnTabSelectedListener(new ResultDispatcher(this, 2));
        } catch (Exception ignored) {
        }
    }

    /**
     * Shows the form for the tab at selectedTabPosition; an out-of-range position throws in get
     * before anything is changed.
     */
    public final void selectTab(int selectedTabPosition) {
        try {
            this.selectedName = (menuItems.get(selectedTabPosition).title);
            this.selectedType = (menuItems.get(selectedTabPosition).code);
            this.typeNames = (StringConstants.encodedStrings26);
            // Cleared before the permission check, so a refused tab leaves the frame empty instead
            // of still showing the previous tab's form.
            screenFrame.removeAllViews();

            // A true result means access is refused and no form is built.
            boolean permissionDenied = AccountDataHelper.checkAccessPermission(this, selectedType);
            if (permissionDenied) {
                return;
            }
            // The match ignores case; only the first typeNames code opens the once-off fragment,
            // and every other code goes to the presenter.
            if (selectedType.equalsIgnoreCase(typeNames[defaultTabIndex])) {
                // The static flag gets booleanValues[0] here and booleanValues[1] in the other
                // branch, before either form is created.
                AppConstants2.featureFlag32 = ResourceKeys.booleanValues[0];

                // The fragment gets the same dropdown that onCreate filled.
                OnceOffPayBillFragment fragment = new OnceOffPayBillFragment(sourceAccountSpinner);
                DialogUtils.replaceFragment(fragment, selectedName, this);
            } else {
                AppConstants2.featureFlag32 = ResourceKeys.booleanValues[1];
                PaymentFormPresenter presenter = new PaymentFormPresenter();
                // Passes entry 19 of decodedTable64; the till and B2C screens pass entries 21 and
                // 5 with the same other arguments.
                presenter.configureView(sourceAccountSpinner, ResourceKeys.intValues[5], StringTables2.decodedTable64[19], this);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Only the header back button is handled: it opens the dashboard when returnToMenu is true and
     * otherwise closes this screen.
     */
    @Override
    public void onClick(View v) {
        try {
            if (v.getId() == R.id.hdrBack) {
                if (returnToMenu) {
                    ActivityNavigator.startDashboard(this);
                } else {
                    finish();
                }
            }
        } catch (Exception ignored) {
        }
    }
}
