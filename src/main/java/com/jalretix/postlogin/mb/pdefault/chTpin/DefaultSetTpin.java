/*
 * Runs the screen for setting a new TPIN: onCreate binds the shared TPIN form, hides its
 * current-PIN row, applies fonts and wires the listeners, and a tap on submit goes through
 * validateAndSubmit to submitTpin. validateAndSubmit stores the trimmed PINs in newPin and
 * confirmPin, which submitTpin then reads, so the two must run in that order. submitTpin starts a
 * NetworkTask whose callback is this activity, and the reply arrives in accept. accept relies on
 * the static loadingDialog and on requestCode, both set by submitTpin, then routes by the parsed
 * response fields.
 */
package com.jalretix.postlogin.mb.pdefault.chTpin;

import app.core.ActivityNavigator;
import app.core.ActivityTracker;
import app.core.AppConfig;
import app.core.AppState;
import app.core.AppUtils;
import app.core.BaseActivity;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.EncodedStrings;
import app.core.ErrorMessages;
import app.core.FieldValidator;
import app.core.FieldClearer;
import app.core.FontLoader;
import app.core.FontUtils;
import app.core.FormValidator;
import app.core.PinLengthChecker;
import app.core.ParamKeys;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.RemoteMessageData;
import app.core.RequestTypes;
import app.core.NetworkTask;
import app.core.ResponseParser;
import app.core.SetPinVisibilityListener;
import app.core.StringCallback;
import app.core.ResponseCodes;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

// Screen that lets the user set a new tPIN
public class DefaultSetTpin extends BaseActivity implements StringCallback, View.OnClickListener {

    public TextView headerTitle,
            formHeaderTitle,
            newTPinLabel,
            confirmTPinLabel;

    public ImageView headerLogOutIcon,
            backIcon,
            newPinHideIcon,
            confirmPinHideIcon;

    public PinView newPinView,
            confirmPinView;

    public TextInputLayout newTPinLayout,
            confirmTPinLayout;

    public TextInputEditText newTPinEdit,
            confirmTPinEdit;

    public Button submitButton;
    /**
     * All three are null until onCreate loads them from Constants.fontNames.
     */
    public Typeface titleTypeface = null, pinTypeface = null, buttonTypeface = null;
    /**
     * Written by validateAndSubmit and read by submitTpin when it builds the request.
     */
    public String newPin;
    public String confirmPin;
    public String tpinReference,
            title,
            description;
    public RequestBuilder2 requestBuilder;
    public ae1Holder unusedPlaceholder;
    /**
     * One-element arrays hold the show/hide state of the two PINs; SetPinVisibilityListener flips
     * them. Both start hidden.
     */
    public final boolean[] newPinVisible = {false};
    public final boolean[] confirmPinVisible = {false};
    /**
     * Static, so it is shared by every instance; submitTpin replaces it, and accept dismisses its
     * progress dialog.
     */
    public static NetworkTask loadingDialog;
    /**
     * Holds the parsed reply after accept runs, and is handed to the navigator on success.
     */
    public ResponseParser setResult;
    /**
     * Saved by submitTpin so that accept can pass the same code on when it navigates.
     */
    public String requestCode;

