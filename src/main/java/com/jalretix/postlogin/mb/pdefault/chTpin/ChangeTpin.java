/*
 * Runs the screen for changing the transaction PIN, with three masked PIN fields (current, new,
 * confirm), eye toggles and policy text. onCreate binds views, fonts and listeners. A tap on
 * submit leads to submitPin, which checks the typed values and hands off to submitPinChange.
 * submitPinChange transforms each PIN with processAud, puts the results into a request object
 * fetched from sessionStore, and runs a NetworkTask with this activity as its callback. accept
 * then takes the response string and picks a dialog or navigation. The PIN strings, the static
 * progressDialog and the three visibility flags are shared between these steps, and accept resets
 * the flags that onCreate first set.
 */
package com.jalretix.postlogin.mb.pdefault.chTpin;

import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.PinLengthChecker;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TimedActivity;
import app.core.TpinEyeToggleListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.pin.PinView;

/**
 * Serves as its own click listener for the header and the submit button, and as the StringCallback
 * whose accept handles the PIN change response.
 */
public class ChangeTpin extends  TimedActivity implements StringCallback,
        View.OnClickListener {
    public ImageView backIcon;
    public ImageView logOutIcon;
    public TextView[] titleTexts;
    public TextView currentPinLabel;
    public PinView currentPinView;
    public TextView newPinLabel;
    public PinView newPinView;
    public TextView confirmPinLabel;
    public PinView confirmPinView;
    public LinearLayout pinPolicyLayout;
    public TextView pinNoteLabel;
    public TextView policyOneLabel;
    public TextView policyTwoLabel;
    public TextView policyThreeLabel;
    public TextView policyFourLabel;
    public TextView policyFiveLabel;
    public ImageView currentPinEyeIcon;
    public ImageView newPinEyeIcon;
    public ImageView confirmPinEyeIcon;
    /**
     * Static, so it holds only the most recently started task across all instances; accept
     * dismisses this task's dialog and so relies on submitPinChange having set it first.
     */
    public static NetworkTask progressDialog;
    /**
     * Each flag is a final one-element array, so its value can be changed in place without
     * reassigning the field; onCreate and accept both put it back to false.
     */
    public final boolean[] currentPinVisible = new boolean[]{false};
    public final boolean[] newPinVisible = new boolean[]{false};
    public final boolean[] confirmPinVisible = new boolean[]{false};
    public Typeface titleFont;
    public Typeface bodyFont;
    public Button submitButton;
    public Typeface buttonFont;
    public String currentPin = StringDecoder.decode(-242330429464257L);
    public String newPin = StringDecoder.decode(-242334724431553L);
    public String confirmPin = StringDecoder.decode(-242339019398849L);
    public String titleText = StringDecoder.decode(-242343314366145L);
    public JsonObject pinRequestParams;
    public ConfigLoader pinResponse;
    public final RemoteMessageData sessionStore
            = new RemoteMessageData();

    public ChangeTpin() {
        StringDecoder.decode(-242347609333441L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangetpinlay);
        try {
            backIcon = findViewById(R.id.hdrBack);
            logOutIcon = findViewById(R.id.hdrLogOut);
            titleTexts = new TextView[]{findViewById(R.id.hdrTitle)};
            RelativeLayout footerLayout = findViewById(R.id.ftrLay);
            currentPinLabel = findViewById(R.id.tvCuTPin);
            currentPinView = findViewById(R.id.edtCuTPin);
            newPinLabel = findViewById(R.id.tvNewTPin);
            newPinView = findViewById(R.id.edtNewTPin);
            confirmPinLabel = findViewById(R.id.tvCNewTPin);
            confirmPinView = findViewById(R.id.edtCNewTPin);
            currentPinEyeIcon = findViewById(R.id.cupinviewHideBalIcon);
            newPinEyeIcon = findViewById(R.id.npinviewHideBalIcon);
            confirmPinEyeIcon = findViewById(R.id.cnpinviewHideBalIcon);
            pinPolicyLayout = findViewById(R.id.pinpolicylay);
            pinNoteLabel = findViewById(R.id.pintextnote);
            policyOneLabel = findViewById(R.id.polone);
            policyTwoLabel = findViewById(R.id.tpinpoltwo);
            policyThreeLabel = findViewById(R.id.polthree);
            policyFourLabel = findViewById(R.id.polfour);
            policyFiveLabel = findViewById(R.id.polfive);
            // The policy block and all three eye icons are forced visible whatever the layout
            // declares.
            pinPolicyLayout.setVisibility(View.VISIBLE);

            currentPinEyeIcon.setVisibility(View.VISIBLE);
            newPinEyeIcon.setVisibility(View.VISIBLE);
            confirmPinEyeIcon.setVisibility(View.VISIBLE);
            submitButton = findViewById(R.id.btnSub);
            backIcon.setOnClickListener(this);
            logOutIcon.setOnClickListener(this);
            submitButton.setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e8) {
            }
        }
        // Registers a callback that answers by showing the generic server error dialog.
        ActivityHelper.registerCallback(this, () -> {
            DialogUtils.showServerErrorDialog(this);
        });

        try {
            String[] tpinConstants = ResourceKeys.fontNames;
            titleFont = DialogUtils.loadTypeface(this,
                    tpinConstants[1]);
            bodyFont = DialogUtils.loadTypeface(this,
                    tpinConstants[2]);
            DialogUtils.loadTypeface(this,
                    tpinConstants[5]);
            buttonFont = DialogUtils.loadTypeface(this,
                    tpinConstants[7]);
            DialogUtils.loadTypeface(this,
                    tpinConstants[6]);
            titleText = this.getResources().getString(R.string.chTPin);

            this.getResources().getString(R.string.chPinDesc);
            titleTexts[0].setText(titleText);
            titleTexts[0].setTypeface(titleFont);
            // The header logout icon is hidden here, though its click branch in onClick stays
            // wired.
            logOutIcon.setVisibility(View.INVISIBLE);



            currentPinLabel.setTypeface(bodyFont);
            newPinLabel.setTypeface(bodyFont);
            confirmPinLabel.setTypeface(bodyFont);
            currentPinView.setTypeface(bodyFont);
            newPinView.setTypeface(bodyFont);
            confirmPinView.setTypeface(bodyFont);
            pinNoteLabel.setTypeface(bodyFont);
            policyOneLabel.setTypeface(bodyFont);
            policyTwoLabel.setTypeface(bodyFont);
            policyThreeLabel.setTypeface(bodyFont);
            policyFourLabel.setTypeface(bodyFont);
            policyFiveLabel.setTypeface(bodyFont);
            currentPinEyeIcon.setVisibility(View.VISIBLE);
            // All three PIN views are passed in the current, new, confirm order that the other
            // arrays in this class also use.
            FormFieldHelper.securePinViews(new PinView[]{
                    currentPinView, newPinView, confirmPinView},this);
            submitButton.setTypeface(buttonFont);

            // Every field starts masked with the closed-eye image, the same state accept restores
            // after a response.
            currentPinVisible[0] = false;
            currentPinEyeIcon.setImageResource(R.drawable.redeyeclose);
            newPinVisible[0] = false;
            newPinEyeIcon.setImageResource(R.drawable.redeyeclose);
            confirmPinVisible[0] = false;
            confirmPinEyeIcon.setImageResource(R.drawable.redeyeclose);
            // Each toggle gets the activity and an index of 0, 1 or 2, in the same current, new,
            // confirm order as the icons.
            currentPinEyeIcon.setOnClickListener(new TpinEyeToggleListener(this, 0));
            newPinEyeIcon.setOnClickListener(new TpinEyeToggleListener(this, 1));
            confirmPinEyeIcon.setOnClickListener(new TpinEyeToggleListener(this, 2));
            // The length passed here, limitsSix2[1], is also the maximum length that submitPin
            // gives the current PIN.
            FormFieldHelper.bindPinWatchers(new PinView[]{
                    currentPinView, newPinView, confirmPinView
            }, submitButton, ConfigTables.limitsSix2[1],this);
        }
        catch (Exception e) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception e8) {
            }
        }
    }
    /**
     * Overwritten by submitPinChange and later passed from accept to startSettingsSuccess, so it
     * holds the key of the last submitted request.
     */
    public String audienceKey = StringDecoder.decode(-242351904300737L);

    /**
     * Submission goes ahead only when validateFields passes and checkTPinMatch returns false. The
     * six-digit rule shows its toast when the new or the confirm PIN fails isValidPin(..., 6).
     * Only if both pass is the change sent.
     */
    public final void submitPin() {
        try {
            // Values are re-read from the views and trimmed on every submit. The fields therefore
            // hold raw text again, even after submitPinChange has replaced them with processed
            // values.
            currentPin = currentPinView.getText().toString().trim();
            newPin = newPinView.getText().toString().trim();
            confirmPin = confirmPinView.getText().toString().trim();
            if (!FieldValidator.areAllFieldsFilled(new String[]{currentPin, newPin, confirmPin})) {
                // Parallel arrays: index 0 is the current PIN, 1 the new PIN and 2 the
                // confirmation, each with its label and its length limits from the config tables.
                String[] pinValues = new String[]{currentPin, newPin, confirmPin};
                String[] pinLabels = new String[]{ConfigTables.stringTable[15],
                        ConfigTables.stringTable[16],
                        ConfigTables.stringTable[17]};
                int[] pinMinLengths = new int[]{ConfigTables.limitsSix2[0],
                        ConfigTables.limitsSix3[0], ConfigTables.limitsSix4[0]};
                int[] pinMaxLengths = new int[]{ConfigTables.limitsSix2[1],
                        ConfigTables.limitsSix3[1], ConfigTables.limitsSix4[1]};
                boolean[] blockSpecialFlags = new boolean[]{
                        ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1]};
                boolean[] blockAtFlags = new boolean[]{
                        ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1]};
                if (FieldValidator.validateFields(pinValues, pinLabels, pinMinLengths,
                        pinMaxLengths, blockSpecialFlags, blockAtFlags, this)) {
                    // Only the new and confirm PINs go through the six-length check below, not the
                    // current PIN. If either call returns false, the toast shows and no request is
                    // built.
                    if (!FieldValidator.checkTPinMatch(currentPin, newPin, confirmPin, this)) {
                        if (!PinLengthChecker.isValidPin(newPin, 6)
                                || !PinLengthChecker.isValidPin(confirmPin, 6)) {
                            DialogUtils.showTypefaceText(this,
                                    this.getResources().getString(R.string.pinconditiontoast));
                        } else {
                            // The audience key comes from a fixed table entry and decides which
                            // request object sessionStore returns.
                            submitPinChange(StringTables.encodedTable045[2]);
                        }
                    }
                }
            }
        } catch (Exception e) {
        }
    }


    public final void submitPinChange(String audienceKey) {
        try {
            this.audienceKey = audienceKey;
            // Each PIN field is replaced by its processAud form, and these processed values, not
            // the typed text, go into the request.
            currentPin = InternalHostActivity.processAud(currentPin);
            newPin = InternalHostActivity.processAud(newPin);
            confirmPin = InternalHostActivity.processAud(confirmPin);
            // The request object comes from sessionStore for this audience key. The three PINs are
            // then added under keys 3 to 5 of the decoded table.
            pinRequestParams = sessionStore.fetchSync(this,audienceKey);
            String[] accountKeys = StringTables2.decodedTable51;
            pinRequestParams.put(accountKeys[3], currentPin);
            pinRequestParams.put(accountKeys[4], newPin);
            pinRequestParams.put(accountKeys[5], confirmPin);
            // The task is created only when the network check passes; otherwise a network error
            // shows and nothing is sent.
            if (DialogUtils.isNetworkUsable(this)) {
                progressDialog = new NetworkTask(1);
                // Activity and callback are set before execute, so the task has both when it runs
                // and can deliver its result to accept.
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(pinRequestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void accept(String response) {
        // This local refers to the same array as the field, so writes through it reset the field's
        // flag.
        boolean[] currentPinVisible = this.currentPinVisible;
        try {
            // The progress dialog goes first so it closes whatever the outcome. If this throws,
            // for example because no task was started, the catch shows the server error dialog.
            progressDialog.progressDialog.dismiss();
            // Every response clears the fields' hints to the dots resource and masks all three
            // PINs again with closed-eye icons.
            InputFields.setPinHints(new PinView[]{
                    currentPinView,
                    newPinView,
                    confirmPinView
            }, new String[]{
                    getResources().getString(R.string.tpinDots),
                    getResources().getString(R.string.tpinDots),
                    getResources().getString(R.string.tpinDots)
            });
            currentPinEyeIcon.setImageResource(R.drawable.redeyeclose);
            newPinEyeIcon.setImageResource(R.drawable.redeyeclose);
            confirmPinEyeIcon.setImageResource(R.drawable.redeyeclose);
            currentPinVisible[0] = false;
            newPinVisible[0] = false;
            confirmPinVisible[0] = false;
            currentPinView.setShowActualText(currentPinVisible[0]);
            newPinView.setShowActualText(newPinVisible[0]);
            confirmPinView.setShowActualText(confirmPinVisible[0]);
            // A null response becomes an empty string through nullToEmpty and ends at the server
            // error dialog at the bottom.
            if (!StringUtils.nullToEmpty(response).isEmpty() &&
                    StringUtils.nullToEmpty(response).length() != 0) {
                // A response equal to stringKey1, ignoring case, is handled as a timeout rather
                // than parsed.
                if (!response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    pinResponse = new ConfigLoader(this,response);
                    // A parsed response with both primary and tertiary values empty counts as a
                    // server error.
                    if (StringUtils.nullToEmpty(pinResponse.getPrimaryValue()).length() == 0 &&
                            StringUtils.nullToEmpty(pinResponse.getTertiaryValue()).length() == 0) {
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                    // A tertiary value of stringKey21 starts the application update flow with the
                    // primary value and ends handling.
                    if (pinResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this,
                                pinResponse.getPrimaryValue());
                        return;
                    }
                    // With a default value and no secondary value, the result is taken from the
                    // preferred value. Otherwise control falls through to the secondary branch,
                    // which uses the primary value.
                    if (pinResponse.getDefaultValue().length() != 0 &&
                            pinResponse.getSecondaryValue().length() == 0) {
                        if (pinResponse.getPreferredValue().length() != 0) {
                            // A default of stringKey4 opens the settings success screen with the
                            // preferred value and the audience key saved in submitPinChange.
                            if (pinResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                                String preferredValue = pinResponse.getPreferredValue();
                                String audKey = this.audienceKey;
                                boolean aud = ResourceKeys.validationFlags[0];
                                ActivityNavigator.startSettingsSuccess(this, preferredValue, audKey);
                                return;
                            }
                            if (pinResponse.getDefaultValue().
                                    equals(StringKeys.stringKey10)) {
                                // A default of stringKey10 shows an info dialog whose button is
                                // labelled with the logout string; any other default shows a plain
                                // success dialog.
                                DialogUtils.showInfoDialog(
                                        pinResponse.getPreferredValue(),
                                        DialogUtils.encodedString55,
                                        this.getResources().getString(R.string.logOut),
                                        this
                                        );
                            } else {
                                DialogUtils.showSuccessDialog(this,pinResponse.getPreferredValue());
                            }
                            return;
                        }
                        // A default value without a preferred value is treated as a server error.
                        DialogUtils.showServerErrorDialog(this);
                        return;
                    }
                    // A secondary value of stringKey19, ignoring case, shows the logout message
                    // dialog; any other value shows the success dialog with the primary value.
                    if (pinResponse.getSecondaryValue().equalsIgnoreCase(
                            StringKeys.stringKey19)) {
                        DialogUtils.showLogoutMessageDialog(this,pinResponse.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this,pinResponse.getPrimaryValue());
                    }
                    return;
                }
                DialogUtils.showTimeoutError(this);
                return;
            }
            DialogUtils.showServerErrorDialog(this);
        } catch (Exception error) {
            error.getStackTrace();
            // Any exception while parsing or branching ends in the generic server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session is refreshed on every click, before the tap is dispatched.
            SessionGuard.refresh(this);
            // The back icon goes to the profile information screen. The logout icon opens the
            // logout dialog, and the submit button runs submitPin; other views do nothing.
            if (view.getId() != R.id.hdrBack) {
                if (view.getId() == R.id.hdrLogOut) {
                    DialogUtils.showLogoutDialog(this);
                } else if (view.getId() == R.id.btnSub) {
                    submitPin();
                }
            } else {
                try {
                    ActivityNavigator.startProfileInformation(this, StringDecoder.decode(-242356199268033L));
                } catch (Exception ignored) {
                }
            }
        } catch (Exception error) {
            String[] encodedArray = DialogUtils.encodedStringArray;
            try {
                String key = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }
}
