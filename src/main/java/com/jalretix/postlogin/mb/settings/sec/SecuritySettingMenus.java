/*
 * Shows the security settings menu and, when a row is chosen, either opens a web view at once or
 * sends a request built for that option and handles the reply in accept. openSecurityOption stores
 * the choice in selectedOption and sets up loadingDialog with this activity as its callback, so
 * accept depends on that call having run first. accept wraps the reply in a ConfigLoader and
 * checks it in a fixed order: empty reply, timeout marker, both status values empty, update
 * request, success codes, logout code, and finally a plain message dialog. On success,
 * selectedOption decides which follow-up screen opens and which response fields it receives.
 */
package com.jalretix.postlogin.mb.settings.sec;

import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.AppEndpoints;
import app.core.BracketedList;
import app.core.DialogUtils;
import app.core.FooterNavController;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.MenuLoader;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.ConfigLoader;
import app.core.ParseUtils;
import app.core.TypedDelegate;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.pdefault.NavigationOne;

import java.util.ArrayList;

/**
 * Takes header clicks through onClick and the network reply through StringCallback.accept.
 */
public class SecuritySettingMenus extends NavigationOne implements View.OnClickListener, StringCallback {

    public TextView headerTitleText;
    public Typeface headerTypeface;
    public NetworkTask loadingDialog;
    public Typeface menuTypeface;

    public LinearLayout footerLayout;
    /**
     * Zero, used as the length or size that counts as empty in the checks below.
     */
    public static final int DEFAULT_VALUE = 0;

    public ArrayList menuItems;

    public RecyclerView menuRecycler;
    public TextView menuHeaderTitleText;
    /**
     * Replaced in onCreate by the settings string resource, which is later also passed as the
     * title of the OTP verify screen.
     */
    public String settingsTitle = StringDecoder.decode(-255524568997569L);

    public String[] menuLabels;
    // The title and code of the row last tapped (set by the menu handler).
    public String selectedTitle;
    public String selectedCode;
    /**
     * This value and primaryKey are passed, with the endpoint from getSecurityMode, to the
     * post-login web view.
     */
    public String secondaryKey = StringDecoder.decode(-255528863964865L);
    public String primaryKey = StringDecoder.decode(-255533158932161L);
    /**
     * The three question lists are cleared and refilled from the reply each time the
     * security-question option succeeds.
     */
    public BracketedList questionOne = new BracketedList();
    public BracketedList questionTwo = new BracketedList();
    public BracketedList questionThree = new BracketedList();


    /**
     * The request map for the last chosen option; it is turned into a JSON string before being
     * handed to the network task.
     */
    public JsonObject menuMap = new JsonObject();
    public final RemoteMessageData menuResolver = new RemoteMessageData();

    public ConfigLoader responseData;
    /**
     * Set by openSecurityOption and read by accept to choose the follow-up screen, so it must
     * still hold the option that sent the request.
     */
    public String selectedOption = StringDecoder.decode(-255537453899457L);

