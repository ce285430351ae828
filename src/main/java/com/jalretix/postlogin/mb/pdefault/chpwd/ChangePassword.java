/*
 * Runs the change-password screen: it collects the current, new and confirm passwords, checks
 * them, sends them in a NetworkTask and acts on the reply in accept. onCreate binds the widgets,
 * applies fonts and attaches a PasswordValidator to each field. A submit click goes through
 * onClick to validateInputs, then sendChangeRequest, which stores the flag in flowType and starts
 * the static progressTask with this activity as its callback. accept needs that task to be set
 * already, because it dismisses the task's progress dialog first. It then parses the reply with
 * ConfigLoader and uses flowType to choose the next screen or dialog.
 */
package com.jalretix.postlogin.mb.pdefault.chpwd;

import app.core.ActivityNavigator;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.NetworkTask;
import app.core.PasswordValidator;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.RequestParams;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TermsDialogs;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/*
 * Change password screen: validates the current / new / confirm password fields,
 * submits the change request and routes on the server response.
 */
public class ChangePassword extends TimedActivity implements StringCallback, View.OnClickListener {
    /**
     * Only these two of the loaded typefaces are kept; regularFont goes on labels and inputs,
     * boldFont on the submit button and the header.
     */
    public Typeface boldFont, regularFont;
    /**
     * One-element arrays let the single views go to the FontApplier helpers, which take arrays.
     */
    public final TextView[] headerTitleViews = new TextView[1];
    public String pageDescription = StringDecoder.decodeString(-242231645216449L);
    /* Screen labels */
    public final TextView[] formTitleViews = new TextView[1];
    /**
     * Index 0 is the current password, 1 the new password and 2 the confirmation, in every field
     * array and in validateInputs.
     */
    public final TextView[] fieldLabels = new TextView[3];
    public final TextInputLayout[] fieldLayouts = new TextInputLayout[3];
    public final TextInputEditText[] fieldInputs = new TextInputEditText[3];
    public final TextView[] requiredLabel = new TextView[1];
    /**
     * The five condition labels, cards and icons are matched by index and given together to each
     * PasswordValidator.
     */
    public final TextView[] conditionLabels = new TextView[5];
    public final CardView[] conditionCards = new CardView[5];
    public final ImageView[] conditionIcons = new ImageView[5];
    public final Button[] submitButton = new Button[1];
    public LinearLayout conditionsLayout;
    /* variables */
    public String currentPassword = StringDecoder.decodeString(-242214465347265L), newPassword = StringDecoder.decodeString(-242218760314561L), confirmPassword = StringDecoder.decodeString(-242223055281857L),
            pageTitle = StringDecoder.decodeString(-242227350249153L);
    public RequestParams requestParams;
    /**
     * Static, so it is shared by every instance of the screen; accept dismisses this task's
     * progress dialog, so it must point to the most recent request.
     */
    public static NetworkTask progressTask;
    /**
     * Set from the flag on each request; accept compares it to choose what follows a successful
     * reply.
     */
    public String flowType = StringDecoder.decodeString(-242235940183745L);
    public ImageView backButton;
    /**
     * Builds the base request parameters for a flag; sendChangeRequest adds the passwords to them.
     */
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * Holds the parsed reply from the latest accept call.
     */
    public ConfigLoader response;

    /* Set the screen title and description labels, apply the fonts to all widgets,
       and wire PasswordValidator listeners onto the current / new / confirm password fields. */
    @Override
    /*  Description: - Start on create */
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so it is in place before the base activity's own setup.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonchangepwdlay);

