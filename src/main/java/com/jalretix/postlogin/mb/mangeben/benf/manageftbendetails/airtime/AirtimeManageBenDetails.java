/*
 * Lists the user's saved beneficiaries of one type, fetched from the server, and lets the user
 * start the add-beneficiary flow. onCreate fills the header from intent extras, fixes benType and
 * selectedBenId, then calls loadBeneficiaries. That call builds a request and runs a NetworkTask
 * with this activity as its callback. While the request is out, an empty-list state is shown.
 * accept receives the response, sorts it into error, update, logout or message cases, and on
 * success replaces messageHolder and redraws it through showDialog. benType, selectedBenId,
 * messageHolder and progressHolder are the state shared between these steps.
 */
package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.airtime;

import app.core.AppConstants2;
import app.core.BeneficiaryController;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class AirtimeManageBenDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public Typeface
            titleTypeface, subTypeface, bodyTypeface;

    /**
     * loadBeneficiaries overwrites benType and selectedBenId. showDialog, accept and onClick read
     * their current values.
     */
    public String
            titleText = StringDecoder.decode(-234938790747841L), subTitleText = StringDecoder.decode(-234943085715137L),
            benType = StringDecoder.decode(-234951675649729L), selectedBenId = StringDecoder.decode(-234955970617025L);

    /**
     * Holds the list currently shown. It starts empty and is replaced only by a successful
     * response in accept.
     */
    public BracketedList
            messageHolder = new BracketedList();

    public JsonObject
            requestParams = new JsonObject();

    public TextView
            titleView, subTitleView, searchView, benTitleView;

    public LinearLayout
            searchLayout;

    public TextInputEditText
            searchInput;

    public RecyclerView
            benList;

    public Button
            serviceOneButton, serviceTwoButton;

    /**
     * Builds the base request parameters for a given data type in loadBeneficiaries.
     */
    public final RemoteMessageData
            sessionStore = new RemoteMessageData();

    public ConfigLoader
            responseParser;

    /**
     * Set by loadBeneficiaries just before the request starts. accept dismisses its
     * progressDialog, so accept depends on a prior loadBeneficiaries call that reached the network
     * branch.
     */
    public NetworkTask
            progressHolder;

    /**
     * Decodes a constant and creates a list, keeping neither. Field initializers have already set
     * the working values.
     */
    public AirtimeManageBenDetails() {
        StringDecoder.decode(-234947380682433L);
        new BracketedList();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.commonbeneficiaryrecylay);

        try {

            ImageView
                    hdrBackBtn = findViewById(R.id.hdrBack);

            titleView = findViewById(R.id.hdrTitle);
            subTitleView = findViewById(R.id.hdrSubTitle);
            searchLayout = findViewById(R.id.searchLay);
            searchView = findViewById(R.id.tvSearch);

            searchInput = findViewById(R.id.edtDetailsSearch);
            benTitleView = findViewById(R.id.benTitle);
            benList = findViewById(R.id.comBenDetailsRecyList);


            serviceOneButton = findViewById(R.id.btnServOne);
            serviceTwoButton = findViewById(R.id.btnServTwo);

            // Only the back view and the first service button get this listener. The second button
            // is styled below but never wired here.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnServOne).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            subTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            Typeface
                    btnPayAddType = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            Typeface
                    btnDelType = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);

            // A missing title or subtitle extra becomes empty text through nullToEmpty, not null.
            titleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleExtraKey));
            subTitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subTitleExtraKey));

            titleView.setTypeface(titleTypeface);
            titleView.setText(titleText);
            subTitleView.setTypeface(subTypeface);
            subTitleView.setText(subTitleText);
            searchView.setTypeface(subTypeface);
            searchView.setText(getResources().getString(R.string.searchBen));
            searchInput.setTypeface(bodyTypeface);
            benTitleView.setTypeface(bodyTypeface);
            benTitleView.setText(subTitleText);
            serviceOneButton.setTypeface(bodyTypeface);
            serviceTwoButton.setTypeface(bodyTypeface);

            serviceOneButton.setText(getResources().getString(R.string.addBen));


            // benType is fixed to the first entry of encodedTable063. accept fills the list only
            // while benType still equals this entry. selectedBenId comes from the same extra key
            // later sent in the request.
            benType = StringTables.encodedTable063[0];
            selectedBenId = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable53[1]));

            // The request runs asynchronously, so the empty-data state below appears at once
            // (listStates[0]). accept replaces it when the response arrives.
            loadBeneficiaries(benType, selectedBenId);

            showDialog(messageHolder, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.listStates[0]);

        } catch (Exception e) {
            String[] encodedStrings = DialogUtils.encodedStringArray;

            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ex) {

            }
        }

    }

    /**
     * Callback from the NetworkTask started in loadBeneficiaries. Checks run in order. A null or
     * empty response shows a server error, and stringKey1 shows a timeout. Otherwise the parsed
     * values decide: both primary and tertiary empty means a server error, and a tertiary of
     * stringKey21 launches an update. An empty default or a non-empty secondary means logout when
     * secondary is stringKey19, else its primary message is shown in state 2. Otherwise an empty
     * preferred value means a server error, a default of stringKey4 loads the list, and anything
     * else shows the preferred message in state 2.
     */
    @Override
    public final void accept(String response) {

        try {

            // The dialog is dismissed before any branch runs, so no outcome leaves it open. If
            // dismissing throws, the catch shows a server error.
            progressHolder.progressDialog.dismiss();

            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {

                DialogUtils.showServerErrorDialog(this);

            } else if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {

                responseParser = new ConfigLoader(this, response);

                if (ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0
                        && ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {

                    DialogUtils.showServerErrorDialog(this);

                } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {

                    DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());

                } else if (responseParser.getDefaultValue().length() == 0
                        || responseParser.getSecondaryValue().length() != 0) {

                    if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {

                        DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                    } else {

                        showDialog(messageHolder, responseParser.getPrimaryValue(), ResourceKeys.listStates[2]);

                    }

                } else {

                    if (responseParser.getPreferredValue().length() == 0) {

                        DialogUtils.showServerErrorDialog(this);

                    } else if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {

                        // messageHolder is replaced with the parsed list before the type check. It
                        // holds the new data even when benType no longer matches and nothing is
                        // redrawn.
                        messageHolder = responseParser.getItems(ResourceKeys.beneficiaryListKey);

                        responseParser.getItems(ResourceKeys.secondaryItemsKey);

                        if (benType.equalsIgnoreCase(StringTables.encodedTable063[0])) {

                            // A non-empty list is shown in state 1. An empty one shows the
                            // empty-data message in state 2.
                            if (DialogUtils.isNonEmpty(messageHolder)) {
                                showDialog(messageHolder, StringDecoder.decode(-234960265584321L), ResourceKeys.listStates[1]);
                            }else{
                                showDialog(messageHolder, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.listStates[2]);

                            }

                        }


                    } else {

                        showDialog(messageHolder, responseParser.getPreferredValue(), ResourceKeys.listStates[2]);

                    }

                }

            }

        } catch (Exception e) {
            // Any failure while parsing or branching ends in the generic server error dialog.
            e.getStackTrace();

            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Hands the list, message and state index (taken from ResourceKeys.listStates) to
     * DialogUtils.updateSearchState, with the views and the current benType and selectedBenId. The
     * messageHolder parameter hides the field of the same name. Failures are silently ignored.
     */
    public final void showDialog(BracketedList messageHolder, String message, int postionId) {


        try {

            DialogUtils.updateSearchState(messageHolder, message, postionId, serviceOneButton, benList, searchLayout, benType, selectedBenId, StringDecoder.decode(-234964560551617L), ResourceKeys.listViewTypes[1], this);

        } catch (Exception e) {

        }

    }

    /**
     * Stores both arguments first, so the accept and showDialog calls that follow see the type and
     * id of this request. The id is added under decodedTable53[1], the key onCreate read it from.
     * Without a usable network an error is shown and no task starts, so accept is never called.
     * Exceptions are swallowed.
     */
    public final void loadBeneficiaries(String dataType, String type) {

        try {

            benType = dataType;
            selectedBenId = type;

            requestParams = sessionStore.fetchSync(this, dataType);

            requestParams.put(StringTables2.decodedTable53[1], selectedBenId);

            if (DialogUtils.isNetworkUsable(this)) {

                // The activity and callback are set before execute, so the task can show progress
                // and report back to accept.
                progressHolder = new NetworkTask(1);
                progressHolder.activity = this;
                progressHolder.callback = this;
                progressHolder.execute(JsonObject.pullJsonContent(requestParams));

            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception e) {
            e.getStackTrace();

        }

    }

    /**
     * Unlike the details screen, back here simply delegates to the default behaviour, and failures
     * are ignored.
     */
    @Override
    public final void onBackPressed() {

        try {
            super.onBackPressed();
        } catch (Exception ignored) {

        }
    }

    @Override
    public void onClick(View view) {

        try {
            if (view.getId() == R.id.hdrBack) {
                super.onBackPressed();
            } else if (view.getId() == R.id.btnServOne) {

                // Starts the add-beneficiary flow for the current selectedBenId, using this
                // activity as context.
                new BeneficiaryController().startFlow(selectedBenId, this);

            }

        } catch (Exception ignored) {

        }
    }

}
