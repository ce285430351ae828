/*
 * Runs the card transfer screen: it binds the amount, remarks and two dropdown views, applies
 * fonts and input limits, and fills the source-account and currency dropdowns from cached values
 * and a JSON intent extra. Tapping submit calls validateAndSubmit, which reads the form into the
 * string fields, validates it, looks up transactionRef and calls submitTransaction.
 * submitTransaction fills a request template, runs a NetworkTask with this activity as its
 * callback, and accept later reads the reply into a ConfigLoader and picks the dialog to show.
 * selectedCurrencyCode is set only by onAccountSelected, so it keeps the last picked item's code
 * until another item is picked.
 */
package com.jalretix.postlogin.mb.cards.visacard.direct;

import app.core.AccountDataHelper;
import app.core.AccountItem;
import app.core.ActionListener;
import app.core.ActivityNavigator;
import app.core.AmountInputFilter;
import app.core.AppConstants2;
import app.core.BaseActivity;
import app.core.ConfigLoader;
import app.core.ConfigTables;
import app.core.DialogUtils;
import app.core.DropdownHelper;
import app.core.FieldValidator;
import app.core.FontApplier;
import app.core.FormFieldHelper;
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

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class VisaDirectMain extends BaseActivity implements StringCallback, ActionListener, View.OnClickListener {

    /**
     * Index 0 to 3 hold the source account, currency, amount and remarks labels; each array is
     * filled in onCreate by index, so a changed layout needs matching indexes here.
     */
    public final TextView[] labelViews = new TextView[4];
    public final TextView[] balanceViews = new TextView[2];
    public final TextInputEditText[] inputFields = new TextInputEditText[2];
    public final MaterialAutoCompleteTextView[] dropdownViews = new MaterialAutoCompleteTextView[2];
    public final TextView[] headerTextViews = new TextView[2];
    public final Button[] buttons = new Button[1];
    public Typeface regularTypeface, boldTypeface;
    /**
     * Replaced in onCreate by a stored value and then used both for the account dropdown click
     * setup and for the transactionRef lookup.
     */
    public String cardType = StringDecoder.decode(-205818912480961L);

    // Decoded value that is not kept
    {
        StringDecoder.decode(-205823207448257L);
    }

    /**
     * Starts empty and is replaced in onCreate; onAccountSelected indexes into it, so it must keep
     * the same order as the currency dropdown built from it.
     */
    public ArrayList accountList = new ArrayList();
    public String srcAccount = StringDecoder.decode(-205827502415553L);
    public String transactionRef = StringDecoder.decode(-205831797382849L);
    public String selectedCurrency = StringDecoder.decode(-205836092350145L);
    public String selectedCurrencyCode = StringDecoder.decode(-205840387317441L);
    public String amount = StringDecoder.decode(-205844682284737L);
    public String remarks = StringDecoder.decode(-205848977252033L);
    public ConfigLoader response;
    public JsonObject requestParams;
    public NetworkTask apiRequest;

    // Decoded values that are not kept
    {
        StringDecoder.decode(-205853272219329L);
        StringDecoder.decode(-205857567186625L);
    }

    public final RemoteMessageData requestBuilder = new RemoteMessageData();

    // Decoded value that is not kept
    {
        StringDecoder.decode(-205861862153921L);
    }

    /**
     * Binds views first and then styles and fills them in a second try block, so a failed lookup
     * in the first block leaves nulls that make the second block throw and stop early.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.visadirectmainlay);
        try {
            ImageView backImgv = findViewById(R.id.hdrBack);
            backImgv.setOnClickListener(this);
            headerTextViews[0] = findViewById(R.id.hdrTitle);
            headerTextViews[1] = findViewById(R.id.hdrSubTitle);
            dropdownViews[0] = findViewById(R.id.autoComSrcAccsSpin);
            dropdownViews[1] = findViewById(R.id.autoComCurrencysSpin);
            labelViews[0] = findViewById(R.id.tvSrcAcc);
            labelViews[1] = findViewById(R.id.tvCurrency);
            labelViews[2] = findViewById(R.id.tvAmt);
            labelViews[3] = findViewById(R.id.tvRemarks);
            balanceViews[0] = findViewById(R.id.tvAccBalance);
            balanceViews[1] = findViewById(R.id.tvAvailBal);
            inputFields[0] = findViewById(R.id.edtAmount);
            inputFields[1] = findViewById(R.id.edtRemarks);
            buttons[0] = findViewById(R.id.btnSub);
            buttons[0].setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Three of these loads are not stored; only the regular and bold faces are kept for
            // the views below.
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[1]);
            regularTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[5]);
            boldTypeface = DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.labelKeys[6]);
            String title = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.titleKey));
            headerTextViews[0].setText(title);
            FontApplier.applyTypefaces(headerTextViews, new Typeface[]{regularTypeface, boldTypeface});
            FontApplier.applyTypeface(labelViews, regularTypeface);
            FontApplier.applyToInputs(inputFields, regularTypeface);
            FontApplier.applyTypeface(balanceViews, boldTypeface);
            FontApplier.applyToDropdowns(dropdownViews, regularTypeface);
            labelViews[0].setText(getResources().getString(R.string.creditAccNo));
            dropdownViews[0].setHint(getResources().getString(R.string.selCreditAccNo));
            FormFieldHelper.blockCopyPaste(inputFields);
            FontApplier.applyToButtons(buttons, boldTypeface);
            // The helper gets only the amount field, not the remarks field, along with both
            // dropdowns, the submit button and this activity.
            FormFieldHelper.watchFields(new TextInputEditText[]{inputFields[0]}, dropdownViews, buttons[0], this);
            // The amount field takes numbers with a decimal point.
            inputFields[0].setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            // The integer resources set the largest whole length and the most decimal digits the
            // amount filter allows.
            inputFields[0].setFilters(new InputFilter[]{new AmountInputFilter(getResources().getInteger(R.integer.amtMaxLen), getResources().getInteger(R.integer.amtDecimalMaxLen))});
            // Must run before setupActivityClick, which takes cardType as an argument.
            cardType = ParseUtils.nullToEmpty(DialogUtils.loadStoredValue(this, ResourceKeys.cardTypeKey));
            DropdownHelper.loadCachedValues(dropdownViews[0], balanceViews[1], this);
            DropdownHelper.setupActivityClick(this, balanceViews[0], dropdownViews[0], cardType, ResourceKeys.flags[1]);
            String accountListJson = DialogUtils.getExtraString(this, ResourceKeys.accountListKey);
            // Each item is built from the JSON extra using four field names; a null or malformed
            // extra leads to the shared catch below with the dropdowns partly set up.
            accountList = AccountDataHelper.buildAccountItemsFromJson(accountListJson, ResourceKeys.flags[1], ResourceKeys.flags[1], new String[]{ResourceKeys.accountFieldNames[1], ResourceKeys.accountFieldNames[3], StringDecoder.decode(-205866157121217L), StringDecoder.decode(-205870452088513L)});
            // This activity is passed as both listeners, so picks in the currency dropdown reach
            // onAccountSelected with the item index.
            DropdownHelper.setupListDropdown(dropdownViews[1], accountList, new boolean[]{ResourceKeys.flags[1], ResourceKeys.flags[1]}, ResourceKeys.flags[0], ResourceKeys.listLabels[14], this, this);
        } catch (Exception e) {
            String[] decodedData = DialogUtils.encodedStringArray;
            try {
                String keyValue = AppConstants2.primaryKey;
            } catch (Exception x) {

            }
        }
    }

    /**
     * Copies the currency name and code of the picked item; a bad index or a non-AccountItem entry
     * is caught and leaves the previous values in place.
     */
    @Override
    public final void onAccountSelected(String label, int index) {
        try {
            selectedCurrency = ((AccountItem) accountList.get(index)).currencyName;
            selectedCurrencyCode = ((AccountItem) accountList.get(index)).currencyCode;
        } catch (Exception ignored) {
        }
    }


    /**
     * Reads all four inputs fresh on every tap, so the fields hold whatever was typed at submit
     * time.
     */
    public final void validateAndSubmit() {
        try {

            amount = inputFields[0].getText().toString().trim();
            remarks = inputFields[1].getText().toString().trim();
            srcAccount = dropdownViews[0].getText().toString().trim();
            selectedCurrency = dropdownViews[1].getText().toString().trim();
            // Amount, source account and currency are passed to the helper; when it returns true
            // the method stops before any further checks.
            String[] netError = {amount, srcAccount, selectedCurrency};

            if (FieldValidator.areAllFieldsFilled(netError)) {
                return;
            }

            // Only the account and currency go through length and type checks; both use the same
            // label and the same min and max limits.
            String[] fields = {srcAccount, selectedCurrency};

            String[] labels = {ConfigTables.stringTable[60], ConfigTables.stringTable[60]};
            int[] minLength = {ConfigTables.limitsTwenty[0], ConfigTables.limitsTwenty[0]};
            int[] maxLength = {ConfigTables.limitsTwenty[1], ConfigTables.limitsTwenty[1]};
            boolean[] isNumeric = {ResourceKeys.flags[1], ResourceKeys.flags[1]};
            boolean[] isMandatory = {ResourceKeys.flags[1], ResourceKeys.flags[1]};
            // validateFields receives this activity, and a false result stops the submission with
            // nothing sent.
            if (!FieldValidator.validateFields(fields, labels, minLength, maxLength, isNumeric, isMandatory, this)) {
                return;
            }

            // Looks up the reference for the chosen account within the card data held in cardType;
            // the amount and remarks are not checked beyond the earlier helper call.
            transactionRef = AccountDataHelper.findValueByKey(cardType, srcAccount, ResourceKeys.fieldNameA, ResourceKeys.fieldNameB);

            submitTransaction(StringTables.encodedTable125[0]);

        } catch (Exception e) {
            String[] decodedData = DialogUtils.encodedStringArray;
            try {
                String keyValue = AppConstants2.primaryKey;
            } catch (Exception x) {

            }
        }
    }


    /**
     * An exception from the template fetch or any put is caught here and the method returns
     * without sending a request.
     */
    public final void submitTransaction(String template) {
        try {
            requestParams = requestBuilder.fetchSync(this, template);

            // Adds the reference, amount, remarks, currency name and currency code to the
            // template; the currency name comes from the dropdown text, the code from
            // onAccountSelected.
            requestParams.put(StringTables2.decodedTable40[2], transactionRef);
            requestParams.put(StringTables2.decodedTable40[35], amount);
            requestParams.put(StringTables2.decodedTable40[36], remarks);
            requestParams.put(StringTables2.decodedTable43[3], selectedCurrency);
            requestParams.put(StringTables2.decodedTable40[23], selectedCurrencyCode);
            if (DialogUtils.isNetworkUsable(this)) {
                // apiRequest is stored before execute because accept dismisses its progress dialog
                // when the reply arrives.
                apiRequest = new NetworkTask(1);
                apiRequest.activity = this;
                apiRequest.callback = this;
                apiRequest.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(this);
            }

        } catch (Exception ignored) {
        }
    }

    /**
     * Checks the reply in a fixed order and stops at the first match: empty reply, network marker,
     * missing primary and tertiary values, update marker, the default/secondary branch, empty
     * preferred value, then the stringKey4 case. For example, a reply whose tertiary value equals
     * stringKey21 opens the update flow with the primary value and nothing after that is checked.
     */
    @Override
    public final void accept(String response) {
        try {
            apiRequest.progressDialog.dismiss();
            if (ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A reply equal to this marker is treated as a network failure, not parsed.
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showNetworkError(this);
                return;
            }
            this.response = new ConfigLoader(this, response);
            // Only a reply with both values empty is rejected here; one of them is enough to
            // continue.
            if (
                    (ParseUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0) && (ParseUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0)) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }

            if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(this, this.response.getPrimaryValue());
                return;
            }
            // A reply with an empty default value or any secondary value ends here: stringKey19 in
            // the secondary value shows the logout dialog, anything else shows the primary value
            // in a success dialog.
            if (this.response.getDefaultValue().length() == 0 || this.response.getSecondaryValue().length() != 0) {

                if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    DialogUtils.showLogoutDialog(this, this.response.getPrimaryValue());
                    return;
                }

                DialogUtils.showSuccessDialog(this, this.response.getPrimaryValue());

                return;
            }
            if (this.response.getPreferredValue().length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // For this default value, a non-empty result data entry ends the method with no
            // dialog, and an empty one shows the empty-data message.
            if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                try {
                    if (!ParseUtils.nullToEmpty(this.response.findValue(ResourceKeys.resultDataKey)).isEmpty()) {
                        return;
                    }
                    DialogUtils.showTypefaceText(this, getResources().getString(R.string.dataEmptyErr));
                } catch (Exception e) {
                    DialogUtils.showServerErrorDialog(this);
                }
                return;
            }
            // Reached only when the default value is non-empty, the secondary value is empty, the
            // preferred value is non-empty and the default value is not stringKey4.
            DialogUtils.showSuccessDialog(this, this.response.getPreferredValue());
        } catch (Exception e) {
            // Any exception, including one from dismissing the dialog when no request was made,
            // falls back to the server error dialog.
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Goes to the card menu screen instead of the default back action; super is not called.
     */
    @Override
    public final void onBackPressed() {
        try {
            ActivityNavigator.startVisaCardMenus(this);

        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // Tracks the session on every click before dispatching, including taps on the back
            // image.
            SessionGuard.track(this);
            if (v.getId() == R.id.hdrBack) {
                ActivityNavigator.startVisaCardMenus(this);

            } else if (v.getId() == R.id.btnSub) {
                validateAndSubmit();
            }
        } catch (Exception ignored) {
        }
    }
}
