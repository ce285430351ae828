/*
 * Asks the user for a password, checks it locally, sends it in a request and routes the user
 * according to the server's reply. onCreate binds the views, fonts and a text watcher. onClick
 * sends a submit tap to validatePinInput, which passes the trimmed value through the currPwd field
 * to submitRequest. submitRequest builds the request, starts a NetworkTask with this activity as
 * callback, and accept then reads the reply string. The static NetTask is written by submitRequest
 * and read by accept, so accept depends on a request having been started first.
 */
package com.jalretix.postlogin.mb.pdefault.frgtpin;

import app.core.ActivityNavigator;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
import app.core.InputFields;
import app.core.JsonObject;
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
import app.core.TextInputWatcher2;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.jalretix.gblkenya.ui.R;

public class ForgotTPinPasswordVerify extends TimedActivity implements StringCallback, View.OnClickListener {
    public TextView title, frmTitle;
    public Button mSubmit;
    public TextInputLayout tvCurrentPassword;
    public TextInputEditText edCurrentPwd;
    public TextView lblCurrentPwd;
    public Typeface tfb, tfr;
    public ConfigLoader clogin;
    public final RemoteMessageData request = new RemoteMessageData();
    /**
     * Static, so it is shared by every instance. It is replaced on each submit, and accept reads
     * it to dismiss the progress dialog. If accept ran with no task set, the NullPointerException
     * would be caught and the user would see the server error dialog.
     */
    public static NetworkTask NetTask;
    public JsonObject vLogin_reqdo;
    /**
     * Holds the trimmed input from validatePinInput until submitRequest copies it into the request
     * body.
     */
    public String currPwd = StringDecoder.decode(-245315431734977L);
    public String strHeader = StringDecoder.decode(-245319726702273L);
    public String strDescription = StringDecoder.decode(-245324021669569L);

    public ForgotTPinPasswordVerify() {
        StringDecoder.decode(-245328316636865L);
    }

