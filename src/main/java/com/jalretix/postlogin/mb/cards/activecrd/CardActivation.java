/*
 * Collects a card number and expiry date, checks them, and sends them as a JSON request through a
 * NetworkTask whose reply comes back into accept. onCreate binds the header, the two inputs and
 * the submit button, applies fonts and field helpers, and reads the page title from the launching
 * intent. A click on submit runs submit, which reads and validates the fields and then calls
 * sendRequest. sendRequest stores its task in progressDialog, and accept dismisses that task's
 * dialog, parses the reply into a ConfigLoader, and either shows a dialog or opens SetCardPin with
 * the title and a value taken from the reply.
 */
package com.jalretix.postlogin.mb.cards.activecrd;

import app.core.ActivityNavigator;
import app.core.AppLog;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DateUtils;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cards.crdpin.SetCardPin;

public class CardActivation extends BaseActivity implements StringCallback, View.OnClickListener {
    public ImageView backButton;
    public ImageView logoutButton;
    public TextView[] labels;
    public TextInputLayout[] inputLayouts;
    public TextInputEditText[] inputs;
    public Button[] buttons;
    public Typeface regularFont;
    public Typeface boldFont;
    /**
     * Holds the task started by the latest sendRequest; accept dismisses its dialog first, so a
     * reply with no stored task throws and ends in the catch's server error dialog.
     */
    public NetworkTask progressDialog;
    public RequestParams requestParams;
    /**
     * Parsed form of the latest reply, set in accept before any of its getters are read.
     */
    public ConfigLoader response;
    public TextView[] headerTitles;
    public String cardNumber = StringDecoder.decode(-202683586354881L);
    public String expiryDate = StringDecoder.decode(-202687881322177L);
    /**
     * Replaced in onCreate by the intent's title extra, then forwarded unchanged to SetCardPin on
     * success.
     */
    public String pageTitle = StringDecoder.decode(-202692176289473L);
    /**
     * Builds the base RequestParams for an action code; sendRequest adds the card fields to its
     * result.
     */
    public final RemoteMessageData paramBuilder;

    public CardActivation() {
        StringDecoder.decode(-202696471256769L);
        this.paramBuilder = new RemoteMessageData();
        StringDecoder.decode(-202700766224065L);
    }

