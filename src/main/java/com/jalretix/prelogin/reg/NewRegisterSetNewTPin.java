/*
 * Shows a screen that collects a new PIN and its confirmation, sends the new PIN with an
 * identifier taken from the launching intent, and reacts to the server's reply. onCreate binds the
 * views, reads the intent extras and styles the form. A click on the submit button runs
 * submitNewPin, which fills the newPin and confirmPin fields and validates them before calling
 * sendPinRequest. sendPinRequest starts a ProgressDialog2 that posts the request and hands the
 * reply to accept with this activity as the callback. The static loadingDialog links
 * sendPinRequest to accept, and onDestroy clears it.
 */
package com.jalretix.prelogin.reg;

import app.core.RequestParams;
import app.core.ButtonUtils;
import app.core.ErrorMessages;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.ProgressDialog2;
import app.core.FormValidator;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity;
import app.core.FocusChangeListener;
import app.core.ActivityTracker;
import app.core.FontApplier;
import app.core.DefaultValues;
import app.core.StringUtils;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * Serves as the ResponseListener that receives the request reply in accept, and as the click
 * listener for the header back icon and the submit button.
 */
public class NewRegisterSetNewTPin extends BaseActivity implements ResponseListener, View.OnClickListener {

    /**
     * Overwritten with the trimmed field text on each submit; sendPinRequest reads only newPin, so
     * submitNewPin must fill it first.
     */
    public String newPin = StringDecoder.decode(-265433058549441L);
    public String confirmPin = StringDecoder.decode(-265437353516737L);
    public RequestParams requestParams;
    public final RequestBuilder2 requestFactory;
    /**
     * Static, so it is shared by every instance; accept dismisses it, which relies on
     * sendPinRequest having stored the dialog before the reply arrives.
     */
    public static ProgressDialog2 loadingDialog;
    public ResponseParser response;
    public ImageView backIcon, serviceInfoIcon;
    public Typeface typefaceRegular, typefaceBold;
    public TextView[] headerTitles, formTitles;
    public TextInputEditText[] pinInputs;
    public TextInputLayout[] pinLayouts;
    public Button[] submitButtons;
    public String pinMessage = StringDecoder.decode(-265441648484033L);
    /**
     * Replaced in onCreate by an intent extra and sent unchanged with each request.
     */
    public String savedIdentifier = StringDecoder.decode(-265445943451329L);
    public String title;
    public String description;

    public NewRegisterSetNewTPin() {
        // decoded values that are not kept
        StringDecoder.decode(-265450238418625L);
        StringDecoder.decode(-265454533385921L);
        StringDecoder.decode(-265458828353217L);
        title = StringDecoder.decode(-265463123320513L);
        description = StringDecoder.decode(-265467418287809L);
        Object defaultValue = DefaultValues.instance;
        // Built once per activity because the field is final; sendPinRequest asks it for fresh
        // parameters on each send.
        requestFactory = new RequestBuilder2();
    }

    @Override
    public final void accept(String result) {
        try {
            // The dialog is dismissed before any check, so it closes on every outcome, including
            // the catch path.
            loadingDialog.progressDialog.dismiss();
            // nullToEmpty turns a null reply into an empty string, so a missing reply shows the
            // server error dialog instead of throwing.
            if (StringUtils.nullToEmpty(result).isEmpty() || !(StringUtils.nullToEmpty(result).length() != 0)) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // This reply value is caught before parsing and shown as a network failure.
            if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showNetworkError(this);
                return;
            }
            response = new ResponseParser(this, result);
            if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // When the tertiary value matches stringKey21, the primary value is passed to the
            // update flow and no dialog is shown.
            if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                return;
            }
            // Checks run in a fixed order. If the default value is empty, the primary value is
            // shown. Otherwise an empty preferred value is an error, a default value equal to
            // stringKey4 ends silently, and any other reply shows the preferred value. Example: a
            // non-empty default value other than stringKey4 with a non-empty preferred value
            // reaches the final success dialog.
            if (response.getDefaultValue().length() == 0) {
                FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                return;
            }
            if (response.getPreferredValue().length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                return;
            }
            FontLoader.showSuccessDialog(this, response.getPreferredValue());
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception during parsing or checking ends in the generic server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    public final void submitNewPin() {
        try {
            newPin = pinInputs[0].getText().toString().trim();
            confirmPin = pinInputs[1].getText().toString().trim();

            // The validation and request path runs only when areAllFieldsFilled returns false for
            // the pair.
            if (!FormValidator.areAllFieldsFilled(new String[]{newPin, confirmPin})) {
                String[] values = {newPin, confirmPin};
                // The arrays run in parallel: index 0 describes the new PIN and index 1 the
                // confirmation. Each field takes index 0 of its limits table as its max and index
                // 1 as its min.
                String[] messages = {ErrorMessages.stringTable[12], ErrorMessages.stringTable[13]};
                int[] maxLimits = {ErrorMessages.limitsSix3[0], ErrorMessages.limitsSix4[0]};
                int[] minLimits = {ErrorMessages.limitsSix3[1], ErrorMessages.limitsSix4[1]};
                boolean check = Constants.validationFlags[1];
                // Short-circuit order: checkPinMatch runs only after validateFields passes, and
                // the request goes out only when checkPinMatch returns false.
                if (FormValidator.validateFields(values, messages, maxLimits, minLimits, new boolean[]{check}, new boolean[]{check}, this) && !FormValidator.checkPinMatch(newPin, confirmPin, this)) {
                    sendPinRequest(ActionNames.encodedTable009[7]);
                }
            }
        } catch (Exception e) { }
    }