    @Override
    public void onClick(View v) {
        // The session check runs before either action on every click. Any exception from the check
        // or from a handler is swallowed, so a failed click has no visible effect.
        try {
            SessionGuard.check(this);
            if (v.getId() == R.id.hdrBack) {
                onBackPressed();
            }
            if (v.getId() == R.id.btnSub) {
                validatePinInput();
            }
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frgtpinpwdverifylay);

        // View lookup has its own try, so a failure here only prints a trace. Views left null
        // would then throw in the styling block below, where the exception is ignored.
        try {

            ImageView back = (ImageView) findViewById(R.id.hdrBack);
            back.setOnClickListener(this);

            title = findViewById(R.id.hdrTitle);
            frmTitle = findViewById(R.id.frmHeaderTitle);
            tvCurrentPassword = findViewById(R.id.tvCuPwdTextInpLay);
            edCurrentPwd = findViewById(R.id.edtCuPwd);
            lblCurrentPwd = findViewById(R.id.tvCuPwd);
            mSubmit = findViewById(R.id.btnSub);
            mSubmit.setOnClickListener(this);

        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            String[] encodedTable111 = ResourceKeys.prefKeys;

            DialogUtils.loadTypeface(this, encodedTable111[1]);
            tfb = DialogUtils.loadTypeface(this, encodedTable111[2]);
            DialogUtils.loadTypeface(this, encodedTable111[5]);
            tfr = DialogUtils.loadTypeface(this, encodedTable111[7]);
            DialogUtils.loadTypeface(this, encodedTable111[6]);

            // Resource strings replace the decoded field defaults before they are shown.
            strHeader = getResources().getString(R.string.frgPinHdr);
            strDescription = getResources().getString(R.string.frgPinDesc);

            title.setText(strHeader);
            FontApplier.applyTypefaces(new TextView[]{title}, new Typeface[]{tfb, tfr});
            // The description view is hidden but still gets its text and font, so showing it later
            // needs no further setup.
            frmTitle.setVisibility(View.GONE);

            frmTitle.setText(strDescription);
            FontApplier.applyTypeface(new TextView[]{frmTitle}, tfb);

            FontApplier.applyLayoutTypeface(new TextInputLayout[]{tvCurrentPassword}, tfb);
            FontApplier.applyTypeface(new TextView[]{lblCurrentPwd}, tfb);
            FontApplier.applyInputTypeface(new TextInputEditText[]{edCurrentPwd}, tfr);
            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{edCurrentPwd});
            FontApplier.applyButtonTypeface(new Button[]{mSubmit}, tfr);

            // Text watcher on the input field, linked to the submit button.
            TextInputEditText[] idList = {edCurrentPwd};
            // The watcher gets the one-field list and the submit button, so it reacts to edits of
            // this field. Its negative check flag is the same validationFlags[1] value that
            // validatePinInput passes, so the live check and the submit check use the same
            // setting.
            TextInputWatcher2 watcher = new TextInputWatcher2();
            watcher.formTag = StringDecoder.decode(-513686463225537L);
            watcher.negativeCheckFlag = ResourceKeys.validationFlags[1];
            watcher.fields = idList;
            watcher.currentField = edCurrentPwd;
            watcher.submitButton = mSubmit;
            edCurrentPwd.addTextChangedListener(watcher);

        } catch (Exception ignored){
        }

    }

    @Override
    public final void onBackPressed() {
        try {

            // A true boolean extra sends the user to the dashboard; otherwise they go to the
            // security settings menus. super.onBackPressed is not called, so this method does not
            // finish the activity itself, and any exception leaves the user on this screen.
            if(DialogUtils.getBooleanExtraValue(this, ResourceKeys.boolExtraKey)){
                ActivityNavigator.startDashboard(this);
            } else {
                ActivityNavigator.startSecuritySettingMenus(this);
            }

        } catch (Exception e) {

        }
    }

    @Override
    public final void accept(String respo) {

        // The progress dialog is dismissed and the field cleared before any branch runs, so the
        // input is emptied whatever the outcome.
        try {
            // Dismiss progress dialog.
            NetTask.progressDialog.dismiss();

            // Clear edit text inputs.
           TextInputEditText[] tvcurrpass = {edCurrentPwd};
            String emptyFieldWarningCuOldPwd = getResources().getString(R.string.enterCuPwd);
            String emptyFieldWarningNewPwd = getResources().getString(R.string.enterNewPwd);
            String emptyFieldWarningCNewPwd = getResources().getString(R.string.enterCNewPwd);

            InputFields.clearTextInputs(tvcurrpass);

            // A null or empty reply shows the server error dialog. A reply equal to stringKey1,
            // ignoring case, shows the timeout dialog. Any other reply is parsed by ConfigLoader.
            if
            (ParseUtils.nullToEmpty(respo).isEmpty() || ParseUtils.nullToEmpty(respo).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else if(respo.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(this);
            } else {
                // Get data from response data.
                clogin = new ConfigLoader(this, respo);

                // Get response header values.
                if
                (ParseUtils.nullToEmpty(clogin.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(clogin.getTertiaryValue()).length() == 0) {
                    DialogUtils.showServerErrorDialog(this);
                } else if(clogin.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(this, clogin.getPrimaryValue());
                } else if(clogin.getDefaultValue().length() == 0 || clogin.getSecondaryValue().length() != 0){
                    if
                    (clogin.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        DialogUtils.showLogoutDialog(this, clogin.getPrimaryValue());
                    } else {
                        DialogUtils.showSuccessDialog(this, clogin.getPrimaryValue());
                    }
                } else if(clogin.getPreferredValue().length() != 0){

                    if
                    (clogin.getDefaultValue().equals(StringKeys.stringKey4)) {
                        ActivityNavigator.startForgotTPinSetTPin(this);
                    } else if(clogin.getDefaultValue().equals(StringKeys.stringKey10)) {
                        // Show info dialog.
                        DialogUtils.showInfoDialog(clogin.getPreferredValue(), DialogUtils.encodedString05, getResources().getString(R.string.okStr), this);
                    } else {
                        // Show generic success dialog.
                        DialogUtils.showSuccessDialog(this, clogin.getPreferredValue());
                    }

                } else{

                    DialogUtils.showServerErrorDialog(this);

                }
            }
        } catch (Exception e) {
            // Any exception in handling the reply, including a null task or a parse failure, ends
            // in the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    // Field validations based on input type.
    public final void validatePinInput() {
        try {
            // The value is trimmed, so surrounding spaces are neither counted by the length limits
            // nor sent.
            currPwd = edCurrentPwd.getText().toString().trim();

            // Check for empty fields.
            if (!FieldValidator.areAllFieldsFilled(new String[]{currPwd})) {
                // Validate Fields(All Validations).
                String[] inputValueList = {currPwd};
                // These are parallel arrays with one entry per field: display name, minimum and
                // maximum from limitsFour6[0] and [1], and the two flags. Each array must stay
                // index-aligned with inputValueList.
                String[] displayNameList = {ConfigTables.stringTable[11]};

                int minLoop0 = ConfigTables.limitsFour6[0];
                int maxLoop0 = ConfigTables.limitsFour6[1];

                int[] minLoopList = {minLoop0};
                int[] maxLoopList = {maxLoop0};

                boolean checkFlag0 = ResourceKeys.validationFlags[0];
                boolean[] checkFlagList = {checkFlag0};

                boolean negativeCheckFlag0 = ResourceKeys.validationFlags[1];
                boolean[] negativeCheckFlagList = {negativeCheckFlag0};

                // Only a true result sends the request, using action encodedTable046[5].
                if (FieldValidator.validateFields(inputValueList, displayNameList, minLoopList, maxLoopList, checkFlagList, negativeCheckFlagList, this)) {

                    String action = StringTables.encodedTable046[5];

                    submitRequest(action);
                }
            }
        } catch (Exception ignore){}
    }
    // Sends the request for the given action.
    public final void submitRequest(String action){

        try{
            // fetchSync builds the request object for the action. The password is then added under
            // decodedTable51[6].
            vLogin_reqdo = request.fetchSync(this, action);

            String[] encodedTable = StringTables2.decodedTable51;
            vLogin_reqdo.put(encodedTable[6], currPwd);

            // Network connection usable check.
            if(DialogUtils.isNetworkUsable(this)) {
                // SendRequest task.
                NetTask = new NetworkTask(1);

                NetTask.activity = this;

                // Sets callback to this class.
                NetTask.callback = this;

                // Execute request task.
                vLogin_reqdo.getClass();
                // The request object is serialised to a JSON string, and that string is what the
                // task receives.
                NetTask.execute(JsonObject.toJsonString(vLogin_reqdo));

            } else{

                DialogUtils.showNetworkError(this);

            }

        } catch(Exception e){

        }
    }
}
