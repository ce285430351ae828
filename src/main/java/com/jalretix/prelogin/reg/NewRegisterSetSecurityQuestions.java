/*
 * Runs the registration screen where the user picks three security questions, types an answer for
 * each, and sends them to the server. onCreate binds the views and applies fonts. It reads a user
 * id, a language and a question list from the launching intent, and fills each of the three
 * dropdowns from its own segment of that list. The submit click runs submitAnswers, which
 * validates the fields, looks up a value for each chosen question in the same segments, rejects
 * duplicate answers and calls sendSecurityRequest. That method posts the JSON through a
 * NetworkTask whose callback is accept, and accept shows an error, update prompt or message, or
 * moves on to NewRegisterSetNewPassword.
 */
package com.jalretix.prelogin.reg;

import app.core.BaseActivity;
import app.core.AccountDataHelper;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.PreLoginNavigator2;
import app.core.RequestBuilder2;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringSplitter;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.AppConstants2;
import app.core.StringUtils;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

/**
 * Implements StringCallback so the NetworkTask started in sendSecurityRequest can hand its
 * response back through accept, and OnClickListener for the back icon and the submit button.
 */
public class NewRegisterSetSecurityQuestions extends BaseActivity implements StringCallback, View.OnClickListener {
    public ImageView infoIcon;
    public TextView serviceDescView;
    /**
     * questionLabels holds six entries: the three question labels first, then the three answer
     * labels; inputLayouts below follows the same order.
     */
    public TextView[] headerTexts, formHeaderTexts, questionLabels;
    public TextInputLayout[] inputLayouts;
    /**
     * The question, answer and looked-up values are filled by submitAnswers and read by
     * sendSecurityRequest, so they only hold user input after a submit has passed validation;
     * selectedLanguage is replaced from the intent in onCreate.
     */
    public String selectedLanguage = StringDecoder.decode(-265471713255105L), question1 = StringDecoder.decode(-265476008222401L), encryptedAnswer1 = StringDecoder.decode(-265480303189697L), answer1 = StringDecoder.decode(-265484598156993L), question2 = StringDecoder.decode(-265488893124289L), encryptedAnswer2 = StringDecoder.decode(-265493188091585L), answer2 = StringDecoder.decode(-265497483058881L), question3 = StringDecoder.decode(-265501778026177L), encryptedAnswer3 = StringDecoder.decode(-265506072993473L), answer3 = StringDecoder.decode(-265510367960769L);
    public MaterialAutoCompleteTextView[] questionSpinners;
    public TextInputEditText[] answerInputs;
    public Button[] submitButtons;
    public Typeface fontRegular, fontBold;
    /**
     * Static, so it is shared by every instance; accept dismisses its progress dialog, which
     * requires sendSecurityRequest to have assigned it first.
     */
    public static NetworkTask loadingDialog;
    /**
     * One option array per dropdown, each built from its own segment of questionKeys.
     */
    public String[] questionOptions1, questionOptions2, questionOptions3;
    public JsonObject requestParams;
    public ConfigLoader securityResponse;
    /**
     * Final, so it must be assigned in the constructor; it supplies the base parameters for every
     * request.
     */
    public final RequestBuilder2 requestBuilder;
    public String userId, questionTitle, questionDescription;
    /**
     * Segments of the intent's question list, split in onCreate; indexes 0 to 2 are read, one per
     * question, so a list with fewer than three segments throws inside onCreate's second try block
     * and the dropdown setup after it is skipped.
     */
    public String[] questionKeys;