    @Override
    public final void accept(String response) {
        try {
            this.progressDialog.progressDialog.dismiss();
            // nullToEmpty makes a null reply and an empty reply both fall through to the server
            // error dialog in the final else.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showNetworkError(this);
                } else {
                    ConfigLoader configLoader = new ConfigLoader(this, response);
                    this.response = configLoader;
                    if (StringUtils.nullToEmpty(configLoader.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                    } else if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {
                        if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                            DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
                        } else {
                            DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());
                        }
                    } else if (this.response.getPreferredValue().length() != 0) {
                        // Only stringKey4 leads on to PIN setup; stringKey10 shows the preferred
                        // text as an info dialog, and any other code shows it as a success dialog.
                        if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                            // Card activated: continue to the PIN setup screen
                            String title = this.pageTitle;
                            String cardValue = this.response.findValue(StringTables2.decodedTable42[1]);
                            // The intent is the static one from ActivityNavigator rather than a
                            // new Intent; its target class and flags are set here before launch.
                            Intent intent = ActivityNavigator.sharedIntent;
                            intent.setClass(this, SetCardPin.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(ResourceKeys.titleKey, title);
                            intent.putExtra(ResourceKeys.cardValueKey, cardValue);
                            startActivity(intent);
                        } else if (this.response.getDefaultValue().equals(StringKeys.stringKey10)) {
                            DialogUtils.showInfoDialog(this.response.getPreferredValue(), DialogUtils.encodedString05, getResources().getString(R.string.okStr), this);
                        } else {
                            DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Sends the request only when both fields are non-empty after trimming and validateFields
     * accepts them; otherwise nothing is sent and any exception is dropped.
     */
    public final void submit() {
        try {
            this.cardNumber = this.inputs[0].getText().toString().trim();
            this.expiryDate = this.inputs[1].getText().toString().trim();
            // Only the card number goes through cleanInput; the expiry is used as typed and
            // converted later in sendRequest.
            this.cardNumber = DialogUtils.cleanInput(this.cardNumber);
            if (!FieldValidator.hasEmptyField(new String[]{this.cardNumber, this.expiryDate})) {
                String[] values = {this.cardNumber, this.expiryDate};
                String[] labelTable = ConfigTables.stringTable;
                boolean fieldFlag = ResourceKeys.flags[1];
                // The arrays run in parallel, with index 0 for the card number (label 111,
                // limitsSix6) and index 1 for the expiry (label 101, limitsTen5); the first int
                // array takes element 0 of each limits table and the second takes element 1.
                if (FieldValidator.validateFields(values, new String[]{labelTable[111], labelTable[101]}, new int[]{ConfigTables.limitsSix6[0], ConfigTables.limitsTen5[0]}, new int[]{ConfigTables.limitsSix6[1], ConfigTables.limitsTen5[1]}, new boolean[]{fieldFlag, fieldFlag}, new boolean[]{fieldFlag, fieldFlag}, this)) {
                    sendRequest(StringTables.encodedTable121[0]);
                }
            }
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * The expiry is rewritten from dateFormats[1] to dateFormats[5] before it is sent. A task
     * starts only when the network is usable; otherwise a network error dialog is shown, and an
     * exception while building the request leaves no request and no dialog.
     */
    public final void sendRequest(String actionCode) {
        try {
            RequestParams fetchSync = this.paramBuilder.fetchSync(this, actionCode);
            this.requestParams = fetchSync;
            fetchSync.put(StringTables2.decodedTable41[19], this.cardNumber);
            this.requestParams.put(StringTables2.decodedTable42[36], DateUtils.convertFormat(this.expiryDate, ResourceKeys.dateFormats[1], ResourceKeys.dateFormats[5]));
            if (DialogUtils.isNetworkUsable(this)) {
                NetworkTask networkTask = new NetworkTask(1);
                this.progressDialog = networkTask;
                // The activity and callback must be set before execute so that the reply reaches
                // accept on this screen.
                networkTask.activity = this;
                networkTask.callback = this;
                networkTask.execute(RequestParams.toJsonString(this.requestParams));
                return;
            }
            DialogUtils.showNetworkError(this);
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            ActivityNavigator.startCardServiceMenu(this);
        } catch (Exception unused) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session is refreshed on every click, before the view is dispatched.
            SessionGuard.refresh(this);
            if (view.getId() == R.id.hdrBack) {
                ActivityNavigator.startCardServiceMenu(this);
            } else if (view.getId() == R.id.btnSub) {
                submit();
            } else if (view.getId() == R.id.hdrLogOut) {
                DialogUtils.showLogoutDialog(this);
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // initializeApp runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.cardactivationmainlay);
        try {
            this.backButton = (ImageView) findViewById(R.id.hdrBack);
            this.logoutButton = (ImageView) findViewById(R.id.hdrLogOut);
            this.headerTitles = new TextView[]{(TextView) findViewById(R.id.hdrTitle), (TextView) findViewById(R.id.hdrSubTitle)};
            this.labels = new TextView[]{(TextView) findViewById(R.id.tvCrdNo), (TextView) findViewById(R.id.tvExpiryDate)};
            // Only the expiry field's layout is kept, at index 0, which attachNumberField uses
            // below.
            this.inputLayouts = new TextInputLayout[]{(TextInputLayout) findViewById(R.id.edtCrdExpDateTextInpLay)};
            this.inputs = new TextInputEditText[]{(TextInputEditText) findViewById(R.id.edtCrdNo), (TextInputEditText) findViewById(R.id.edtCrdExpDate)};
            this.buttons = new Button[]{(Button) findViewById(R.id.btnSub)};
            this.backButton.setOnClickListener(this);
            this.logoutButton.setOnClickListener(this);
            this.buttons[0].setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            String[] fontNames = ResourceKeys.fontNames;
            DialogUtils.loadTypeface(this, fontNames[1]);
            this.regularFont = DialogUtils.loadTypeface(this, fontNames[2]);
            DialogUtils.loadTypeface(this, fontNames[5]);
            this.boldFont = DialogUtils.loadTypeface(this, fontNames[7]);
            DialogUtils.loadTypeface(this, fontNames[6]);
            this.pageTitle = DialogUtils.getExtraString(this, ResourceKeys.titleKey);
            this.headerTitles[0].setText(this.pageTitle);
            // The header title gets the regular font and the subtitle gets the bold one, matched
            // by array position.
            FontApplier.applyEach(this.headerTitles, new Typeface[]{this.regularFont, this.boldFont});
            FontApplier.applyToLabels(this.labels, this.regularFont);
            FontApplier.applyToInputs(this.inputs, this.regularFont);
            FormFieldHelper.watchFields(this.inputs, null, this.buttons[0], this);
            FormFieldHelper.blockCopyPaste(this.inputs);
            FontApplier.applyToButtons(this.buttons, this.boldFont);
            FormFieldHelper.watchFields(this.inputs, null, this.buttons[0], this);
            // Whatever text this field holds is later parsed by sendRequest using dateFormats[1].
            DialogUtils.attachNumberField(this.inputs[1], this.inputLayouts[0], getResources().getString(R.string.selCrdExpiry), ResourceKeys.pickerFormats[2], ResourceKeys.pickerOptions[1], this);
            DialogUtils.addTextWatcher(this.inputs[0]);
        } catch (Exception unused) {
            String[] messages = DialogUtils.messageTable;
            try {
                String tag = AppLog.tag;
            } catch (Exception ignored) {
            }
        }
    }
}
