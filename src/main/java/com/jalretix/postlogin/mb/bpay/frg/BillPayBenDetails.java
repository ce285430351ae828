/*
 * Fetches a list of beneficiary items from the server and shows it in a recycler list, with an add
 * action, a view-all action and a back button. onCreate binds the views, sets fonts and header
 * text, and then calls loadBeneficiaries with a starting mode and value. loadBeneficiaries builds
 * a JSON request and runs a NetworkTask whose callback is accept. accept closes the progress
 * dialog and sorts the reply into timeout, forced update, logout, error or success; on success it
 * stores the items in beneficiaries and hands them, with a state code, to showBeneficiaries.
 * requestMode and paramValue are shared state: loadBeneficiaries writes them, and accept and
 * showBeneficiaries read them later.
 */
package com.jalretix.postlogin.mb.bpay.frg;

import app.core.ActionRunnable;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BeneficiaryLabels;
import app.core.BillerPaymentHandler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;

public class BillPayBenDetails extends TimedActivity implements StringCallback, View.OnClickListener {

    public TextView headerTitle, subTitleView, searchLabel, benTitle;
    public LinearLayout searchLayout;
    public TextInputEditText searchInput;
    public Button addButton, actionButton;
    public Typeface titleFont, bodyFont, fieldFont;
    public RecyclerView beneficiaryList;
    public NetworkTask serviceCall;
    public ConfigLoader benResponse;
    /**
     * Starts as an empty list, so showBeneficiaries and the view-all click have a list even before
     * any successful reply, or after an error reply.
     */
    public BracketedList beneficiaries = new BracketedList();

    /**
     * Passed to BeneficiaryLabels and BillerPaymentHandler in onClick to tell those helpers which
     * screen called them.
     */
    public final String callerTag = StringDecoder.decodeString(-196911150309057L);
    public String paramValue = StringDecoder.decodeString(-196915445276353L);

    {
        StringDecoder.decodeString(-196919740243649L);
    }

    public JsonObject requestParams = new JsonObject();
    public final RemoteMessageData paramBuilder = new RemoteMessageData();
    /**
     * Overwritten by onCreate and loadBeneficiaries; accept compares it with
     * StringTables.encodedTable063[0] to decide whether a successful list is shown.
     */
    public String requestMode = StringDecoder.decodeString(-196924035210945L);

    public String titleText = StringDecoder.decodeString(-196928330178241L);
    public String subTitleText = StringDecoder.decodeString(-196932625145537L);

