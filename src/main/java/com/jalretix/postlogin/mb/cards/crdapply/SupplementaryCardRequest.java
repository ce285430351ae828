/*
 * Lets the user pick a source account and a branch, sends a card request for them, and shows the
 * result. onCreate first calls FontLoader.initializeApp, then binds and styles the form;
 * setupFields loads accounts from a stored value and branches from an extra through
 * appendBranches. A branch pick records its code and name, which submitRequest adds to the
 * request. Tapping submit runs validateAndSubmit, which resolves the account number and calls
 * submitRequest; the ProgressDialog2 task then delivers the server reply to accept, which chooses
 * the dialog to show. Exceptions inside the try blocks are handled locally.
 */
package com.jalretix.postlogin.mb.cards.crdapply;

import app.core.AccountItem;
import app.core.AccountStrings;
import app.core.ActionNames;
import app.core.ActivityTracker;
import app.core.BaseActivity2;
import app.core.ButtonUtils;
import app.core.Constants;
import app.core.Defaults;
import app.core.ErrorListener;
import app.core.ErrorMessages;
import app.core.FontLoader;
import app.core.FormValidator;
import app.core.ListUtil;
import app.core.ProgressDialog2;
import app.core.RequestBuilder2;
import app.core.RequestParams;
import app.core.ResponseCodes;
import app.core.ResponseListener;
import app.core.ResponseParser;
import app.core.SpinnerHelper;
import app.core.StringDecoder;
import app.core.StringUtils;
import app.core.TransactionDialogs;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class SupplementaryCardRequest extends BaseActivity2 implements ResponseListener, ErrorListener, View.OnClickListener {
    /**
     * These views are bound in onCreate; if that fails they stay null, and the calls made on them
     * later throw into catch blocks.
     */
    public TextView sourceAccountLabel;
    public MaterialAutoCompleteTextView sourceAccountSpinner;
    public TextView availableBalanceLabel;
    public TextView accountBalanceView;
    public TextView branchLabel;
    public MaterialAutoCompleteTextView branchSpinner;
    public Button submitButton;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    public TextView titleView;
    public ProgressDialog2 requestTask;
    public RequestParams requestParams;
    public ResponseParser responseParser;
    public String title = StringDecoder.decode(-204075155758785L);
    /**
     * Of these strings, accountNumber, branchName and branchCode are put into the request;
     * sourceAccount serves only as the lookup key for accountNumber.
     */
    public String sourceAccount;
    public String accountNumber;
    public String branchName;
    public String branchCode;
    /**
     * accountsJson is loaded in setupFields and used again at submit time to find the account
     * number.
     */
    public String accountsJson;
    public String branchListJson;
    /**
     * branchItems is filled by appendBranches in the branch dropdown's order, so a selected
     * position indexes it; it stays null if appendBranches fails.
     */
    public ArrayList branchItems;
    public final RequestBuilder2 requestBuilder;
    /**
     * actionName keeps the action of the latest submitRequest for accept to hand to
     * TransactionDialogs.showFragmentResult.
     */
    public String actionName;

    /**
     * Sets the starting string values through StringDecoder; branchCode is sent with this starting
     * value unless a branch is selected first.
     */
    public SupplementaryCardRequest() {
        StringDecoder.decode(-204079450726081L);
        StringDecoder.decode(-204083745693377L);
        sourceAccount = StringDecoder.decode(-204088040660673L);
        accountNumber = StringDecoder.decode(-204092335627969L);
        StringDecoder.decode(-204096630595265L);
        branchName = StringDecoder.decode(-204100925562561L);
        StringDecoder.decode(-204105220529857L);
        branchCode = StringDecoder.decode(-204109515497153L);
        accountsJson = StringDecoder.decode(-204113810464449L);
        branchListJson = StringDecoder.decode(-204118105431745L);
        branchItems = null;
        requestBuilder = new RequestBuilder2();
        actionName = StringDecoder.decode(-204122400399041L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // FontLoader.initializeApp runs before super.onCreate and outside any try, so an exception
        // from it is not caught here.
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.cardrequestformlay);

        // Binding failures are printed and do not stop onCreate; the styling block then fails on
        // the first null view.
        try {
            ImageView backImage = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            sourceAccountLabel = findViewById(R.id.tvSrcAcc);
            sourceAccountSpinner = findViewById(R.id.autoComSrcAccsSpin);
            availableBalanceLabel = findViewById(R.id.tvAvailBal);
            accountBalanceView = findViewById(R.id.tvAccBalance);
            branchLabel = findViewById(R.id.tvBranch);
            branchSpinner = findViewById(R.id.autoComBranchNamesSpin);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch (Exception ex) { ex.printStackTrace(); }
        // Of the five typefaces loaded, only index 2, used for regular text, and index 7, used for
        // the balance and the button, are stored.
        try {
            String[] table = Constants.fontNames;
            FontLoader.loadTypeface(this, table[1]);
            FontLoader.loadTypeface(this, table[5]);
            regularTypeface = FontLoader.loadTypeface(this, table[2]);
            boldTypeface = FontLoader.loadTypeface(this, table[7]);
            FontLoader.loadTypeface(this, table[6]);
            // The title extra is read under Constants.titleExtraKey, with null mapped to an empty
            // string, and it overwrites the title field's starting value.
            title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleExtraKey));
            getResources().getString(R.string.deliveryDetails);
            titleView.setTypeface(regularTypeface); titleView.setText(title);
            sourceAccountLabel.setTypeface(regularTypeface); sourceAccountSpinner.setTypeface(regularTypeface);
            availableBalanceLabel.setTypeface(regularTypeface); accountBalanceView.setTypeface(boldTypeface);
            branchLabel.setTypeface(regularTypeface); branchSpinner.setTypeface(regularTypeface);
            submitButton.setTypeface(boldTypeface);
            // Registers both dropdowns and the submit button with ButtonUtils.watchFields, passing
            // null as the first argument.
            ButtonUtils.watchFields(null, new MaterialAutoCompleteTextView[]{branchSpinner, sourceAccountSpinner}, submitButton, this);
            // Called last, so data loads only after views, fonts and the watcher are ready; an
            // earlier exception in this block skips it.
            setupFields();
        } catch (Exception ex) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Loads accounts from the stored value under Constants.accountsPrefKey and branches from the
     * Constants.branchListExtraKey extra; exceptions are dropped without a message.
     */
    public final void setupFields() {
        try {
            accountsJson = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.accountsPrefKey));
            // Cached values are shown in the account dropdown and the balance view before
            // setupActivityClick ties the dropdown to accountsJson.
            SpinnerHelper.loadCachedValues(sourceAccountSpinner, accountBalanceView, this);
            SpinnerHelper.setupActivityClick(this, accountBalanceView, sourceAccountSpinner, accountsJson, Constants.flags[1]);
            branchListJson = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.branchListExtraKey));
            appendBranches();
        } catch (Exception ignored) {}
    }

    /**
     * Builds the AccountItem list from branchListJson using four field keys, stores it, then gives
     * the same list to the branch dropdown with the tag onSpinnerItemSelected looks for.
     */
    public final void appendBranches() {
        try {
            ArrayList items = ListUtil.buildAccountItemsFromJson(branchListJson, Constants.flags[1], Constants.flags[1], new String[]{Constants.branchFieldKeys[1], Constants.branchFieldKeys[3], Constants.branchFieldKeys[5], StringDecoder.decode(-204126695366337L)});
            // Stored before the dropdown is wired so that selection callbacks always see the
            // displayed list.
            branchItems = items;
            SpinnerHelper.setupListDropdown(branchSpinner, items, new boolean[]{Constants.flags[1], Constants.flags[1]}, Constants.flags[0], Constants.selectionTags[3], this, this);
        } catch (Exception ignored) {}
    }

    public final void validateAndSubmit() {
        try {
            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            branchName = branchSpinner.getText().toString().trim();
            // The field checks and the submission follow only when
            // FormValidator.areAllFieldsFilled returns false for the branch name and the source
            // account.
            if (!FormValidator.areAllFieldsFilled(new String[]{branchName, sourceAccount})) {
                // Parallel arrays: position 0 is the source account and position 1 the branch
                // name, each with the same message, limits and flags.
                String[] fields = {sourceAccount, branchName};
                String[] msgs = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[60]};
                int[] limits = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0]};
                int[] lengths = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1]};
                boolean[] numFlags = {Constants.flags[1], Constants.flags[1]};
                boolean[] alphaFlags = {Constants.flags[1], Constants.flags[1]};
                // Nothing is submitted unless validateFields, given this activity, returns true.
                if (FormValidator.validateFields(fields, msgs, limits, lengths, numFlags, alphaFlags, this)) {
                    // Finds the account number by matching the dropdown text against
                    // Constants.accountMatchKey in accountsJson and reading
                    // Constants.accountNumberKey.
                    accountNumber = ListUtil.findValueByKey(accountsJson, sourceAccount, Constants.accountMatchKey, Constants.accountNumberKey);
                    ListUtil.findValueByKey(accountsJson, sourceAccount, Constants.accountMatchKey, Constants.accountSecondaryKey);
                    // Uses ActionNames.encodedTable124[0] as the action, where DebitCardRequest
                    // uses encodedTable123[0].
                    submitRequest(ActionNames.encodedTable124[0]);
                }
            }
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Records the action, builds the parameters and sends them in the background, with the reply
     * delivered to accept.
     */
    public final void submitRequest(String action) {
        try {
            actionName = action;
            // The base parameters come from fetchSync for this action, and the account number,
            // branch name and branch code are then added under AccountStrings.requestKeys 1, 17
            // and 18.
            requestParams = requestBuilder.fetchSync(this, action);
            requestParams.put(AccountStrings.requestKeys[1], accountNumber); requestParams.put(AccountStrings.requestKeys[17], branchName); requestParams.put(AccountStrings.requestKeys[18], branchCode);
            // If the network is not usable, a network error is shown and no task starts, so accept
            // is never reached.
            if (FontLoader.isNetworkUsable(this)) {
                // The activity and callback are set before execute; requestTask must stay assigned
                // because accept dismisses its progressDialog.
                requestTask = new ProgressDialog2(1); requestTask.activity = this; requestTask.callback = this;
                requestTask.execute(RequestParams.toJsonString(requestParams));
            } else FontLoader.showNetworkError(this);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Only selections tagged Constants.selectionTags[3] are handled, copying the picked branch's
     * code and name; a null list or a bad position throws into the catch and keeps the previous
     * values.
     */
    @Override
    public final void onSpinnerItemSelected(String tag, int position) {
        try {
            if (tag.equalsIgnoreCase(Constants.selectionTags[3])) {
                branchCode = StringUtils.nullToEmpty(((AccountItem) branchItems.get(position)).code);
                branchName = StringUtils.nullToEmpty(((AccountItem) branchItems.get(position)).name);
                StringUtils.nullToEmpty(((AccountItem) branchItems.get(position)).description);
            }
        } catch (Exception ex) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    @Override
    public final void onBackPressed() {
        try { super.onBackPressed(); } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Every click is first passed to ActivityTracker.track; the click is then ignored when
     * FontLoader.isClockTampered returns true, and otherwise goes to back or to submit.
     */
    @Override
    public void onClick(View w) {
        try {
            ActivityTracker.track(this);
            if (!FontLoader.isClockTampered()) {
                // The header back image calls super.onBackPressed directly, bypassing this class's
                // override.
                if (w.getId() == R.id.hdrBack) {
                    try { super.onBackPressed(); } catch (Exception backError) {
                        String[] strings = FontLoader.encodedStringArray;
                        String key = Defaults.primaryKey;
                    }
                } else if (w.getId() == R.id.btnSub) validateAndSubmit();

            }
        } catch (Exception e) {}
    }

    // Handles the server reply to the card request.
    @Override
    public final void accept(String response) {
        try {
            // Dismissed before any branch, so the progress dialog closes on every outcome that
            // gets this far.
            requestTask.progressDialog.dismiss();
            // A null or empty reply shows the server error dialog.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to ResponseCodes.stringKey1 is reported as a timeout and is not
                // parsed.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) { FontLoader.showTimeoutError(this); return; }
                responseParser = new ResponseParser(this, response);
                // With both the primary and the tertiary values empty, there is nothing to show,
                // so the server error dialog is used.
                if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) { FontLoader.showServerErrorDialog(this); return; }
                // A tertiary value of ResponseCodes.stringKey21 launches an application update
                // with the primary value, and no further checks run.
                if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) { FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue()); }
                else {
                    // A default value with no secondary value opens the result fragment if a
                    // preferred value is present, and the server error dialog if not. A secondary
                    // value of ResponseCodes.stringKey19 triggers the logout dialog, and anything
                    // else shows the primary value in the success dialog.
                    if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {
                        if (responseParser.getPreferredValue().length() != 0) { TransactionDialogs.showFragmentResult(responseParser, this, actionName, FontLoader.buttonKeyC, Constants.flags[1]); }
                        else FontLoader.showServerErrorDialog(this);
                    } else if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                    else { FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue()); }
                }
            } else { FontLoader.showServerErrorDialog(this); }
        } catch (Exception ex) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
            // An exception thrown while handling the reply always leads to the server error
            // dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

}
