/*
 * Lets a user enter a new card PIN twice, checks both entries and sends them with a fixed old PIN
 * value to the server, then routes the reply to a result screen or a dialog. A tap on submit runs
 * onClick, then submitPin, then submitRequest, which starts a NetworkTask with this activity as
 * its callback, so the reply comes back through accept. The fields carry state across these calls:
 * submitPin fills newPin and confirmPin, and submitRequest sets pinAction and progressDialog,
 * which accept reads later. Both the header back icon and the system back key open the card
 * service menus.
 */
package com.jalretix.postlogin.mb.cards.crdpin;

import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.Constants;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.FieldClearer;
import app.core.FieldValidator;
import app.core.FormFieldHelper;
import app.core.LogTags;
import app.core.NetworkTask;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.ScreenNavigator;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.TextHelper;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

public class ChangeCardPin extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Created anew by each submitRequest that finds the network usable; accept dismisses the
     * dialog it holds, so accept relies on a task started earlier by this activity.
     */
    public NetworkTask                  progressDialog;
    public final RequestBuilder2        requestBuilder;
    public RequestParams               requestParams;
    /**
     * Holds a decoded default until submitRequest overwrites it with the action code; accept
     * passes it to the results screen.
     */
    public String                       pinAction;
    public Typeface                     regularTypeface;
    public Typeface                     buttonTypeface;
    public ResponseParser               responseParser;
    /**
     * Final and set only in the constructor, never read from the form, yet sent with every
     * request.
     */
    public final String                 oldPin;
    /**
     * Reset to the trimmed field text by each submitPin before submitRequest reads it.
     */
    public String                       newPin;
    public String                       confirmPin;

    public TextView                titleView           ;
    public TextView                menuHeaderTitle     ;
    public TextView                newPinLabel         ;
    public TextInputEditText edtNewPin           ;
    public TextView                confirmPinLabel     ;
    public TextInputEditText edtConfirmPin     ;
    public Button                  btnSubmit           ;
    public ChangeCardPin (){
        // the decoded value is not used
        StringDecoder.decode(-204130990333633L);
        oldPin                 = StringDecoder.decode(-204135285300929L);
        newPin                 = StringDecoder.decode(-204139580268225L);
        confirmPin             = StringDecoder.decode(-204143875235521L);
        requestBuilder         = new RequestBuilder2();
        pinAction              = StringDecoder.decode(-204148170202817L);
    }
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changecardpin);

        ImageView       hdrBack             ;
        // If any lookup or cast throws, the trace is printed and onCreate goes on with the
        // remaining view fields null; the setTypeface calls in the next block would then throw
        // into its empty catch and leave the styling unfinished.
        try {
            hdrBack             = (ImageView) 	findViewById(R.id.hdrBack);
            titleView           = (TextView) 		findViewById(R.id.hdrTitle);
            menuHeaderTitle     = (TextView) 		findViewById(R.id.menusHeaderTitle);
            newPinLabel         = (TextView) 		findViewById(R.id.tvNewPin);
            edtNewPin           = (TextInputEditText) 		findViewById(R.id.edtNewPin);
            confirmPinLabel     = (TextView) 		findViewById(R.id.tvCNewPin);
            edtConfirmPin       = (TextInputEditText) 		findViewById(R.id.edtCNewTPin);
            btnSubmit           = (Button) 			findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch(Exception e) {e.printStackTrace();}

        try {
            String[] keys = Constants.keyNames;
            // Only the typefaces for keys 2 and 7 are kept; the loads for keys 1, 5 and 6 discard
            // their result.
            DialogUtils.loadTypeface(this, keys[1]);
            regularTypeface = DialogUtils.loadTypeface(this, keys[2]);
            DialogUtils.loadTypeface(this, keys[5]);
            buttonTypeface  = DialogUtils.loadTypeface(this, keys[7]);
            DialogUtils.loadTypeface(this, keys[6]);

            String activityTitle = DialogUtils.getExtraString(this, Constants.titleKey);
            // A missing title extra is shown as an empty title.
            activityTitle = TextHelper.nullToEmpty(activityTitle);
            titleView.setText(activityTitle);

            titleView       .setTypeface(regularTypeface);
            menuHeaderTitle .setTypeface(regularTypeface);
            newPinLabel     .setTypeface(regularTypeface);
            confirmPinLabel .setTypeface(regularTypeface);
            edtNewPin       .setTypeface(regularTypeface);
            edtConfirmPin   .setTypeface(regularTypeface);

            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{edtNewPin,edtConfirmPin});
            btnSubmit       .setTypeface(buttonTypeface);
        }
        catch(Exception e) {}
    }

    /**
     * Every click is tracked and the clock check runs first; when it returns true, neither button
     * acts. The submit id runs submitPin and returns, other ids return at once, and only the
     * header back id falls through to the navigation below. An exception here also returns without
     * navigating.
     */
    @Override
    public void onClick(View v) {
        try {
            ActivityTracker.track(this);
            if(DialogUtils.isClockTampered()) return;

            int id = v.getId();
            if(id != R.id.hdrBack) {
                if(id == R.id.btnSub) submitPin();
                return;
            }
        }
        catch(Exception e) {
            String[] messages = DialogUtils.messageTable;
            String   tag      = LogTags.tag;
            return;
        }
        try {
            ScreenNavigator.startCardServiceMenus(this);
        }
        catch(Exception e) {}
    }

    /**
     * Each gate below can stop submission silently, with any message left to FieldValidator. Input
     * such as " 1234 " in both fields is trimmed to "1234" before any check.
     */
    public final void submitPin() {
        try {
            newPin     = edtNewPin    .getText().toString().trim();
            confirmPin = edtConfirmPin.getText().toString().trim();

            // Submission stops when this call returns true.
            if(FieldValidator.areAllFieldsFilled(new String[]{newPin,confirmPin})) return;

            String[]  fields = {newPin,confirmPin};
            String[]  rules  = new String[] {ConfigTables.stringTable[96], ConfigTables.stringTable[97]};
            // The arrays run in parallel: index 0 describes the new PIN and index 1 the
            // confirmation. Limits come from element 0 of limitsFour8 and limitsFour9 for the
            // first column and element 1 for the second.
            int[]     lengts = new int[]    {ConfigTables.limitsFour8[0], ConfigTables.limitsFour9[0]};
            int[]     maxLen = new int[]    {ConfigTables.limitsFour8[1], ConfigTables.limitsFour9[1]};
            boolean[] checks = new boolean[]{Constants.flags[1], Constants.flags[1]};
            boolean[] check2 = new boolean[]{Constants.flags[1], Constants.flags[1]};

            boolean validated = FieldValidator.validateFields(fields, rules, lengts, maxLen, checks, check2, this);
            if(!validated) return;

            // Submission also stops when this call returns true; the NA string resource is passed
            // as its first argument.
            boolean match = FieldValidator.checkCardPinMatch(getResources().getString(R.string.NA), newPin, confirmPin, this) ;
            if(match) return;

            String action = ActionNames.encodedTable127[1];
            submitRequest(action);
        }
        catch(Exception e) {}
    }

    /**
     * The params come from fetchSync for the given action, and the three PIN values are added
     * under keys 9, 10 and 11 of decodedTable51 before the map is turned into JSON. When the
     * network check fails, no task is created and progressDialog keeps its earlier value.
     */
    public final void submitRequest(String action) {
        try {
            pinAction     = action;
            requestParams = requestBuilder.fetchSync(this, action);
            requestParams.put(AccountStrings.decodedTable51[9], oldPin);
            requestParams.put(AccountStrings.decodedTable51[10], newPin);
            requestParams.put(AccountStrings.decodedTable51[11], confirmPin);
            boolean available = DialogUtils.isNetworkUsable(this);
            if (available) {
                progressDialog          = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                String json             = RequestParams.toJsonString(requestParams);
                progressDialog.execute(json);
            } 
            else 
            	DialogUtils.showNetworkError(this);
        }
        catch(Exception e) {}
    }

    /**
     * The dialog is dismissed and both PIN fields are cleared before the reply is examined, so
     * after any outcome the user must type both PINs again. An empty or null reply shows the
     * general error, and a reply equal to stringKey1 (case ignored) shows the timeout dialog.
     */
    @Override
    public final void accept(String httpResponse) {
        try {
            progressDialog.progressDialog.dismiss();

            TextInputEditText[] editorBoxes = new TextInputEditText[] {edtNewPin,edtConfirmPin};
            String   starLine = getResources().getString(R.string.enterPin);
            String   dotsLine = getResources().getString(R.string.cnfPin);

            FieldClearer.clearTextInputs(editorBoxes);
            if(TextHelper.nullToEmpty(httpResponse).isEmpty() || TextHelper.nullToEmpty(httpResponse).length() == 0)        DialogUtils.showGeneralError(this);
            else if(httpResponse.equalsIgnoreCase(ResponseCodes.stringKey1))        DialogUtils.showTimeoutDialog(this);
            else {
                // The checks run in order: primary and tertiary both empty gives the general
                // error; tertiary equal to stringKey21 shows the logout message; a non-empty
                // default with an empty secondary is handled below; secondary equal to stringKey19
                // shows an info message; anything else shows the primary value as an error. Any
                // exception in these checks reaches the catch, which shows the general error.
                responseParser = new ResponseParser(this, httpResponse);

                // only a response with neither value is treated as an error here
                if(TextHelper.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && TextHelper.nullToEmpty(responseParser.getTertiaryValue()).length() == 0)     DialogUtils.showGeneralError(this);
                else if(responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21))  DialogUtils.showLogoutMessage(this, responseParser.getPrimaryValue());
                else if(responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {
                    // In this branch an empty preferred value is an error, default equal to
                    // stringKey4 opens the results screen, and any other default shows the
                    // preferred value as an error message.
                    if(responseParser.getPreferredValue().length() == 0) DialogUtils.showGeneralError(this);
                    else if(responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        String detailsString = responseParser.getPreferredValue();
                        String messageString = StringDecoder.decode(-204152465170113L);
                        String actionString = pinAction;
                        boolean showBalances = Constants.flags[0];
                        boolean showServices = Constants.flags[0];
                        // Both flag arguments are Constants.flags[0].
                        ScreenNavigator.startCardsResult(this, detailsString, messageString, actionString, showBalances, showServices);
                    }
                    else DialogUtils.showErrorMessage(this, responseParser.getPreferredValue());
                }
                else if(responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) DialogUtils.showInfoMessage(this, responseParser.getPrimaryValue());
                else {
                    DialogUtils.showErrorMessage(this, responseParser.getPrimaryValue());
                }

            }
        }
        catch(Exception e) {e.getStackTrace(); DialogUtils.showGeneralError(this);}
    }

    /**
     * Back goes to the card service menus, the same target as the header back icon; a failure is
     * swallowed and the screen stays open.
     */
    @Override
    public final void onBackPressed() {
        try {
            ScreenNavigator.startCardServiceMenus(this);
        }
        catch(Exception e) {}
    }
}
