/*
 * Shows a screen where the user picks three security questions from dropdowns, types an answer to
 * each and sends the three pairs to the server. onCreate binds the views, applies fonts, splits
 * the stored question list into three parts and fills one dropdown from each part. A tap on submit
 * runs submitAnswers, which checks the six fields, turns each chosen question text into its code
 * and stores codes and answers in fields that processAnswers then reads to build and send the
 * request. accept can run only after processAnswers has created the network task, because it
 * closes that task's progress dialog before it reads the reply.
 */
package com.jalretix.postlogin.mb.pdefault;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.core.ClickHandler2;
import app.core.ActionNames;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.ButtonUtils;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.Defaults;
import app.core.DropdownHelper;
import app.core.FontApplier;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.JsonObject;
import app.core.ListUtil;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.TimedActivity;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Implements StringCallback so the NetworkTask started in processAnswers can hand its reply to
 * accept, and OnClickListener for the logout, submit and common button clicks registered in
 * onCreate.
 */
public class DefaultSetSecurityQuestions extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Holds the fontNames[7] typeface, which onCreate applies to the submit button, while
     * benNameLabel holds fontNames[2] for labels, inputs and dropdowns.
     */
    public Typeface benNameInput;
    public Typeface benNameLabel;
    /**
     * Holds the header title and subtitle views; onCreate sets text and a typeface only on the
     * first entry.
     */
    public TextView[] benDetailsLayout;
    public ImageView frmHeaderTitle;
    public Typeface nickNameInput;
    public ImageView headerTitle;
    public String reasonSpinner = StringDecoder.decode(-245186582716097L);
    public String submitButton = StringDecoder.decode(-245190877683393L);
    /**
     * Holds the form heading views: the first gets the defSecQuesDesc text and the second the
     * secQues text.
     */
    public TextView[] srcAccountLabel;
    /**
     * Holds six label views, the three question labels followed by the three answer labels;
     * onCreate only sets their typeface.
     */
    public TextView[] sourceAccountSpinner;
    /**
     * Holds the three answer inputs, where index i answers the question chosen in dropdown i;
     * onCreate blocks copy and paste on them.
     */
    public TextInputEditText[] benAccNoLabel;
    public MaterialAutoCompleteTextView[] accountBalance;
    /**
     * Holds the single submit button in an array, so the same FontApplier call shape works for it;
     * watchFields receives entry 0.
     */
    public Button[] benAccNoInput;
    /**
     * submitAnswers overwrites these with the trimmed question texts (providerTypeLabel,
     * EncoderBase, remarksLabel), the trimmed answers (amountLabel, Message2, reasonLabel) and the
     * codes found for the texts (providerTypeSpinner, amountInput, remarksInput).
     */
    public String providerTypeLabel = StringDecoder.decode(-245104978337473L);
    public String providerTypeSpinner = StringDecoder.decode(-245109273304769L);
    public String amountLabel = StringDecoder.decode(-245113568272065L);
    public String EncoderBase = StringDecoder.decode(-245117863239361L);
    public String amountInput = StringDecoder.decode(-245122158206657L);
    public String Message2 = StringDecoder.decode(-245126453173953L);
    public String remarksLabel = StringDecoder.decode(-245130748141249L);
    public String remarksInput = StringDecoder.decode(-245135043108545L);
    public String reasonLabel = StringDecoder.decode(-245139338075841L);
    /**
     * Hold the three parts of the stored list, one per dropdown in order; onCreate builds the
     * lists from them and submitAnswers searches them again for codes.
     */
    public String boldTypeface = StringDecoder.decode(-245195172650689L);
    public String titleText = StringDecoder.decode(-245199467617985L);
    public String subtitleText = StringDecoder.decode(-245203762585281L);
    /**
     * Holds the stored question list split into one part per dropdown. It stays null until
     * onCreate reads it.
     */
    public String[] MainThreadTask = null;
    /**
     * Hold the display texts of dropdowns one to three, taken from fieldKeys[7] of each part, with
     * empty values left out.
     */
    public String[] accountBalanceText = null;
    public String[] Session2 = null;
    public String[] BitmapDecodeHelper = null;
    /**
     * Holds the three question codes, with answerValues holding the answers in the same order;
     * submitAnswers sets both and processAnswers reads them.
     */
    public String[] providerType;
    public TextInputLayout[] availableBalance;
    public String[] answerValues;
    /**
     * Supplies the base request object for an action name through fetchSync.
     */
    public final RemoteMessageData encryptedBenAccount = new RemoteMessageData();
    /**
     * Holds a new task for each send; accept closes its progress dialog, so accept depends on
     * processAnswers having set it.
     */
    public NetworkTask encryptedSourceAccount;
    public ConfigLoader amount;
    /**
     * Holds the list of single-pair objects, rebuilt from an empty list on each send of the
     * answers action.
     */
    public BracketedList benName = new BracketedList();
    public JsonObject benAccountNo;
    public JsonObject nickName = new JsonObject();
    /**
     * Holds the action name of the last request, which accept passes to startNewLoginSuccess.
     */
    public String remarks = StringDecoder.decode(-245208057552577L);
    /**
     * Starts as encodedString46; onCreate switches it to dialogMessageKey when the first stored
     * flag matches flagValueTexts[0], and accept passes it on.
     */
    public String reasonText = FontLoader.encodedString46;
    /**
     * Start at flagValueTexts[1] and are replaced in onCreate by the stored flag preferences.
     */
    public String providerCode = ResourceKeys.flagValueTexts[1];
    public String reasonCode = ResourceKeys.flagValueTexts[1];

    public DefaultSetSecurityQuestions() {
        StringDecoder.decode(-245143633043137L);
        StringDecoder.decode(-245147928010433L);
        StringDecoder.decode(-245152222977729L);
        StringDecoder.decode(-245156517945025L);
        StringDecoder.decode(-245160812912321L);
        StringDecoder.decode(-245165107879617L);
        StringDecoder.decode(-245169402846913L);
        StringDecoder.decode(-245173697814209L);
        StringDecoder.decode(-245177992781505L);
        StringDecoder.decode(-245182287748801L);
        new ArrayList<>();
        new ArrayList<>();
        new ArrayList<>();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below, which return views from it.
        setContentView(R.layout.forcesecqueslay);
        // If a lookup here throws, the exception is caught and onCreate still goes on to the font
        // and list setup.
        try {

            headerTitle = findViewById(R.id.hdrBack);
            frmHeaderTitle = findViewById(R.id.hdrLogOut);
            LinearLayout commonBtnsLay = findViewById(R.id.commonBtnsLay);
            RelativeLayout ftrLay = findViewById(R.id.ftrLay);

            benDetailsLayout = new TextView[]{findViewById(R.id.hdrTitle), findViewById(R.id.hdrSubTitle)};

            srcAccountLabel = new TextView[]{findViewById(R.id.frmHeaderTitle), findViewById(R.id.tvSecHdrTitle)};

            sourceAccountSpinner = new TextView[]{findViewById(R.id.tvSecQuesOne), findViewById(R.id.tvSecQuesTwo), findViewById(R.id.tvSecQuesThree), findViewById(R.id.tvSecQuesOneAns), findViewById(R.id.tvSecQuesAnsTwo), findViewById(R.id.tvSecQuesAnsThree)};

            availableBalance = new TextInputLayout[]{findViewById(R.id.tvSecQuesOneTextInpLay), findViewById(R.id.tvSecQuesTwoTextInpLay), findViewById(R.id.tvSecQuesThreeTextInpLay), findViewById(R.id.tvSecQuesOneAnsTextInpLay), findViewById(R.id.tvSecQuesTwoAnsTextInpLay), findViewById(R.id.tvSecQuesThreeAnsTextInpLay)};

            accountBalance = new MaterialAutoCompleteTextView[]{findViewById(R.id.autoCompSecQuesOneSpin), findViewById(R.id.autoCompSecQuesTwoSpin), findViewById(R.id.autoCompSecQuesThreeSpin)};

            benAccNoLabel = new TextInputEditText[]{findViewById(R.id.edtSecQuesOneAns), findViewById(R.id.edtSecQuesTwoAns), findViewById(R.id.edtSecQuesThreeAns)};

            benAccNoInput = new Button[]{findViewById(R.id.btnSub)};

            // The submit button and the common button layout both lead to submitAnswers in
            // onClick.
            findViewById(R.id.hdrLogOut).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
            findViewById(R.id.commonBtnsLay).setOnClickListener(this);
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String tag = Defaults.errorTag;
            } catch (Exception ignored) {
            }
        }

        try {
            final String normalTypeface = ResourceKeys.fontNames[1];
            String importantTypeface = ResourceKeys.fontNames[2];
            String lightTypeface = ResourceKeys.fontNames[5];
            String boldLightTypeface = ResourceKeys.fontNames[7];
            String lightItalicTypeface = ResourceKeys.fontNames[6];
            nickNameInput = FontLoader.loadTypeface(this, normalTypeface);
            benNameLabel = FontLoader.loadTypeface(this, importantTypeface);
            FontLoader.loadTypeface(this, lightTypeface);
            benNameInput = FontLoader.loadTypeface(this, boldLightTypeface);
            FontLoader.loadTypeface(this, lightItalicTypeface);

            reasonSpinner = getResources().getString(R.string.defSecQues);
            submitButton = getResources().getString(R.string.defSecQuesDesc);

            this.benDetailsLayout[0].setText(reasonSpinner);
            this.benDetailsLayout[0].setTypeface(nickNameInput);
            // Hides the back icon and shows the logout icon, so the header offers logout and no
            // way back.
            headerTitle.setVisibility(View.INVISIBLE);
            frmHeaderTitle.setVisibility(View.VISIBLE);

            srcAccountLabel[0].setText(submitButton);
            srcAccountLabel[1].setText(getResources().getString(R.string.secQues));

            FontApplier.applyToTextViews(srcAccountLabel, benNameLabel);
            FontApplier.applyToTextViews(sourceAccountSpinner, benNameLabel);
            FontApplier.applyToInputLayouts(availableBalance, benNameLabel);
            FontApplier.applyToEditTexts(benAccNoLabel, benNameLabel);
            FontApplier.applyToDropdowns(accountBalance, benNameLabel);
            ButtonUtils.blockCopyPaste(benAccNoLabel);
            FontApplier.applyToButtons(benAccNoInput, benNameInput);

            // The split needs at least three parts: with fewer, indexing throws and the catch
            // skips the rest of this block, including the flag setup. A stored value with parts A,
            // B and C feeds A to dropdown one, B to two and C to three.
            MainThreadTask = StringUtils.split(FontLoader.getStringPref(this, ResourceKeys.securityQuestionsPrefKey), Defaults.tagC);
            boldTypeface = MainThreadTask[0].toString();
            titleText = MainThreadTask[1].toString();
            subtitleText = MainThreadTask[2].toString();

            ListUtil.buildAccountItemsFromJson(boldTypeface, ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], new String[]{ResourceKeys.jsonKeys[1], ResourceKeys.fieldKeys[7], StringDecoder.decode(-245212352519873L), StringDecoder.decode(-245216647487169L)});
            ListUtil.buildAccountItemsFromJson(titleText, ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], new String[]{ResourceKeys.jsonKeys[1], ResourceKeys.fieldKeys[7], StringDecoder.decode(-245220942454465L), StringDecoder.decode(-245225237421761L)});
            ListUtil.buildAccountItemsFromJson(subtitleText, ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], new String[]{ResourceKeys.jsonKeys[1], ResourceKeys.fieldKeys[7], StringDecoder.decode(-245229532389057L), StringDecoder.decode(-245233827356353L)});

            // Each dropdown lists the fieldKeys[7] values of its part. submitAnswers maps the
            // chosen text back to the matching jsonKeys[1] value, which is what gets sent.
            accountBalanceText = ListUtil.collectNonEmptyValues(boldTypeface, ResourceKeys.fieldKeys[7]);
            Session2 = ListUtil.collectNonEmptyValues(titleText, ResourceKeys.fieldKeys[7]);
            BitmapDecodeHelper = ListUtil.collectNonEmptyValues(subtitleText, ResourceKeys.fieldKeys[7]);

            // Passes the same text array as both list arguments, with this activity as the
            // listener.
            DropdownHelper.setupClickDropdown(accountBalance[0], accountBalanceText, accountBalanceText, ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[0], this);

            DropdownHelper.setupClickDropdown(accountBalance[1], Session2, Session2, ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[0], this);

            DropdownHelper.setupClickDropdown(accountBalance[2], BitmapDecodeHelper, BitmapDecodeHelper, ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[0], this);

            // Hands the answer inputs, the dropdowns and the submit button to watchFields together
            // with this activity.
            ButtonUtils.watchFields(benAccNoLabel, accountBalance, benAccNoInput[0], this);

            // nullToEmpty turns a missing preference into an empty string, so the equalsIgnoreCase
            // calls below get a non-null receiver.
            reasonCode = ParseUtils.nullToEmpty(FontLoader.getStringPref(this, ResourceKeys.firstFlagPrefKey));
            providerCode = ParseUtils.nullToEmpty(FontLoader.getStringPref(this, ResourceKeys.secondFlagPrefKey));

            // For example, a stored first flag that matches flagValueTexts[0] in any letter case
            // sets biometricEnabled, and reasonText becomes dialogMessageKey.
            boolean biometricEnabled = reasonCode.equalsIgnoreCase(ResourceKeys.flagValueTexts[0]);
            boolean passwordResetEnabled = providerCode.equalsIgnoreCase(ResourceKeys.flagValueTexts[0]);
            reasonText = biometricEnabled ? FontLoader.dialogMessageKey : FontLoader.encodedString46;
            // Static flag shared beyond this screen. It is true when either preference matches
            // flagValueTexts[0], and accept passes it on to startNewLoginSuccess.
            Defaults.featureFlag = passwordResetEnabled || biometricEnabled;
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String tag = Defaults.errorTag;
            } catch (Exception ignored) {
            }
        }

        // Runs after both try blocks, so the callback is attached even when setup above threw.
        ActivityHelper.attachCallback(this, new ClickHandler2(16, this));
    }

    @Override
    public void onClick(final View view) {

        try {
            // Runs SessionGuard.lock on every click before dispatch, the logout click included.
            SessionGuard.lock(this);
            // A view with any other id does nothing beyond the lock.
            if (view.getId() == R.id.hdrLogOut) {
                FontLoader.showLogoutDialog(this);
            } else if (view.getId() == R.id.btnSub) {
                submitAnswers();
            } else if (view.getId() == R.id.commonBtnsLay) {
                submitAnswers();
            }
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String tag = Defaults.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

    public final void submitAnswers() {
        try {
            providerTypeLabel = accountBalance[0].getText().toString().trim();
            EncoderBase = accountBalance[1].getText().toString().trim();
            remarksLabel = accountBalance[2].getText().toString().trim();
            amountLabel = benAccNoLabel[0].getText().toString().trim();
            Message2 = benAccNoLabel[1].getText().toString().trim();
            reasonLabel = benAccNoLabel[2].getText().toString().trim();
            String[] allFields = {amountLabel, Message2, reasonLabel, providerTypeLabel, EncoderBase, remarksLabel};

            // If any of the six trimmed values is reported empty, the method ends without a
            // message or a send.
            if (!FormValidator.hasEmptyField(allFields)) {
                // These arrays run in parallel, so index i of each describes value i: the three
                // question texts use stringTable[60] and the limitsTwenty bounds, and the three
                // answers use stringTable[19] and the limitsOneFifty bounds. For example, index 3
                // is amountLabel, which is checked between limitsOneFifty[0] and
                // limitsOneFifty[1].
                String[] allValues = {providerTypeLabel, EncoderBase, remarksLabel, amountLabel, Message2, reasonLabel};
                String[] allNames = {ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[60], ConfigTables.stringTable[19], ConfigTables.stringTable[19], ConfigTables.stringTable[19]};

                int[] minLengths = {ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0], ConfigTables.limitsOneFifty[0], ConfigTables.limitsOneFifty[0], ConfigTables.limitsOneFifty[0]};
                int[] maxLengths = {ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1], ConfigTables.limitsOneFifty[1], ConfigTables.limitsOneFifty[1], ConfigTables.limitsOneFifty[1]};
                boolean[] specialChars = {ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[0], ResourceKeys.booleanValues[0], ResourceKeys.booleanValues[0]};
                boolean[] duplicates = {ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1], ResourceKeys.booleanValues[1]};

                if (!FormValidator.validateFields(allValues, allNames, minLengths, maxLengths, specialChars, duplicates, this)) {
                    return;
                }

                // Only this lookup has its own catch: if it throws, providerTypeSpinner keeps its
                // earlier value and the send goes on. A failure in either lookup below reaches the
                // outer catch and stops the send.
                try {
                    providerTypeSpinner = ListUtil.findValueByKey(boldTypeface, providerTypeLabel,
                            ResourceKeys.fieldKeys[7],
                            ResourceKeys.jsonKeys[1]);
                } catch (Exception e) {
                    String[] tags = FontLoader.errorTags;
                    try {
                        String tag = Defaults.errorTag;
                    } catch (Exception ignored) {
                    }
                }
                amountInput = ListUtil.findValueByKey(titleText, EncoderBase,
                        ResourceKeys.fieldKeys[7],
                        ResourceKeys.jsonKeys[1]);
                remarksInput = ListUtil.findValueByKey(subtitleText, remarksLabel,
                        ResourceKeys.fieldKeys[7],
                        ResourceKeys.jsonKeys[1]);

                // Runs after the lookups and compares only the three answers; on a match nothing
                // is sent.
                if (FormValidator.hasDuplicateAnswers(new String[]{amountLabel, Message2, reasonLabel}, this)) {
                    return;
                }

                // Pairs code i with answer i for the loop in processAnswers.
                providerType = new String[]{providerTypeSpinner, amountInput, remarksInput};
                answerValues = new String[]{amountLabel, Message2, reasonLabel};
                // Passes encodedTable022[0], the one action for which processAnswers attaches the
                // answer list.
                processAnswers(ActionNames.encodedTable022[0]);
            }

        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String tag = Defaults.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

    public final void processAnswers(final String actionName) {
        try {
            // Stores the action name before the request is built, for later use in accept.
            remarks = actionName;
            benAccountNo = encryptedBenAccount.fetchSync(this, actionName);

            // For example, codes q1, q2, q3 and answers a1, a2, a3 give the list {q1:a1}, {q2:a2},
            // {q3:a3} under requestKeys[0]. Any other action sends the base object unchanged.
            if (actionName.equalsIgnoreCase(ActionNames.encodedTable022[0])) {
                benName = new BracketedList();
                // Runs once per question code. providerType and answerValues hold three entries
                // each, paired by index.
                for (int i = 0; i < providerType.length; i++) {
                    // A fresh object on each pass keeps one pair per list entry; a single shared
                    // object would collect all three pairs and be added three times.
                    nickName = new JsonObject();
                    nickName.put(providerType[i], answerValues[i]);
                    benName.add(nickName);
                }
                benAccountNo.put(StringTables2.requestKeys[0], benName);
            }

            // Without a usable network, only the error is shown and no task is created, so
            // encryptedSourceAccount keeps its earlier value.
            if (FontLoader.isNetworkUsable(this)) {
                encryptedSourceAccount = new NetworkTask(1);
                encryptedSourceAccount.activity = this;
                encryptedSourceAccount.callback = this;
                String encodedKeys = benAccountNo.toJsonString();
                encryptedSourceAccount.execute(encodedKeys);
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            String[] tags = FontLoader.errorTags;
            try {
                String tag = Defaults.errorTag;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void accept(String response) {

        try {
            // Closes the progress dialog first, so it closes on every reply path; if the task is
            // null, the catch shows the server error dialog instead.
            encryptedSourceAccount.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).isEmpty()) {
                //Error or empty
                FontLoader.showServerErrorDialog(this);
            } else {
                // A reply equal to stringKey1, ignoring case, is treated as a session timeout.
                if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                    //Session Time Out
                    FontLoader.showTimeoutError(this);
                } else {
                    amount = new ConfigLoader(this, response);
                    // When both the primary and the tertiary values are empty, the reply is shown
                    // as a server error; when the tertiary value equals stringKey21, an update is
                    // launched with the primary value.
                    if (ParseUtils.nullToEmpty(amount.getPrimaryValue()).isEmpty() && ParseUtils.nullToEmpty(amount.getTertiaryValue()).isEmpty()) {
                        FontLoader.showServerErrorDialog(this);
                    } else if (amount.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                        FontLoader.launchApplicationUpdate(this, amount.getPrimaryValue());
                    } else {
                        // An empty default value or a non-empty secondary value leads to a
                        // message: the logout dialog when the secondary value equals stringKey19,
                        // otherwise the success dialog, both showing the primary value.
                        if (amount.getDefaultValue().isEmpty() || !amount.getSecondaryValue().isEmpty()) {
                            if (amount.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                FontLoader.showLogoutMessageDialog(this, amount.getPrimaryValue());
                            } else {
                                FontLoader.showSuccessDialog(this, amount.getPrimaryValue());
                            }
                        } else {
                            // This branch has a non-empty default value and an empty secondary
                            // value, and it needs a preferred value; a default equal to stringKey4
                            // starts the next screen with reasonText, remarks and the shared flag.
                            if (!amount.getPreferredValue().isEmpty()) {
                                if (amount.getDefaultValue().equals(StringKeys.stringKey4)) {
                                    ActivityNavigator.startNewLoginSuccess(amount, this, reasonText, remarks, Defaults.featureFlag);
                                } else {
                                    FontLoader.showSuccessDialog(this, amount.getPreferredValue());
                                }
                            } else {
                                FontLoader.showServerErrorDialog(this);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while reading the reply ends in the server error dialog.
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }
}
