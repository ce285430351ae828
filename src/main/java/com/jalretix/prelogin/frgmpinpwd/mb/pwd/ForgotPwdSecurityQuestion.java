/*
 * Runs the security-question step of a forgotten-password flow. It reads a user id, a device id
 * and two question JSON objects from the launching intent, shows the question texts, and sends the
 * two typed answers as one request keyed by question id. Requests go out through a NetworkTask
 * whose reply comes back to accept, and the action field remembers which request was last sent so
 * the reply can be routed. An accepted answer reply opens a PinVerifyDialog, whose onDialogResult
 * stores the entered OTP and sends a second request. An accepted reply to that request hands the
 * user id, device id and sessionKey to the new-password screen.
 */
package com.jalretix.prelogin.frgmpinpwd.mb.pwd;

import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.CryptoException;
import app.core.DialogCallback;
import app.core.DialogUtils;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.FormValidator;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.NetworkTask;
import app.core.PinVerifyDialog;
import app.core.PreLoginNavigator2;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;
import java.util.Objects;

/** Security questions screen — collects answers for the password-forgot flow. */
public class ForgotPwdSecurityQuestion extends BaseActivity implements StringCallback, DialogCallback, View.OnClickListener {

    public TextView tvServiceDesc, tvsubtitle, tvSecQuesOne, tvSecQuesOneAns, tvSecQuesTwo, tvSecQuesTwoAns, tvRemDetails;
    public ImageView servInfoIcon;
    /**
     * Holds the action of the last request sent; accept compares it with entry 1 of the request
     * key table to tell an answers reply from an OTP reply.
     */
    public String action;
    public RelativeLayout regLay;

    /**
     * Raw JSON text of each question as passed in the intent; onCreate parses them into the id and
     * text fields below.
     */
    public String questionsOnejsonString;
    public String questionsTwojsonString;

    /**
     * The question ids become the keys of the answers object that sendRequest builds, each mapped
     * to the matching trimmed answer.
     */
    public String questionOneId, questionTwoId, answerOne, answerTwo;
    public String questionTwoText, questionOneText;
    public TextView[] headerTextViews;
    public TextView[] textViews;
    public TextInputEditText[] editTexts;
    public TextInputLayout[] textInputLayouts;
    public MaterialAutoCompleteTextView[] autoCompleteTextViews;
    public Button[] buttons;
    public Typeface typeface, tariTypeface, titleTypeface;

    /**
     * The otp field is empty until onDialogResult fills it, and only requests other than the
     * answers request carry it.
     */
    public String userId, deviceId, headerText, descriptionText, otp;
    /**
     * Set only in the constructor and never sent in a request; it is passed on to the new-password
     * screen.
     */
    public final String sessionKey;
    /**
     * Created per request in sendRequest; accept dismisses its progress dialog, so it relies on
     * sendRequest having run first.
     */
    public NetworkTask loader;
    public JsonObject answerRequestParams;

    /**
     * Builds the base request object for each action before the user, device and answer or OTP
     * values are added.
     */
    public final RemoteMessageData requestFactory;
    public ConfigLoader responses;
    public JsonObject requestParams;
    /**
     * Created when the answers are accepted and dismissed before moving to the new-password
     * screen.
     */
    public PinVerifyDialog verificationDialog;

    /**
     * Gives every string field a decoded starting value before the activity is created; onCreate
     * later replaces the ids, question data and header texts.
     */
    public ForgotPwdSecurityQuestion() {
        new ArrayList<>();
        StringDecoder.decode(-256619785658049L);
        questionsOnejsonString = StringDecoder.decode(-256624080625345L);
        questionsTwojsonString = StringDecoder.decode(-256628375592641L);
        questionOneId = StringDecoder.decode(-256632670559937L);
        questionTwoId = StringDecoder.decode(-256636965527233L);
        questionOneText = StringDecoder.decode(-256641260494529L);
        questionTwoText = StringDecoder.decode(-256645555461825L);
        otp = StringDecoder.decode(-256649850429121L);
        answerOne = StringDecoder.decode(-256654145396417L);
        answerTwo = StringDecoder.decode(-256658440363713L);
        sessionKey = StringDecoder.decode(-256662735331009L);
        userId = StringDecoder.decode(-256667030298305L);
        deviceId = StringDecoder.decode(-256671325265601L);
        headerText = StringDecoder.decode(-256675620232897L);
        descriptionText = StringDecoder.decode(-256679915200193L);
        requestFactory = new RemoteMessageData();
        new BracketedList();
        answerRequestParams = new JsonObject();
        action = StringDecoder.decode(-256684210167489L);
    }