    // Handles server response
    @Override public final void accept(String serverResponse) {
        try {
            // This runs first, so the dialog closes on every branch; if serviceCall is null, the
            // exception goes to the catch and the server error dialog is shown.
            serviceCall.progressDialog.dismiss();

            // Both checks test the same thing, so a null or empty reply goes to the server error
            // dialog.
            if ( ! (ParseUtils.nullToEmpty(serverResponse).isEmpty() || ParseUtils.nullToEmpty(serverResponse).length() == 0)) {

                // A reply equal to StringKeys.stringKey1, ignoring case, is treated as a timeout
                // and is not parsed.
                if (serverResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);

                } else {
                    benResponse = new ConfigLoader(this, serverResponse);

                    // Continues when at least one of the primary and tertiary values is non-empty;
                    // the server error dialog is shown only when both are empty.
                    if ( ! (ParseUtils.nullToEmpty(benResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(benResponse.getTertiaryValue()).length() == 0)) {

                        if (benResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, benResponse.getPrimaryValue());
                        }

                        else if (benResponse.getPreferredValue().length() == 0 || ! (benResponse.getSecondaryValue().length() == 0)) {

                            // Reached when the preferred value is empty or the secondary value is
                            // set; stringKey19 means logout, and anything else shows the primary
                            // value as an error state.
                            if (benResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, benResponse.getPrimaryValue());

                            } else {
                                // Passes the current beneficiaries, which may be the empty
                                // starting list or the list from an earlier reply.
                                showBeneficiaries(beneficiaries, benResponse.getPrimaryValue(), ResourceKeys.dialogCodes[2]);
                            }

                        } else {

                            // Reached only when the preferred value is set and the secondary value
                            // is empty; an empty response message then counts as a server error.
                            if (benResponse.getResponseMessage().length() != 0) {

                                // stringKey4 marks success, and beneficiaries is replaced before
                                // the mode check, so the field is updated even when the list is
                                // not shown.
                                if (benResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                                    beneficiaries = benResponse.getItems(ResourceKeys.beneficiariesKey);

                                    // Only the mode that onCreate sets shows the list; any other
                                    // mode updates beneficiaries without touching the screen.
                                    if (requestMode.equalsIgnoreCase(StringTables.encodedTable063[0])) {

                                        // For example, 3 items give state dialogCodes[1] with a
                                        // blank message, while 0 items give the
                                        // beneficiaryDataEmptyErr text with error state
                                        // dialogCodes[2].
                                        if (beneficiaries.size() != 0) {
                                            showBeneficiaries(beneficiaries, StringDecoder.decodeString(-196936920112833L), ResourceKeys.dialogCodes[1]);

                                        } else {
                                            showBeneficiaries(beneficiaries, getResources().getString(R.string.beneficiaryDataEmptyErr), ResourceKeys.dialogCodes[2]);
                                        }
                                    }

                                } else {
                                    // A failed reply shows its message with the error state, and
                                    // beneficiaries keeps its old value.
                                    showBeneficiaries(beneficiaries, benResponse.getResponseMessage(), ResourceKeys.dialogCodes[2]);
                                }

                            } else {
                                DialogUtils.showServerErrorDialog(this);
                            }
                        }

                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }

            } else {
                DialogUtils.showServerErrorDialog(this);
            }

        } catch (Exception ignored) {
            ignored.getStackTrace();
            // Any exception while reading the reply ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    // Displays beneficiaries with relevant UI state
    public final void showBeneficiaries(BracketedList beneficiaries, String errorMessage, int state) {
        try {
            // All screen changes are left to DialogUtils.updateSearchState, which is given the
            // mode and value of the last request; exceptions are swallowed, so a failure leaves
            // the screen as it was.
            DialogUtils.updateSearchState(beneficiaries, errorMessage, state, actionButton, beneficiaryList, searchLayout, requestMode, paramValue, StringDecoder.decodeString(-196941215080129L), ResourceKeys.searchKeys[0], this);

        } catch (Exception ignored) {
        }
    }

    // Prepares request and triggers beneficiary retrieval
    public final void loadBeneficiaries(String mode, String encryptedValue) {
        try {
            // Mode and value are stored before the request is sent because accept reads
            // requestMode when the reply arrives; a second call made before the first reply
            // overwrites them.
            requestMode = mode;
            paramValue = encryptedValue;
            // fetchSync builds the base parameters for the mode, and paramValue is then added
            // under StringTables2.decodedTable53[1].
            requestParams = paramBuilder.fetchSync(this, requestMode);

            requestParams.put(StringTables2.decodedTable53[1], paramValue);

            // When the network is not usable, no task is created, accept never runs, and only the
            // network error is shown.
            if (DialogUtils.isNetworkUsable(this)) {
                serviceCall = new NetworkTask(1);
                // Activity and callback are set before execute so that the reply is sent to
                // accept.
                serviceCall.activity = this;
                serviceCall.callback = this;
                serviceCall.execute(requestParams.toJsonString());

            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception ignored) {
            ignored.getStackTrace();
        }
    }

    // Handles UI interaction
    @Override public void onClick(View v) {
        try {

            // Back closes the screen; btnServTwo is actionButton, labelled addBen, and hands off
            // to BillerPaymentHandler; tvViewAll opens the full list.
            if (v.getId() == R.id.hdrBack) {
                finish();

            } else if (v.getId() == R.id.btnServTwo) {
                new BillerPaymentHandler(0).handleBillerAction(getResources().getString(R.string.addBen), BeneficiaryLabels.getTransferLabel(this, callerTag), callerTag, this);

            } else if (v.getId() == R.id.tvViewAll) {
                // Sends whatever beneficiaries holds at click time, which is empty if no
                // successful reply has arrived yet.
                ActivityNavigator.startViewAllBillPayBenDetails( BeneficiaryLabels.getTransferLabel(this, callerTag), beneficiaries.formatList(), callerTag, this);
            }

        } catch (Exception ignored) {
        }
    }

    // Initializes activity
    @Override public final void onCreate(Bundle state) {
        DialogUtils.initializeApp(this);
        super.onCreate(state);
        setContentView(R.layout.commonbeneficiaryrecylay);

        // View lookups have their own try, so a failure here is printed and the styling block
        // below still runs.
        try {
            ImageView back = findViewById(R.id.hdrBack);
            headerTitle = findViewById(R.id.hdrTitle);
            subTitleView = findViewById(R.id.hdrSubTitle);
            searchLayout = findViewById(R.id.searchLay);
            searchLabel = findViewById(R.id.tvSearch);
            searchInput = findViewById(R.id.edtDetailsSearch);
            benTitle = findViewById(R.id.benTitle);
            beneficiaryList = findViewById(R.id.comBenDetailsRecyList);
            addButton = findViewById(R.id.btnServOne);
            actionButton = findViewById(R.id.btnServTwo);

            RelativeLayout screenHeader = findViewById(R.id.hdrLay);

            // Registers the three ids that onClick handles.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnServTwo).setOnClickListener(this);
            findViewById(R.id.tvViewAll).setOnClickListener(this);

            findViewById(R.id.ftrLay).setVisibility(View.GONE);

        } catch (Exception ignored) {
            ignored.printStackTrace();
        }

        try {
            titleFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[1]);
            bodyFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[2]);
            Typeface inputFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[5]);
            fieldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[7]);
            Typeface boldFont = DialogUtils.loadTypeface(this, ResourceKeys.fontKeys[6]);

