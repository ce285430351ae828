/*
 * Lists saved beneficiaries for a transfer screen and sends a follow-up request for the chosen
 * action. The constructor parses the JSON contact array into `list` and sorts it. Each bound row
 * re-parses its entry and picks which contact detail to show from `beneficiaryType`. `sendRequest`
 * builds a request map from `formParams` and posts it through a static `NetworkTask` whose
 * callback is this adapter. The reply comes back to `accept`, which either opens a biller payment
 * or bundle screen or shows a dialog.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class BeneficiaryAdapter2 extends BaseRecyclerAdapter implements StringCallback
{
    public Activity activity;

    /**
     * Shared parser: it reads the whole contact array in the constructor and then each row again
     * in `onBindViewHolder`.
     */
    public final JsonParser keyCache;
    /**
     * Stays null if parsing in the constructor throws, and `getItemCount` then reports zero rows.
     */
    public BracketedList list;

    /**
     * Per-row scratch values overwritten on every bind, so after a bind they hold the last bound
     * row's data.
     */
    public String accountName, fallbackName, amount, amountRaw;
    public JsonObject currentRow;

    public String mobileNumber, bankCode, displayValue, beneficiaryType, emailAddress, accountNumber;

    /**
     * Static, so it is shared by every adapter instance; `accept` dismisses this task's progress
     * dialog, so it must be the task started by the most recent `sendRequest`.
     */
    public static NetworkTask activeTask;
    public TransferViewHolder lastHolder;
    public Typeface titleTypeface, bodyTypeface;
    /**
     * Last server reply, kept from `accept`; its getters choose which dialog or screen follows.
     */
    public ConfigLoader parsedResponse;

    /**
     * Filled from the reply in `accept`; the ids and values lists go to the biller payment flow,
     * the types list to the airtime/data flow.
     */
    public BracketedList bundleTypes;
    public BracketedList bundleIds;
    public BracketedList bundleValues;

    public final RemoteMessageData requestBuilder;

    public JsonObject requestMap;
    /**
     * Caller-supplied form data; it must be set before `sendRequest` for the two actions that copy
     * fields from it, and `accept` serializes it when launching the next screen.
     */
    public JsonObject formParams;

    /**
     * Recorded by `sendRequest` and read back in `accept` to choose between the biller and bundle
     * branches, so it must be set before the reply arrives.
     */
    public String action;
    public String actionValue;

    // Constructor
    public BeneficiaryAdapter2(Activity activity, String contactJson, String beneficiaryType)
    {
        this.keyCache = new JsonParser(5, (byte) 0);
        this.accountName = EncodedStrings.decode(-17179653873345L);
        this.fallbackName = EncodedStrings.decode(-17183948840641L);
        this.amountRaw = EncodedStrings.decode(-17188243807937L);
        this.amount = EncodedStrings.decode(-17192538775233L);
        // decoded value is not kept
        EncodedStrings.decode(-17196833742529L);
        this.mobileNumber = EncodedStrings.decode(-17201128709825L);
        this.emailAddress = EncodedStrings.decode(-17205423677121L);
        this.accountNumber = EncodedStrings.decode(-17209718644417L);
        this.displayValue = EncodedStrings.decode(-17214013611713L);
        this.bankCode = EncodedStrings.decode(-17218308579009L);
        // decoded values are not kept
        EncodedStrings.decode(-17222603546305L);
        EncodedStrings.decode(-17226898513601L);

        this.action = EncodedStrings.decode(-17235488448193L);
        this.actionValue = EncodedStrings.decode(-17239783415489L);

        // This decoded default is replaced by the constructor argument inside the try block.
        this.beneficiaryType = EncodedStrings.decode(-17231193480897L);
        this.bundleTypes = new BracketedList();

        this.bundleIds = new BracketedList();
        this.bundleValues = new BracketedList();

        this.requestBuilder = new RemoteMessageData();

        try
        {
            this.activity = activity;
            this.beneficiaryType = beneficiaryType;

            // Each element is later converted to a trimmed string and re-parsed per row, so
            // elements are expected to be JSON objects.
            this.list = (BracketedList) keyCache.parse(contactJson);
            // If sorting throws, `list` keeps the unsorted parse result, because the assignment
            // above has already happened.
            this.list = AccountDataHelper.sortAscending(this.list, StringTables2.fieldNames[12]);
        }
        catch (final Exception e)
        {
            String[] errorKeys = DialogUtils.encodedStringArray;
            try
            {
                String appKey = AppConstants2.primaryKey;
            }
            catch (final Exception ex)
            {

            }
        }
    }

    /**
     * Fields are updated before the send, so the reply handled in `accept` sees this call's
     * action.
     */
    public void sendRequest(String action, String actionValue)
    {
        final Activity activity = this.activity;
        try
        {
            this.action = action;
            this.actionValue = actionValue;

            // Starts from a base map built for the action; the action value is then added under a
            // fixed key.
            requestMap = requestBuilder.fetchSync(activity, action);

            requestMap.put(StringTables2.decodedTable53[1], this.actionValue);
            // For this action, two request keys both receive the same form field, `fieldNames[7]`.
            if (this.action.equalsIgnoreCase(ActionNames.encodedTable113[1]))
            {
                requestMap.put(StringTables2.decodedTable42[5], StringUtils.toTrimmedString(formParams.get(StringTables2.decodedTable42[5])));
                requestMap.put(StringTables2.fieldNames[4], StringUtils.toTrimmedString(formParams.get(StringTables2.fieldNames[7])));
                requestMap.put(StringTables2.fieldNames[2], StringUtils.toTrimmedString(formParams.get(StringTables2.fieldNames[7])));
            }
            else if (action.equalsIgnoreCase(ActionNames.encodedTable137[5]))
            {
                // Biller branch: copies a form field, writes the `fieldNames[7]` value under a key
                // built by concatenation, and sets a constant value.
                requestMap.put(StringTables2.decodedTable48[1], StringUtils.toTrimmedString(formParams.get(StringTables2.decodedTable48[1])));
                requestMap.put(StringTables2.decodedTable48[2] + EncodedStrings.decode(-17248373350081L), StringUtils.toTrimmedString(formParams.get(StringTables2.fieldNames[7])));
                requestMap.put(StringTables2.decodedTable53[4], StringTables2.decodedTable80[1]);
            }

            // When the network is unusable, only an error dialog appears and no task is created,
            // so `activeTask` keeps any earlier task.
            if (DialogUtils.isNetworkUsable(activity))
            {
                // Activity and callback are assigned before `send`, so the reply is routed to this
                // adapter's `accept`.
                activeTask = new NetworkTask(1);
                activeTask.activity = activity;
                activeTask.callback = this;

                final String jsonBody = JsonObject.toJsonString(requestMap);
                activeTask.send(jsonBody);
            }
            else
            {
                DialogUtils.showNetworkError(activity);
            }
        }
        catch (final Exception e)
        {
            String[] errorKeys = DialogUtils.encodedStringArray;
            try
            {
                String appKey = AppConstants2.primaryKey;
            }
            catch (final Exception ex)
            {

            }
        }
    }

    /**
     * Handles the reply in order: empty, timeout, missing fields, update required, success branch,
     * logout, then a generic dialog. Each handled case returns early.
     */
    @Override
    public void accept(final String rawResponse) // network callback
    {
        final Activity activity = this.activity;
        try
        {
            // Runs first so the progress dialog closes on every outcome, including errors.
            activeTask.progressDialog.dismiss();

            if (StringUtils.nullToEmpty(rawResponse).isEmpty() || StringUtils.nullToEmpty(rawResponse).length() == 0)
            {
                DialogUtils.showServerErrorDialog(activity);
                return;
            }

            // A reply equal to a fixed key is treated as a timeout rather than parsed.
            if (rawResponse.equalsIgnoreCase(StringKeys.stringKey1))
            {
                DialogUtils.showTimeoutError(activity);
                return;
            }

            parsedResponse = new ConfigLoader(activity, rawResponse);

            // Only when both values are empty is the reply rejected. If either one is present,
            // parsing continues.
            if (StringUtils.nullToEmpty(parsedResponse.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(parsedResponse.getTertiaryValue()).length() == 0)
            {
                DialogUtils.showServerErrorDialog(activity);
                return;
            }

            // A matching tertiary value means an app update is required; the primary value is
            // passed to the update launcher.
            if (parsedResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
            {
                DialogUtils.launchApplicationUpdate(activity, parsedResponse.getPrimaryValue());
                return;
            }

            // Success path: the default value is set and the secondary value is empty. It also
            // needs a non-empty preferred value, or it falls through to the server error below.
            if (!(parsedResponse.getDefaultValue().length() == 0) && parsedResponse.getSecondaryValue().length() == 0)
            {
                    if (parsedResponse.getPreferredValue().length() != 0)
                    {
                        // Only this default value leads to a next screen; any other non-empty
                        // default shows the preferred value as a success message.
                        if (parsedResponse.getDefaultValue().equals(StringKeys.stringKey4))
                        {
                            this.bundleIds = parsedResponse.getItems(ResourceKeys.bundleIdsKey);
                            this.bundleValues = parsedResponse.getItems(ResourceKeys.bundleValuesKey);

                            // The biller action, as set by `sendRequest`, goes to payment; every
                            // other action is handled as a bundle purchase.
                            if (action.equalsIgnoreCase(ActionNames.encodedTable137[5]))
                            {
                                // Both lists must be non-empty, or the biller details error string
                                // is shown instead.
                                if (DialogUtils.isNonEmpty(this.bundleIds) && DialogUtils.isNonEmpty(this.bundleValues))
                                {
                                    // values built and discarded
                                    EncodedStrings.decode(-4187377802945L);
                                    EncodedStrings.decode(-4191672770241L);
                                    EncodedStrings.decode(-4195967737537L);
                                    new BracketedList();
                                    new BracketedList();
                                    EncodedStrings.decode(-4200262704833L);
                                    new JsonObject();
                                    new RemoteMessageData();
                                    EncodedStrings.decode(-4204557672129L);
                                    EncodedStrings.decode(-4208852639425L);
                                    EncodedStrings.decode(-4213147606721L);

                                    // The biller name is read from the activity's extras under a
                                    // fixed key.
                                    String billerName = DialogUtils.getExtraString(this.activity, ResourceKeys.billerNameKey);
                                    String formJson = JsonObject.toJsonString(this.formParams);

                                    BillerPaymentHandler.launchBillerPayment(billerName, this.bundleIds, this.bundleValues, formJson, activity);
                                }
                                else
                                {
                                    DialogUtils.showTypefaceText(activity, this.activity.getResources().getString(R.string.billerDetailsErr));
                                }
                            }
                            else
                            {
                                // For non-biller actions, the bundle types must be present; the
                                // list is formatted to a string before navigation.
                                this.bundleTypes = parsedResponse.getItems(ResourceKeys.bundleTypesKey);

                                if (!DialogUtils.isNonEmpty(this.bundleTypes))
                                {
                                    DialogUtils.showTypefaceText(activity, this.activity.getResources().getString(R.string.bundleTypesErr));
                                }
                                else
                                {
                                    String formJson = JsonObject.toJsonString(this.formParams);
                                    String formattedTypes = BracketedList.formatList(this.bundleTypes);
                                    String productItemName = parsedResponse.findValue(ResourceKeys.productItemNameKey);

                                    ActivityNavigator.startBuyAirtimeDataDirectBeneficiary(formJson, formattedTypes, productItemName, activity);
                                }
                            }
                        }
                        else
                        {
                            DialogUtils.showSuccessDialog(activity,parsedResponse.getPreferredValue());
                        }
                            return;
                    }
                // Reached when the success conditions hold but the preferred value is empty.
                DialogUtils.showServerErrorDialog(activity);
                return;
            }

            // A matching secondary value shows the logout dialog with the primary message.
            if (parsedResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
            {
                DialogUtils.showLogoutDialog(activity,parsedResponse.getPrimaryValue());
                return;
            }

            // Any other reply shows its primary value as a message.
            DialogUtils.showSuccessDialog(activity,parsedResponse.getPrimaryValue());
            return;
        }
        catch (final Exception e)
        {
            String[] errorKeys = DialogUtils.encodedStringArray;
            try
            {
                String appKey = AppConstants2.primaryKey;
            }
            catch (final Exception ex)
            {

            }
        }

        // Reached only when the try block throws, because every non-throwing path above returns
        // first.
        DialogUtils.showServerErrorDialog(activity);
    }
    // Adapter methods
    @Override
    public ItemViewHolder3  onCreateViewHolder(ViewGroup parent)
    {
        // The layout is inflated with a null parent, so it is not attached here.
        final TransferViewHolder viewHolder;
        try
        {
            final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.transferbenlistrowlay, null);
            viewHolder = new TransferViewHolder(this, view);
            lastHolder = viewHolder;
            return viewHolder;
        }
        catch (final Exception e)
        {
            String[] errorKeys = DialogUtils.encodedStringArray;
            try
            {
                String appKey = AppConstants2.primaryKey;
            }
            catch (final Exception ex)
            {

            }
        }
        // Reached only if inflation or construction throws; it returns the previously created
        // holder, or null when none exists yet.
        return lastHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3  holder, int position)
    {
        // The holder is assumed to be the type made by `onCreateViewHolder`; any other type throws
        // and the row stays unbound.
        final TransferViewHolder viewHolder = (TransferViewHolder) holder;
        final String beneficiaryType = this.beneficiaryType;

        try
        {
            // Re-parses the row from its trimmed string form; an unparsable entry throws, and the
            // whole row is left unbound.
            currentRow = (JsonObject) keyCache.parse(StringUtils.toTrimmedString(list.get(position)));
            accountName = StringUtils.toTrimmedString(currentRow.get(StringTables2.fieldNames[10]));
            fallbackName = StringUtils.toTrimmedString(currentRow.get(StringTables2.fieldNames[9]));
            amount = StringUtils.toTrimmedString(currentRow.get(StringTables2.fieldNames[8]));
            amountRaw = StringUtils.toTrimmedString(currentRow.get(StringTables2.fieldNames[7]));
            emailAddress = StringUtils.toTrimmedString(currentRow.get(StringTables2.fieldNames[15]));
            mobileNumber = StringUtils.toTrimmedString(currentRow.get(StringTables2.fieldNames[17]));
            accountNumber = StringUtils.toTrimmedString(currentRow.get(StringTables2.beneficiaryFields[16]));
            bankCode = StringUtils.toTrimmedString(currentRow.get(StringTables2.billerFields[0]));
            displayValue = EncodedStrings.decode(-17244078382785L);

            // Example: if the amount is empty and the raw field holds "250", the account text
            // shows "250".
            amount = amount.isEmpty() ? amountRaw : amount;

            // ✅ Decide displayValue by beneficiaryType
            if (beneficiaryType.equalsIgnoreCase(StringTables2.encodedTable64[0]) ||
                    beneficiaryType.equalsIgnoreCase(StringTables2.encodedTable64[5]) ||
                    beneficiaryType.equalsIgnoreCase(StringTables2.encodedTable64[8]))
            {
                // The three ifs are independent, so a type matching a later table entry overrides
                // an earlier choice. A type matching none keeps the decoded default.
                displayValue = mobileNumber.isEmpty()
                        ? (emailAddress.isEmpty() ? accountNumber : emailAddress)
                        : mobileNumber;
            }

            // Example: if the email is empty and the mobile number is "555", this type shows
            // "555". It falls back to the account number only when both are empty.
            if (beneficiaryType.equalsIgnoreCase(StringTables2.encodedTable64[1]))
            {
                displayValue = emailAddress.isEmpty()
                        ? (mobileNumber.isEmpty() ? accountNumber : mobileNumber)
                        : emailAddress;
            }
            if (beneficiaryType.equalsIgnoreCase(StringTables2.encodedTable64[2]))
            {
                displayValue = accountNumber.isEmpty()
                        ? (emailAddress.isEmpty() ? mobileNumber : emailAddress)
                        : accountNumber;
            }
            // For this type only the bank code is shown, with no fallback.
            if (beneficiaryType.equalsIgnoreCase(StringTables2.encodedTable64[11]))
            {
                displayValue = bankCode;
            }

            // The fallback name is used only when the primary name is empty; the prefix below is
            // taken from the result.
            accountName = accountName.isEmpty() ? fallbackName : accountName;

            // The helper's result is wrapped so a null prefix becomes an empty label.
            final String prefix = StringUtils.nullToEmpty(DialogUtils.getFirstChars(accountName));

            final View detailsView = viewHolder.detailsRow;
            final TextView descriptionView = viewHolder.description;

            // bind
            viewHolder.benNamePrefix.setText(prefix);
            viewHolder.benName.setText(accountName);
            viewHolder.benAccount.setText(StringUtils.nullToEmpty(amount));
            descriptionView.setText(StringUtils.nullToEmpty(displayValue));

            // Hides the description line instead of showing an empty row.
            if (StringUtils.nullToEmpty(displayValue).isEmpty())
            {
                descriptionView.setVisibility(View.GONE);
            }
            else
            {
                descriptionView.setVisibility(View.VISIBLE);
            }

            // The row position replaces any layout id on this view.
            detailsView.setId(position);
            // A new listener is made on every bind; each one holds a reference to this adapter.
            detailsView.setOnClickListener(new NumpadClickListener(14, this));
        }
        catch (final Exception e)
        {
            String[] errorKeys = DialogUtils.encodedStringArray;
            try
            {
                String appKey = AppConstants2.primaryKey;
            }
            catch (final Exception ex)
            {

            }
        }
    }

    /**
     * Returns the position itself, so each row reports its own view type.
     */
    @Override
    public int getItemViewType(int position)
    {
        return position;
    }

    @Override
    public int getItemCount()
    {
        // A null list counts as zero rows, for example after the constructor failed to parse.
        return list == null ? 0 : list.size();
    }
}
