/*
 * Shows another bank's beneficiaries using the same layout, request and reply handling as the
 * mobile money screen, with a fixed bank name added. onCreate binds the views, takes the title
 * from a string resource and the subtitle from the intent, and fixes the beneficiary type and id
 * to table entries. It then calls fetchDetails, which sends the request through a ProgressDialog2
 * whose callback is this activity, and right after that calls populateList with the empty list in
 * viewModes[0]. accept turns the reply into a dialog or another populateList call. bankName
 * travels with the request, the list helper and the add-beneficiary flow.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft;

import app.core.JsonObject;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ClickHandler2;
import app.core.ProgressDialog2;
import app.core.StringKeys;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Defaults;
import app.core.BeneficiaryController;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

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

/**
 * This class is responsible for managing showing the receiver beneficiary's details.
 * Service call: fetchDetails()
 * Methods involved: onCreate()
 * XML file: commonbeneficiaryrecylay.xml
 */

public class OtherBankManageBenDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView titleView, subTitleView, benTitleView, searchText;
    /**
     * Placeholders only: onCreate sets titleText from R.string.manageBen and subtitleText from the
     * intent, which becomes empty if the extra is absent.
     */
    public String titleText=StringDecoder.decode(-235308157935297L), subtitleText=StringDecoder.decode(-235312452902593L);
    public LinearLayout searchLayout;
    public TextInputEditText searchEdit;
    public RecyclerView recyclerView;
    public Button serviceOneButton,serviceTwoButton;
    public RelativeLayout headerLayout;
    public Typeface bodyFont, titleFont, buttonFont;
    public ProgressDialog2 loader;
    public ResponseParser response;
    /**
     * Starts empty so the first populateList call in onCreate and the error branches in accept
     * have a list to pass; a successful reply replaces it.
     */
    public BracketedList beneficiaries = new BracketedList();
    final String accType= StringDecoder.decode(-235316747869889L);
    /**
     * The fixed bank name goes into the request under its own key and is also passed to
     * updateSearchState and openAddBeneficiary, so all three receive the same value.
     */
    public final String bankName=StringDecoder.decode(-235321042837185L);
    public JsonObject requestParams = new JsonObject();
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Overwritten in onCreate and in fetchDetails; accept checks the type, and both values go to
     * the list helper and the add flow.
     */
    public String beneficiaryType = StringDecoder.decode(-235325337804481L), beneficiaryId = StringDecoder.decode(-235329632771777L);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App setup runs before super.onCreate, ahead of the base class's own onCreate.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonbeneficiaryrecylay);
        // If a lookup throws, the remaining view fields stay null and the next block fails at its
        // first use of them.
        try {
            ImageView headerBack = findViewById(R.id.hdrBack);
            titleView=findViewById(R.id.hdrTitle);
            subTitleView=findViewById(R.id.hdrSubTitle);
            searchLayout=findViewById(R.id.searchLay);
            searchText=findViewById(R.id.tvSearch);
            searchEdit=findViewById(R.id.edtDetailsSearch);
            benTitleView= findViewById(R.id.benTitle);
            recyclerView=findViewById(R.id.comBenDetailsRecyList);
            serviceOneButton =findViewById(R.id.btnServOne);
            serviceTwoButton =findViewById(R.id.btnServTwo);
            // Kept as a field because the next block makes it visible.
            headerLayout =findViewById(R.id.hdrLay);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnServTwo).setOnClickListener(this);
            findViewById(R.id.ftrLay).setVisibility(View.GONE);
        }
        catch (Exception exception){
            exception.printStackTrace();
        }

        AnimationCallback.register(this,
                new ClickHandler2(9, this));
        try {
            // If view lookup failed above, this first use of a view throws and the rest of setup
            // is skipped, including the request.
            headerLayout.setVisibility(View.VISIBLE);
            String[] encodedFonts = ResourceKeys.fontNames;
            // Index 1 is used for the title, index 2 for the subtitle and search label, and index
            // 7 for the search input, section title and both buttons.
            titleFont = DialogUtils.loadTypeface(this, encodedFonts[1]);
            bodyFont = DialogUtils.loadTypeface(this, encodedFonts[2]);
            DialogUtils.loadTypeface(this, encodedFonts[5]);
            buttonFont = DialogUtils.loadTypeface(this, encodedFonts[7]);
            DialogUtils.loadTypeface(this, encodedFonts[6]);
            titleText =getResources().getString(R.string.manageBen);
            subtitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subTitleKey));
            titleView.setTypeface(titleFont);
            titleView.setText(titleText);
            subTitleView.setTypeface(bodyFont);
            subTitleView.setText(subtitleText);
            searchText.setTypeface(bodyFont);
            searchText.setText(getResources().getString(R.string.searchBen));
            searchText.setVisibility(View.GONE);
            searchEdit.setHint(getResources().getString(R.string.searchBen));
            searchEdit.setTypeface(buttonFont);
            benTitleView.setTypeface(buttonFont);
            benTitleView.setText(subtitleText);
            // Unlike the mobile money screen, neither service button is hidden here.
            serviceOneButton.setTypeface(buttonFont);
            serviceTwoButton.setTypeface(buttonFont);
            serviceTwoButton.setText(getResources().getString(R.string.addBen));
            beneficiaryType=ActionNames.encodedTable063[0];
            // The id comes from the second entry of decodedTable64 rather than from an intent
            // extra.
            this.beneficiaryId = AccountStrings.decodedTable64[1];
            fetchDetails(beneficiaryType, beneficiaryId);
            // Sets an initial state with the empty list and viewModes[0] straight after the
            // request is sent; when the reply arrives, accept calls populateList again with the
            // server's result.
            populateList(beneficiaries, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.viewModes[0]);
        } catch (Exception e) {
            // A failure anywhere in this block ends setup with no message to the user.
            String[] encodedStatusMessages = DialogUtils.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Records the type and id for later reads by accept and populateList, then builds the base
     * request for the type with fetchSync.
     */
    public final void fetchDetails(String accType, String beneficiaryId){
        try{
            this.beneficiaryType=accType;
            this.beneficiaryId=beneficiaryId;
            requestParams=requestBuilder.fetchSync(this, accType);
            // Along with the id under decodedTable53[1], the bank name goes under
            // decodedTable43[22].
            requestParams.put(AccountStrings.decodedTable53[1], this.beneficiaryId);
            requestParams.put(AccountStrings.decodedTable43[22], this.bankName);
            // With no usable network, showNetworkError is shown and no loader or request is
            // created.
            if(DialogUtils.isNetworkUsable(this)) {
                // A fresh loader is made on each call, wired to this activity before sendRequest
                // so the reply reaches accept.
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
            // Any exception from here on, including a loader that was never created, lands in the
            // catch that shows the server error dialog.
            loader.progressDialog.dismiss();
            // A null or empty reply counts as a server error.
            if (!ParseUtils.nullToEmpty(responseJsonObject).isEmpty() && ParseUtils.nullToEmpty(responseJsonObject).length() != 0) {
                // A reply equal to stringKey1, ignoring case, means a timeout and is not parsed.
                if (responseJsonObject.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    response = new ResponseParser(this, responseJsonObject);
                    // An empty primary value together with an empty tertiary value leaves nothing
                    // to act on.
                    if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // A tertiary value of stringKey21 starts the app update with the primary
                        // value.
                        if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                        } else {

                            // The success path needs a default value and no secondary value;
                            // otherwise control goes to the logout check.
                            if (response.getDefaultValue().length() != 0
                                    && response.getSecondaryValue().length() == 0) {
                                if (response.getPreferredValue().length() != 0) {
                                    // Any default other than stringKey4 shows the preferred value
                                    // in viewModes[2] with the previously stored list.
                                    if(response.getDefaultValue().equals(StringKeys.stringKey4)){
                                        beneficiaries = response.getItems(ResourceKeys.beneficiaryListKey);
                                        // The type matches because onCreate fixed it to this
                                        // entry. Example: three items go to viewModes[1], and none
                                        // gives the empty-data message in viewModes[2].
                                        if(beneficiaryType.equalsIgnoreCase(ActionNames.encodedTable063[0])) {
                                            if (beneficiaries.size() != 0)
                                                populateList(beneficiaries, StringDecoder.decode(-235333927739073L), ResourceKeys.viewModes[1]);
                                            else
                                                populateList(beneficiaries, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.viewModes[2]);
                                        }
                                    } else
                                        populateList(beneficiaries, response.getPreferredValue(), ResourceKeys.viewModes[2]);
                                } else {
                                    // A success reply without a preferred value is treated as a
                                    // server error.
                                    DialogUtils.showServerErrorDialog(this);
                                }
                            } else {
                                // A secondary value of stringKey19 logs the user out with the
                                // primary value as the message; otherwise the primary value is
                                // shown in viewModes[2].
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
     * Populates the response from the server into the recyclerview.
     */
    public final void populateList(BracketedList responseList, String emptyListMessage, int viewMode) {
        try {
            // Same delegation as the mobile money screen, but bankName fills the argument slot
            // where that screen passes a decoded constant; exceptions are dropped.
            DialogUtils.updateSearchState(responseList, emptyListMessage, viewMode, serviceTwoButton, recyclerView, searchLayout, this.beneficiaryType, this.beneficiaryId, bankName, ResourceKeys.listTypes[0], this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View viewsOnClick) {

        try {
            // Back hands navigation to Navigator.startManageBeneficiaryMenusFlow; the add button
            // passes the current id and bankName to openAddBeneficiary. Exceptions are discarded.
            if (viewsOnClick.getId() == R.id.hdrBack) {
                Navigator.startManageBeneficiaryMenusFlow(this);
            } else if (viewsOnClick.getId() == R.id.btnServTwo)
                new BeneficiaryController().openAddBeneficiary(this.beneficiaryId, this.bankName,
                        this);

        } catch (Exception exception){

        }
    }

}
