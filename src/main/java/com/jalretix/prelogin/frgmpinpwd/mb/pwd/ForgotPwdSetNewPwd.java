/*
 * Runs the last step of a forgotten-password flow. The screen collects a new password and its
 * confirmation, checks them, and sends them with the stored user name and email to a remote
 * service, then acts on the reply. onCreate binds views, fonts and listeners. onClick sends the
 * submit button to validateAndSubmit, which calls submitRequest only after the field, match and
 * pin-condition checks pass. submitRequest keeps its NetworkTask in the static dialogHolder, whose
 * progress dialog accept dismisses when the reply string arrives, and onDestroy drops that static
 * reference while it still points at this activity.
 */
package com.jalretix.prelogin.frgmpinpwd.mb.pwd;

import app.core.AppConstants2;
import app.core.ActivityHelper;
import app.core.ActionNames;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.FontApplier;
import app.core.FontLoader;
import app.core.FormFieldHelper;
import app.core.FormValidator;
import app.core.IntentHolder;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.PinLengthChecker;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.BaseActivity;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TaskRunner;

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
import com.jalretix.application.InternalHostActivity;
import com.jalretix.gblkenya.ui.R;

/**
 * The activity is its own click listener and also the StringCallback for the server reply, so both
 * UI events and network results are handled on this instance.
 */
public class ForgotPwdSetNewPwd extends BaseActivity implements StringCallback, View.OnClickListener {
    /**
     * Hold the trimmed field text read in validateAndSubmit; submitRequest later replaces newPwd
     * with the output of InternalHostActivity.processAud before it is sent.
     */
    public String newPwd = StringDecoder.decode(-256688505134785L), confirmPwd = StringDecoder.decode(-256692800102081L);
    public TextInputEditText[] inputEditTexts;
    public TextInputLayout[] inputLayouts;
    public TextView[] frmHeaderTexts, pwdReqTexts, conditionTexts, headerTexts, newPwdLabels;
    public CardView[] conditionCards;
    public JsonObject params;
    /**
     * Final and built once in the constructor; submitRequest asks it for the base request object
     * for a given service code.
     */
    public final RemoteMessageData requestFactory;
    /**
     * Static so that accept can reach the task that submitRequest created and dismiss its progress
     * dialog; onDestroy clears it only when it belongs to this instance.
     */
    public static NetworkTask dialogHolder;
    public ImageView serviceInfoIcon, conditionIcons[];
    public Button[] submitButtons;
    public TextView serviceDescView, descHdrTitleView;
    public LinearLayout pwdConditionsLayout;
    public ConfigLoader response;
    /**
     * userName and userEmail are loaded from stored values in onCreate and sent with the request;
     * userEmail is also passed on to the next screen after a success reply.
     */
    public String userName = StringDecoder.decode(-256697095069377L), userEmail, titleText, descText;
    public Typeface bodyTypeface, titleTypeface, labelTypeface;

    /**
     * The values set here are placeholders only, because onCreate overwrites userEmail, titleText
     * and descText once the views exist.
     */
    public ForgotPwdSetNewPwd() {
        StringDecoder.decode(-256701390036673L);
        userEmail = StringDecoder.decode(-256705685003969L);
        StringDecoder.decode(-256709979971265L);
        titleText = StringDecoder.decode(-256714274938561L);
        descText = StringDecoder.decode(-256718569905857L);
        requestFactory = new RemoteMessageData();
    }

