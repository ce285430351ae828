/*
 * Drives a lookup form. The user enters a PRN value, and the form validates it and sends it to a
 * server as a transaction request. onCreate binds and styles the views. Clicks go through onClick
 * to submitForm, then to startTransaction, which builds the request JSON through remoteData and
 * sends it with a NetworkTask whose callback is this activity. The reply comes back in accept,
 * which reads it through a ConfigLoader and either shows a dialog or opens ItaxSubformActivity
 * with the title, subtitle and a PRN value taken from the reply. The fields actionName and
 * prnNumberValue carry state between sending a request and handling its reply.
 */
package com.jalretix.postlogin.mb.bpay.itax;

import app.core.ActionListener;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

/**
 * Acts as its own click listener and as the callback object given to NetworkTask, so server
 * replies arrive in accept on this same instance.
 */
public class ItaxLookUpfrmActivity extends TimedActivity implements StringCallback, ActionListener, View.OnClickListener  {

	public TextView headerTitle, headerSubtitle, srcAccountLabel, prnNumberLabel, rangeOneLabel,
             rangeTwoLabel, remarksLabel;
	/**
	 * onCreate replaces these starting values with string resources, and accept later forwards
	 * them as extras to the next screen.
	 */
	public String titleText = StringDecoder.decode(-202477427924673L), subtitleText = StringDecoder.decode(-202481722891969L);
	/**
	 * A new task is created for each request; accept dismisses this task's progressDialog, so
	 * accept relies on startTransaction having assigned it first.
	 */
	public NetworkTask networkTask;
    /**
     * Starts as the JSON that remoteData returns for the chosen transaction type, and then gets
     * the PRN value added to it.
     */
    public JsonObject requestJson;
	public Button submitButton;
    public MaterialAutoCompleteTextView sourceAccountSpinner, reasonSpinner;
	public TextInputEditText   prnNumberInput, chequePartOneInput, chequePartTwoInput;
    public ConfigLoader configLoader;
	/**
	 * prnNumberValue is the trimmed input set by submitForm and read by startTransaction;
	 * actionName is the transaction type of the last request, which accept checks before opening
	 * the next screen.
	 */
	public String prnNumberValue, actionName;
	public Typeface typefaceRegular, typefaceMedium, typefaceHeader;
    /**
     * Final and created once in the constructor, so every request from this activity uses the same
     * instance.
     */
    public final RemoteMessageData remoteData;

