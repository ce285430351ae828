/*
 * Sets a new MPIN from two entries, new and confirm, with the current-MPIN row hidden. onCreate
 * binds the views and reads three stored mode preferences, and from them fixes actionMode and the
 * shared static Defaults.featureFlag20. A submit click runs submitMpinChange, which validates the
 * two entries and checks that they match and pass Hasher.isStrongPin, then calls startMpinChange.
 * That method records the action in mpinSession, builds the request from requestFactory and sends
 * it through the static requestTask, with this activity as callback. accept receives the reply
 * body and routes it to an update, a navigation, a logout or a message dialog; on success it
 * passes actionMode, mpinSession and the flag to Navigator.startNewLoginSuccess.
 */
package com.jalretix.postlogin.mb.pdefault.chMpin;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActionRunnable;
import app.core.ActivityTracker;
import app.core.AnimationCallback;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorMessages;
import app.core.FieldClearer;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.Hasher;
import app.core.Navigator;
import app.core.PinVisibilityToggle2;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.StringDecoder;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Activity that is its own click listener and also the ResponseListener whose accept receives the
 * reply to the request it starts.
 */
public class DefaultChangeMPinNew extends BaseActivity2 implements ResponseListener, View.OnClickListener {
    public TextView titleText, subTitleText,currentMpinLabel,newMpinLabel,confirmMpinLabel;
    public Button submitButton;
    public ImageView backIcon, logOutButton,newEyeIcon,confirmEyeIcon,currentEyeIcon;
    public PinView currentMpinInput, newMpinInput, confirmMpinInput;
    /**
     * Static, so one in-flight task is shared by every instance of this screen; accept dismisses
     * its progressDialog before it reads the reply.
     */
    public static ProgressDialog2 requestTask;
        public ResponseParser serverResponse;
    {
        // Decoded value is not kept
        StringDecoder.decode(-242197285478081L);
    }
    /**
     * Both PIN strings are replaced with the trimmed field text in submitMpinChange before
     * anything reads them.
     */
    public String newMpin = StringDecoder.decode(-242201580445377L);
    public String confirmMpin = StringDecoder.decode(-242205875412673L);
    /**
     * The mode strings start at placeholders[1] and are overwritten in onCreate from stored
     * preferences; a mode counts as set only when it equals placeholders[0], ignoring case.
     */
    public String cuMpinMode = Constants.placeholders[1];
    public String newMpinMode = Constants.placeholders[1];
    public String confirmMpinMode = Constants.placeholders[1];
    /**
     * One builder serves the whole activity; startMpinChange asks it for a fresh RequestParams on
     * every send.
     */
    public final RequestBuilder2 requestFactory = new RequestBuilder2();
    public RequestParams requestParams;
	public Typeface titleFont, buttonFont, bodyFont;
    /**
     * Final one-element arrays, so the flag inside can change while the reference stays fixed;
     * onCreate resets both to false along with the closed-eye icons.
     */
    public final boolean[] currentEyeVisible = {false}; // new
    public final boolean[] confirmEyeVisible = {false}; // confirm
    /**
     * This default stands when no mode is set; onCreate recomputes it, and accept passes it to
     * Navigator.startNewLoginSuccess.
     */
    public String actionMode = FontLoader.encodedString46;
    /**
     * startMpinChange overwrites this with the action name, so the navigation after a success
     * receives the action that produced it.
     */
    public String mpinSession = StringDecoder.decode(-242210170379969L);
    @Override
    public void onClick(View view) {
        try {
            // Activity is recorded on every click before the dispatch, even for views the branches
            // below ignore.
            ActivityTracker.touch(this);
            if (view.getId() == R.id.hdrLogOut) {
                FontLoader.showLogoutDialog(this);
            } else if (view.getId() == R.id.btnSub) {
                submitMpinChange();
            }
        } catch (Exception e) {
            String[] messages = FontLoader.messageTable;
            try {
                String defaultText = Defaults.defaultText;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangempinonelay);
        try {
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
            RelativeLayout footerLay = findViewById(R.id.ftrLay);
            currentEyeIcon = findViewById(R.id.cupinviewHideBalIcon);
            newEyeIcon = findViewById(R.id.npinviewHideBalIcon);
            confirmEyeIcon = findViewById(R.id.cnpinviewHideBalIcon);
            // All three eye icons are made visible here; the next block hides the current one
            // again along with its field.
            currentEyeIcon.setVisibility(View.VISIBLE);
            newEyeIcon.setVisibility(View.VISIBLE);
            confirmEyeIcon.setVisibility(View.VISIBLE);
            findViewById(R.id.subHdrLay).setVisibility(View.VISIBLE);
            findViewById(R.id.hdrLogOut).setOnClickListener(this);
            // Only logout and submit go through onClick; the eye icons get their own listeners
            // further down.
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        AnimationCallback.setCallback(this, new ActionRunnable(31, this));
        try {
            titleFont = FontLoader.loadTypeface(this, Constants.fontNames[1]);
            bodyFont = FontLoader.loadTypeface(this, Constants.fontNames[2]);
            FontLoader.loadTypeface(this, Constants.fontNames[5]);
            buttonFont = FontLoader.loadTypeface(this, Constants.fontNames[7]);
            FontLoader.loadTypeface(this, Constants.fontNames[6]);

            titleText.setText(getResources().getString(R.string.defChMPin));
            titleText.setTypeface(titleFont);
            subTitleText.setText(getResources().getString(R.string.defChMPinDesc));
            subTitleText.setTypeface(bodyFont);
            // The back icon keeps its space as INVISIBLE, while the current-MPIN label, field and
            // eye use GONE, so the form shows only the new and confirm rows.
            backIcon.setVisibility(View.INVISIBLE);
            logOutButton.setVisibility(View.VISIBLE);
            currentMpinLabel.setVisibility(View.GONE);
            currentMpinLabel.setTypeface(bodyFont);
            newMpinLabel.setTypeface(bodyFont);
            confirmMpinLabel.setTypeface(bodyFont);
            currentMpinInput.setVisibility(View.GONE);
            currentEyeIcon.setVisibility(View.GONE);
            currentMpinInput.setTypeface(bodyFont);
            newMpinInput.setTypeface(bodyFont);
            confirmMpinInput.setTypeface(bodyFont);
            PinView[] pinFields = {currentMpinInput, newMpinInput, confirmMpinInput};
            // The hidden current field is passed as well, so all three PinViews get the same
            // treatment.
            ButtonUtils.securePinViews(pinFields, this);
            submitButton.setTypeface(buttonFont);

            // Initialize hidden state (hide PIN typically)
            currentEyeVisible[0] = false;
            newEyeIcon.setImageResource(R.drawable.redeyeclose);
            confirmEyeVisible[0] = false;
            confirmEyeIcon.setImageResource(R.drawable.redeyeclose);

            // Set click listeners
            newEyeIcon.setOnClickListener(new PinVisibilityToggle2(this, 0));
            confirmEyeIcon.setOnClickListener(new PinVisibilityToggle2(this, 1));

            PinView[] pinFields1 = {newMpinInput, confirmMpinInput};
            // The watchers cover only the two visible fields and receive submitButton together
            // with the limit pinLengthLimits[1].
            ButtonUtils.bindPinWatchers(pinFields1, submitButton, ErrorMessages.pinLengthLimits[1],this);

            // nullToEmpty turns a missing preference into an empty string, so the equalsIgnoreCase
            // calls below can't throw and an absent value counts as unset.
            cuMpinMode =  StringUtils.nullToEmpty(FontLoader.getStringPref(this,Constants.currentMpinKey ));
            newMpinMode = StringUtils.nullToEmpty(FontLoader.getStringPref(this,Constants.newMpinKey ));
            confirmMpinMode =   StringUtils.nullToEmpty(FontLoader.getStringPref(this,Constants.confirmMpinKey ));

            boolean cuMpinModeFlag = cuMpinMode.equalsIgnoreCase(Constants.placeholders[0]);

            boolean confirmMpinModeFlag = confirmMpinMode.equalsIgnoreCase(Constants.placeholders[0]);
            boolean newMpinModeFlag = newMpinMode.equalsIgnoreCase(Constants.placeholders[0]);

            // The order of precedence is: new together with current or confirm, then current, then
            // confirm, then new alone. Example: with current and confirm set and new unset, the
            // result is dialogMessageKey; with only new set it is encodedString53; with none set
            // it stays encodedString46.
            if(newMpinModeFlag && (cuMpinModeFlag || confirmMpinModeFlag)) {
                actionMode = FontLoader.dialogNoKey;
            }
            else if(cuMpinModeFlag){
                actionMode = FontLoader.dialogMessageKey;
            }
            else if(confirmMpinModeFlag){
                actionMode = FontLoader.detailKey;
            }
            else if(newMpinModeFlag){
                actionMode = FontLoader.encodedString53;
            }
            else {
                actionMode = FontLoader.encodedString46;

            }

            // This static flag is true when any mode is set. DefaultChangeMpin reads it to pick
            // its success dialog, and it is also passed to the navigation here.
            if(confirmMpinModeFlag || cuMpinModeFlag || newMpinModeFlag){
                Defaults.featureFlag20 = true;
            }
            else {
                Defaults.featureFlag20 = false;
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String responseBody) {
        try {
            requestTask.progressDialog.dismiss();
            // All three hints, including the one on the hidden current field, are reset on every
            // reply before any outcome check.
            FieldClearer.setPinHints(new PinView[]{currentMpinInput,newMpinInput,confirmMpinInput},
                    new String[]{getResources().getString(R.string.pinDots), getResources().getString(R.string.pinDots), getResources().getString(R.string.pinDots)});
            if (StringUtils.nullToEmpty(responseBody).isEmpty() || StringUtils.nullToEmpty(responseBody).isEmpty()) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // The timeout marker stringKey1 is compared on the raw body before any parsing.
            if (responseBody.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            serverResponse = new ResponseParser(this, responseBody);
            // The reply is handled only when the primary or the tertiary value is non-empty;
            // otherwise the server error dialog is shown.
            if (!(StringUtils.nullToEmpty(serverResponse.getPrimaryValue()).isEmpty()) || !(StringUtils.nullToEmpty(serverResponse.getTertiaryValue()).isEmpty())) {
                // A tertiary value of stringKey21 launches an application update, passing the
                // primary value.
                if (serverResponse.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(this, serverResponse.getPrimaryValue());
                } else if (!serverResponse.getDefaultValue().isEmpty() && serverResponse.getSecondaryValue().isEmpty()) {
                    if (!(serverResponse.getPreferredValue().isEmpty())) {
                        // Only the default value stringKey4 leads to navigation; any other code
                        // shows the preferred value as a message.
                        if (serverResponse.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            try {
                                // Any exception from the navigation is caught here, and no dialog
                                // follows it.
                                Navigator.startNewLoginSuccess(serverResponse, this, actionMode, mpinSession,Defaults.featureFlag20);
                            } catch (Exception navigationError) {
                                String[] messages = FontLoader.messageTable;
                                try {
                                    String defaultText = Defaults.defaultText;
                                } catch (Exception ignored) {
                                }
                            }
                        } else {
                            FontLoader.showSuccessDialog(this, serverResponse.getPreferredValue());

                        }

                    } else {
                        FontLoader.showServerErrorDialog(this);
                    }
                } else {
                    // A secondary value of stringKey19 shows the logout dialog with the primary
                    // message; any other failure shows the primary message in a plain dialog.
                    if (serverResponse.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        FontLoader.showLogoutDialog(this, serverResponse.getPrimaryValue());
                    }else {
                        FontLoader.showSuccessDialog(this, serverResponse.getPrimaryValue());
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }

        } catch (Exception serverErrorE) {
            serverErrorE.getStackTrace();
            // Any exception thrown while the reply is handled ends in the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }

    }

    /**
     * Reads and trims both entries, validates them, and sends only when they are equal and pass
     * the strength check; each failed check shows its own message and stops.
     */
    public final void submitMpinChange() {
        try {
            newMpin = newMpinInput.getText().toString().trim();
            confirmMpin = confirmMpinInput.getText().toString().trim();
            if (!FormValidator.areAllFieldsFilled(newMpin, confirmMpin)) {
                // These are parallel arrays: index 0 is the new MPIN and index 1 the confirm
                // entry, with error strings 12 and 13 and bounds taken from limitsFour4 and
                // limitsFour5.
                String[] fields = {newMpin, confirmMpin};
                String[] nullErrors = {ErrorMessages.stringTable[12], ErrorMessages.stringTable[13]};
                int[] min = {ErrorMessages.limitsFour4[0],ErrorMessages.limitsFour5[0]};
                int[] max = {ErrorMessages.limitsFour4[1], ErrorMessages.limitsFour5[1]};
                boolean[] lengthChecks = {Constants.trueFlags[1], Constants.trueFlags[1]};
                boolean[] patternChecks = {Constants.trueFlags[1], Constants.trueFlags[1]};
                if (FormValidator.validateFields(fields, nullErrors, min, max, lengthChecks, patternChecks, this)) {
                    // The comparison is exact and case-sensitive on the trimmed text.
                    if (!(newMpin.equals(confirmMpin))){

                        FontLoader.showTypefaceText(this,getResources().getString(R.string.newConfMPinMismatchErr));

                    }else if(!Hasher.isStrongPin(newMpin,4) && !Hasher.isStrongPin(confirmMpin,4)){
                        FontLoader.showTypefaceText(this,getResources().getString( R.string.pinconditiontoast));
                    }
                    else {

                        startMpinChange(ActionNames.encodedTable018[0]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Runs in this order: record the action, build the base request, process the PIN, add it, then
     * send if the network is usable. processAud overwrites newMpin in place; submitMpinChange
     * re-reads it from the field before every call, so each send processes the typed text once.
     */
    public final void startMpinChange(String action) {
        try {
            mpinSession = action;
            requestParams = requestFactory.fetchSync(this, action);
            newMpin = InternalHostActivity.processAud(newMpin);
            // Only this action adds the PIN, under key decodedTable51[12]; any other action sends
            // just what fetchSync returned.
            if (action.equalsIgnoreCase(ActionNames.encodedTable018[0])) {
                requestParams.put(AccountStrings.decodedTable51[12], newMpin);
            }
            // When no network is usable, no task is created and requestTask keeps its previous
            // value.
            if (FontLoader.isNetworkUsable(this)) {
                requestTask = new ProgressDialog2(1);
                requestTask.activity = this;
                // Setting callback to this routes the reply body to accept, and setting activity
                // records which instance owns the task.
                requestTask.callback = this;
                // The request is sent as the JSON string form of the params.
                requestTask.execute(requestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }
}