    public SecuritySettingMenus() {
        // results are not used
        new BracketedList();
        new BracketedList();
        StringDecoder.decode(-255541748866753L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingmenu);
        // View lookups have their own try, so a failure here is only printed and the setup block
        // below still runs with whichever fields were assigned.
        try {
            ImageView headerIcon = findViewById(R.id.hdrBack);
            headerTitleText = findViewById(R.id.hdrTitle);
            menuHeaderTitleText = findViewById(R.id.menusHeaderTitle);
            menuRecycler = findViewById(R.id.comRecyList);
            footerLayout = findViewById(R.id.ftrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        try {
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            menuTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            Typeface bankFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            Typeface detailFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);
            settingsTitle = getResources().getString(R.string.settings);
            headerTitleText.setTypeface(headerTypeface);
            headerTitleText.setText(settingsTitle);
            // headerTitle is inherited from NavigationOne, so the parent's title and this screen's
            // header both show the settings string.
            headerTitle.setText(settingsTitle);
            menuHeaderTitleText.setTypeface(menuTypeface);
            menuHeaderTitleText.setText(getResources().getString(R.string.selOption));
            // MenuLoader fills the recycler and returns the list of items it shows.
            menuItems = MenuLoader.loadSecuritySettingsMenu(menuRecycler,this);
            // Row taps reach a TypedDelegate built with code 18 and this activity.
            menuRecycler.addOnItemTouchListener(new ItemClickListener(this, new TypedDelegate(18, this)));
            // The footer controller attaches itself to footerLayout; no reference to it is kept
            // here.
            new FooterNavController(footerLayout, this);
        } catch (Exception exp) {
            // Any setup failure is swallowed, and the screen stays as far as it got.
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Receives the option code of a tapped row; nothing happens unless the network is usable, and
     * then a network error is shown.
     */
    public final void openSecurityOption(String selectedOption) {
        try {


            this.selectedOption = selectedOption;
            if (DialogUtils.isNetworkUsable(this)) {


                // The first entry of encodedTable035 opens the web view with no request, so
                // loadingDialog is not created and accept is not called for it.
                if (this.selectedOption.equalsIgnoreCase(StringTables.encodedTable035[0])) {

                    ActivityNavigator.startPostLoginWebView(primaryKey, AppEndpoints.getSecurityMode(this), this.secondaryKey, this);
                    return;
                }
                // fetchSync builds the request map for this option before the task starts.
                menuMap = menuResolver.fetchSync(this, selectedOption);
                // The activity and callback are set before execute so the task can show its dialog
                // and deliver the reply to accept.
                loadingDialog = new NetworkTask(1);
                loadingDialog.activity = this;

                loadingDialog.callback = this;
                loadingDialog.execute(JsonObject.toJsonString(menuMap));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception exp) {

        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // Back goes to the dashboard instead of returning to the previous screen.
            ActivityNavigator.startDashboard(this);
        } catch (Exception exp) {

        }
    }

    /**
     * This method handles onClick of view
     *
     * @param view [contains view value]
     */
    @Override
    public void onClick(View view) {
        try {
            // Every click is passed to SessionGuard before it is handled.
            SessionGuard.track(this);
            if (view.getId() == R.id.hdrBack) {
                ActivityNavigator.startDashboard(this);
            }

        } catch (Exception exp) {
            String[] errors = DialogUtils.decodedStringArray;
            try {
                String errorLabel = AppConstants2.errorLabel;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed before any check, so every branch below leaves it
            // closed.
            loadingDialog.progressDialog.dismiss();


            // nullToEmpty makes a null reply count as empty; both tests check the same emptiness.
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == DEFAULT_VALUE) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
                return;
            }
            responseData = new ConfigLoader(this, response);
            // Only when both the primary and tertiary values are empty is this a server error; one
            // non-empty value lets the checks go on.
            if (ParseUtils.nullToEmpty(responseData.getPrimaryValue()).length() == DEFAULT_VALUE && ParseUtils.nullToEmpty(responseData.getTertiaryValue()).length() == DEFAULT_VALUE) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // An update code in the tertiary value launches the update flow with the primary
            // value.
            if (responseData.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, responseData.getPrimaryValue());
                return;
            }
            
            // Success path: a non-empty default value with an empty secondary value, for example
            // default equal to stringKey4, secondary empty and preferred non-empty, leads on to
            // the option checks.
            if (responseData.getDefaultValue().length() != 0 && responseData.getSecondaryValue().length() == DEFAULT_VALUE) {
                
                if (responseData.getPreferredValue().length() != 0) {
                    
                    // Any other non-empty default value falls through to a success dialog showing
                    // the preferred value.
                    if (responseData.getDefaultValue().equals(StringKeys.stringKey4)) {
                        
                        // If getItems throws, the lists stay empty. So all three must be
                        // non-empty before the screen opens.
                        if (selectedOption.equalsIgnoreCase(StringTables.encodedTable050[0])) {

                            // The lists are reset first, so lists from an earlier reply are never
                            // reused when this reply lacks them.
                            questionOne = new BracketedList();
                            questionTwo = new BracketedList();
                            questionThree = new BracketedList();
                            try {
                                questionOne = responseData.getItems(StringTables2.decodedTable54[1]);
                                questionTwo = responseData.getItems(StringTables2.decodedTable54[2]);
                                questionThree = responseData.getItems(StringTables2.decodedTable54[3]);
                            } catch (Exception exp) {
                                try {
                                    String errorLabel = AppConstants2.errorLabel;
                                } catch (Exception ignored) {
                                }
                            }
                            if (questionOne.size() != DEFAULT_VALUE && questionTwo.size() != DEFAULT_VALUE && questionThree.size() != DEFAULT_VALUE) {

                                // The three lists are joined with tagC into one string passed as
                                // the session data extra.
                                String questionSet = String.valueOf(questionOne) + AppConstants2.tagC + BracketedList.formatList(questionTwo) + AppConstants2.tagC + BracketedList.formatList(questionThree);

                                // The shared intent is reused, and setFlags replaces whatever
                                // flags it held before.
                                Intent intent = ActivityNavigator.sharedIntent;
                                intent.setClass(this, ManageSecurityQuestions.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra(ResourceKeys.sessionDataExtra, questionSet);
                                startActivity(intent);
                            } else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.secQuesDataEmptyErr));

                            }
                        }
                        if (selectedOption.equalsIgnoreCase(StringTables.encodedTable046[0])) {

                            // Only the first two values must be non-empty; the third is passed on
                            // even if empty.
                            if (responseData.findValue(StringTables2.decodedTable54[1]).length() != 0 && responseData.findValue(StringTables2.decodedTable54[2]).length() != 0) {




                                ActivityNavigator.startForgotTPinSecurityQuestion(responseData.findValue(StringTables2.decodedTable54[1]), responseData.findValue(StringTables2.decodedTable54[2]), responseData.findValue(StringTables2.decodedTable54[3]), this);
                            } else {
                                DialogUtils.showTypefaceText(this, getResources().getString(R.string.secQuesDataEmptyErr));


                            }
                        }
                        if (selectedOption.equalsIgnoreCase(StringTables.encodedTable046[2])) {




                            // Profile values from the reply go to the OTP verify screen; full name
                            // and phone are read with findAlternative, the rest with findValue.
                            ActivityNavigator.startSettingsOtpVerify(settingsTitle,
                                    responseData.findValue(ResourceKeys.mobileKey),
                                    responseData.findValue(ResourceKeys.emailKey),
                                    responseData.findValue(ResourceKeys.nameKey),
                                    responseData.findAlternative(ResourceKeys.fullNameKey),
                                    responseData.findValue(ResourceKeys.idKey),
                                    responseData.findAlternative(ResourceKeys.phoneKey),
                                    StringTables.encodedTable046[4],
                                    StringTables.encodedTable046[3],
                                    StringTables2.decodedTable35[6],
                                    this);
                        }
                        // Returns after the option checks even when no option matched, so nothing
                        // more is shown then.
                        return;
                    }
                    DialogUtils.showSuccessDialog(this, responseData.getPreferredValue());
                    return;
                }
                // A non-empty default value with an empty preferred value is treated as a server
                // error.
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            
            // The logout code in the secondary value shows a logout dialog with the primary value.
            if (responseData.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                DialogUtils.showLogoutDialog(this, responseData.getPrimaryValue());
                return;
            }
            // Any other reply ends here with the primary value shown as a message.
            DialogUtils.showSuccessDialog(this, responseData.getPrimaryValue());
        } catch (Exception exp) {
            // The stack trace is fetched but not printed; the user sees a server error dialog.
            exp.getStackTrace();

            DialogUtils.showServerErrorDialog(this);
        }
    }
}