            GlobalClass app = (GlobalClass) getApplicationContext();
            titleText = getResources().getString(R.string.manageBen);

            // The extra is read as empty when missing, and the same text fills both the header
            // subtitle and benTitle.
            subTitleText = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.subTitleKey));
            headerTitle.setTypeface(titleFont);
            headerTitle.setText(titleText);
            subTitleView.setTypeface(bodyFont);
            subTitleView.setText(subTitleText);

            searchLabel.setTypeface(bodyFont);
            searchLabel.setText(getResources().getString(R.string.searchBen));
            // The label is hidden; the input hint shows the same searchBen text.
            searchLabel.setVisibility(View.GONE);
            searchInput.setHint(getResources().getString(R.string.searchBen));
            searchInput.setTypeface(fieldFont);

            benTitle.setTypeface(fieldFont);
            benTitle.setText(subTitleText);

            addButton.setTypeface(fieldFont);
            actionButton.setTypeface(fieldFont);
            actionButton.setText(getResources().getString(R.string.addBen));

            // This mode is the table entry that accept checks, so the first successful reply is
            // shown.
            requestMode = StringTables.encodedTable063[0];
            paramValue = StringTables2.decodedTable63[15];

            // The request starts after all views are set, because accept and showBeneficiaries use
            // them.
            loadBeneficiaries(requestMode, paramValue);

        } catch (Exception ignored) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String text = AppConstants2.defaultText;
            } catch (Exception ignoredInner) {
            }
        }

        // This runs outside both try blocks, so it still runs when setup threw.
        ActivityHelper.attachCallback(this, new ActionRunnable(11, this));
    }
}
