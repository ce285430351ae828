/*
 * Collects a new card PIN twice, validates both entries with the same rules as the change flow,
 * and sends the new PIN with the card value extra taken from the launching intent. The submit tap
 * runs onClick, then submitPin, then submitRequest, which starts a NetworkTask with this activity
 * as callback; the reply returns through accept. The fields carry state between these steps:
 * newPin and confirmPin are filled in submitPin, and pinAction and progressDialog are set in
 * submitRequest for accept to use. Both the header back icon and the back key call the base
 * class's back handling instead of opening a menu screen.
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

/**
 * Screen for setting a card PIN. It reuses the changecardpin layout, sends only the new PIN plus
 * the card value that CardActivation hands on, and has one more success code than ChangeCardPin.
 */
public class SetCardPin extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Replaced on every submitRequest that passes the network check; accept dismisses the dialog
     * this task holds.
     */
    public NetworkTask                  progressDialog;
    public final RequestBuilder2        requestBuilder;
    public RequestParams               requestParams;
    /**
     * Starts as a decoded default; submitRequest stores the action code here, and both success
     * branches in accept pass it on.
     */
    public String                       pinAction;
    public Typeface                     regularTypeface;
    public Typeface                     buttonTypeface;
    public ResponseParser               responseParser;
    /**
     * Overwritten with trimmed field text by submitPin; submitRequest sends only newPin, never
     * confirmPin.
     */
    public String                       newPin;
    public String                       confirmPin;

    public TextView                titleView         ;
    public TextView                newPinLabel       ;
    public TextInputEditText edtNewPin         ;
    public TextView                confirmPinLabel   ;
    public TextInputEditText       edtConfirmPin   ;
    public Button                  btnSubmit         ;

    /**
     * Runs before onCreate, so until a submit happens the PIN fields hold decoded defaults rather
     * than user input.
     */
    public SetCardPin (){
        // the decoded value is not used
        StringDecoder.decode(-204156760137409L);
        newPin                 = StringDecoder.decode(-204161055104705L);
        confirmPin             = StringDecoder.decode(-204165350072001L);
        requestBuilder         = new RequestBuilder2();
        pinAction              = StringDecoder.decode(-204169645039297L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.changecardpin);

        // A failed lookup or cast prints its trace, and the rest of onCreate runs with the
        // remaining views null; later setTypeface calls would then throw into the empty catch of
        // the second block.
        try {
            ImageView       hdrBack           ;
            hdrBack             =  (ImageView) 	    findViewById(R.id.hdrBack);
            titleView           =  (TextView) 		    findViewById(R.id.hdrTitle);
            newPinLabel         =  (TextView) 		    findViewById(R.id.tvNewPin);
            edtNewPin           =  (TextInputEditText) 		    findViewById(R.id.edtNewPin);
            confirmPinLabel     =  (TextView) 		    findViewById(R.id.tvCNewPin);
            edtConfirmPin       =  (TextInputEditText) 		    findViewById(R.id.edtCNewPin);
            btnSubmit           =  (Button) 		        findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        }
        catch(Exception e) {e.printStackTrace();}

        try {
            String[] keys = Constants.keyNames;
            // Only the typefaces for keys 2 and 7 are stored; the other three loads discard their
            // result.
            DialogUtils.loadTypeface(this, keys[1]);
            regularTypeface = DialogUtils.loadTypeface(this, keys[2]);
            DialogUtils.loadTypeface(this, keys[5]);
            buttonTypeface = DialogUtils.loadTypeface(this, keys[7]);
            DialogUtils.loadTypeface(this, keys[6]);

            String activityTitle = DialogUtils.getExtraString(this, Constants.titleKey);
            activityTitle = TextHelper.nullToEmpty(activityTitle);

            titleView      .setText(activityTitle);
            titleView      .setTypeface(regularTypeface);
            newPinLabel    .setTypeface(regularTypeface);
            confirmPinLabel.setTypeface(regularTypeface);
            edtNewPin      .setTypeface(regularTypeface);
            edtConfirmPin  .setTypeface(regularTypeface);

            btnSubmit      .setTypeface(buttonTypeface);

            FormFieldHelper.blockCopyPaste(new TextInputEditText[]{edtNewPin,edtConfirmPin});
            // This screen also registers both PIN fields and the submit button with watchFields,
            // passing null as the second argument; ChangeCardPin makes no such call.
            FormFieldHelper.watchFields(new TextInputEditText[]{edtNewPin,edtConfirmPin},null,btnSubmit,this);

            btnSubmit.setTypeface(buttonTypeface);
        }
        catch(Exception s) {}
    }

    /**
     * Tracking and the clock check come before any dispatch; when the check returns true, nothing
     * happens. Submit runs submitPin and returns, unknown ids return, and only the header back id
     * reaches the base back call below, the same call the onBackPressed override makes.
     */
    @Override
    public void onClick(View v){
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
            super.onBackPressed();
        }
        catch(Exception e) {}
    }

    /**
     * The same gates as in ChangeCardPin apply in the same order: the fill check, then the length
     * and rule checks, then the match check, and each one returns true or false to stop silently.
     * Only the action code differs, which is element 0 of encodedTable122.
     */
    public final void submitPin() {
        try {
            newPin     = edtNewPin    .getText().toString().trim();
            confirmPin = edtConfirmPin.getText().toString().trim();

            if(FieldValidator.areAllFieldsFilled(new String[]{newPin,confirmPin})) return;

            String[]  fields = {newPin,confirmPin};
            // Index 0 of each parallel array applies to the new PIN and index 1 to the
            // confirmation, with limits from limitsFour8 and limitsFour9.
            String[]  rules  = new String[] {ConfigTables.stringTable[96], ConfigTables.stringTable[97]};
            int[]     lengts = new int[]    {ConfigTables.limitsFour8[0], ConfigTables.limitsFour9[0]};
            int[]     maxLen = new int[]    {ConfigTables.limitsFour8[1], ConfigTables.limitsFour9[1]};
            boolean[] checks = new boolean[]{Constants.flags[1], Constants.flags[1]};
            boolean[] check2 = new boolean[]{Constants.flags[1], Constants.flags[1]};

            boolean validated = FieldValidator.validateFields(fields, rules, lengts, maxLen, checks, check2, this);
            if(!validated) return;

            boolean match = FieldValidator.checkCardPinMatch(getResources().getString(R.string.NA), newPin, confirmPin, this) ;
            if(match) return;

            String action = ActionNames.encodedTable122[0];
            submitRequest(action);
        }
        catch(Exception e) {}
    }

    /**
     * The request carries the new PIN under decodedTable16[4] and the card value under
     * decodedTable42[1], and no old PIN. The card value is read on each call, so a launching
     * intent without it still yields a request.
     */
    public final void submitRequest(String action) {
        try {
            pinAction             = action;
            requestParams         = requestBuilder.fetchSync(this, action);
            requestParams.put(AccountStrings.decodedTable16[4], newPin);
            String defaultEncoding = DialogUtils.getExtraString(this, Constants.cardValueKey);
            // A missing card value extra is sent as an empty string, not null.
            String stringValue = TextHelper.nullToEmpty(defaultEncoding);
            requestParams.put(AccountStrings.decodedTable42[1],stringValue);
            // Without a usable network only the error dialog is shown; progressDialog is left as
            // it was and accept is never called.
            boolean available     = DialogUtils.isNetworkUsable(this);
            if (available) {
                progressDialog          = new NetworkTask(1);
                progressDialog.activity = this;
                progressDialog.callback = this;
                String json             = RequestParams.toJsonString(requestParams);
                progressDialog.execute(json);
            } 
            else {
            	DialogUtils.showNetworkError(this);
            }
        }
        catch(Exception e) {}
    }

    /**
     * As in ChangeCardPin, the dialog is dismissed and both fields are cleared before any check,
     * so every outcome needs fresh input. Empty or null replies and the stringKey1 timeout reply
     * are handled before parsing.
     */
    @Override
    public final void accept(String httpResponse) {
        try {
            progressDialog.progressDialog.dismiss();

            TextInputEditText[] editorBoxes = new TextInputEditText[] {edtNewPin,edtConfirmPin};
            String   starLine = getResources().getString(R.string.enterPin);
            String   dotsLine = getResources().getString(R.string.cnfPin);

            FieldClearer.clearTextInputs(editorBoxes);

            if(TextHelper.nullToEmpty(httpResponse).isEmpty() || TextHelper.nullToEmpty(httpResponse).length() == 0) DialogUtils.showGeneralError(this);
            else if(httpResponse.equalsIgnoreCase(ResponseCodes.stringKey1)) DialogUtils.showTimeoutDialog(this);
            else {
                // Order of the checks: primary and tertiary both empty, then tertiary equal to
                // stringKey21 for logout, then the default-without-secondary block, then secondary
                // equal to stringKey19 for info, and otherwise the primary value shown as an
                // error. Exceptions go to the catch and show the general error.
                responseParser = new ResponseParser(this, httpResponse);
                // only a response with neither value is treated as an error here
                if(TextHelper.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && TextHelper.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) DialogUtils.showGeneralError(this);
                else if(responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) DialogUtils.showLogoutMessage(this, responseParser.getPrimaryValue());
                else if(responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) { //there is no secondary value
                    // A non-empty default with an empty preferred value is still shown as the
                    // general error.
                    if(responseParser.getPreferredValue().length() == 0) DialogUtils.showGeneralError(this);
                    else if(responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                        String detailsString = responseParser.getPreferredValue();
                        String messageString = StringDecoder.decode(-204173940006593L);
                        String actionString = pinAction;
                        boolean showBalances = Constants.flags[0];
                        boolean showServices = Constants.flags[0];
                        ScreenNavigator.startCardsResult(this, detailsString, messageString, actionString, showBalances, showServices);
                    }
                    else if(responseParser.getDefaultValue().equals(ResponseCodes.stringKey7)){
                        boolean hideKeyboard = Constants.flags[1];
                        String detailsString = responseParser.getPreferredValue();
                        String messageString = StringDecoder.decode(-204178234973889L);
                        String cardPinAction = pinAction;
                        boolean showBalances = Constants.flags[0];
                        ScreenNavigator.startCardsResult(this, detailsString, messageString, cardPinAction, showBalances, hideKeyboard);
                    }
                    else DialogUtils.showErrorMessage(this, responseParser.getPreferredValue());
                }
                else if(responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) DialogUtils.showInfoMessage(this, responseParser.getPrimaryValue());
                else DialogUtils.showErrorMessage(this, responseParser.getPrimaryValue());
            }
        }
        catch(Exception e) {e.getStackTrace(); DialogUtils.showGeneralError(this);}
    }

    /**
     * Defers to the base class back handling; any exception is swallowed.
     */
    @Override
    public final void onBackPressed() {
        try {
            super.onBackPressed();
        }
        catch(Exception e) {}
    }
}
