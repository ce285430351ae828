/*
 * Hosts the tabbed transfer screen whose header shows the c2c or mobile money title, chosen by a
 * stored preference. onCreate binds the views, registers a TaskRunner callback, loads fonts and
 * launch extras, and then calls setupTabs. setupTabs builds the tab items from a string array,
 * selects the first tab and renders it through showTabScreen, and only then attaches a
 * ResultDispatcher for later selections. showTabScreen clears the frame and opens either a
 * beneficiary form or a payment form fed from intent extras, recording the branch in the shared
 * static AppConstants2.featureFlag32. The header back button goes to the dashboard or finishes,
 * depending on how the screen was launched.
 */
package com.jalretix.postlogin.mb.ft.trf;

import app.core.DiagnosticInfo;
import app.core.JsonObject;
import app.core.BeneficiaryFormFragment;
import app.core.DialogUtils;
import app.core.TaskRunner;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.StringConstants;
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
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class MobileMoneyTransferMenus extends TimedActivity implements View.OnClickListener {

    public TabLayout tabMenus;
    public FrameLayout screenFrame;
    public String screenTitle=StringDecoder.decode(-211204801470145L),menuCode,selectedTabName,accountNumber;
    /**
     * This is only a default; onCreate replaces it with the launch extra, and onClick reads it to
     * choose between the dashboard and finish().
     */
    public boolean launchedFromHome=ResourceKeys.boolFlags[1];
    public BracketedList accountData=new BracketedList();
    public String[] menuNames;
    /**
     * Filled by setupTabs. showTabScreen casts each entry to DiagnosticInfo and reads its title
     * and code, so this list must be built before any tab is shown.
     */
    public ArrayList tabItems;
    public Typeface regularFont,boldFont;
    public TextView titleView,headerTitle;public LinearLayout recentTrxDetailsLayout;
    public final String tagName;

    /**
     * Index of the tab that is selected and rendered when the screen opens.
     */
    public static final int DEFAULT_TAB=0;
    /**
     * Seeds menuCode, selectedTabName, accountNumber and tagName so they are non-null before
     * onCreate runs; the final tagName is later passed to the message dialog in showTabScreen.
     */
    public MobileMoneyTransferMenus(){
        StringDecoder.decode(-211209096437441L);
        StringDecoder.decode(-211213391404737L);
        menuCode=
         StringDecoder.decode(-211217686372033L);
        selectedTabName=StringDecoder.decode(-211221981339329L);
        int defaultIndex=ResourceKeys.intFlags[0];
        new BracketedList();
        new BracketedList();
        StringDecoder.decode(-211226276306625L);
        accountNumber=StringDecoder.decode(-211230571273921L);
        new JsonObject();
        StringDecoder.decode(-182909556924097L);
        StringDecoder.decode(-211234866241217L);
        tagName=StringDecoder.decode(-211239161208513L);
    }

    //Menu Tabs and their actions
    public final void setupTabs() {
        try {
            tabItems = AccountDataHelper.buildListItems(getResources().getStringArray(R.array.ftSubMenusArray), null, ResourceKeys.listOptions[2], ResourceKeys.boolFlags[1]);
            // boldFont must already be loaded, which is why onCreate calls this method after its
            // typeface block.
            DialogUtils.setupTabs(tabMenus,tabItems,boldFont, this);
            tabMenus.setTabMode(TabLayout.MODE_FIXED);
            tabMenus.setTabGravity(TabLayout.GRAVITY_FILL);
            // If the array yields no tabs, getTabAt returns null and this throws, so the catch
            // ends setup with an empty frame and no tab listener.
            tabMenus.getTabAt(DEFAULT_TAB).select();
            int selectedTabPosition=tabMenus.getSelectedTabPosition();

            if (selectedTabPosition==DEFAULT_TAB) {
                // The first screen is rendered directly because the listener is attached only
                // afterwards, so it never hears this initial selection.
                showTabScreen(selectedTabPosition);
            }

            // From here on, tab changes are delivered to ResultDispatcher with code 10.
            tabMenus.addOnTabSelectedListener(new ResultDispatcher(this,10));
        } catch (Exception e) {
        }
    }

    public final void showTabScreen(int tabItemIndex) {
        try {
            menuNames = StringConstants.encodedStrings26;
            selectedTabName =((DiagnosticInfo) tabItems.get(tabItemIndex)).title;
            menuCode=((DiagnosticInfo) tabItems.get(tabItemIndex)).code;
            // Clears the previous tab's views before a new screen is chosen; when the check below
            // does not pass, the frame is left empty.
            screenFrame.removeAllViews();

            // A screen is built only when checkAccessPermission returns false for the tab's code.
            if (!AccountDataHelper.checkAccessPermission(this, menuCode)) {
                // The first entry of encodedStrings26 selects the beneficiary form, and every
                // other code takes the payment branch. A null menuCode throws here, and the catch
                // leaves the frame empty.
                if (menuCode.equalsIgnoreCase(menuNames[0])) {
                    AppConstants2.featureFlag32=ResourceKeys.boolFlags[0];
                    BeneficiaryFormFragment fragment=new BeneficiaryFormFragment(null);
                    DialogUtils.replaceFragment(fragment,selectedTabName,this);
                }
                else {
                    AppConstants2.featureFlag32=ResourceKeys.boolFlags[1];
                    // Accounts and message are read from the launching intent's extras, so
                    // selecting this tab again re-reads the same values.
                    accountData=ParseUtils.parseObject(ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.extraAccountsKey)));
                    accountNumber=ParseUtils.nullToEmpty(DialogUtils.getExtraString(this,ResourceKeys.extraMessageKey));

                    // With no parsed accounts, the message extra becomes the dialog text instead
                    // of a form.
                    if(DialogUtils.isNonEmpty(accountData)) {
                        new PaymentFormPresenter().initFromIntent(null,this);

                    } else {
                        DialogUtils.showMessageDialog(this,accountNumber, StringDecoder.decode(-211247751143105L), StringTables2.serviceCodes[4],tagName,ResourceKeys.dialogOptions[0], ResourceKeys.boolFlags[1]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Only the header back view is wired to this listener in onCreate.
            if (v.getId() == R.id.hdrBack) {
                try {
                    if (launchedFromHome) {
                        ActivityNavigator.startDashboard ( this);
                    } else {
                        finish();
                    }
                } catch (Exception e) {
                }
            }
        }catch (Exception e){
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so app-level setup is in place before the activity
        // initializes.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, or they return null.
        setContentView(R.layout.commonhdrtabmenuswithfrmlay);

        try {
            ImageView hdrBackView = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            recentTrxDetailsLayout=findViewById(R.id.recentTrxDetailsLay);
            headerTitle = findViewById(R.id.frmHeaderTitle);
            tabMenus=findViewById(R.id.tabMenusLay);
            screenFrame=findViewById(R.id.screenFrameLay);
            LinearLayout footer = findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
        }

        // Registered before setupTabs, so the callback exists before any tab screen is built.
        ActivityHelper.registerCallback(this,new TaskRunner(27,this));

        try {
            Typeface customFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[1]);
            regularFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[2]);
            customFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[5]);
            boldFont =DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[7]);
            customFont = DialogUtils.loadTypeface(this, ResourceKeys.fontPaths[6]);

            launchedFromHome = DialogUtils.getBooleanExtraValue(this,ResourceKeys.fromHomeKey);
            int loyaltyBalance = DialogUtils.getIntExtraValue(this, ResourceKeys.intExtraKey);

            // A stored boolean preference picks the title: true shows the c2c string and false
            // shows the mm string.
            screenTitle =DialogUtils.getBooleanPref(this,ResourceKeys.c2cModeKey)
                   ? (getResources().getString(R.string.c2c))
                    : (getResources().getString(R.string.mm));

            String beneficiary_Title=getResources().getString(R.string.savBen);

            titleView.setTypeface(regularFont);
            titleView.setText(screenTitle);
            headerTitle.setTypeface(regularFont);
            headerTitle.setVisibility(View.GONE);

            // Called after the fonts, the title and the tab and frame views are set, because tab
            // setup and the first screen depend on them.
            setupTabs();

            // Fills the recent transaction area once the first tab screen has been shown.
            new PaymentFormPresenter().showFields(ResourceKeys.recentTrxTypes[0],StringDecoder.decode(-211243456175809L),ResourceKeys.boolFlags[1],recentTrxDetailsLayout,this);

        } catch (Exception e) {
        }

    }
}
