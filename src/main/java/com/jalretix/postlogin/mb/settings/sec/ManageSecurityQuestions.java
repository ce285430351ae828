/*
 * Lets the user pick three security questions from dropdowns, type an answer to each, and submit
 * them in two server steps. onCreate binds the views, applies fonts, splits a passed-in extra into
 * three data-set keys, fills each dropdown from its set and links the fields to the submit button.
 * Pressing submit runs submitAnswers, which validates the form, maps each chosen question text
 * through its data set, rejects repeated answers and calls sendRequest with actionNames[3]. accept
 * handles each reply; after that step it opens a code-entry sheet, and onCodeEntered sends
 * actionNames[4] with the code. The action field is the shared state: sendRequest sets it before
 * each call and accept reads it to tell which step just replied.
 */
package com.jalretix.postlogin.mb.settings.sec;

import app.core.AccountDataHelper;
import app.core.AccountList;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.AppConstants2;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogCallback;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.PinVerifyDialog;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.ResponseCodes;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TaskRunner;
import app.core.TimedActivity;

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

/**
 * Serves as the network reply callback (accept), the code-entry callback (onCodeEntered) and the
 * click listener for its own views, so every step of the flow comes back into this same instance.
 */
public class ManageSecurityQuestions extends TimedActivity implements StringCallback, DialogCallback, View.OnClickListener {
    /**
     * Static, so one reference is shared by every instance of this screen; accept dismisses its
     * dialog first, which relies on sendRequest having assigned it before a reply can arrive.
     */
    public static NetworkTask progressDialog;
    public String verificationCode = StringDecoder.decode(-255387130044097L);
    public String question1 = StringDecoder.decode(-255391425011393L);
    public String encryptedQuestion1 = StringDecoder.decode(-255395719978689L);
    public String answer1 = StringDecoder.decode(-255400014945985L);
    public String question2 = StringDecoder.decode(-255404309913281L);
    public String encryptedQuestion2 = StringDecoder.decode(-255408604880577L);
    public String answer2 = StringDecoder.decode(-255412899847873L);
    public String question3 = StringDecoder.decode(-255417194815169L);
    public String encryptedQuestion3 = StringDecoder.decode(-255421489782465L);
    public String answer3 = StringDecoder.decode(-255425784749761L);
    /**
     * Final and built once; sendRequest asks it for the base parameter object of each action
     * before the step's own values are added.
     */
    public final RemoteMessageData requestFactory;
    public Typeface titleTypeface;
    public Typeface bodyTypeface;
    public Typeface buttonTypeface;
    public ImageView headerBack;
    public TextView[] headerTitles;
    public TextView[] secHeaderTitles;
    public TextView[] questionLabels;
    public TextInputLayout[] questionInputLayouts;
    public MaterialAutoCompleteTextView[] questionDropdowns;
    public TextInputEditText[] answerFields;
    public Button[] submitButtons;
    public String titleText, descriptionText;
    public String[] questions;
    /**
     * The constructor values are replaced in onCreate by the three parts of the questions extra;
     * each key names the data set that fills one dropdown and that submitAnswers later searches
     * for the chosen question.
     */
    public String questionKey1, questionKey2, questionKey3;
    public String[] questionOptions1, questionOptions2, questionOptions3;
    /**
     * Parallel with answers: sendRequest pairs index i of one with index i of the other, so both
     * arrays must have the same length, which is three when submitAnswers builds them.
     */
    public String[] encryptedQuestions;
    public String[] answers;
    public AccountList answerEntries;
    public JsonObject answerEntry;
    public PinVerifyDialog questionDialog;
    public ConfigLoader response;
    /**
     * Holds the last action given to sendRequest; accept compares it with actionNames[3] to decide
     * whether the reply is for the answers step or the code step.
     */
    public String action;
    public JsonObject requestParams;

    /**
     * Values set here are defaults; onCreate overwrites titleText, descriptionText and the three
     * question keys before anything reads them.
     */
    public ManageSecurityQuestions() {
        StringDecoder.decode(-255430079717057L);
        StringDecoder.decode(-255434374684353L);
        StringDecoder.decode(-255438669651649L);
        StringDecoder.decode(-255442964618945L);
        StringDecoder.decode(-255447259586241L);
        StringDecoder.decode(-255451554553537L);
        StringDecoder.decode(-255455849520833L);
        StringDecoder.decode(-255460144488129L);
        StringDecoder.decode(-255464439455425L);
        StringDecoder.decode(-255468734422721L);
        titleText = StringDecoder.decode(-255473029390017L);
        descriptionText = StringDecoder.decode(-255477324357313L);
        questionKey1 = StringDecoder.decode(-255481619324609L);
        questionKey2 = StringDecoder.decode(-255485914291905L);
        questionKey3 = StringDecoder.decode(-255490209259201L);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
        requestFactory = new RemoteMessageData();
        answerEntries = new AccountList();
        answerEntry = new JsonObject();
        action = StringDecoder.decode(-255494504226497L);
    }

