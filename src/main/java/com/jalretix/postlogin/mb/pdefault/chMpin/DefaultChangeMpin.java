/*
 * Changes the MPIN from three typed entries: current, new and confirm. onCreate binds the
 * NoMenuEditText fields and reads two modes from the launching Intent; an empty extra falls back
 * to placeholders[1]. A submit click runs submitMpinChange, which validates the entries and checks
 * them with FormValidator.checkMPinMatch. startMpinChange then passes all three through processAud
 * and sends them through the static requestTask. accept clears the fields and routes the reply; on
 * a success code the dialog variant depends on the two modes and on the static
 * Defaults.featureFlag20, which DefaultChangeMPinNew sets in its onCreate, and onDestroy drops the
 * static task only when this instance owns it.
 */
package com.jalretix.postlogin.mb.pdefault.chMpin;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.BaseActivity2;
import app.core.ActivityTracker;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.utils.NoMenuEditText;

/**
 * Activity that is its own click listener and also the ResponseListener that receives the request
 * reply in accept.
 */
public class DefaultChangeMpin
        extends BaseActivity2
        implements
        ResponseListener,
        View.OnClickListener {

    /* ----------------------------------------------------------
     * Variables
     * ---------------------------------------------------------- */

    // UI

    public Typeface titleFont, buttonFont, bodyFont;

    // INPUTS

    public NoMenuEditText
            currentMpinInput,
            newMpinInput,
            confirmMpinInput;

    // TEXT VIEWS

    public TextView
            titleText,
            subTitleText,
            currentMpinLabel,
            newMpinLabel,
            confirmMpinLabel;

    // BUTTONS

    public Button submitButton;
    /**
     * onCreate hides the back icon and shows the logout icon; the logout icon is wired to onClick
     * through its id.
     */
    public ImageView
            backIcon,
            logOutButton;

    // STRING

    public String
            currentMpin = StringDecoder.decode(-242175810641601L),
            newMpin = StringDecoder.decode(-242180105608897L),

            confirmMpin = StringDecoder.decode(-242184400576193L);



    /**
     * A mode counts as set only when it equals placeholders[0], ignoring case; onCreate overwrites
     * both from Intent extras, and accept reads them to choose the success dialog.
     */
    public String
            cuMpinMode = Constants.placeholders[1],
            newMpinMode = Constants.placeholders[1];

    // OTHER

    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    /**
     * requestFactory rebuilds this on every send.
     */
    public RequestParams requestParams;
    /**
     * Static, so it outlives this instance; accept dismisses its dialog, and onDestroy clears it
     * when it belongs to this instance.
     */
    public static ProgressDialog2 requestTask;
    /**
     * Holds the parsed form of the latest reply and is replaced on each call to accept.
     */
    public ResponseParser serverResponse;

    /* ----------------------------------------------------------
     * 1. Click Handling
     * ---------------------------------------------------------- */

    @Override
    public final void onBackPressed() {

        // Show Logout Dialog on Back Press
        FontLoader.showLogoutDialog(this);

    }

    /**
     * Records activity before the dispatch; only the logout and submit ids are handled.
     */
    @Override
    public void onClick(View v) {

        try {
            // Update Activity Tracker
            ActivityTracker.touch(this);
            // Check Button Tag

            if (v.getId() == R.id.hdrLogOut) {

                // Show Logout Dialog

                FontLoader.showLogoutDialog(this);
            } else if (v.getId() == R.id.btnSub) {

                // Submit MPin Change

                submitMpinChange();
            }
        } catch (Exception e) {

            // Fallback Exception Handling

            String[] messages = FontLoader.messageTable;
            try {

                String defaultText = Defaults.defaultText;

            } catch (Exception ignored) {
            }
        }
    }

    /* ----------------------------------------------------------
     * 2. Lifecycle Methods
     * ---------------------------------------------------------- */

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // initializeApp runs before super.onCreate and before the layout is set.
        FontLoader.initializeApp(this);

        super.onCreate(savedInstanceState);

        // Nothing is hidden on this screen, so the current, new and confirm fields are all
        // entered.
        setContentView(R.layout.commonchangempinlay);

        // A failed view lookup is only printed, and setup continues with the views that were
        // found.
        try {

            // Initialize UI Views

            backIcon = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            subTitleText = findViewById(R.id.hdrSubTitle);
            logOutButton = findViewById(R.id.hdrLogOut);
            currentMpinLabel = findViewById(R.id.tvCuMPin);
            currentMpinInput = findViewById(R.id.edtCuMPin);
            newMpinLabel = findViewById(R.id.tvNewMPin);

            newMpinInput = findViewById(R.id.edtNewMPin);
            confirmMpinLabel = findViewById(R.id.tvCNewMPin);
            confirmMpinInput = findViewById(R.id.edtCNewMPin);

            submitButton = findViewById(R.id.btnSub);

            findViewById(R.id.hdrLogOut).setOnClickListener(this);

            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Fonts, texts and mode reads share one block; any exception silently ends the rest of it,
        // including the mode reads at its end.
        try {

            // Load Font Typefaces

            titleFont =
                    FontLoader.loadTypeface(this, Constants.fontNames[1]);

            bodyFont =
                    FontLoader.loadTypeface(this, Constants.fontNames[2]);

            FontLoader.loadTypeface(this, Constants.fontNames[5]);

            buttonFont =
                    FontLoader.loadTypeface(this, Constants.fontNames[7]);

            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            // Header Texts

            titleText.setText(
                    getResources().getString(R.string.defChMPin));

            titleText.setTypeface(titleFont);

            subTitleText.setText(
                    getResources().getString(R.string.defChMPinDesc));

            subTitleText.setTypeface(bodyFont);

            // Header Visibility

            backIcon.setVisibility(View.INVISIBLE);

            logOutButton.setVisibility(View.VISIBLE);

            // Label Fonts

            currentMpinLabel.setTypeface(bodyFont);

            newMpinLabel.setTypeface(bodyFont);

            confirmMpinLabel.setTypeface(bodyFont);

            // Input Fonts

            currentMpinInput.setTypeface(bodyFont);

            newMpinInput.setTypeface(bodyFont);

            confirmMpinInput.setTypeface(bodyFont);

            // Security
            NoMenuEditText[] editTexts = {currentMpinInput, newMpinInput, confirmMpinInput};
            // All three inputs pass through secureTexts together.
            ButtonUtils.secureTexts(editTexts, this);

            // Footer

            submitButton.setTypeface(buttonFont);

            // Read Intent Modes
            cuMpinMode = StringUtils.nullToEmpty(
                    getIntent().getStringExtra(Constants.currentMpinKey));

            newMpinMode =
                    StringUtils.nullToEmpty(
                            getIntent().getStringExtra(Constants.newMpinKey));

            // nullToEmpty already turns a missing extra into an empty string; an empty value is
            // then replaced by placeholders[1], so a missing or empty extra ends up with the same
            // default as the field declaration.
            if (StringUtils.nullToEmpty(cuMpinMode).length() == 0) {

                cuMpinMode = Constants.placeholders[1];
            }

            if (StringUtils.nullToEmpty(newMpinMode).length() == 0) {

                newMpinMode = Constants.placeholders[1];
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Clears the static task only when this instance started it, so a task owned by another
     * instance is left alone; super.onDestroy runs last.
     */
    @Override
    public void onDestroy() {
        if (requestTask != null && requestTask.activity == this) {
            requestTask = null;
        }
        super.onDestroy();
    }

    /* ----------------------------------------------------------
     * 3. MPin Validation & Submission
     * ---------------------------------------------------------- */

    public final void submitMpinChange() {

        try {

            // Read Input Values

            currentMpin =
                    currentMpinInput.getText()
                            .toString().trim();

            newMpin =
                    newMpinInput.getText()
                            .toString().trim();

            confirmMpin =
                    confirmMpinInput.getText()
                            .toString().trim();

            // Empty Check

            if (!FormValidator.areAllFieldsFilled(currentMpin, newMpin, confirmMpin)) {

                // Detailed Validation

                String[] mpinInputFields = new String[]{currentMpin, newMpin, confirmMpin};

                // These are parallel arrays: index 0 is current, 1 is new and 2 is confirm, with
                // error strings 11 to 13 and bounds from limitsFour3, limitsFour4 and limitsFour5;
                // every length and pattern flag takes trueFlags[1].
                String[] errorMessages = new String[]{ErrorMessages.stringTable[11], ErrorMessages.stringTable[12], ErrorMessages.stringTable[13]};

                int[] minLenghts = {ErrorMessages.limitsFour3[0], ErrorMessages.limitsFour4[0], ErrorMessages.limitsFour5[0]};

                int[] maxLenghts = {ErrorMessages.limitsFour3[1], ErrorMessages.limitsFour4[1], ErrorMessages.limitsFour5[1]};

                boolean[] lengthFlags = {Constants.trueFlags[1], Constants.trueFlags[1], Constants.trueFlags[1]};

                boolean[] patternFlags = {Constants.trueFlags[1], Constants.trueFlags[1], Constants.trueFlags[1]};

                // If any field fails its checks this is false, and nothing is sent.
                boolean validationResult = FormValidator.validateFields(mpinInputFields, errorMessages, minLenghts, maxLenghts, lengthFlags, patternFlags, this);

                if (validationResult) {

                    // MPin Match Check

                    boolean matchError = FormValidator.checkMPinMatch(currentMpin, newMpin, confirmMpin, this);

                    // The request goes out only when checkMPinMatch returns false.
                    if (!matchError) {

                        // Call Web Service

                        startMpinChange(ActionNames.encodedTable018[0]);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * processAud replaces all three values in place before the request is built; submitMpinChange
     * re-reads the fields before each call, so each send processes the typed text once.
     */
    public final void startMpinChange(String caseType) {

        try {

            // Process MPins

            currentMpin = InternalHostActivity.processAud(currentMpin);

            newMpin = InternalHostActivity.processAud(newMpin);

            confirmMpin = InternalHostActivity.processAud(confirmMpin);

            // Fetch System Request Data
            requestParams =
                    requestFactory.fetchSync(this, caseType);

            // Bind Inputs to Request

            if (caseType.equalsIgnoreCase(ActionNames.encodedTable018[0])) {

                // Keys decodedTable51[0], [1] and [2] carry current, new and confirm; any other
                // action name sends only the base params from fetchSync.
                requestParams.put(AccountStrings.decodedTable51[0], currentMpin);

                requestParams.put(AccountStrings.decodedTable51[1], newMpin);

                requestParams.put(AccountStrings.decodedTable51[2], confirmMpin);

            }

            // Network Connectivity Check

            if (FontLoader.isNetworkUsable(this)) {

                // Process

                requestTask = new ProgressDialog2(1);

                // The stored owner lets onDestroy tell whether this task belongs to this instance,
                // and callback routes the reply to accept.
                requestTask.activity = this;

                requestTask.callback = this;

                // The request is sent as the JSON string form of the params.
                requestTask.execute(requestParams.toJsonString(requestParams));
            } else {

                // Network Error

                FontLoader.showNetworkError(this);
            }

        } catch (Exception ignored) {
        }
    }

    /* ----------------------------------------------------------
     * 4. Server Response Handling
     * ---------------------------------------------------------- */

    @Override
    public final void accept(String responseBody) {

        // The dialog is dismissed first, so it closes whatever the reply holds; the parsing steps
        // come after.
        try {
            // Dismiss ProgressDialog
            requestTask.progressDialog.dismiss();

            NoMenuEditText[] mpinInputs = new NoMenuEditText[]{currentMpinInput, newMpinInput,
                    confirmMpinInput};
            getResources().getString(R.string.cuMPin);
            getResources().getString(R.string.newMPin);
            getResources().getString(R.string.cNewMPin);
            // All three inputs are cleared on every reply before any check, so the user retypes
            // after any outcome.
            FieldClearer.clearNoMenuTexts(mpinInputs);
            if (StringUtils.nullToEmpty(responseBody).length() == 0 || StringUtils.nullToEmpty(responseBody).length() == 0) {

                // Server Error
                FontLoader.showServerErrorDialog(this);
                // An empty or null body shows the server error dialog and stops here.
                return;
            }

            // Check Timeout Marker
            if (responseBody.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                // Timeout Error
                FontLoader.showTimeoutError(this);
                // The timeout marker stringKey1 is compared on the raw body, and return skips the
                // parser entirely.
                return;
            }

            // Parse Response Payload
            serverResponse = new ResponseParser(this, responseBody);

            // The reply is handled only when the primary or the tertiary value is non-empty;
            // otherwise the server error dialog is shown.
            if (!(StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).length() == 0) || !(StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).length() == 0)) {
                // A tertiary value of stringKey21 launches an application update, passing the
                // primary value.
                if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    // Force Update
                    FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                } else if (0 != serverResponse.getDefaultValue().length() && 0 == serverResponse.getSecondaryValue().length()) {
                    // Success Message
                    if (0 != serverResponse.getPreferredValue().length()) {
                        // Success Status
                        if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {

                            // On stringKey4 the dialog key comes from the modes and the flag. Both
                            // modes set gives dialogYesKey, only current gives dialogMessageKey
                            // and only new gives encodedString53; a false featureFlag20, or no
                            // mode set, gives encodedString46. Example: with cuMpinMode equal to
                            // placeholders[0], newMpinMode not equal to it and the flag true, the
                            // key is dialogMessageKey.
                            if ((cuMpinMode.equalsIgnoreCase(Constants.placeholders[0])) && (newMpinMode.equalsIgnoreCase(Constants.placeholders[0]))) {

                                if (!Defaults.featureFlag20) {

                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.encodedString46);
                                }
                                else {
                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.dialogYesKey);

                                }

                            }

                            else if (cuMpinMode.equalsIgnoreCase(Constants.placeholders[0])) {
                                if (!Defaults.featureFlag20){
                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.encodedString46);
                                }else {
                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.dialogMessageKey);
                                }
                            } else if (newMpinMode.equalsIgnoreCase(Constants.placeholders[0])) {
                                if (!Defaults.featureFlag20){
                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.encodedString46);
                                }else {
                                    FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.encodedString53);
                                }
                            }

                           else {
                                FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue(), FontLoader.encodedString46);
                            }

                        } else {

                            // Any default value other than stringKey4 shows the preferred value
                            // without a dialog key.
                            FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());

                        }
                    } else {

                        // Server Error

                        FontLoader.showServerErrorDialog(this);
                    }
                } else {

                    // Failure Message

                    if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {

                        // Session Logout

                        FontLoader.showLogoutDialog(this, serverResponse.getPrimaryValue());
                    } else {

                        // Dialog Message

                        FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue());
                    }
                }
            } else {

                // Server Error

                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception ignored) {

            // Server Error

            ignored.getStackTrace();

            // Any exception while the reply is handled ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }
}