    public final void sendPinRequest(String requestType) {
        try {
            // fetchSync supplies the base parameters for this request type. The identifier is then
            // added under the same key that onCreate used to read it from the intent.
            requestParams = requestFactory.fetchSync(this, requestType);
            requestParams.put(AccountStrings.decodedTable40[4], savedIdentifier);
            requestParams.put(AccountStrings.decodedTable16[1], newPin);
            if (FontLoader.isNetworkUsable(this)) {
                // The dialog is stored in the static field before execute, so accept can dismiss
                // it. The callback set to this routes the reply to accept.
                ProgressDialog2 dialog = new ProgressDialog2(1);
                loadingDialog = dialog;
                dialog.activity = this;
                dialog.callback = this;
                dialog.execute(RequestParams.toJsonString(requestParams));
            } else {
                // With no usable network no dialog is created, and loadingDialog keeps whatever it
                // held before.
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) { }
    }

    @Override
    public final void onBackPressed() { }

    @Override
    protected void onDestroy() {
        // The field is cleared only when it belongs to this instance, so a pending dialog of
        // another instance is not dropped. This also stops the static field from holding the
        // destroyed activity.
        if (loadingDialog != null && loadingDialog.activity == this) {
            loadingDialog = null;
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        try {
            // Each click is tracked first. A click is then ignored entirely when isClockTampered
            // reports true.
            ActivityTracker.track(this);
            if (FontLoader.isClockTampered()) {
                return;
            }
            int id = view.getId();
            // Only the submit button leads to submitNewPin; a click on the header back icon does
            // nothing here.
            if (id != R.id.hdrBack && id == R.id.btnSub) {
                submitNewPin();
            }
        } catch (Exception e) { }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // This runs before super.onCreate, and the layout must be set before any findViewById call
        // below.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settpinfrmlay);

        try {
            backIcon = findViewById(R.id.hdrBack);
            serviceInfoIcon = findViewById(R.id.servInfoIcon);
            headerTitles = new TextView[]{findViewById(R.id.hdrTitle), findViewById(R.id.hdrSubTitle)};
            formTitles = new TextView[]{findViewById(R.id.frmHeaderTitle), findViewById(R.id.tvPinSetPinCnfMsg)};
            pinLayouts = new TextInputLayout[]{findViewById(R.id.tvNewTPinTextInpLay), findViewById(R.id.tvCNewTPinTextInpLay)};
            pinInputs = new TextInputEditText[]{findViewById(R.id.edtNewTPin), findViewById(R.id.edtCNewTPin)};
            submitButtons = new Button[]{findViewById(R.id.btnSub)};

            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            // only touches the static tables, nothing is handled here
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception f) { }
        }

        try {
            FontLoader.loadTypeface(this, Constants.fontNames[1]);
            // Of the typefaces loaded, only fontNames[2] is kept as regular and fontNames[7] as
            // bold.
            typefaceRegular = FontLoader.loadTypeface(this, Constants.fontNames[2]);

            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            typefaceBold = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // nullToEmpty keeps savedIdentifier non-null even when the extra is absent.
            savedIdentifier = StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[4]));
            StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[6]));
            StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable44[7]));
            StringUtils.nullToEmpty(FontLoader.getExtraString(this, AccountStrings.decodedTable40[0]));
            // This extra becomes the message under the form title, set further down.
            pinMessage = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.pinMessageKey));

            //for header
            title = getResources().getString(R.string.defSetTPin);
            description = getResources().getString(R.string.tpindesc);
            // INVISIBLE hides the back icon but keeps its space in the header layout.
            backIcon.setVisibility(View.INVISIBLE);
            headerTitles[0].setText(title);
            headerTitles[1].setText(description);
            FontApplier.apply(headerTitles, new Typeface[]{typefaceRegular, typefaceBold});
            serviceInfoIcon.setImageResource(R.drawable.setpininfoicon);


            formTitles[0].setText(getResources().getString(R.string.setYourPin));//frmHeaderTitle
            FontApplier.apply(formTitles, typefaceBold);

            FontApplier.apply(pinLayouts, typefaceBold);

            FontApplier.apply(pinInputs, typefaceRegular);

            // Copy and paste are blocked on both PIN fields.
            ButtonUtils.blockCopyPaste(pinInputs);

            FontApplier.apply(submitButtons, typefaceBold);

            submitButtons[0].setText(getResources().getString(R.string.setUpPin));//btnSub

            formTitles[1].setText(pinMessage);
            // Each field's focus listener gets all layouts and inputs, plus its own layout, its
            // own input and the submit button.
            pinInputs[0].setOnFocusChangeListener(new FocusChangeListener(pinLayouts, pinInputs, pinLayouts[0], pinInputs[0], submitButtons[0], this));
            pinInputs[1].setOnFocusChangeListener(new FocusChangeListener(pinLayouts, pinInputs, pinLayouts[1], pinInputs[1], submitButtons[0], this));
            // The styled message taken from the intent is shown last, after every view has been
            // set up.
            FontLoader.showStyledMessage(StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.styledMessageKey)), this);
        } catch (Exception e) {
            // only touches the static tables, nothing is handled here
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception f) { }
        }
    }
}
