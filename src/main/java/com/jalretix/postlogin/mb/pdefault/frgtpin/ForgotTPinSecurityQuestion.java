/*
 * Shows two security questions taken from intent extras, sends the user's answers, and then, if
 * the server approves, asks for a login PIN and sends that as a second request. Each response
 * arrives in accept, which uses strCallAction (set by submitRequest) to tell which of the two
 * requests it answers. After the answers are approved it shows a PIN bottom sheet; onPinEntered
 * stores the PIN and calls submitRequest again with another action. After the PIN is approved it
 * dismisses the sheet and opens the set-TPin screen. The question keys parsed in onCreate become
 * the keys under which submitRequest sends the answers.
 */
package com.jalretix.postlogin.mb.pdefault.frgtpin;

import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogCallback;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.JsonException;
import app.core.JsonObject;
import app.core.JsonParser;
import app.core.NetworkTask;
import app.core.ParseUtils;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.TPinBottomSheetDialog;
import app.core.TaskRunner;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public class ForgotTPinSecurityQuestion extends TimedActivity implements StringCallback, DialogCallback, View.OnClickListener {
    public Typeface titleFont, bodyFont, inputTypeface;
    public ImageView back;
    public TextView[] headerTextViews, tvSecQuestions;
    /**
     * Index 0 holds the first question's label, field and answer (answer1); index 1 holds the
     * second (answer2).
     */
    public final TextView[] tvSecQue = new TextView[2];
    public final TextInputLayout[] edtSecQueAns = new TextInputLayout[2];
    public final TextInputEditText[] inputs = new TextInputEditText[2];
    public final Button[] mSubmit = new Button[1];
    public ConfigLoader plainJson;
    public NetworkTask NetTask;
    public JsonObject vLogin_reqdo;

    public String questionsJson = StringDecoder.decode(-245332611604161L);
    public String answersJson = StringDecoder.decode(-245336906571457L);
    /**
     * question1Key comes from the first extra and question2Key from the second. submitRequest uses
     * both as keys in the answers object.
     */
    public String question1Key = StringDecoder.decode(-245341201538753L);
    public String question2Key = StringDecoder.decode(-245345496506049L);
    public String question1Text = StringDecoder.decode(-245349791473345L);
    public String question2Text = StringDecoder.decode(-245354086440641L);
    public String answer1 = StringDecoder.decode(-245358381407937L);
    public String answer2 = StringDecoder.decode(-245362676375233L);
    public String strHeader0 = StringDecoder.decode(-245371266309825L); // Label for sub header.
    public String strDescription0 = StringDecoder.decode(-245375561277121L); // Label for sub header description.

    public final RemoteMessageData request = new RemoteMessageData();
    /**
     * Set at the start of every submitRequest call and compared in accept to tell an answers reply
     * from a PIN reply.
     */
    public String strCallAction = StringDecoder.decode(-245379856244417L);

    /**
     * Stays null until an answers request is approved, which is why accept checks for null before
     * dismissing it.
     */
    public TPinBottomSheetDialog loginPinDialog;
    public JsonObject answerJsonObject = new JsonObject();
    /**
     * Filled by onPinEntered and sent only by the PIN branch of submitRequest.
     */
    public String authenticationTPin = StringDecoder.decode(-245384151211713L);

    public ForgotTPinSecurityQuestion() {
        StringDecoder.decode(-245366971342529L);
    }

    @Override
    public void onClick(View v) {
        try {
            // The session check runs first on every click. Back goes to goBack and submit to
            // submitAnswers; exceptions are ignored.
            SessionGuard.check(this);
            if (v.getId() == R.id.hdrBack) {
                goBack();
            } else if(v.getId() == R.id.btnSub){
                submitAnswers();
            }
        } catch(Exception ignored){}
    }
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frgtpinsecquesfrmlay);

        try {

            back = (ImageView) findViewById(R.id.hdrBack);
            RelativeLayout ftrLay = findViewById(R.id.ftrLay);

            // Header title.
            tvSecQuestions = new TextView[2];
            tvSecQuestions[0] = findViewById(R.id.hdrTitle);
            tvSecQuestions[1] = findViewById(R.id.hdrSubTitle);
            headerTextViews = new TextView[1];
            headerTextViews[0] = findViewById(R.id.frmHeaderTitle);
            headerTextViews[0].setTextColor(getColor(R.color.textbluClr));

            // Question label, answer textInputLayouts and TextInputFields.
            tvSecQue[0] = findViewById(R.id.tvSecQuesOne);
            tvSecQue[1] = findViewById(R.id.tvSecQuesTwo);

            // Text input layouts.
            edtSecQueAns[0] = findViewById(R.id.tvSecQuesOneAnsTextInpLay);
            edtSecQueAns[1] = findViewById(R.id.tvSecQuesTwoAnsTextInpLay);

            // Text input edit texts.
            inputs[0] = findViewById(R.id.edtSecQuesOneAns);
            inputs[1] = findViewById(R.id.edtSecQuesTwoAns);

            mSubmit[0] = findViewById(R.id.btnSub);

            // Click events.
            back.setOnClickListener(this);
            // The listener is attached by a fresh lookup of the same id that mSubmit[0] holds.
            findViewById(R.id.btnSub).setOnClickListener(this);

        } catch (Exception e){e.printStackTrace();}

        // This call sits outside both try blocks, so an exception from it propagates out of
        // onCreate.
        ActivityHelper.start(this, new TaskRunner(5, this));

        try {

            String[] encodedTable111 = ResourceKeys.prefKeys;

            titleFont = DialogUtils.loadTypeface(this, encodedTable111[1]);
            bodyFont = DialogUtils.loadTypeface(this, encodedTable111[2]);
            DialogUtils.loadTypeface(this, encodedTable111[5]);
            inputTypeface = DialogUtils.loadTypeface(this, encodedTable111[7]);
            DialogUtils.loadTypeface(this, encodedTable111[6]);

            strHeader0 = getResources().getString(R.string.frgPinHdr);
            strDescription0 = getResources().getString(R.string.frgPinDesc);

            // Set header text.
            tvSecQuestions[0].setText(strHeader0);
            tvSecQuestions[1].setText(strDescription0);
            FontApplier.applyTypefaces(tvSecQuestions, new Typeface[]{bodyFont, inputTypeface});

            headerTextViews[0].setVisibility(View.VISIBLE);
            headerTextViews[0].setText(getResources().getString(R.string.ansSecQues));

            // Text strings and typefaces.
            FontApplier.applyTypeface(tvSecQuestions, titleFont);
            FontApplier.applyTypeface(headerTextViews, inputTypeface);
            FontApplier.applyTypeface(tvSecQue, bodyFont);
            FontApplier.applyLayoutTypeface(edtSecQueAns, inputTypeface);
            FontApplier.applyInputTypeface(inputs, inputTypeface);
            FormFieldHelper.blockCopyPaste(inputs);
            FontApplier.applyButtonTypeface(mSubmit, inputTypeface);

            // Get questions and answers objects passed.
            String[] encodedTable = StringTables2.decodedTable54;
            // Missing extras become empty strings rather than null before they are parsed.
            questionsJson = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, encodedTable[1]));
            answersJson = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, encodedTable[2]));

            try {
                JsonParser jsonMobileMessageParser = new JsonParser(5, (byte) 0);

                JsonObject questionsJsonObj = (JsonObject) jsonMobileMessageParser.parse(questionsJson);
                question1Key = (String) questionsJsonObj.get(StringDecoder.decode(-245388446179009L));
                question1Text = (String) questionsJsonObj.get(StringDecoder.decode(-245409921015489L));

                JsonObject answersJsonObj = (JsonObject) jsonMobileMessageParser.parse(answersJson);
                question2Key = (String) answersJsonObj.get(StringDecoder.decode(-245435690819265L));
                question2Text = (String) answersJsonObj.get(StringDecoder.decode(-245457165655745L));
            } catch (JsonException exception) {
                // The wrapped exception is caught by the outer catch and ignored. The question
                // labels and the field watcher below are then never set.
                throw new RuntimeException(exception);
            }

            tvSecQue[0].setText(question1Text);
            tvSecQue[1].setText(question2Text);

            // Watches the answer fields, linked to the submit button.
            TextInputEditText[] idList = {inputs[0], inputs[1]};
            // Both answer fields are watched together with the submit button.
            FormFieldHelper.watchFields(idList, null, mSubmit[0], this);

        } catch (Exception ignored){
        }
    }
    @Override
    public final void onBackPressed() {

        // Back always goes through goBack rather than the default back handling.
        goBack();

    }
    public final void goBack() {
        try {

            ActivityNavigator.startProfileInformation(this, StringDecoder.decode(-245482935459521L));

        } catch (Exception ignored) {

        }

    }
    @Override
    public final void accept(String respo) {
        try {

            // Dismiss progress dialog
            NetTask.progressDialog.dismiss();

            // A null or empty reply shows the server error dialog. A reply equal to stringKey1,
            // ignoring case, shows the network error dialog; any other reply is parsed.
            if(ParseUtils.nullToEmpty(respo).isEmpty() || ParseUtils.nullToEmpty(respo).length() == 0) {
                //Error or timeout connection
                DialogUtils.showServerErrorDialog(this);
            } else if(respo.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showNetworkError(this);
            }else{

                // Get data from response data.
                plainJson = new ConfigLoader(this, respo);
                // Get response header values.

                if
                (ParseUtils.nullToEmpty(plainJson.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(plainJson.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if(plainJson.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, plainJson.getPrimaryValue());
                } else if(plainJson.getDefaultValue().length() == 0){
                    DialogUtils.showSuccessDialog(this, plainJson.getPrimaryValue());
                } else if(plainJson.getPreferredValue().length() != 0){
                    if
                        (plainJson.getDefaultValue().equals(StringKeys.stringKey4)) {
                        // After the answers are accepted, ask for the login PIN.
                        if(strCallAction.equalsIgnoreCase(StringTables.encodedTable046[1])) {
                            loginPinDialog = new TPinBottomSheetDialog(getResources().getString(R.string.Loginpin), getResources().getString(R.string.enterLoginpin), this, this);
                            loginPinDialog.show(getSupportFragmentManager(), loginPinDialog.tag);
                        } else { // Proceed to forgot transaction pin's set transaction pin activity.
                            if(loginPinDialog != null){
                                // Dismiss login pin bottom sheet.
                                loginPinDialog.dismiss();
                            }

                            ActivityNavigator.startForgotTPinSetTPin(this);
                        }

                    } else if(plainJson.getDefaultValue().equals(StringKeys.stringKey5)) {
                        DialogUtils.showSuccessDialog(this, plainJson.getPreferredValue());
                    } else if(plainJson.getDefaultValue().equals(StringKeys.stringKey10)) {
                        // The PIN sheet is closed before the info dialog, so the two are not shown
                        // together.
                        if(loginPinDialog != null){
                            loginPinDialog.dismiss();
                        }
                        DialogUtils.showInfoDialog(plainJson.getPreferredValue(), DialogUtils.encodedString55, getResources().getString(R.string.logOut), this);
                    } else if(plainJson.getDefaultValue().equals(StringKeys.stringKey11)) {
                        // Duplicate transaction.

                        DialogUtils.showInfoDialog(plainJson.getPreferredValue(), DialogUtils.encodedString55, getResources().getString(R.string.logOut), this);
                        // Shown straight after the info dialog, using the value stored under
                        // stringExtraKey.
                        DialogUtils.showDuplicateTrxDialog(this, plainJson.getValue(ResourceKeys.stringExtraKey));

                    } else {
                        //Success
                        DialogUtils.showSuccessDialog(this, plainJson.getPreferredValue());
                    }

                } else{

                    DialogUtils.showServerErrorDialog(this);

                }
            }
        } catch(Exception e){

            // Any exception, including a null NetTask, ends in the server error dialog.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    public final void submitAnswers() {
        try {

            // Get values.
            TextInputEditText[] edtInpSecQuesAnsList = inputs;

            // Answers are trimmed; field 0 feeds answer1 and field 1 feeds answer2.
            answer1 = edtInpSecQuesAnsList[0].getText().toString().trim();
            answer2 = edtInpSecQuesAnsList[1].getText().toString().trim();

            // Check for empty fields
            if (!FieldValidator.areAllFieldsFilled(new String[]{answer2, answer1})) {
                String[] inputValueList = {answer2, answer1};
                String[] displayNameList = {ConfigTables.stringTable[19], ConfigTables.stringTable[19]};
                int minLoop0 = ConfigTables.limitsOneFifty[0];
                int minLoop1 = ConfigTables.limitsOneFifty[0];
                int maxLoop0 = ConfigTables.limitsOneFifty[1];
                int maxLoop1 = ConfigTables.limitsOneFifty[1];
                int[] minLoopList = {minLoop0, minLoop1};
                int[] maxLoopList = {maxLoop0, maxLoop1};
                boolean checkFlag0 = ResourceKeys.validationFlags[0];
                boolean checkFlag1 = ResourceKeys.validationFlags[0];
                boolean[] checkFlagList = {checkFlag0, checkFlag1};
                boolean negativeCheckFlag0 = ResourceKeys.validationFlags[1];
                boolean negativeCheckFlag1 = ResourceKeys.validationFlags[1];
                boolean[] negativeCheckFlagList = {negativeCheckFlag0, negativeCheckFlag1};

                if (FieldValidator.validateFields(inputValueList, displayNameList, minLoopList, maxLoopList, checkFlagList, negativeCheckFlagList, this)) {

                    // Get action, submit.
                    String action = StringTables.encodedTable046[1];

                    // Make request.
                    submitRequest(action);

                }
            }
        } catch (Exception ignored){}
    }
    // Makes request based on various action.
    public final void submitRequest(String action){

        // Assigned before the try, so the stage is recorded even if building the request fails.
        strCallAction = action;
        try{
            vLogin_reqdo = request.fetchSync(this, action);

            // Answers stage: a new object maps each question key to its answer and is placed under
            // decodedTable55[0]. Any other action puts the stored PIN under decodedTable16[0].
            if(strCallAction.equalsIgnoreCase(StringTables.encodedTable046[1])){
                String[] encodedTable8 = StringTables2.decodedTable55;
                // Set answers.
                answerJsonObject = new JsonObject();
                answerJsonObject.put(question1Key, answer1);
                answerJsonObject.put(question2Key, answer2);
                vLogin_reqdo.put(encodedTable8[0], answerJsonObject);

            } else{

                // Set login pin.
                String[] encodedTable8 = StringTables2.decodedTable16;
                vLogin_reqdo.put(encodedTable8[0], authenticationTPin);
            }

            // Network connection usable check.
            if(DialogUtils.isNetworkUsable(this)) {
                // SendRequest task.
                NetTask = new NetworkTask(1);

                NetTask.activity = this;

                // Sets callback to this class.
                NetTask.callback = this;

                vLogin_reqdo.getClass();
                // The request is serialised to a JSON string for the task.
                NetTask.execute(JsonObject.toJsonString(vLogin_reqdo));

            } else{

                DialogUtils.showNetworkError(this);

            }

        } catch(Exception ignored){}
    }
    @Override
    public final void onPinEntered(String val) {

        try{
            // The PIN is stored and sent with action encodedTable046[5]. The sheet stays open
            // until accept receives the reply and dismisses it.
            authenticationTPin = val;
            submitRequest(StringTables.encodedTable046[5]);

        } catch(Exception ignored){}

    }
}