    // ── Entry point ──────────────────────────────────────────────────────────

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs ahead of super.onCreate and setContentView, so app setup is done before any view
        // exists.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frgdetailssecquesfrmlay);
        try {
            ImageView hdrBackBtn = findViewById(R.id.hdrBack);
            RelativeLayout ftrLay = findViewById(R.id.ftrLay);
            tvServiceDesc = findViewById(R.id.tvServiceDesc);
            tvsubtitle = findViewById(R.id.tvsubtitle);
            servInfoIcon = findViewById(R.id.servInfoIcon);
            ((LinearLayout) findViewById(R.id.servinfolay)).setVisibility(View.VISIBLE);
            tvSecQuesOne = findViewById(R.id.tvSecQuesOne);
            tvSecQuesOneAns = findViewById(R.id.tvSecQuesOneAns);
            tvSecQuesTwo = findViewById(R.id.tvSecQuesTwo);
            tvSecQuesTwoAns = findViewById(R.id.tvSecQuesTwoAns);
            tvRemDetails = findViewById(R.id.tvRemDetails);
            TextView btnLogin = findViewById(R.id.btnLogin);
            regLay = findViewById(R.id.regLay);
            // Views are grouped in arrays so FontApplier and FormFieldHelper can treat them in
            // bulk; editTexts index 0 is the first answer and index 1 the second, which submitForm
            // relies on.
            headerTextViews = new TextView[]{findViewById(R.id.hdrTitle), findViewById(R.id.hdrSubTitle)};
            textViews = new TextView[]{findViewById(R.id.frmHeaderTitle)};
            editTexts = new TextInputEditText[]{findViewById(R.id.edtSecQuesOneAns), findViewById(R.id.edtSecQuesTwoAns)};
            textInputLayouts = new TextInputLayout[]{findViewById(R.id.tvSecQuesOneAnsTextInpLay)};
            autoCompleteTextViews = new MaterialAutoCompleteTextView[]{findViewById(R.id.autoComSecQuesSpin)};
            buttons = new Button[]{findViewById(R.id.btnSub)};
            // All three clickable views route to onClick, which tells them apart by id.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnLogin).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception e) {
            // A failure while binding views is absorbed here, and the block below still runs with
            // whatever fields were assigned.
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        try {
            // Entries 2, 5 and 7 of the font key list become the body, title and button typefaces
            // used below.
            String[] titleFonts = ResourceKeys.titleKeys;
            DialogUtils.getTypeface(this, titleFonts[1]);
            typeface = DialogUtils.getTypeface(this, titleFonts[2]);
            titleTypeface = DialogUtils.getTypeface(this, titleFonts[5]);
            tariTypeface = DialogUtils.getTypeface(this, titleFonts[7]);
            DialogUtils.getTypeface(this, titleFonts[6]);
            deviceId = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable44[7]));
            headerText = getResources().getString(R.string.frgPwdHdr);
            descriptionText = getResources().getString(R.string.frgPwdDesc);
            tvServiceDesc.setTypeface(typeface);
            tvsubtitle.setTypeface(titleTypeface);
            tvServiceDesc.setText(descriptionText);
            tvsubtitle.setVisibility(View.GONE);
            tvsubtitle.setText(getResources().getString(R.string.secQues));
            tvsubtitle.setTextColor(getResources().getColor(R.color.grey));
            headerTextViews[0].setText(headerText);
            headerTextViews[0].setTypeface(titleTypeface);
            servInfoIcon.setImageResource(R.drawable.frgpwdinfoicon);
            textViews[0].setText(getResources().getString(R.string.forgtpinSecQuestitle));
            tvSecQuesOne.setTypeface(typeface);
            tvSecQuesOneAns.setTypeface(typeface);
            tvSecQuesTwo.setTypeface(typeface);
            tvSecQuesTwoAns.setTypeface(typeface);
            FontApplier.applyTextViews(textViews, titleTypeface);
            FontApplier.applyLayouts(textInputLayouts, typeface);
            FontApplier.applyEditTexts(editTexts, typeface);
            FontApplier.applyAutoComplete(autoCompleteTextViews, typeface);
            FontApplier.applyTextViews(new TextView[]{tvRemDetails}, typeface);
            regLay.setVisibility(View.GONE);
            FontApplier.applyButtons(buttons, tariTypeface);
            FormFieldHelper.blockCopyPaste(editTexts);
            // Ties both answer fields to the submit button, with this activity passed as the
            // owner.
            FormFieldHelper.watchFields(editTexts, null, buttons[0], this);
            // The extras keys for userId and deviceId are the same keys sendRequest later writes
            // them under in the request.
            userId = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[4]));
            deviceId = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable44[7]));
            String[] fxKeys = StringTables2.decodedTable54;
            // Both question extras come from one key table, entries 1 and 2; a missing extra
            // becomes an empty string rather than null.
            questionsOnejsonString = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, fxKeys[1]));
            questionsTwojsonString = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, fxKeys[2]));
            try {
                // Each question arrives as a JSON object holding its id and its text
                JsonParser parser = new JsonParser(5, (byte) 0);
                JsonObject obj = (JsonObject) parser.parse(questionsOnejsonString);
                String[] dataKeys = ResourceKeys.dataKeys;
                // dataKeys[1] names the id and dataKeys[7] the text; if either is absent
                // requireNonNull throws, the outer catch absorbs it and the question labels below
                // are never set.
                questionOneId = (String) Objects.requireNonNull(obj.get(dataKeys[1]));
                questionOneText = (String) Objects.requireNonNull(obj.get(dataKeys[7]));
                obj = (JsonObject) parser.parse(questionsTwojsonString);
                questionTwoId = (String) Objects.requireNonNull(obj.get(dataKeys[1]));
                questionTwoText = (String) Objects.requireNonNull(obj.get(dataKeys[7]));
            } catch (CryptoException e) {
                // Rethrown unchecked so the enclosing handler catches it, which also skips setting
                // the question labels.
                throw new RuntimeException(e);
            }
            tvSecQuesOne.setText(questionOneText);
            tvSecQuesTwo.setText(questionTwoText);
        } catch (Exception e) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    // ── Button click ─────────────────────────────────────────────────────────

    @Override
    public final void onBackPressed() {
        try {
            // The base back handling is wrapped so an exception from it does not close the app.
            super.onBackPressed();
        } catch (Exception ignored) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The session check runs on every click before the clock check, and a tampered clock
            // makes the click do nothing.
            SessionGuard.checkSession(this);
            if (DialogUtils.isClockTampered())
                return;
            int id = v.getId();
            if (id == R.id.hdrBack) {
                // Calls the base back handling directly rather than the override above.
                super.onBackPressed();
            } else if (id == R.id.btnLogin) {
                PreLoginNavigator2.startLoginScreen(this);
            } else if (id == R.id.btnSub) {
                submitForm();
            }
        } catch (Exception ignored) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

    // ── Validation ───────────────────────────────────────────────────────────

    public final void submitForm() {
        try {
            // Answers are trimmed before they are checked and stored, so leading or trailing
            // spaces are never sent.
            answerOne = editTexts[0].getText().toString().trim();
            answerTwo = editTexts[1].getText().toString().trim();
            if (!FormValidator.areAllFieldsFilled(new String[] { answerTwo, answerOne })) {
                // The arrays are parallel, one slot per answer in the order answerTwo then
                // answerOne, and both slots share the same message id, length limits and flags.
                String[] requiredValues = new String[] { answerTwo, answerOne };
                String[] requiredIds = new String[] { ConfigTables.stringTable[19], ConfigTables.stringTable[19] };
                int[] minLengths = new int[] { ConfigTables.limitsOneFifty[0], ConfigTables.limitsOneFifty[0] };
                int[] maxLengths = new int[] { ConfigTables.limitsOneFifty[1], ConfigTables.limitsOneFifty[1] };
                boolean[] validations = new boolean[] { ResourceKeys.boolFlags[0], ResourceKeys.boolFlags[0] };
                boolean[] isAns = new boolean[] { ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1] };
                if (FormValidator.validateFields(requiredValues, requiredIds, minLengths, maxLengths, validations,
                        isAns, this)) {
                    // Entry 1 of this key table marks the answers request; sendRequest and accept
                    // compare against the same entry.
                    String[] requestKeys = StringTables.encodedTable011;
                    sendRequest(requestKeys[1]);
                }
            }
        } catch (Exception ignored) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

    // ── Generic sendRequest ──────────────────────────────────────────────────

    public final void sendRequest(String action2) {
        try {
            // Stored before anything is sent so accept can tell which reply it is handling.
            action = action2;
            requestParams = requestFactory.fetchSync(this, action2);
            requestParams.put(StringTables2.decodedTable40[4], userId);
            requestParams.put(StringTables2.decodedTable44[7], deviceId);
            String[] requestKeys = StringTables.encodedTable011;
            // The answers request carries both answers; any other request carries the entered OTP
            if (action2.equalsIgnoreCase(requestKeys[1])) {
                // A fresh object on each call, so answers from an earlier submit are replaced;
                // with ids q1 and q2 and answers a and b it holds {q1: a, q2: b}.
                answerRequestParams = new JsonObject();
                answerRequestParams.put(questionOneId, answerOne);
                answerRequestParams.put(questionTwoId, answerTwo);
                // The answers travel as one nested object under a single request key, not as
                // separate top-level fields.
                requestParams.put(StringTables2.decodedTable55[0], answerRequestParams);
            } else {
                requestParams.put(StringTables2.decodedTable16[1], otp);
            }
            // Without a usable network the error is shown and no task is created, so no progress
            // dialog exists and accept is not reached.
            if (!DialogUtils.isNetworkUsable(this)) {
                DialogUtils.showNetworkError(this);
                return;
            }
            // The task gets this activity as its host and its callback, and the callback receives
            // the reply text that accept handles.
            loader = new NetworkTask(1);
            loader.activity = this;
            loader.callback = this;
            loader.execute(JsonObject.toJsonString(requestParams));
        } catch (Exception ignored) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
        }
    }

    // ── Network response ─────────────────────────────────────────────────────

    @Override
    public final void accept(String rawResponse) {
        try {
            // The progress dialog is closed before any outcome dialog or navigation, whatever the
            // reply holds.
            loader.progressDialog.dismiss();
            // A null reply counts as empty here and leads to the server error dialog.
            if (StringUtils.nullToEmpty(rawResponse).isEmpty()
                    || StringUtils.nullToEmpty(rawResponse).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A reply equal to stringKey1 is treated as a network failure and is not parsed.
            if (rawResponse.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showNetworkError(this);
                return;
            }
            // ConfigLoader reads the reply into the primary, tertiary, default and preferred
            // values tested below.
            responses = new ConfigLoader(this, rawResponse);
            // A reply whose primary and tertiary values are both empty is treated as a server
            // error.
            if (StringUtils.nullToEmpty(responses.getPrimaryValue()).length() == 0
                    && StringUtils.nullToEmpty(responses.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A tertiary value equal to stringKey21 sends the user to an app update, passing the
            // primary value along.
            if (responses.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, responses.getPrimaryValue());
                return;
            }
            // With no default value, the reply's primary value is shown in a success dialog.
            if (responses.getDefaultValue().length() == 0) {
                DialogUtils.showSuccessDialog(this, responses.getPrimaryValue());
            } else {
                // When a default value is present, a non-empty preferred value is required;
                // otherwise the server error dialog is shown.
                if (!responses.getPreferredValue().isEmpty()) {
                    if (responses.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // Accepted answers lead to OTP entry; an accepted OTP leads to setting the new password
                        if (action.equalsIgnoreCase(StringTables.encodedTable011[1])) {
                            // The dialog gets the keyOne and keyTwo values from the reply, with
                            // this activity as both host and the callback that receives the
                            // entered OTP.
                            verificationDialog = new PinVerifyDialog(responses.findValue(ResourceKeys.keyOne),
                                    responses.findValue(ResourceKeys.keyTwo), this, this);
                            verificationDialog.show(getSupportFragmentManager(), verificationDialog.tag);
                        } else {
                            // Null-checked because the dialog exists only if an answers reply was
                            // accepted earlier in this activity.
                            if (verificationDialog != null)
                                verificationDialog.dismissSheet();
                            // The reply's keyThree value goes to the new-password screen together
                            // with both ids and sessionKey.
                            PreLoginNavigator2.startForgotPwdSetNewPwd(deviceId, sessionKey, userId,
                                    responses.findValue(ResourceKeys.keyThree), this);
                        }
                    } else if (responses.getDefaultValue().equals(StringKeys.stringKey10)) {
                        // A default value of stringKey10 shows the preferred value in an info
                        // dialog with an OK button.
                        DialogUtils.showInfoDialog(responses.getPreferredValue(),
                                DialogUtils.encodedString37,
                                getResources().getString(R.string.okStr), this);
                    } else if (responses.getDefaultValue().equals(StringKeys.stringKey11)) {
                        // A default value of stringKey11 shows the reply's keyThree value through
                        // DialogUtils.
                        DialogUtils.showTypefaceText(this, responses.findValue(ResourceKeys.keyThree));
                        responses.findValue(ResourceKeys.keyFour);
                    } else {
                        // Any other default value shows the preferred value in a success dialog.
                        DialogUtils.showSuccessDialog(this, responses.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch (Exception ignored) {
            String[] errors = DialogUtils.errorStrings;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored2) {
            }
            // Any exception while handling the reply ends with the server error dialog, so the
            // user always sees an outcome.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    @Override
    public final void onDialogResult(String otpInput) {
        try {
            // Stored first because sendRequest reads the otp field when it builds any request
            // other than the answers request.
            otp = otpInput;
            String[] requestKeys = StringTables.encodedTable011;
            // Sends entry 5 of the key table as the action; as long as it differs from entry 1
            // ignoring case, the request carries the OTP and an accepted reply leads to the
            // new-password screen.
            sendRequest(requestKeys[5]);
        } catch (Exception ignored) {
        }
    }
}
