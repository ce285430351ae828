/*
 * Shows the saved mobile money beneficiaries in a searchable list screen. onCreate binds the
 * header, search and list views and reads the title, subtitle and beneficiary id from the
 * launching intent. It then calls fetchDetails, which sends one request through a ProgressDialog2
 * whose callback is this activity. The reply arrives in accept, which turns it into a timeout,
 * update, logout or error dialog, or into a populateList call that hands the list to
 * DialogUtils.updateSearchState. beneficiaryType and beneficiaryId are shared state: fetchDetails
 * writes them, and accept, populateList and onClick read them.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import app.core.JsonObject;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ProgressDialog2;
import app.core.StringKeys;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.TaskRunner;
import app.core.Defaults;
import app.core.BeneficiaryController;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;

public class MobileMoneyManageBenDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleView, subTitleView, benTitleView, searchText;
    /**
     * Placeholders only: onCreate replaces both with intent extras passed through nullToEmpty, so
     * a missing extra gives empty header text rather than null.
     */
    public String title=StringDecoder.decode(-235273798196929L), subtitle=StringDecoder.decode(-235278093164225L);
    public LinearLayout searchLayout;
    public TextInputEditText searchEdit;
    public RecyclerView recyclerView;
    public Button serviceOneButton, serviceTwoButton;
    public Typeface fontRegular, fontBold;
    public ProgressDialog2 loader;
    public ResponseParser response;
    /**
     * Starts empty so that the error branches in accept can pass it to populateList before any
     * successful reply has arrived; a successful reply replaces it with the parsed list.
     */
    public BracketedList beneficiaries = new BracketedList();
    final String accType= StringDecoder.decode(-235282388131521L);
    public JsonObject requestParams = new JsonObject();
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Overwritten in onCreate and again in fetchDetails; accept uses the type to pick a branch,
     * and both values are forwarded to updateSearchState and the add-beneficiary flow.
     */
    public String beneficiaryType = StringDecoder.decode(-235286683098817L), beneficiaryId = StringDecoder.decode(-235290978066113L);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App setup runs before super.onCreate, so it comes before anything the TimedActivity base
        // class does in its own onCreate.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonbeneficiaryrecylay);
        // View lookups have their own try block; if one throws, the later fields stay null and the
        // next block fails on its first use of a missing view.
        try {
            ImageView headerBack = findViewById(R.id.hdrBack);
            titleView=findViewById(R.id.hdrTitle);
            subTitleView=findViewById(R.id.hdrSubTitle);
            searchLayout=findViewById(R.id.searchLay);
            searchText=findViewById(R.id.tvSearch);
            searchEdit=findViewById(R.id.edtDetailsSearch);
            benTitleView= findViewById(R.id.benTitle);
            recyclerView=findViewById(R.id.comBenDetailsRecyList);
            RelativeLayout headerLayout =findViewById(R.id.hdrLay);
            serviceOneButton =findViewById(R.id.btnServOne);
            serviceTwoButton =findViewById(R.id.btnServTwo);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnServTwo).setOnClickListener(this);
            findViewById(R.id.ftrLay).setVisibility(View.GONE);
        }
        catch (Exception exception){
            exception.printStackTrace();
        }

        AnimationCallback.register(this,
                new TaskRunner(25, this));
        try {
            // Only the typefaces at index 2 and 7 are kept: the regular face goes to the header
            // and search label, and the bold face goes to the search input, the section title and
            // the buttons.
            String[] encodedFonts = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, encodedFonts[1]);
            fontRegular = DialogUtils.loadTypeface(this, encodedFonts[2]);
            DialogUtils.loadTypeface(this, encodedFonts[5]);
            fontBold = DialogUtils.loadTypeface(this, encodedFonts[7]);
            DialogUtils.loadTypeface(this, encodedFonts[6]);
            title= ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            subtitle= ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subTitleKey));
            titleView.setTypeface(fontRegular);
            titleView.setText(title);
            subTitleView.setTypeface(fontRegular);
            subTitleView.setText(subtitle);
            searchText.setTypeface(fontRegular);
            searchText.setText(getResources().getString(R.string.searchBen));
            // The search label is hidden and its text is reused as the hint of the edit field.
            searchText.setVisibility(View.GONE);
            searchEdit.setHint(getResources().getString(R.string.searchBen));
            searchEdit.setTypeface(fontBold);
            benTitleView.setTypeface(fontBold);
            benTitleView.setText(subtitle);
            serviceOneButton.setTypeface(fontBold);
            // Both service buttons start hidden; updateSearchState later receives serviceTwoButton
            // along with the list state.
            serviceOneButton.setVisibility(View.GONE);
            serviceTwoButton.setTypeface(fontBold);
            serviceTwoButton.setText(getResources().getString(R.string.addBen));
            serviceTwoButton.setVisibility(View.GONE);
            // The type is fixed to the first entry of encodedTable063, which is the same value
            // accept checks before it shows the list, so this screen's own request passes that
            // check.
            beneficiaryType=ActionNames.encodedTable063[0];
            beneficiaryId=ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.beneficiaryIdKey));
            fetchDetails(beneficiaryType, beneficiaryId);
        } catch (Exception e) {
            String[] encodedStatusMessages = DialogUtils.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Stores the type and id in the fields before building the request, so accept and populateList
     * see the values this request used; fetchSync supplies the base parameters for the type and
     * the id is added under the second key of decodedTable53.
     */
    public final void fetchDetails(String accType, String beneficiaryId){
        try{
            this.beneficiaryType=accType;
            this.beneficiaryId=beneficiaryId;
            requestParams=requestBuilder.fetchSync(this, accType);
            requestParams.put(AccountStrings.decodedTable53[1], this.beneficiaryId);
            // Without a usable network no loader is created and showNetworkError is shown, so no
            // request is sent on this attempt.
            if(DialogUtils.isNetworkUsable(this)) {
                // A new loader is made on each call, and its activity and callback are set before
                // sendRequest so the reply is delivered to accept on this activity.
                loader = new ProgressDialog2(1);
                loader.activity = this;
                loader.callback = this;
                loader.sendRequest(JsonObject.toJsonString(requestParams));
            } else
                DialogUtils.showNetworkError(this);
        }catch (Exception exception){
            exception.getStackTrace();
        }
    }


    /**
     * Handles the logic after the API response from the server.
     * Based on the response from server, it will decide what to do with the activity.
     * @param responseJsonObject contains the response from server.
     */
    @Override
    public final void accept(String responseJsonObject) {
        try {
            // This assumes fetchDetails created loader; any exception here or further down falls
            // to the catch, which shows the server error dialog.
            loader.progressDialog.dismiss();
            // A null reply becomes empty through nullToEmpty and is treated as a server error.
            if (!ParseUtils.nullToEmpty(responseJsonObject).isEmpty() && ParseUtils.nullToEmpty(responseJsonObject).length() != 0) {
                // A reply equal to stringKey1, ignoring case, is shown as a timeout and is never
                // parsed.
                if (responseJsonObject.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    response = new ResponseParser(this, responseJsonObject);
                    // When both the primary and the tertiary value are empty, the reply has
                    // nothing to act on.
                    if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // A tertiary value of stringKey21 starts the app update flow and passes it
                        // the primary value.
                        if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                        } else {

                            // The success path needs a default value and an empty secondary value;
                            // a non-empty secondary value goes to the logout check below.
                            if (response.getDefaultValue().length() != 0
                                    && response.getSecondaryValue().length() == 0) {
                                if (response.getPreferredValue().length() != 0) {
                                    // Only a default value equal to stringKey4 reads the list; any
                                    // other default shows the preferred value as the message in
                                    // viewModes[2] and leaves the stored list unchanged.
                                    if(response.getDefaultValue().equals(StringKeys.stringKey4)){
                                        beneficiaries = response.getItems(ResourceKeys.beneficiaryListKey);
                                        // If beneficiaryType differs, the list is stored but
                                        // nothing is shown. Example: a reply with two items gives
                                        // viewModes[1], and a reply with zero items gives the
                                        // empty-data message in viewModes[2].
                                        if(beneficiaryType.equalsIgnoreCase(ActionNames.encodedTable063[0])) {
                                            if (beneficiaries.size() != 0)
                                                populateList(beneficiaries, StringDecoder.decode(-235299568000705L), ResourceKeys.viewModes[1]);
                                            else
                                                populateList(beneficiaries, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.viewModes[2]);
                                        }
                                    } else
                                        populateList(beneficiaries, response.getPreferredValue(), ResourceKeys.viewModes[2]);
                                } else {
                                    // An empty preferred value on the success path counts as a
                                    // server error.
                                    DialogUtils.showServerErrorDialog(this);
                                }
                            } else {
                                // A secondary value of stringKey19 opens the logout dialog with
                                // the primary value; any other value is shown as the message in
                                // viewModes[2].
                                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                    DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                                } else
                                    populateList(beneficiaries, response.getPrimaryValue(), ResourceKeys.viewModes[2]);
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception exception){
            exception.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Passes the list, the message and the view mode to updateSearchState, together with the add
     * button, the list view, the search row and the current type and id, so the helper decides
     * what each view shows; any exception it throws is discarded.
     */
    public final void populateList(BracketedList responseList, String emptyListMessage, int viewMode) {
        try {
            DialogUtils.updateSearchState(responseList, emptyListMessage, viewMode, serviceTwoButton, recyclerView, searchLayout, this.beneficiaryType, this.beneficiaryId, StringDecoder.decode(-235303862968001L), ResourceKeys.listTypes[0], this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View viewsOnClick) {

        try {
            // Back goes to the menu screen; btnServTwo, which onCreate hides, opens the
            // add-beneficiary flow with the current beneficiaryId. Exceptions from either branch
            // are discarded.
            if (viewsOnClick.getId() == R.id.hdrBack) {
                // The shared Navigator intent is retargeted to the menu screen with NEW_TASK;
                // finish and finishAffinity then close this activity and the activities of its
                // affinity below it in the task.
                Intent newIntent = Navigator.sharedIntent;
                newIntent.setClass(this, MmManageBeneficiaryMenus.class);
                newIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(newIntent);
                finish();
                finishAffinity();
            } else if (viewsOnClick.getId() == R.id.btnServTwo)
                new BeneficiaryController().openAddBeneficiary(beneficiaryId, StringDecoder.decode(-235295273033409L),
                        this);

        } catch (Exception exception){

        }
    }

}
