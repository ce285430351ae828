/*
 * Shows a form for choosing a source account and a branch, sends a card request for them, and
 * shows the server's answer. onCreate binds and styles the views, then calls setupFields, which
 * fills the account dropdown from a stored value and has appendBranches fill the branch dropdown.
 * Picking a branch stores its code and name in fields that submitRequest later sends. The submit
 * click runs validateAndSubmit, which resolves the account number and calls submitRequest; that
 * method starts a ProgressDialog2 task whose reply comes back in accept, and accept picks a dialog
 * from the parsed fields. Exceptions raised inside the try blocks are caught there and not
 * rethrown.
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

public class DebitCardRequest extends BaseActivity2 implements ResponseListener, ErrorListener, View.OnClickListener {
    /**
     * The view fields below are bound in onCreate; if binding fails they stay null, and later
     * calls on them throw into the surrounding catch blocks.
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
    public String title = StringDecoder.decode(-204019321183937L);
    /**
     * sourceAccount is the trimmed account dropdown text and is used only to look up
     * accountNumber; accountNumber, branchName and branchCode are the three values added to the
     * request.
     */
    public String sourceAccount;
    public String accountNumber;
    public String branchName;
    public String branchCode;
    /**
     * accountsJson is read in setupFields and read again by validateAndSubmit for the
     * account-number lookup.
     */
    public String accountsJson;
    public String branchListJson;
    /**
     * branchItems holds the AccountItem list built in appendBranches, in the same order as the
     * branch dropdown entries, so a dropdown position indexes it directly; it is null until
     * appendBranches succeeds.
     */
    public ArrayList branchItems;
    public final RequestBuilder2 requestBuilder;
    /**
     * actionName records the action of the last submitRequest so that accept can pass it to
     * TransactionDialogs.showFragmentResult.
     */
    public String actionName;

    /**
     * Gives the string fields their starting values through StringDecoder; branchCode keeps its
     * starting value until a branch is picked, and submitRequest sends that value if none was
     * picked.
     */
    public DebitCardRequest() {
        StringDecoder.decode(-204023616151233L);
        StringDecoder.decode(-204027911118529L);
        sourceAccount = StringDecoder.decode(-204032206085825L);
        accountNumber = StringDecoder.decode(-204036501053121L);
        StringDecoder.decode(-204040796020417L);
        branchName = StringDecoder.decode(-204045090987713L);
        StringDecoder.decode(-204049385955009L);
        branchCode = StringDecoder.decode(-204053680922305L);
        accountsJson = StringDecoder.decode(-204057975889601L);
        branchListJson = StringDecoder.decode(-204062270856897L);
        branchItems = null;
        requestBuilder = new RequestBuilder2();
        actionName = StringDecoder.decode(-204066565824193L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.cardrequestformlay);

        // View binding has its own try, so a missing view is printed and onCreate still reaches
        // the styling block, where a null view then throws and ends that block early.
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // Only the typefaces at indexes 2 and 7 are kept: index 2 for the labels and dropdowns,
        // index 7 for the balance text and the submit button; the other three loads discard their
        // results.
        try {
            String[] table = Constants.fontNames;
            FontLoader.loadTypeface(this, table[1]);
            FontLoader.loadTypeface(this, table[5]);
            regularTypeface = FontLoader.loadTypeface(this, table[2]);
            boldTypeface = FontLoader.loadTypeface(this, table[7]);
            FontLoader.loadTypeface(this, table[6]);
            // The header title is read with FontLoader.getExtraString under
            // Constants.titleExtraKey, with null turned into an empty string, and it replaces the
            // field's starting value.
            title = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.titleExtraKey));
            getResources().getString(R.string.deliveryDetails);
            titleView.setTypeface(regularTypeface); titleView.setText(title);
            sourceAccountLabel.setTypeface(regularTypeface); sourceAccountSpinner.setTypeface(regularTypeface);
            availableBalanceLabel.setTypeface(regularTypeface); accountBalanceView.setTypeface(boldTypeface);
            branchLabel.setTypeface(regularTypeface); branchSpinner.setTypeface(regularTypeface);
            submitButton.setTypeface(boldTypeface);
            // Hands both dropdowns and the submit button to ButtonUtils.watchFields, with null as
            // the first argument.
            ButtonUtils.watchFields(null, new MaterialAutoCompleteTextView[]{branchSpinner, sourceAccountSpinner}, submitButton, this);
            // setupFields runs last, so the dropdowns are filled only after views, fonts and the
            // watcher are in place; an exception earlier in this block skips it.
            setupFields();
        } catch (Exception ex) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    /**
     * Only the tag that appendBranches gave the branch dropdown is handled; it copies the picked
     * item's code and name into branchCode and branchName. A null branchItems or an out-of-range
     * position throws into the catch and leaves both fields as they were.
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
     * ActivityTracker.track runs on every click, and nothing more happens when
     * FontLoader.isClockTampered returns true; otherwise the header back image and the submit
     * button are handled.
     */
    @Override
    public void onClick(View w) {
        try {
            ActivityTracker.track(this);
            if (!FontLoader.isClockTampered()) {
                // The back image calls super.onBackPressed directly rather than this class's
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

    /**
     * Fills both dropdowns, taking accounts from the stored value under Constants.accountsPrefKey
     * and branches from the extra under Constants.branchListExtraKey; any failure is dropped
     * without a message.
     */
    public final void setupFields() {
        try {
            accountsJson = StringUtils.nullToEmpty(FontLoader.loadStoredValue(this, Constants.accountsPrefKey));
            // Cached values go into the account dropdown and the balance view before
            // setupActivityClick links the dropdown to accountsJson.
            SpinnerHelper.loadCachedValues(sourceAccountSpinner, accountBalanceView, this);
            SpinnerHelper.setupActivityClick(this, accountBalanceView, sourceAccountSpinner, accountsJson, Constants.flags[1]);
            branchListJson = StringUtils.nullToEmpty(FontLoader.getExtraString(this, Constants.branchListExtraKey));
            appendBranches();
        } catch (Exception ignored) {}
    }

    /**
     * Builds the branch list from branchListJson using four field keys per entry, and attaches
     * that same list to the branch dropdown under Constants.selectionTags[3], the tag that
     * onSpinnerItemSelected checks.
     */
    public final void appendBranches() {
        try {
            ArrayList items = ListUtil.buildAccountItemsFromJson(branchListJson, Constants.flags[1], Constants.flags[1], new String[]{Constants.branchFieldKeys[1], Constants.branchFieldKeys[3], Constants.branchFieldKeys[5], StringDecoder.decode(-204070860791489L)});
            // branchItems is assigned before the dropdown is set up, so a selection callback finds
            // the same list the dropdown shows.
            branchItems = items;
            SpinnerHelper.setupListDropdown(branchSpinner, items, new boolean[]{Constants.flags[1], Constants.flags[1]}, Constants.flags[0], Constants.selectionTags[3], this, this);
        } catch (Exception ignored) {}
    }

    public final void validateAndSubmit() {
        try {
            sourceAccount = sourceAccountSpinner.getText().toString().trim();
            branchName = branchSpinner.getText().toString().trim();
            // The checks and the submission run only on the path where
            // FormValidator.areAllFieldsFilled returns false for the two values.
            if (!FormValidator.areAllFieldsFilled(new String[]{branchName, sourceAccount})) {
                // The arrays below are parallel: index 0 describes sourceAccount and index 1
                // describes branchName, and both get the same message, the same two limits from
                // ErrorMessages.limitsTwenty and the same flags.
                String[] fields = {sourceAccount, branchName};
                String[] msgs = {ErrorMessages.stringTable[60], ErrorMessages.stringTable[60]};
                int[] limits = {ErrorMessages.limitsTwenty[0], ErrorMessages.limitsTwenty[0]};
                int[] lengths = {ErrorMessages.limitsTwenty[1], ErrorMessages.limitsTwenty[1]};
                boolean[] numFlags = {Constants.flags[1], Constants.flags[1]};
                boolean[] alphaFlags = {Constants.flags[1], Constants.flags[1]};
                // validateFields is given this activity, and nothing is submitted unless it
                // returns true.
                if (FormValidator.validateFields(fields, msgs, limits, lengths, numFlags, alphaFlags, this)) {
                    // The account number is found in accountsJson by matching the dropdown text
                    // against Constants.accountMatchKey and reading Constants.accountNumberKey.
                    accountNumber = ListUtil.findValueByKey(accountsJson, sourceAccount, Constants.accountMatchKey, Constants.accountNumberKey);
                    ListUtil.findValueByKey(accountsJson, sourceAccount, Constants.accountMatchKey, Constants.accountSecondaryKey);
                    // This screen passes ActionNames.encodedTable123[0] as the action, while
                    // SupplementaryCardRequest passes a different table entry.
                    submitRequest(ActionNames.encodedTable123[0]);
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
     * Builds the request for the given action and sends it in the background; the reply arrives in
     * accept.
     */
    public final void submitRequest(String action) {
        try {
            actionName = action;
            // fetchSync supplies the base parameters for the action, and the next line adds the
            // account number, branch name and branch code under AccountStrings.requestKeys 1, 17
            // and 18.
            requestParams = requestBuilder.fetchSync(this, action);
            requestParams.put(AccountStrings.requestKeys[1], accountNumber); requestParams.put(AccountStrings.requestKeys[17], branchName); requestParams.put(AccountStrings.requestKeys[18], branchCode);
            // Without a usable network, only the network error is shown and no task starts, so
            // accept is not called.
            if (FontLoader.isNetworkUsable(this)) {
                // activity and callback are set before execute so the task works on this screen
                // and delivers its reply to accept; requestTask is kept because accept dismisses
                // its progressDialog.
                requestTask = new ProgressDialog2(1); requestTask.activity = this; requestTask.callback = this;
                // All parameters are sent as a single JSON string built by
                // RequestParams.toJsonString.
                requestTask.execute(RequestParams.toJsonString(requestParams));
            } else FontLoader.showNetworkError(this);
        } catch (Exception e) {
            String[] strings = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    // Handles the server reply to the card request.
    @Override
    public final void accept(String response) {
        try {
            // The progress dialog is dismissed first, so it closes whichever branch below is
            // taken.
            requestTask.progressDialog.dismiss();
            // A null or empty reply goes straight to the server error dialog.
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to ResponseCodes.stringKey1 is treated as a timeout before any
                // parsing.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) { FontLoader.showTimeoutError(this); return; }
                responseParser = new ResponseParser(this, response);
                // When both the primary and the tertiary values are empty, the reply has nothing
                // to show, so the server error dialog appears.
                if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) { FontLoader.showServerErrorDialog(this); return; }
                // A tertiary value matching ResponseCodes.stringKey21 starts an application update
                // with the primary value and skips every later check.
                if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) { FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue()); }
                else {
                    // A non-empty default value with an empty secondary value opens the result
                    // fragment if a preferred value exists, and the server error dialog if not.
                    // Otherwise, a secondary value matching ResponseCodes.stringKey19 opens the
                    // logout dialog, and any other reply shows the primary value as success.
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
            // An exception from any step of reply handling ends with the server error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

}