    public ItaxLookUpfrmActivity() {
        StringDecoder.decode(-202486017859265L);
        StringDecoder.decode(-202490312826561L);
        StringDecoder.decode(-202494607793857L);
        StringDecoder.decode(-202498902761153L);
        this.prnNumberValue = StringDecoder.decode(-202503197728449L);
        StringDecoder.decode(-202507492695745L);
        StringDecoder.decode(-202511787663041L);
        StringDecoder.decode(-202516082630337L);
        StringDecoder.decode(-202520377597633L);
        StringDecoder.decode(-202524672564929L);
        String key = ResourceKeys.keyNames[1];
        StringDecoder.decode(-202528967532225L);
        StringDecoder.decode(-202533262499521L);
        StringDecoder.decode(-202537557466817L);
        StringDecoder.decode(-202541852434113L);
        StringDecoder.decode(-202546147401409L);
        StringDecoder.decode(-202550442368705L);
        StringDecoder.decode(-202554737336001L);
        this.remoteData = new RemoteMessageData();
        this.actionName = StringDecoder.decode(-202559032303297L);
        StringDecoder.decode(-202563327270593L);
        new BracketedList();
        new BracketedList();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
		super.onCreate(bundle);
        this.setContentView(R.layout.itaxlookupfrmlay);
        // If any lookup here throws, the later fields stay null; the styling block below then
        // fails on them and falls into its own catch.
        try {
            this.srcAccountLabel = this.findViewById(R.id.tvSrcAcc);
            this.sourceAccountSpinner = this.findViewById(R.id.autoComSrcAccsSpin);
            this.prnNumberLabel = this.findViewById(R.id.tvPrnNumber);
            ImageView iv = this.findViewById(R.id.hdrBack);
            this.headerTitle = this.findViewById(R.id.hdrTitle);
            this.headerSubtitle = this.findViewById(R.id.frmHeaderTitle);
            this.rangeOneLabel = this.findViewById(R.id.rngonetext);
            this.rangeTwoLabel = this.findViewById(R.id.rngtwotext);
            this.remarksLabel = this.findViewById(R.id.tvRemarks);
            this.prnNumberInput = this.findViewById(R.id.edtPrnnum);
            this.reasonSpinner = this.findViewById(R.id.autoComReasonSpin);
            this.chequePartOneInput = this.findViewById(R.id.chequepartone);
            this.chequePartTwoInput = this.findViewById(R.id.chequeparttwo);
            // The back icon and the submit button both route to onClick, which tells them apart by
            // view id.
            this.findViewById(R.id.hdrBack).setOnClickListener(this);
            this.submitButton = this.findViewById(R.id.btnSub);
            this.findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        ActivityHelper.attachListener(this, new TaskRunner(15, this));

        try {
            String[] fontNames = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fontNames[1]);
            this.typefaceRegular = DialogUtils.loadTypeface(this, fontNames[2]);
            this.typefaceMedium = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);
            this.typefaceHeader = DialogUtils.loadTypeface(this, fontNames[5]);
            this.titleText = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.keyTitle));
            // This resource string overwrites the value just read from the intent extra, so the
            // header and the forwarded title both use the resource text.
            this.titleText = this.getResources().getString(R.string.itaxtitle);
            this.headerTitle.setTypeface(this.typefaceRegular);
            this.headerTitle.setText(this.titleText);
            this.subtitleText = this.getResources().getString(R.string.itaxsubtitle);
            this.headerSubtitle.setText(this.getResources().getString(R.string.itaxsubtitle));
            this.headerSubtitle.setTypeface(this.typefaceHeader);
            this.srcAccountLabel.setTypeface(this.typefaceRegular);
            this.sourceAccountSpinner.setTypeface(this.typefaceRegular);
            this.prnNumberLabel.setTypeface(this.typefaceMedium);
            this.remarksLabel.setTypeface(this.typefaceRegular);
            this.rangeTwoLabel.setTypeface(this.typefaceRegular);
            this.rangeOneLabel.setTypeface(this.typefaceRegular);
            this.remarksLabel.setTypeface(this.typefaceRegular);
            this.prnNumberInput.setTypeface(this.typefaceMedium);

            this.chequePartOneInput.setTypeface(this.typefaceRegular);
            this.chequePartTwoInput.setTypeface(this.typefaceRegular);
            this.reasonSpinner.setTypeface(this.typefaceRegular);
            this.submitButton.setTypeface(this.typefaceMedium);
            // Registers only the PRN input together with the submit button, passing this activity
            // as the last argument.
            FormFieldHelper.watchFields(new TextInputEditText[]{this.prnNumberInput}, null, this.submitButton, this);


        } catch (Exception e2) {
            String[] ar = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e) {

            }
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session is refreshed on every click, before the click is dispatched.
            SessionGuard.refresh(this);
            if (view.getId() == R.id.btnSub) {
                this.submitForm();
            } else if (view.getId() == R.id.hdrBack) {
                ActivityNavigator.startDashboard(this);
            }
        } catch (Exception e) {
        }

    }

    /**
     * Reads the PRN input, trims it and stores it in prnNumberValue. An empty result stops here;
     * for example, "   " trims to "" and nothing happens. Otherwise the value must pass both
     * FieldValidator checks before startTransaction runs with the first entry of encodedTable169,
     * which accept later compares against actionName.
     */
    public final void submitForm() {
		try {
            this.sourceAccountSpinner.getText().toString();
            this.prnNumberValue = this.prnNumberInput.getText().toString().trim();
            if (this.prnNumberValue.length() != 0) {
                String[] strings = {this.prnNumberValue};
                // Validation goes on only when areAllFieldsFilled returns false for the
                // one-element array.
                if (!FieldValidator.areAllFieldsFilled(strings)) {
                    String[] values = {this.prnNumberValue};
                    String[] labels = {ConfigTables.stringTable[117]};

                    // Each limits array holds one entry, matching the single value checked.
                    // Entries 0 and 1 of ConfigTables.limitsOneTwenty2 are used.
                    int[] minLengths = { ConfigTables.limitsOneTwenty2[0]};
                    int[] maxLengths = { ConfigTables.limitsOneTwenty2[1]};

                    // The value, label, length-limit and flag arrays are index-aligned, with one
                    // slot each, so adding a field means extending every array together.
                    if (FieldValidator.validateFields(values, labels, minLengths, maxLengths, new boolean[]{ResourceKeys.validationFlags[0]}, new boolean[]{ResourceKeys.validationFlags[1]}, this)) {
                        startTransaction(StringTables.encodedTable169[0]);
                    }
                }
            }
        }
        catch (Exception e) {}
	}

    /**
     * Left empty, so results delivered through this callback have no effect on the screen.
     */
    @Override
    public final void onResult(String resultData, int position) {
    }

    /**
     * Records the transaction type, fetches its base JSON from remoteData and puts the PRN under
     * the key from entry 13 of decodedTable48. The request is sent only when the network is
     * usable; otherwise a network error is shown. Any exception, including a null requestJson,
     * shows the server error dialog instead.
     */
    public final void startTransaction(String transactionType) {
        try {
            this.actionName = transactionType;
            this.requestJson = this.remoteData.fetchSync(this, transactionType);
            String encriptId = StringTables2.decodedTable48[13];
            this.requestJson.put(encriptId, this.prnNumberValue);
            if (DialogUtils.isNetworkUsable(this)) {
                this.networkTask = new NetworkTask(1);
                this.networkTask.activity = this;
                // Setting the callback to this activity is what routes the server reply into
                // accept.
                this.networkTask.callback = this;
                this.networkTask.sendRequest(JsonObject.toJsonString(this.requestJson));
            } else {
                DialogUtils.showNetworkError(this);

            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    // Handles the server response of the lookup request
    @Override
    public final void accept(String response) {
        // The progress dialog is dismissed before any branch runs, so it does not stay on screen
        // under the next dialog or activity.
        try {
            this.networkTask.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to stringKey1 is treated as a timeout and is not parsed.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    this.configLoader = new ConfigLoader(this, response);
                    String primaryValue = StringUtils.nullToEmpty(this.configLoader.getPrimaryValue());
                    // A reply with neither a primary nor a tertiary value counts as a server
                    // error.
                    if (primaryValue.length() == 0 && StringUtils.nullToEmpty(this.configLoader.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else {
                        // A tertiary value matching stringKey21 triggers an application update,
                        // with the primary value passed along.
                        if (this.configLoader.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                            DialogUtils.launchApplicationUpdate(this, this.configLoader.getPrimaryValue());
                        } else {
                            String defaultValue = this.configLoader.getDefaultValue();
                            String secondaryValue = this.configLoader.getSecondaryValue();
                            // This branch runs only when the default value is set and the
                            // secondary value is empty. In it, an empty preferred value gives a
                            // server error; a default equal to stringKey4 opens the subform; any
                            // other default shows the preferred value as a success message.
                            if (defaultValue.length() != 0 && secondaryValue.length() == 0) {
                                String preferredValue = this.configLoader.getPreferredValue();
                                if (preferredValue.length() != 0) {
                                    String replyAction = this.configLoader.getDefaultValue();
                                    if (replyAction.equals(StringKeys.stringKey4)) {
                                        // If the default matches stringKey4 but actionName is some
                                        // other type, no dialog or screen is shown.
                                        if (this.actionName.equalsIgnoreCase(StringTables.encodedTable169[0])) {
                                            // The PRN forwarded to the next screen is read from
                                            // the reply under keyPrnNumber, not from the typed
                                            // input.
                                            String prnNumberValue1 = this.configLoader.findValue(ResourceKeys.keyPrnNumber);
                                            String headerTitle1 = this.titleText;
                                            String headerSubtitle1 = this.subtitleText;
                                            // This is a shared intent object from
                                            // ActivityNavigator, so the extras put on it here
                                            // remain on that object after startActivity.
                                            Intent intent = ActivityNavigator.sharedIntent;
                                            intent.setClass(this, ItaxSubformActivity.class);
                                            // setFlags replaces any flags already set on this intent
                                            // object instead of adding to them.
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            intent.putExtra(ResourceKeys.keyTitle, headerTitle1);
                                            intent.putExtra(ResourceKeys.keySubtitle, headerSubtitle1);
                                            intent.putExtra(ResourceKeys.keyPrnNumber, prnNumberValue1);
                                            this.startActivity(intent);
                                        }
                                    } else {
                                        DialogUtils.showSuccessDialog(this, this.configLoader.getPreferredValue());
                                    }
                                } else {
                                    DialogUtils.showServerErrorDialog(this);
                                }
                            } else if (this.configLoader.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(this, this.configLoader.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(this, this.configLoader.getPrimaryValue());
                            }
                        }
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception exception) {
            exception.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
}