    public NewRegisterSetSecurityQuestions() {
        StringDecoder.decode(-265514662928065L);
        StringDecoder.decode(-265518957895361L);
        userId = StringDecoder.decode(-265523252862657L);
        StringDecoder.decode(-265527547829953L);
        questionTitle = StringDecoder.decode(-265531842797249L);
        questionDescription = StringDecoder.decode(-265536137764545L);
        requestBuilder = new RequestBuilder2();
        StringDecoder.decode(-265540432731841L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so it runs ahead of the superclass setup.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commonselfregsetsecqueslay);
        // Each array is sized to what the FontApplier helpers receive later; only the back icon
        // and the submit button are wired to onClick.
        try {
            ImageView backView = findViewById(R.id.hdrBack);
            infoIcon = findViewById(R.id.servInfoIcon);
            serviceDescView = findViewById(R.id.tvServiceDesc);
            headerTexts = new TextView[2];
            headerTexts[0] = findViewById(R.id.hdrTitle);
            headerTexts[1] = findViewById(R.id.hdrSubTitle);
            formHeaderTexts = new TextView[1];
            formHeaderTexts[0] = findViewById(R.id.frmHeaderTitle);
            questionLabels = new TextView[6];
            questionLabels[0] = findViewById(R.id.tvSecQuesOne);
            questionLabels[1] = findViewById(R.id.tvSecQuesTwo);
            questionLabels[2] = findViewById(R.id.tvSecQuesThree);
            questionLabels[3] = findViewById(R.id.tvSecQuesOneAns);
            questionLabels[4] = findViewById(R.id.tvSecQuesAnsTwo);
            questionLabels[5] = findViewById(R.id.tvSecQuesAnsThree);
            inputLayouts = new TextInputLayout[6];
            inputLayouts[0] = findViewById(R.id.tvSecQuesOneTextInpLay);
            inputLayouts[1] = findViewById(R.id.tvSecQuesTwoTextInpLay);
            inputLayouts[2] = findViewById(R.id.tvSecQuesThreeTextInpLay);
            inputLayouts[3] = findViewById(R.id.tvSecQuesOneAnsTextInpLay);
            inputLayouts[4] = findViewById(R.id.tvSecQuesTwoAnsTextInpLay);
            inputLayouts[5] = findViewById(R.id.tvSecQuesThreeAnsTextInpLay);
            questionSpinners = new MaterialAutoCompleteTextView[3];
            questionSpinners[0] = findViewById(R.id.autoCompSecQuesOneSpin);
            questionSpinners[1] = findViewById(R.id.autoCompSecQuesTwoSpin);
            questionSpinners[2] = findViewById(R.id.autoCompSecQuesThreeSpin);
            answerInputs = new TextInputEditText[3];
            answerInputs[0] = findViewById(R.id.edtSecQuesOneAns);
            answerInputs[1] = findViewById(R.id.edtSecQuesTwoAns);
            answerInputs[2] = findViewById(R.id.edtSecQuesThreeAns);
            submitButtons = new Button[1];
            submitButtons[0] = findViewById(R.id.btnSub);
            backView.setOnClickListener(this);
            submitButtons[0].setOnClickListener(this);
        } catch (Exception e) {
            String[] messages = DialogUtils.messages;
            try {
                String tag = AppConstants2.baseTag;
            } catch (Exception ignored) {
            }
        }

        try {
            String[] prefKeys = ResourceKeys.prefKeys;
            // Of the five typefaces loaded, only the ones at prefKeys[2] and prefKeys[7] are kept,
            // as the regular and bold fonts used for all views below.
            DialogUtils.loadTypeface(this, prefKeys[1]);
            fontRegular = DialogUtils.loadTypeface(this, prefKeys[2]);
            DialogUtils.loadTypeface(this, prefKeys[5]);
            fontBold = DialogUtils.loadTypeface(this, prefKeys[7]);
            DialogUtils.loadTypeface(this, prefKeys[6]);
            questionTitle = getResources().getString(R.string.secQues);
            questionDescription = getResources().getString(R.string.defSecQuesDesc);
            headerTexts[0].setText(questionTitle);
            FontApplier.setHeaderTypefaces(headerTexts, new Typeface[]{fontRegular, fontBold});
            infoIcon.setImageResource(R.drawable.setseqinfoicon);
            // The icon image is set but then hidden together with the form header, so only the
            // title and description text show.
            infoIcon.setVisibility(View.GONE);
            formHeaderTexts[0].setVisibility(View.GONE);
            serviceDescView.setText(questionDescription);
            serviceDescView.setTypeface(fontBold);
            FontApplier.setHeaderTypeface(formHeaderTexts, fontBold);
            FontApplier.setLabelTypeface(questionLabels, fontRegular);
            FontApplier.setLayoutTypeface(inputLayouts, fontBold);
            FontApplier.setDropdownTypeface(questionSpinners, fontRegular);
            FontApplier.setInputTypeface(answerInputs, fontBold);
            // Copy and paste are blocked only on the answer fields, not on the question dropdowns.
            FormFieldHelper.blockCopyPaste(answerInputs);
            FontApplier.setButtonTypeface(submitButtons, fontBold);
            StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.userKey));
            StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[6]));
            // Of the intent extras read here, only userId, selectedLanguage and the question list
            // are kept; a missing extra becomes an empty string.
            userId = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable44[7]));
            StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[0]));
            selectedLanguage = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.languageKey));
            questionKeys = StringSplitter.split(DialogUtils.getExtraString(this, ResourceKeys.listKey), AppConstants2.tagC);
            // Each option array is the column at indexArray[1] of its segment split by
            // tagArray[0]; submitAnswers later reads the column at indexArray[0] for the chosen
            // text, so both columns must describe the same rows in the same order.
            questionOptions1 = StringUtils.toStringArray(AccountDataHelper.splitColumn(questionKeys[0], ResourceKeys.indexArray[1], ResourceKeys.tagArray[0]));
            questionOptions2 = StringUtils.toStringArray(AccountDataHelper.splitColumn(questionKeys[1], ResourceKeys.indexArray[1], ResourceKeys.tagArray[0]));
            questionOptions3 = StringUtils.toStringArray(AccountDataHelper.splitColumn(questionKeys[2], ResourceKeys.indexArray[1], ResourceKeys.tagArray[0]));
            // The same array is passed as both the displayed and the value list, so each
            // dropdown's text is the option string itself.
            DropdownHelper.setupRequestDropdown(questionSpinners[0], questionOptions1, questionOptions1, ResourceKeys.flagArray[1], ResourceKeys.flagArray[0], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], this);
            DropdownHelper.setupRequestDropdown(questionSpinners[1], questionOptions2, questionOptions2, ResourceKeys.flagArray[1], ResourceKeys.flagArray[0], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], this);
            DropdownHelper.setupRequestDropdown(questionSpinners[2], questionOptions3, questionOptions3, ResourceKeys.flagArray[1], ResourceKeys.flagArray[0], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], this);
            // Links the answer fields and dropdowns to the submit button, passing this activity as
            // context.
            FormFieldHelper.watchFields(answerInputs, questionSpinners, submitButtons[0], this);
        } catch (Exception e) {
            String[] messages = DialogUtils.messages;
            try {
                String tag = AppConstants2.baseTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            PreLoginNavigator2.startSelfRegisterMain(this);
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Activity is recorded before the clock check, so the session timer is refreshed even
            // when the click is then ignored.
            SessionGuard.recordActivity(this);

            // When the clock check reports tampering, the click is dropped with no message.
            if (DialogUtils.isClockTampered()) {
                return;
            }

            int id = v.getId();
            if (id == R.id.hdrBack) {
                try {
                    PreLoginNavigator2.startSelfRegisterMain(this);
                } catch (Exception e) {
                }
            } else if (id == R.id.btnSub) {
                submitAnswers();
            }
        } catch (Exception e) {
            String[] messages = DialogUtils.messages;
            try {
                String tag = AppConstants2.baseTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Reads all six fields fresh from the views each time, so edits made after a failed submit are
     * picked up on the next press.
     */
    public final void submitAnswers() {
        try {
            question1 = questionSpinners[0].getText().toString().trim();
            question2 = questionSpinners[1].getText().toString().trim();
            question3 = questionSpinners[2].getText().toString().trim();
            answer1 = answerInputs[0].getText().toString().trim();
            answer2 = answerInputs[1].getText().toString().trim();
            answer3 = answerInputs[2].getText().toString().trim();

            // Validation continues only when areAllFieldsFilled returns false; when it returns
            // true nothing further happens.
            if (!FieldValidator.areAllFieldsFilled(new String[]{answer1, answer2, answer3, question1, question2, question3})) {
                // Six parallel arrays in question-then-answer order: messages, minimum lengths,
                // maximum lengths and two flag arrays; questions use stringTable[60] and
                // questionLengthLimits, answers use stringTable[19] and answerLengthLimits.
                if (FieldValidator.validateFields(new String[]{question1, question2, question3, answer1, answer2, answer3}, new String[]{ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[19], ConfigTables.stringTable[19], ConfigTables.stringTable[19]}, new int[]{ConfigTables.questionLengthLimits[0], ConfigTables.questionLengthLimits[0], ConfigTables.questionLengthLimits[0], ConfigTables.answerLengthLimits[0], ConfigTables.answerLengthLimits[0], ConfigTables.answerLengthLimits[0]}, new int[]{ConfigTables.questionLengthLimits[1], ConfigTables.questionLengthLimits[1], ConfigTables.questionLengthLimits[1], ConfigTables.answerLengthLimits[1], ConfigTables.answerLengthLimits[1], ConfigTables.answerLengthLimits[1]}, new boolean[]{ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], ResourceKeys.flagArray[0], ResourceKeys.flagArray[0], ResourceKeys.flagArray[0]}, new boolean[]{ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1], ResourceKeys.flagArray[1]}, this)) {
                    // For each question, the segment is split by tagArray[0] and the column at
                    // indexArray[0] is taken from the row whose text matches the chosen question.
                    encryptedAnswer1 = AccountDataHelper.splitAndFindColumn(ResourceKeys.indexArray[0], questionKeys[0], question1, ResourceKeys.tagArray[0]);
                    encryptedAnswer2 = AccountDataHelper.splitAndFindColumn(ResourceKeys.indexArray[0], questionKeys[1], question2, ResourceKeys.tagArray[0]);
                    encryptedAnswer3 = AccountDataHelper.splitAndFindColumn(ResourceKeys.indexArray[0], questionKeys[2], question3, ResourceKeys.tagArray[0]);
                    // Only the three answers are checked for duplicates; the URL passed is the
                    // same one sendSecurityRequest compares against, so the question fields go
                    // into the request.
                    if (!FieldValidator.hasDuplicateAnswers(new String[]{answer1, answer2, answer3}, this)) {
                        sendSecurityRequest(StringTables.encodedTable009[6]);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    public final void sendSecurityRequest(String apiUrl) {
        try {
            // Every request carries the base parameters, the intent extra at decodedTable40[4] and
            // the user id; the question fields are added only for the set-questions URL.
            requestParams = requestBuilder.fetchSync(this, apiUrl);
            requestParams.put(StringTables2.decodedTable40[4], StringUtils.nullToEmpty(DialogUtils.getExtraString(this, StringTables2.decodedTable40[4])));
            requestParams.put(StringTables2.decodedTable44[7], userId);
            // the chosen questions and answers only go with the set-questions request
            if (apiUrl.equalsIgnoreCase(StringTables.encodedTable009[6])) {
                requestParams.put(StringTables2.decodedTable54[1], encryptedAnswer1);
                requestParams.put(StringTables2.decodedTable54[2], encryptedAnswer2);
                requestParams.put(StringTables2.decodedTable54[3], encryptedAnswer3);
                requestParams.put(StringTables2.decodedTable55[1], answer1);
                requestParams.put(StringTables2.decodedTable55[2], answer2);
                requestParams.put(StringTables2.decodedTable55[3], answer3);
                // A language matching decodedTable26[0] is sent as that value; any other value,
                // empty included, sends decodedTable26[4].
                if (selectedLanguage.equalsIgnoreCase(StringTables2.decodedTable26[0])) {
                    requestParams.put(StringTables2.decodedTable53[9], StringTables2.decodedTable26[0]);
                } else {
                    requestParams.put(StringTables2.decodedTable53[9], StringTables2.decodedTable26[4]);
                }
            }

            // Without a usable network an error dialog is shown and no task starts, so
            // loadingDialog keeps any earlier value.
            if (DialogUtils.isNetworkUsable(this)) {
                // Context and callback are set before execute so the task can show its progress
                // dialog and deliver the response to accept.
                loadingDialog = new NetworkTask(1);
                loadingDialog.activityContext = this;
                loadingDialog.callback = this;
                loadingDialog.execute(JsonObject.serialize(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void accept(String response) {
        try {
            // Dismissing first closes the progress dialog on every outcome; if loadingDialog is
            // null this throws and the catch shows the server error dialog.
            loadingDialog.progressDialog.dismiss();
            // A null or empty response is treated as a server error.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length()!=0) {
                // stringKey1 is the response value that selects the timeout dialog.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    DialogUtils.showTimeoutError(this);
                } else {
                    securityResponse = new ConfigLoader(this, response);
                    // Both the primary and tertiary values empty counts as a server error; a
                    // tertiary value equal to stringKey21 then opens the update flow with the
                    // primary value as its argument.
                    if (StringUtils.nullToEmpty(securityResponse.getPrimaryValue()).length()==0 && StringUtils.nullToEmpty(securityResponse.getTertiaryValue()).length()==0) {
                        DialogUtils.showServerErrorDialog(this);
                    } else if (securityResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        DialogUtils.launchApplicationUpdate(this, securityResponse.getPrimaryValue());
                    } else if (securityResponse.getDefaultValue().length()==0) {
                        DialogUtils.showSuccessDialog(this, securityResponse.getPrimaryValue());
                    } else if (securityResponse.getPreferredValue().length()!=0) {
                        if (securityResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                            String resp1 = securityResponse.findValue(StringTables2.decodedTable40[4]);
                            String resp2 = securityResponse.findValue(ResourceKeys.extraKey);
                            // The navigator's shared intent is reused, with its target, flags and
                            // the two response values set here before launch.
                            Intent intent = PreLoginNavigator2.navigationIntent;
                            intent.setClass(this, NewRegisterSetNewPassword.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra(StringTables2.decodedTable40[4], resp1);
                            intent.putExtra(ResourceKeys.extraKey, resp2);
                            startActivity(intent);
                            // finish and finishAffinity remove this screen and those below it in
                            // the task, so back cannot return to the question form.
                            finish();
                            finishAffinity();
                        } else {
                            DialogUtils.showSuccessDialog(this, securityResponse.getPreferredValue());
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            } else {
                DialogUtils.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any exception while handling the response ends in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

}