    /**
     * The forced TPIN set-up shares the TPIN form of the forced change (resettpinfrmlay); its
     * current-TPIN row is hidden, since there is no TPIN yet.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, ahead of any layout or font work.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resettpinfrmlay);
        // Any exception during setup is only printed, and every view step after the failing one is
        // skipped.
        try {
            backIcon = (ImageView) findViewById(R.id.hdrBack);
            headerLogOutIcon = (ImageView) findViewById(R.id.hdrLogOut);
            headerTitle = (TextView) findViewById(R.id.hdrTitle);
            formHeaderTitle = (TextView) findViewById(R.id.frmHeaderTitle);
            newTPinLabel = (TextView) findViewById(R.id.tvNewTPin);
            confirmTPinLabel = (TextView) findViewById(R.id.tvCNewTPin);
            newTPinLayout = (TextInputLayout) findViewById(R.id.tvNewTPinTextInpLay);
            confirmTPinLayout = (TextInputLayout) findViewById(R.id.tvCNewTPinTextInpLay);
            newPinView = (PinView) findViewById(R.id.edtNewTPin);
            confirmPinView = (PinView) findViewById(R.id.edtCNewTPin);
            newPinHideIcon = (ImageView) findViewById(R.id.npinviewHideBalIcon);
            confirmPinHideIcon = (ImageView) findViewById(R.id.cnpinviewHideBalIcon);
            submitButton = (Button) findViewById(R.id.btnSub);
            // Hides the label, the input and the eye icon of the current-PIN row, so only the new
            // and confirm rows show.
            findViewById(R.id.tvCuTPin).setVisibility(View.GONE);
            findViewById(R.id.edtCuTPin).setVisibility(View.GONE);
            findViewById(R.id.cupinviewHideBalIcon).setVisibility(View.GONE);
            headerLogOutIcon.setOnClickListener(this);
            submitButton.setOnClickListener(this);

            titleTypeface = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            pinTypeface = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            buttonTypeface = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            title = getResources().getString(R.string.defSetTPin);
            description = getResources().getString(R.string.tpindesc);
            headerTitle.setText(title);
            headerTitle.setTypeface(titleTypeface);
            formHeaderTitle.setText(description);
            formHeaderTitle.setTypeface(pinTypeface);
            newTPinLabel.setTypeface(pinTypeface);
            confirmTPinLabel.setTypeface(pinTypeface);
            newPinView.setTypeface(pinTypeface);
            confirmPinView.setTypeface(pinTypeface);
            submitButton.setTypeface(buttonTypeface);
            // As on the forced TPIN change, the step can't be left: only log out is offered.
            headerLogOutIcon.setVisibility(View.VISIBLE);
            backIcon.setVisibility(View.INVISIBLE);
            // Both PIN views go through the same securing call, along with this activity.
            ButtonUtils.securePinViews(new PinView[]{newPinView, confirmPinView}, this);
            // Resetting each flag together with its closed-eye icon keeps the state and the icon
            // in agreement when the screen opens.
            newPinVisible[0] = false;
            newPinHideIcon.setImageResource(R.drawable.redeyeclose);
            confirmPinVisible[0] = false;
            confirmPinHideIcon.setImageResource(R.drawable.redeyeclose);
            // Each eye icon gets its own listener, and the two differ only in the index argument,
            // 0 or 1.
            newPinHideIcon.setOnClickListener(new SetPinVisibilityListener(this, 0));
            confirmPinHideIcon.setOnClickListener(new SetPinVisibilityListener(this, 1));
            // The watchers receive the submit button and the first limit's maximum,
            // ErrorMessages.limitsSix3[1].
            ButtonUtils.bindPinWatchers(new PinView[]{newPinView, confirmPinView}, submitButton,
                    ErrorMessages.limitsSix3[1], this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is recorded first, whichever view was tapped.
            ActivityTracker.recordInteraction(this);
            if (view.getId() == R.id.hdrLogOut) {
                FontLoader.showLogoutDialog(this);
            } else if (view.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception e) {
        }
    }

    /**
     * Reads and trims both PINs; the TPIN is sent only when both pass the length checks, agree,
     * and one of them meets the PIN rule.
     */
    public final void validateAndSubmit() {
        // Any exception is printed and nothing is sent.
        try {
            newPin = newPinView.getText().toString().trim();
            confirmPin = confirmPinView.getText().toString().trim();
            // These five arrays run in parallel: entry 0 describes the new PIN and entry 1 the
            // confirmation, each with its own error message and length bounds.
            String[] inputs = {newPin, confirmPin};
            String[] errorMsgs = {ErrorMessages.stringTable[16], ErrorMessages.stringTable[17]};
            int[] minLens = {ErrorMessages.limitsSix3[0], ErrorMessages.limitsSix4[0]};
            int[] maxLens = {ErrorMessages.limitsSix3[1], ErrorMessages.limitsSix4[1]};
            // The same flag array is passed twice, as two separate arguments to validateFields.
            boolean[] checks = {Constants.validationFlags[1], Constants.validationFlags[1]};
            // The flow continues only when validateFields returns true and checkPinMatch returns
            // false.
            if (FormValidator.validateFields(inputs, errorMsgs, minLens, maxLens, checks, checks, this)
                    && !FieldValidator.checkPinMatch(newPin, confirmPin, this)) {
                // The rule passes if either PIN satisfies isValidPin with 6, and the request code
                // used is StringTables.requestCodes[6].
                if (PinLengthChecker.isValidPin(newPin, 6) || PinLengthChecker.isValidPin(confirmPin, 6)) {
                    submitTpin(StringTables.requestCodes[6]);
                } else {
                    // When the rule fails, a text from R.string.tpinconditiontoast is shown and no
                    // request is made.
                    FontLoader.showTypefaceText(this, getResources().getString(R.string.tpinconditiontoast));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Sends the new TPIN and its confirmation (processed as every PIN is) in the set-TPIN request. */
    public final void submitTpin(String code) {
        try {
            // Kept so that accept can reuse the code.
            requestCode = code;
            // fetchSync supplies the base parameters for this code, and the two PIN entries are
            // added under keys from StringTables2.decodedTable51.
            RequestParams params = new RemoteMessageData().fetchSync(this, code);
            // Each PIN goes through processAud before it is put into the parameters.
            params.put(StringTables2.decodedTable51[4], InternalHostActivity.processAud(newPin));
            params.put(StringTables2.decodedTable51[5], InternalHostActivity.processAud(confirmPin));
            // With no usable network, no task is created, so no request starts and loadingDialog
            // keeps its earlier value.
            if (FontLoader.isNetworkUsable(this)) {
                // The callback and activity are set before execute, so the reply can reach accept
                // on this screen.
                loadingDialog = new NetworkTask(1);
                loadingDialog.callback = this;
                loadingDialog.activity = this;
                // The whole parameter set is sent as one JSON string argument.
                loadingDialog.execute(RequestParams.toJsonString(params));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply to the set-TPIN request, checked in the order of the other forced steps: a success
     * (stringKey4) goes on to the new-login result, as each forced step does.
     */
    @Override
    public final void accept(String responseText) {
        try {
            // The progress dialog is dismissed first, so it closes on every path below, including
            // failures.
            loadingDialog.progressDialog.dismiss();
            // Both PIN fields get their dot hint back whatever the outcome.
            FieldClearer.setPinHints(new PinView[]{newPinView, confirmPinView},
                    new String[]{getResources().getString(R.string.tpinDots), getResources().getString(R.string.tpinDots)});
            // A null or empty reply is rejected before any comparison, so the raw-text check below
            // never sees null.
            if (StringUtils.nullToEmpty(responseText).isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // The raw text is compared with this key, ignoring case, before any parsing happens.
            if (responseText.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            // The parser is built only for text that passed both raw checks.
            setResult = new ResponseParser(this, responseText);
            // The reply is rejected only when both the primary and tertiary values are empty; one
            // present value is enough to go on.
            if (StringUtils.nullToEmpty(setResult.getPrimaryValue()).isEmpty()
                    && StringUtils.nullToEmpty(setResult.getTertiaryValue()).isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // When the tertiary value matches, an update is launched with the primary value and no
            // further checks run.
            if (setResult.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, setResult.getPrimaryValue());
                return;
            }
            // Example: an empty default value, or any non-empty secondary value, ends here; a
            // secondary equal to stringKey19 shows the logout message, and anything else shows the
            // primary value in the success dialog.
            if (setResult.getDefaultValue().isEmpty() || !setResult.getSecondaryValue().isEmpty()) {
                if (setResult.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    FontLoader.showLogoutMessageDialog(this, setResult.getPrimaryValue());
                } else {
                    FontLoader.showSuccessDialog(this, setResult.getPrimaryValue());
                }
                return;
            }
            // From this point, the default value is non-empty and the secondary value is empty.
            if (setResult.getPreferredValue().isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // Only an exact, case-sensitive match navigates, passing the parsed result and
            // requestCode; any other default value shows the preferred value instead.
            if (setResult.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                ActivityNavigator.startNewLoginSuccess(setResult, this, FontLoader.encodedString46, requestCode, Defaults.featureFlag20);
            } else {
                FontLoader.showSuccessDialog(this, setResult.getPreferredValue());
            }
        } catch (Exception e) {
            // Any exception here, including a null value met during parsing or routing, ends in
            // the server error dialog rather than only a printed trace.
            FontLoader.showServerErrorDialog(this);
        }
    }
}