    /**
     * Reply handler. Each branch dismisses the dialog first and then chooses exactly one outcome:
     * a network error for the failure marker, a generic error for an empty or unparsable reply, a
     * status or error message from the parsed values, or navigation onward on a success code.
     */
    @Override
    public final void accept(String responseString) {
        try {
            dialogHolder.progressDialog.dismiss();// DISMISS
            if (!StringUtils.nullToEmpty(responseString).isEmpty() && StringUtils.nullToEmpty(responseString).length() != 0) {
                if (responseString.equalsIgnoreCase(StringKeys.failureResponse))
                    FontLoader.showNetworkError(this);
                else {
                    // Parses the raw reply; the getters used below pick the branch, and the
                    // tertiary value is compared with the alert status before the default value is
                    // looked at.
                    response = new ConfigLoader(this, responseString);
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0)
                        FontLoader.showGenericError(this);
                    else if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.alertStatus))
                        FontLoader.showStatusMessage(this, response.getPrimaryValue());
                    else if (response.getDefaultValue().length() == 0)
                        FontLoader.showErrorMessage(this, response.getPrimaryValue());
                    else if (response.getPreferredValue().length() != 0) {
                        // Navigation happens only when the default value equals the success code
                        // and the preferred value is non-empty; any other non-empty preferred
                        // value is shown as an error message.
                        if (response.getDefaultValue().equals(StringKeys.successCode)) {
                            IntentHolder.openNextScreen(userEmail, StringDecoder.decode(-256722864873153L), response.getPreferredValue(), FontLoader.redirectTarget, this);
                        } else
                            FontLoader.showErrorMessage(this, response.getPreferredValue());
                    } else
                        FontLoader.showGenericError(this);
                }
            } else
                FontLoader.showGenericError(this);
        } catch (Exception e) {
            // Any exception thrown while parsing or reading the reply ends in the generic error
            // dialog rather than leaving the screen without feedback.
            e.getStackTrace();
            FontLoader.showGenericError(this);
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // Every click is recorded with the session guard before the blocked check, so even
            // clicks that are ignored count as user activity.
            SessionGuard.recordInteraction(this);
            if (FontLoader.isInteractionBlocked()) {
            } else {
                // Only the header back icon and the submit button are handled; clicks from any
                // other view fall through with no effect.
                int Utitemsresid = view.getId();
                if (Utitemsresid == R.id.hdrBack)
                    IntentHolder.goBack(this, false);
                else if (Utitemsresid == R.id.btnSub)
                    validateAndSubmit();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate so the window is prepared before the base activity sets up
        // its content.
        FontLoader.prepareWindow(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.resetpwdfrmlay);
        try {
            // All view lookups must succeed before the styling block below runs, because that
            // block uses these fields directly; if a lookup fails, the later block's own catch
            // absorbs the resulting exception.
            ImageView BackIconBtn = findViewById(R.id.hdrBack);
            serviceInfoIcon = findViewById(R.id.servInfoIcon);
            pwdConditionsLayout = findViewById(R.id.pwdConditionsLay);
            serviceDescView = findViewById(R.id.tvServiceDesc);
            headerTexts = new TextView[]{findViewById(R.id.hdrTitle), findViewById(R.id.hdrSubTitle)};
            descHdrTitleView = findViewById(R.id.tvdescHdrTitle);
            frmHeaderTexts = new TextView[]{findViewById(R.id.frmHeaderTitle)};
            inputLayouts = new TextInputLayout[]{findViewById(R.id.tvNewPwdTextInpLay), findViewById(R.id.tvCNewPwdTextInpLay)};
            inputEditTexts = new TextInputEditText[]{findViewById(R.id.edtNewPwd), findViewById(R.id.edtCNewPwd)};
            pwdReqTexts = new TextView[]{findViewById(R.id.tvPwdReq)};
            conditionTexts = new TextView[]{findViewById(R.id.tvPwdConditionOne), findViewById(R.id.tvPwdConditionTwo), findViewById(R.id.tvPwdConditionThree), findViewById(R.id.tvPwdConditionFour), findViewById(R.id.tvPwdConditionFive)};
            conditionCards = new CardView[]{findViewById(R.id.card1), findViewById(R.id.card2), findViewById(R.id.card3), findViewById(R.id.card4), findViewById(R.id.card5)};
            conditionIcons = new ImageView[]{findViewById(R.id.img1), findViewById(R.id.img2), findViewById(R.id.img3), findViewById(R.id.img4), findViewById(R.id.img5)};
            newPwdLabels = new TextView[]{findViewById(R.id.tvNewPwd), findViewById(R.id.tvCNewPwd)};
            submitButtons = new Button[]{findViewById(R.id.btnSub)};
            BackIconBtn.setOnClickListener(this);
            submitButtons[0].setOnClickListener(this);
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
        // Attaches a TaskRunner built with the code 4 and this activity, before fonts and text are
        // applied.
        ActivityHelper.attachHandler(this, new TaskRunner(4, this));
        try {
            FontLoader.loadTypeface(this, ResourceKeys.fontNames[1]);
            bodyTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontNames[2]);
            titleTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontNames[5]);
            labelTypeface = FontLoader.loadTypeface(this, ResourceKeys.fontNames[7]);
            FontLoader.loadTypeface(this, ResourceKeys.fontNames[6]);
            // Both values fall back to the empty string when nothing is stored, and they use the
            // same keys under which submitRequest later puts them into the request.
            userName = StringUtils.nullToEmpty(FontLoader.getStoredValue(this, StringTables2.userNameKeys[4]));
            userEmail = StringUtils.nullToEmpty(FontLoader.getStoredValue(this, StringTables2.userEmailKeys[7]));
            titleText = getResources().getString(R.string.setPwd);
            descText = getResources().getString(R.string.createPwdDesc);
            serviceDescView.setTypeface(bodyTypeface);
            serviceDescView.setText(descText);
            headerTexts[0].setText(titleText);
            headerTexts[0].setTypeface(titleTypeface);
            descHdrTitleView.setTypeface(labelTypeface);
            descHdrTitleView.setText(descText);
            FontApplier.applyToLabels(newPwdLabels, bodyTypeface);
            // The conditions panel, info icon and form header are filled in but then hidden, so
            // this screen shows only the two password fields, their labels and the submit button.
            pwdConditionsLayout.setVisibility(View.GONE);
            serviceInfoIcon.setImageResource(R.drawable.setpwdinfoicon);
            serviceInfoIcon.setVisibility(View.GONE);
            frmHeaderTexts[0].setText(getResources().getString(R.string.createPwd));
            frmHeaderTexts[0].setVisibility(View.GONE);
            FontApplier.applyToTextViews(frmHeaderTexts, bodyTypeface);
            FontApplier.applyToInputLayouts(inputLayouts, labelTypeface);
            FontApplier.applyToLabels(pwdReqTexts, labelTypeface);
            FontApplier.applyToEditTexts(inputEditTexts, bodyTypeface);
            FontApplier.applyToTextViews(conditionTexts, bodyTypeface);
            FormFieldHelper.setupFields(inputEditTexts);
            FontApplier.applyToButtons(submitButtons, labelTypeface);
            // Runs after setupFields so the submit button is bound to fields that are already set
            // up; the second argument is passed as null.
            FormFieldHelper.bindSubmit(inputEditTexts, null, submitButtons[0], this);
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Reads both fields, runs the rule checks, then the equality check, then the pin-condition
     * check, and calls submitRequest only if every stage passes.
     */
    public final void validateAndSubmit() {
        try {
            newPwd = inputEditTexts[0].getText().toString().trim();
            confirmPwd = inputEditTexts[1].getText().toString().trim();
            if (!FormValidator.areAllFieldsFilled(newPwd, confirmPwd)) {
                // Parallel arrays with one slot per field, new password at index 0 and
                // confirmation at index 1: each slot pairs its value with its own error text and
                // min/max length, while both slots share the same required and special-character
                // flags.
                String[] keys = new String[]{newPwd, confirmPwd};
                String[] errorMsgs = new String[]{ConfigTables.stringTable[12], ConfigTables.stringTable[13]};
                int[] minLens = new int[]{ConfigTables.newPwdLengths[0], ConfigTables.confirmPwdLengths[0]};
                int[] maxLens = new int[]{ConfigTables.newPwdLengths[1], ConfigTables.confirmPwdLengths[1]};
                boolean[] required = new boolean[]{ResourceKeys.validationFlags[0], ResourceKeys.validationFlags[0]};
                boolean[] special = new boolean[]{ResourceKeys.validationFlags[1], ResourceKeys.validationFlags[1]};
                if (FormValidator.validateFields(keys, errorMsgs, minLens, maxLens, required, special, this)) {
                    try {
                        if (!newPwd.equals(confirmPwd)) {
                            // The shared flag is set to true when the two entries differ and false
                            // when they match, and only a false value lets the flow continue
                            // below.
                            FormValidator.pinMatch = true;
                            FontLoader.showToast(this, this.getResources().getString(R.string.newConfPwdMismatchErr));
                        } else
                            FormValidator.pinMatch = false;
                    } catch (Exception e) {
                        e.getStackTrace();
                    }
                    if (!FormValidator.pinMatch) {
                        // At this point both strings are equal, so the toast appears only when the
                        // new password fails the pin-condition check with argument 4; otherwise
                        // the request uses service code 6.
                        if (!PinLengthChecker.meetsPinCondition(newPwd, 4) && !PinLengthChecker.meetsPinCondition(confirmPwd, 4)) {
                            FontLoader.showToast(this, this.getResources().getString(R.string.pinconditiontoast));
                        } else
                            submitRequest(ActionNames.serviceCodes[6]);
                    }
                }
            }
        } catch (Exception e) {
            String[] ss = FontLoader.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception e1) {
            }
        }
    }

    /**
     * Builds the request for the given service code, fills it with user name, email, the processed
     * password and one more stored value, and sends it only when the network is available.
     */
    public final void submitRequest(String serviceId) {
        try {
            // The password field is replaced here with its processed form, which is the value put
            // into the request.
            newPwd = InternalHostActivity.processAud(newPwd);
            params = requestFactory.fetchSync(this, serviceId);
            params.put(StringTables2.userNameKeys[4], userName);
            params.put(StringTables2.userEmailKeys[7], userEmail);
            params.put(StringTables2.passwordKeys[12], newPwd);
            params.put(StringTables2.storedKeys[4], FontLoader.getStoredValue(this, StringTables2.storedKeys[4]));
            if (FontLoader.isNetworkAvailable(this)) {
                // activity and callback are set before sendRequest so the reply is delivered to
                // accept on this instance and the dialog belongs to this screen.
                dialogHolder = new NetworkTask(1);
                dialogHolder.activity = this;
                dialogHolder.callback = this;
                dialogHolder.sendRequest(JsonObject.toJsonString(params));
            } else
                FontLoader.showNetworkError(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        // Clears the static reference only if it still points at this activity, so a destroyed
        // screen is not kept alive and a newer instance's task is left as it is.
        if (dialogHolder != null && dialogHolder.activity == this)
            dialogHolder = null;
        super.onDestroy();
    }
}