    /**
     * Handles the reply for both steps in order: empty reply, timeout marker, then parsed fields.
     * With both primary and tertiary values empty it shows a server error; a tertiary
     * UPDATE_REQUIRED starts an update with the primary value. A non-empty default value with an
     * empty secondary value is an answered request, whose preferred value must be non-empty.
     * Otherwise a secondary SESSION_EXPIRED logs the user out, and any other reply shows the
     * primary value as a message.
     */
    @Override
    public final void accept(String content) {
        try {
            // Dismissed before any check so the spinner closes on every reply path; if
            // progressDialog is still null this throws, and the catch below turns that into a
            // server error dialog.
            progressDialog.progressDialog.dismiss();
            // A null reply is turned into an empty string first, so both null and empty content
            // end here with one server error dialog.
            if (ParseUtils.nullToEmpty(content).isEmpty() || ParseUtils.nullToEmpty(content).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            if (content.equalsIgnoreCase(ResponseCodes.TIMEOUT))
                DialogUtils.showTimeoutError(this);
            else {
                response = new ConfigLoader(this, content);
                if (ParseUtils.nullToEmpty(response.getPrimaryValue()).isEmpty() && ParseUtils.nullToEmpty(response.getTertiaryValue()).isEmpty())
                    DialogUtils.showServerErrorDialog(this);
                else {
                    // Checked before the success path, so a reply carrying UPDATE_REQUIRED sends
                    // the user to update even when other fields are filled.
                    if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.UPDATE_REQUIRED))
                        DialogUtils.launchApplicationUpdate(this, response.getPrimaryValue());
                    else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {
                        if (response.getPreferredValue().length() != 0) {
                            // Only an exact, case-sensitive SUCCESS default value continues the
                            // flow; any other default value with a preferred message just shows
                            // that message and leaves the form as it is.
                            if (response.getDefaultValue().equals(ResponseCodes.SUCCESS)) {
                                // After the answers are accepted a code must be entered to confirm them
                                if (action.equalsIgnoreCase(StringKeys.actionNames[3])) {
                                    // Title and message for the sheet come from the reply; passing
                                    // this instance as both callbacks is what routes the entered
                                    // code to onCodeEntered.
                                    questionDialog = new PinVerifyDialog(response.findValue(ResourceKeys.dialogTitleKey), response.findValue(ResourceKeys.dialogMessageKey), this, this);
                                    questionDialog.showSheet(getSupportFragmentManager(), questionDialog.sheetTag);
                                } else {
                                    // The code step ends here: the sheet from the first step is
                                    // closed when one exists, then the success screen opens with
                                    // the reply's message and actionNames[4].
                                    if (questionDialog != null)
                                        questionDialog.dismissSheet();
                                    ActivityNavigator.startSettingsSuccess(this, response.getPreferredValue(), StringKeys.actionNames[4]);
                                }
                            } else
                                DialogUtils.showSuccessDialog(this, response.getPreferredValue());
                        } else
                            DialogUtils.showServerErrorDialog(this);

                    } else {
                        // Reached when the default value is empty or the secondary value is set,
                        // so a session-expiry reply is separated from an ordinary error message.
                        if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.SESSION_EXPIRED))
                            DialogUtils.showLogoutDialog(this, response.getPrimaryValue());
                        else
                            DialogUtils.showSuccessDialog(this, response.getPrimaryValue());
                    }
                }
            }

        } catch (Exception e) {
            e.getStackTrace();
            // Any exception while reading the reply ends in the generic server error dialog, so a
            // malformed reply still gives the user feedback.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * The code is stored before sendRequest runs because sendRequest reads verificationCode for
     * every action other than actionNames[3].
     */
    @Override
    public final void onCodeEntered(String code) {
        try {
            verificationCode = code;
            sendRequest(StringKeys.actionNames[4]);
        } catch (Exception ex) {
        }
    }

    public final void submitAnswers() {
        try {
            // Each question and answer is trimmed, so leading or trailing spaces count neither
            // toward the length limits nor in the duplicate check.
            question1 = questionDropdowns[0]
                    .getText()
                    .toString()
                    .trim();
            question2 = questionDropdowns[1]
                    .getText()
                    .toString()
                    .trim();
            question3 = questionDropdowns[2]
                    .getText()
                    .toString()
                    .trim();
            answer1 = answerFields[0]
                    .getText()
                    .toString()
                    .trim();
            answer2 = answerFields[1]
                    .getText()
                    .toString()
                    .trim();
            answer3 = answerFields[2]
                    .getText()
                    .toString()
                    .trim();
            String[] values = {
                    answer1,
                    answer2,
                    answer3,
                    question1,
                    question2,
                    question3
            };
            if (!FieldValidator.areAllFieldsFilled(values)) {
                // Questions come first here, and the five arrays below follow the same order, so
                // index i of each hint, limit and flag array applies to fieldValues[i]; for
                // example index 3 is answer1, checked with fieldNames[19] and the limitsOneFifty
                // bounds.
                String[] fieldValues = {
                        question1,
                        question2,
                        question3,
                        answer1,
                        answer2,
                        answer3
                };
                String[] hintKeys = {
                        ConfigTables.fieldNames[60],
                        ConfigTables.fieldNames[60],
                        ConfigTables.fieldNames[60],
                        ConfigTables.fieldNames[19],
                        ConfigTables.fieldNames[19],
                        ConfigTables.fieldNames[19]
                };
                // Each field takes its minimum from element 0 and its maximum from element 1 of
                // one limit table: limitsTwenty for the three questions, limitsOneFifty for the
                // three answers.
                int[] minValues = {
                        ConfigTables.limitsTwenty[0],
                        ConfigTables.limitsTwenty[0],
                        ConfigTables.limitsTwenty[0],
                        ConfigTables.limitsOneFifty[0],
                        ConfigTables.limitsOneFifty[0],
                        ConfigTables.limitsOneFifty[0]
                };
                int[] maxValues = {
                        ConfigTables.limitsTwenty[1],
                        ConfigTables.limitsTwenty[1],
                        ConfigTables.limitsTwenty[1],
                        ConfigTables.limitsOneFifty[1],
                        ConfigTables.limitsOneFifty[1],
                        ConfigTables.limitsOneFifty[1]
                };
                // The three question fields use boolFlags[1] and the three answers use
                // boolFlags[0] for this check, while the special-character check below uses
                // boolFlags[1] for all six.
                boolean[] minimumChecks = {
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[0],
                        ResourceKeys.boolFlags[0],
                        ResourceKeys.boolFlags[0]
                };
                boolean[] specialCharacterChecks = {
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1],
                        ResourceKeys.boolFlags[1]
                };
                if (FieldValidator.validateFields(fieldValues, hintKeys, minValues, maxValues, minimumChecks, specialCharacterChecks, this)) {
                    try {
                        // Searches the data set named by questionKey1 with the same field keys
                        // onCreate used to build it and the first dropdown's options, so a
                        // question picked from that list can be found there.
                        encryptedQuestion1 = AccountDataHelper.findValueByKey(questionKey1, question1, ResourceKeys.fieldKeys[7], ResourceKeys.fieldKeys[1]);
                    } catch (Exception ex) {
                        String[] tags = DialogUtils.encodedStringArray;
                        try {
                            String tag = AppConstants2.logTag;
                        } catch (Exception ignored) {
                        }
                    }
                    encryptedQuestion2 = AccountDataHelper.findValueByKey(questionKey2, question2, ResourceKeys.fieldKeys[7], ResourceKeys.fieldKeys[1]);
                    encryptedQuestion3 = AccountDataHelper.findValueByKey(questionKey3, question3, ResourceKeys.fieldKeys[7], ResourceKeys.fieldKeys[1]);

                    // Only the three answers are passed to the duplicate check, and the request
                    // goes out only when it returns false.
                    String[] uniqueCheckAnswers = {
                            answer1,
                            answer2,
                            answer3
                    };
                    if (!FieldValidator.hasDuplicateAnswers(uniqueCheckAnswers, this)) {
                        // Built only after every check has passed, so sendRequest with
                        // actionNames[3] always receives arrays that match what the form currently
                        // shows.
                        encryptedQuestions = new String[]{
                                encryptedQuestion1,
                                encryptedQuestion2,
                                encryptedQuestion3
                        };
                        answers = new String[]{
                                answer1,
                                answer2,
                                answer3
                        };
                        sendRequest(StringKeys.actionNames[3]);
                    }
                }
            }
        } catch (Exception ex) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sets action before building anything so that accept, when the reply arrives, knows which
     * step it belongs to; the base parameters come from requestFactory for the same action name.
     */
    public final void sendRequest(String used) {
        try {
            action = used;
            requestParams = requestFactory.fetchSync(this, used);
            // Submitting answers sends the question/answer pairs, otherwise the entered code is sent
            if (action.equalsIgnoreCase(StringKeys.actionNames[3])) {
                // A fresh list on each call keeps a resubmission from appending to entries of an
                // earlier attempt; with three pairs it holds three one-key objects, each mapping a
                // looked-up question value to its answer.
                answerEntries = new AccountList();
                for (int cnt = 0; cnt < encryptedQuestions.length; cnt++) {
                    answerEntry = new JsonObject();
                    answerEntry.put(encryptedQuestions[cnt], answers[cnt]);
                    answerEntries.add(answerEntry);
                }
                requestParams.put(StringTables2.decodedTable55[0], answerEntries);
            } else
                requestParams.put(StringTables2.decodedTable16[1], verificationCode);
            // When the network is not usable no task is created, so progressDialog keeps whatever
            // task or null it held before and the user sees the network error instead.
            if (DialogUtils.isNetworkUsable(this)) {
                // A new task for each request; activity and callback are set before execute so the
                // reply is delivered to accept, and the whole parameter object is sent as one JSON
                // string.
                progressDialog = new NetworkTask(0x1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.stringify(requestParams));
            } else
                DialogUtils.showNetworkError(this);
        } catch (Exception ex) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }

    }

    /**
     * The session is refreshed on every click before dispatch; the back icon closes the screen and
     * the submit button runs submitAnswers. A click on commonBtnsLay matches neither id, so it
     * only refreshes the session.
     */
    @Override
    public void onClick(View v) {
        try {
            SessionGuard.refresh(this);
            if (v.getId() == R.id.hdrBack)
                finish();
            else if (v.getId() == R.id.btnSub)
                submitAnswers();
        } catch (Exception ex) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate, so its setup is in place before the activity's own creation
        // and the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.managesecquesfrmlay);
        try {
            headerBack = findViewById(R.id.hdrBack);
            LinearLayout frmLay = findViewById(R.id.commonBtnsLay);
            RelativeLayout footerLay = findViewById(R.id.ftrLay);
            headerBack.setOnClickListener(this);
            headerTitles = new TextView[]{
                    findViewById(R.id.hdrTitle),
                    findViewById(R.id.hdrSubTitle)
            };
            secHeaderTitles = new TextView[]{
                    findViewById(R.id.frmHeaderTitle),
                    findViewById(R.id.tvSecHdrTitle)
            };
            // Holds the three question labels followed by the three answer labels, and
            // questionInputLayouts uses the same order, so fonts are applied to matching
            // positions.
            questionLabels = new TextView[]{
                    findViewById(R.id.tvSecQuesOne),
                    findViewById(R.id.tvSecQuesTwo),
                    findViewById(R.id.tvSecQuesThree),
                    findViewById(R.id.tvSecQuesOneAns),
                    findViewById(R.id.tvSecQuesAnsTwo),
                    findViewById(R.id.tvSecQuesAnsThree)
            };
            questionInputLayouts = new TextInputLayout[]{
                    findViewById(R.id.tvSecQuesOneTextInpLay),
                    findViewById(R.id.tvSecQuesTwoTextInpLay),
                    findViewById(R.id.tvSecQuesThreeTextInpLay),
                    findViewById(R.id.tvSecQuesOneAnsTextInpLay),
                    findViewById(R.id.tvSecQuesTwoAnsTextInpLay),
                    findViewById(R.id.tvSecQuesThreeAnsTextInpLay)
            };
            questionDropdowns = new MaterialAutoCompleteTextView[]{
                    findViewById(R.id.autoCompSecQuesOneSpin),
                    findViewById(R.id.autoCompSecQuesTwoSpin),
                    findViewById(R.id.autoCompSecQuesThreeSpin)
            };
            answerFields = new TextInputEditText[]{
                    findViewById(R.id.edtSecQuesOneAns),
                    findViewById(R.id.edtSecQuesTwoAns),
                    findViewById(R.id.edtSecQuesThreeAns)
            };
            // A one-element array so the single button can go through the array-based font helper
            // and be handed to the field watcher.
            submitButtons = new Button[1];
            submitButtons[0] = findViewById(R.id.btnSub);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.commonBtnsLay).setOnClickListener(this);
        } catch (Exception ex) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }

        try {
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            buttonTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            // The title and description from string resources replace the constructor defaults;
            // the description is set on both section titles, though the first is hidden.
            titleText = getResources().getString(R.string.resetSecQues);
            descriptionText = getResources().getString(R.string.resetSecQuesDesc);
            headerTitles[0].setText(titleText);
            headerTitles[0].setTypeface(titleTypeface);
            FontApplier.applyToHeader(headerTitles, new Typeface[]{
                    bodyTypeface,
                    buttonTypeface
            });
            secHeaderTitles[0].setVisibility(View.GONE);
            secHeaderTitles[0].setText(descriptionText);
            secHeaderTitles[1].setText(descriptionText);
            FontApplier.applyToSectionTitles(secHeaderTitles, bodyTypeface);
            FontApplier.applyToLabels(questionLabels, bodyTypeface);
            FontApplier.applyToInputLayouts(questionInputLayouts, bodyTypeface);
            FontApplier.applyToDropdowns(questionDropdowns, bodyTypeface);
            FontApplier.applyToEditTexts(answerFields, bodyTypeface);
            // Copy and paste are blocked only on the answer fields; the question dropdowns are
            // left as they are.
            FormFieldHelper.blockCopyPaste(answerFields);
            FontApplier.applyToButtons(submitButtons, buttonTypeface);
            // Expects the questions extra to split on tagC into at least three parts; with fewer,
            // reading index 1 or 2 throws, and the catch skips the rest of this setup, leaving the
            // dropdowns without options.
            questions = StringUtils.split(DialogUtils.getExtraString(this, ResourceKeys.questionsKey), AppConstants2.tagC);
            questionKey1 = questions[0].toString();
            questionKey2 = questions[1].toString();
            questionKey3 = questions[2].toString();
            // Prepares the data set under questionKey1 with fieldKeys[1], fieldKeys[7] and two
            // more keys; it runs before the option lists below and the lookups in submitAnswers,
            // which read the same key.
            AccountDataHelper.buildAccountItemsFromJson(questionKey1, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], new String[]{
                    ResourceKeys.fieldKeys[1],
                    ResourceKeys.fieldKeys[7],
                    StringDecoder.decode(-255498799193793L),
                    StringDecoder.decode(-255503094161089L)
            });
            AccountDataHelper.buildAccountItemsFromJson(questionKey2, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], new String[]{
                    ResourceKeys.fieldKeys[1],
                    ResourceKeys.fieldKeys[7],
                    StringDecoder.decode(-255507389128385L),
                    StringDecoder.decode(-255511684095681L)
            });
            AccountDataHelper.buildAccountItemsFromJson(questionKey3, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[1], new String[]{
                    ResourceKeys.fieldKeys[1],
                    ResourceKeys.fieldKeys[7],
                    StringDecoder.decode(-255515979062977L),
                    StringDecoder.decode(-255520274030273L)
            });
            // Each dropdown's options are read from its own data set by fieldKeys[7], the same key
            // submitAnswers passes when it looks up the chosen question.
            questionOptions1 = AccountDataHelper.collectNonEmptyValues(questionKey1, ResourceKeys.fieldKeys[7]);
            questionOptions2 = AccountDataHelper.collectNonEmptyValues(questionKey2, ResourceKeys.fieldKeys[7]);
            questionOptions3 = AccountDataHelper.collectNonEmptyValues(questionKey3, ResourceKeys.fieldKeys[7]);
            // The same option array is passed as both lists for each dropdown.
            DropdownHelper.setupClickDropdown(questionDropdowns[0], questionOptions1, questionOptions1, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], this);
            DropdownHelper.setupClickDropdown(questionDropdowns[1], questionOptions2, questionOptions2, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], this);
            DropdownHelper.setupClickDropdown(questionDropdowns[2], questionOptions3, questionOptions3, ResourceKeys.boolFlags[1], ResourceKeys.boolFlags[0], this);
            // Links the three answer fields and three dropdowns to the submit button, so the
            // button's state can follow what the user has entered.
            FormFieldHelper.watchFields(answerFields, questionDropdowns, submitButtons[0], this);
        } catch (Exception ex) {
            String[] tags = DialogUtils.encodedStringArray;
            try {
                String tag = AppConstants2.logTag;
            } catch (Exception ignored) {
            }
        }
        // Outside both try blocks, so the TaskRunner is registered even when view binding or form
        // setup threw.
        ActivityHelper.registerCallback(this, new TaskRunner(19, this));
    }
}