        // All lookups share one try, so a failure leaves the later views null; errors from that in
        // the next block are caught and ignored.
        try {
            backButton = findViewById(R.id.hdrBack);
            ImageView logOutButton = findViewById(R.id.hdrLogOut);
            headerTitleViews[0] = findViewById(R.id.hdrTitle);
            // Back and submit share this listener, and onClick tells them apart by view id.
            backButton.setOnClickListener(this);
            formTitleViews[0] = findViewById(R.id.frmHeaderTitle);
            fieldLabels[0] = findViewById(R.id.tvCuPwd);
            fieldLabels[1] = findViewById(R.id.tvNewPwd);
            fieldLabels[2] = findViewById(R.id.tvCNewPwd);
            fieldLayouts[0] = findViewById(R.id.tvCuPwdTextInpLay);
            fieldLayouts[1] = findViewById(R.id.tvNewPwdTextInpLay);
            fieldLayouts[2] = findViewById(R.id.tvCNewPwdTextInpLay);
            fieldInputs[0] = findViewById(R.id.edtCuPwd);
            fieldInputs[1] = findViewById(R.id.edtNewPwd);
            fieldInputs[2] = findViewById(R.id.edtCNewPwd);
            requiredLabel[0] = findViewById(R.id.tvPwdReq);
            conditionLabels[0] = findViewById(R.id.tvPwdConditionOne);
            conditionLabels[1] = findViewById(R.id.tvPwdConditionTwo);
            conditionLabels[2] = findViewById(R.id.tvPwdConditionThree);
            conditionLabels[3] = findViewById(R.id.tvPwdConditionFour);
            conditionLabels[4] = findViewById(R.id.tvPwdConditionFive);
            conditionCards[0] = findViewById(R.id.card1);
            conditionCards[1] = findViewById(R.id.card2);
            conditionCards[2] = findViewById(R.id.card3);
            conditionCards[3] = findViewById(R.id.card4);
            conditionCards[4] = findViewById(R.id.card5);
            conditionIcons[0] = findViewById(R.id.img1);
            conditionIcons[1] = findViewById(R.id.img2);
            conditionIcons[2] = findViewById(R.id.img3);
            conditionIcons[3] = findViewById(R.id.img4);
            conditionIcons[4] = findViewById(R.id.img5);
            conditionsLayout = findViewById(R.id.pwdConditionsLay);
            submitButton[0] = findViewById(R.id.btnSub);
            submitButton[0].setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            DialogUtils.loadTypeface(this, ConfigTables.labelKeys[1]);
            regularFont = DialogUtils.loadTypeface(this, ConfigTables.labelKeys[2]);
            DialogUtils.loadTypeface(this, ConfigTables.labelKeys[5]);
            boldFont = DialogUtils.loadTypeface(this, ConfigTables.labelKeys[7]);
            DialogUtils.loadTypeface(this, ConfigTables.labelKeys[6]);
            // The resource strings replace the decoded defaults of pageTitle and pageDescription.
            pageTitle = getResources().getString(R.string.chPwd);
            pageDescription = getResources().getString(R.string.chPwdDesc);
            headerTitleViews[0].setText(pageTitle);
            FontApplier.applyFonts(headerTitleViews, new Typeface[]{regularFont, boldFont});
            // The form description is hidden but still gets its text and font.
            formTitleViews[0].setVisibility(View.GONE);
            formTitleViews[0].setText(pageDescription);
            FontApplier.applyTextFont(formTitleViews, regularFont);
            FontApplier.applyLabelFont(fieldLabels, regularFont);
            FontApplier.applyInputLayoutFont(fieldLayouts, regularFont);
            FontApplier.applyInputFont(fieldInputs, regularFont);
            // Copy and paste are blocked on all three password inputs.
            FormFieldHelper.blockCopyPaste(fieldInputs);
            FontApplier.applyTextFont(requiredLabel, regularFont);
            FontApplier.applyLabelFont(conditionLabels, regularFont);
            FontApplier.applyButtonFont(submitButton, boldFont);
            // The current-password field gets null as its companion field, so its validator has no
            // second input to compare.
            fieldInputs[0].setOnFocusChangeListener(new PasswordValidator(
                    fieldLayouts, fieldInputs, fieldLayouts[0], fieldInputs[0], null, submitButton[0],
                    conditionLabels, conditionsLayout, conditionCards, conditionIcons, this));
            // The new and confirm fields name each other as companion, so whichever one loses
            // focus can be checked against the other.
            fieldInputs[1].setOnFocusChangeListener(new PasswordValidator(
                    fieldLayouts, fieldInputs, fieldLayouts[1], fieldInputs[1], fieldInputs[2], submitButton[0],
                    conditionLabels, conditionsLayout, conditionCards, conditionIcons, this));
            fieldInputs[2].setOnFocusChangeListener(new PasswordValidator(
                    fieldLayouts, fieldInputs, fieldLayouts[2], fieldInputs[2], fieldInputs[1], submitButton[0],
                    conditionLabels, conditionsLayout, conditionCards, conditionIcons, this));
        } catch (Exception ignored) {
        }

    }

    /*  Description: - Start on trigger submit button */
    public final void validateInputs() {
        try {
            // Text is trimmed, so leading or trailing spaces are never part of a password sent to
            // the server.
            currentPassword = fieldInputs[0].getText().toString().trim();
            newPassword = fieldInputs[1].getText().toString().trim();
            confirmPassword = fieldInputs[2].getText().toString().trim();
            String[] inputs = new String[]{currentPassword, newPassword, confirmPassword};
            if (!FieldValidator.areAllFieldsFilled(inputs)) {
                String[] fields = new String[]{currentPassword, newPassword, confirmPassword};
                // The hints, length limits and flags are built per field but take the same values
                // for all three, so every password has the same rules.
                String[] hintArrays = new String[]{ResourceKeys.stringTable[11], ResourceKeys.stringTable[12], ResourceKeys.stringTable[13]};
                // Index 0 of limitsFour6 is the minimum length and index 1 the maximum, as passed
                // to validateFields.
                int[] minLength = new int[]{ResourceKeys.limitsFour6[0], ResourceKeys.limitsFour6[0], ResourceKeys.limitsFour6[0]};
                int[] maxLength = new int[]{ResourceKeys.limitsFour6[1], ResourceKeys.limitsFour6[1], ResourceKeys.limitsFour6[1]};
                boolean[] disableSpecial = new boolean[]{ConfigTables.flagValues[0], ConfigTables.flagValues[0], ConfigTables.flagValues[0]};
                boolean[] disableNumeric = new boolean[]{ConfigTables.flagValues[1], ConfigTables.flagValues[1], ConfigTables.flagValues[1]};
                if (FieldValidator.validateFields(fields, hintArrays, minLength, maxLength, disableSpecial, disableNumeric, this)) {
                    if (!FieldValidator.checkPasswordMatch(currentPassword, newPassword, confirmPassword, this)) {
                        // This flag is stored in flowType and also picks the base parameters in
                        // fetchSync.
                        sendChangeRequest(StringTables.encodedTable044[3]);
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }

    /*  Description: - sendRequest for change password */
    public final void sendChangeRequest(String flag) {
        try {
            flowType = flag;
            // fetchSync returns the base parameters for the flag; the three passwords are added to
            // it under keys from decodedTable51.
            requestParams = requestBuilder.fetchSync(this, flag);
            requestParams.put(StringTables2.decodedTable51[6], currentPassword);
            requestParams.put(StringTables2.decodedTable51[7], newPassword);
            requestParams.put(StringTables2.decodedTable51[8], confirmPassword);
            // If the network is not usable, only an error dialog is shown: no task starts and
            // progressTask keeps its earlier value.
            if (DialogUtils.isNetworkUsable(this)) {
                // The argument 1 is passed through to NetworkTask as given.
                progressTask = new NetworkTask(1);
                // activity and callback are set before execute so the reply comes back to accept
                // on this screen.
                progressTask.activity = this;
                progressTask.callback = this;
                // The parameters go as one JSON string, the only argument of the task.
                progressTask.execute(RequestParams.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }

    /* Handle the server response: show the matching dialog or continue to the next screen of the flow. */
    @Override
    /*  Description: - getResponse On response */
    public final void accept(String paramsString) {
        try {
            // This needs progressTask and its dialog to exist; otherwise the exception falls to
            // the final catch, which shows the server-error dialog.
            progressTask.progressDialog.dismiss();
            getResources().getString(R.string.enterCuPwd);
            getResources().getString(R.string.enterNewPwd);
            getResources().getString(R.string.enterCNewPwd);
            // The inputs are cleared before any branch, so every reply, success or error, leaves
            // all three fields empty.
            InputFields.clearTextInputs(fieldInputs);
            // A null reply becomes empty through nullToEmpty, so null and "" both give the
            // server-error dialog.
            if (ParseUtils.nullToEmpty(paramsString).isEmpty() || ParseUtils.nullToEmpty(paramsString).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                // A reply equal to stringKey1, ignoring case, counts as a timeout and is not
                // parsed.
                if (paramsString.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                    return;
                }
                response = new ConfigLoader(this, paramsString);
                // The reply counts as empty only if both the primary and the tertiary values are
                // empty; one non-empty value is enough to go on.
                if (ParseUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                    return;
                }
                // A tertiary value that matches stringKey21 starts the update flow with the
                // primary value and stops here.
                if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                    return;
                }
                // This branch runs when the default value is empty or the secondary value is set;
                // it shows the logout dialog when secondary matches stringKey19 and otherwise
                // shows the primary value as success.
                if (response.getDefaultValue().length() == 0 || !response.getSecondaryValue().isEmpty()) {
                    if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
                    }
                    return;
                }
                // From here a non-empty preferred value is required; without it the server-error
                // dialog is shown.
                if (!response.getPreferredValue().isEmpty()) {
                    // stringKey4 in the default value means the request went through; flowType
                    // then picks the next step.
                    if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        if (flowType.equalsIgnoreCase(StringTables.encodedTable044[0])) {
                            // The OTP screen gets the page title, six values from the reply and
                            // three constant arguments.
                            ActivityNavigator.startSettingsOtpVerify(pageTitle,
                                    response.findValue(ConfigTables.fieldKeyOne), response.findValue(ConfigTables.fieldKeyTwo),
                                    response.findValue(ConfigTables.fieldKeyThree), response.findAlternative(ConfigTables.fieldKeyFour),
                                    response.findValue(ConfigTables.fieldKeyFive), response.findAlternative(ConfigTables.fieldKeySix),
                                    StringTables.encodedTable044[2], StringTables.encodedTable044[1], StringTables2.decodedTable35[6], this);
                        } else if (flowType.equalsIgnoreCase(StringTables.encodedTable044[2])) {
                            // Two reply values become the dialog's first two arguments.
                            String firstValue = response.findValue(ConfigTables.passwordKeys[2]);
                            String secondValue = response.findValue(ConfigTables.passwordKeys[4]);
                            String paramKey = StringDecoder.decodeString(-242240235151041L);
                            String paramValue = StringTables.encodedTable044[3];
                            // Falls back to this value when the request cannot be serialized
                            String requestJson = StringDecoder.decodeString(-477213600947905L);
                            // The extra parameter is added to the saved request so the dialog gets
                            // the request in serialized form.
                            try {
                                requestParams.put(paramKey, paramValue);
                                requestJson = RequestParams.toJsonString(requestParams);
                            } catch (Exception ignored) {
                            }
                            TermsDialogs.showAlertDialog(
                                    firstValue,
                                    secondValue,
                                    requestJson,
                                    StringTables.encodedTable044[3], StringDecoder.decodeString(-242287479791297L), this);
                        } else {
                            // Any other flowType goes to the settings success screen with the
                            // preferred value.
                            ActivityNavigator.startSettingsSuccess(this, response.getPreferredValue(), flowType);
                        }
                    } else if (response.getDefaultValue().equals(StringKeys.stringKey10)) {
                        // A default value of stringKey10 shows the preferred value in an info
                        // dialog with an OK button.
                        DialogUtils.showInfoDialog(response.getPreferredValue(), DialogUtils.encodedString05, getResources().getString(R.string.okStr), this);
                    } else {
                        // Any other default value shows the preferred value as a success dialog.
                        DialogUtils.showSuccessDialog(this, response.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch (Exception e) {
            // Every exception in parsing or routing ends in the generic server-error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /* Return to the dashboard or to the security settings menu, depending on backRouteKey. */
    @Override
    /*  Description: - Start when on back button pressed */
    public final void onBackPressed() {
        try {
            // When the backRouteKey boolean extra is true, back goes to the dashboard; otherwise
            // it goes to the security settings menu.
            if (DialogUtils.getBooleanExtraValue(this, ConfigTables.backRouteKey)) {
                ActivityNavigator.startDashboard(this);
            } else {
                ActivityNavigator.startSecuritySettingMenus(this);
            }
        } catch (Exception ignored) {
        }
    }

    /* Back icon returns to the parent screen; the submit button validates and sends the request. */
    @Override
    /*  Description: - Start at on click */
    public void onClick(View view) {
        try {
            // Runs on every click, before the view id is checked.
            SessionGuard.applyActivityState(this);

            if (view.getId() == R.id.hdrBack) {
                try {
                    // The same routing as onBackPressed, so the header back icon and the system
                    // back action lead to the same screen.
                    if (DialogUtils.getBooleanExtraValue(this, ConfigTables.backRouteKey)) {
                        ActivityNavigator.startDashboard(this);
                    } else {
                        ActivityNavigator.startSecuritySettingMenus(this);
                    }
                } catch (Exception ignored) {
                }
            } else if (view.getId() == R.id.btnSub) {
                // Submit runs only the local checks in validateInputs; a request is sent only if
                // they pass.
                validateInputs();
            }
        } catch (Exception ignored) {
        }
    }

}
