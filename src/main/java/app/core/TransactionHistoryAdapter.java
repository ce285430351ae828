/*
 * Shows a list of transaction records in a RecyclerView and opens details for a tapped row. The
 * constructor parses a JSON array string into items; each bind parses that row's entry again and
 * copies its fields into shared instance fields before writing them to a TransactionViewHolder2. A
 * row tap reads the row's reference, fetchTransactions builds a request map with it and starts a
 * NetworkTask, and the reply arrives in accept, which dismisses that task's progress dialog and
 * picks an error, update, logout, message or details-screen outcome. Exceptions are caught in
 * every method; accept alone reports them, as a server error dialog.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

public final class TransactionHistoryAdapter extends RecyclerAdapter implements ResponseListener {
    /**
     * Last holder created or bound; onCreateViewHolder returns it even when creating a new one
     * failed.
     */
    public TransactionViewHolder2 currentHolder;

    /**
     * Static, so it holds the last task started by any instance until accept runs. accept
     * dismisses this task's progress dialog and clears the field.
     */
    public static NetworkTask currentDialog;

    public Activity activity;

    public JsonObject currentItem;
    public String currency;
    public String amount;
    public String dateTime;

    public String statusText;
    public String description;
    public String serviceType;
    public String serviceName;
    public String statusLabel;
    public String drCrType;

    public Typeface boldTypeface;

    /**
     * Parsed form of the last server reply, read by accept.
     */
    public ConfigLoader transaction;

    /**
     * Filter passed to the last fetchTransactions call, forwarded to the details screen.
     */
    public String lastInput;

    public Typeface regularTypeface;

    public LayoutInflater layoutInflater;

    public BracketedList items;
    public final RemoteMessageData cache;
    public final JsonParser converter;

    /**
     * Request built by the last fetchTransactions call.
     */
    public JsonObject transactionMap;

    /**
     * Reference of the last clicked row, sent with the next request.
     */
    public String reference;

    /**
     * trxStr must be a JSON array; serviceCode replaces the serviceType value set just above.
     */
    public TransactionHistoryAdapter(Activity activityInstance, String trxStr, String serviceCode) {
        super();
        this.amount = StringDecoder.decode(-6747178311361L);
        this.currency = StringDecoder.decode(-6751473278657L);
        this.dateTime = StringDecoder.decode(-6755768245953L);
        this.description = StringDecoder.decode(-6760063213249L);
        StringDecoder.decode(-6764358180545L);
        this.reference = StringDecoder.decode(-6768653147841L);
        StringDecoder.decode(-6772948115137L);
        this.statusText = StringDecoder.decode(-6777243082433L);
        StringDecoder.decode(-6781538049729L);
        StringDecoder.decode(-6785833017025L);
        this.serviceType = StringDecoder.decode(-6790127984321L);
        this.serviceName = StringDecoder.decode(-6794422951617L);
        this.statusLabel = StringDecoder.decode(-6798717918913L);
        this.drCrType = StringDecoder.decode(-6803012886209L);
        this.converter = new JsonParser(5, (byte) 0);
        this.items = new BracketedList();
        this.currentItem = new JsonObject();
        new JsonObject();
        this.cache = new RemoteMessageData();
        this.lastInput = StringDecoder.decode(-6807307853505L);
        // The activity and inflater are set before parsing, so a parse failure still leaves them
        // usable and keeps the list created above.
        try {
            this.activity = activityInstance;
            this.layoutInflater = LayoutInflater.from(activityInstance);
            this.serviceType = serviceCode;
            this.items = (BracketedList)this.converter.parse(trxStr);
        }
        catch(Exception e) {
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
    }

    /**
     * Saves filterStr for accept, builds the request from cache.fetchSync, adds the current
     * reference under the key that accept and onRowClicked also use, and sends it as a JSON
     * string. Without a usable network an error is shown and no task starts.
     */
    public final void fetchTransactions(String filterStr) {
        Activity currentActivity = this.activity;
        try {
            this.lastInput = filterStr;
            this.transactionMap = this.cache.fetchSync(currentActivity, filterStr);
            this.transactionMap.put(StringTables2.decodedTable43[0x14], this.reference);
            if(FontLoader.isNetworkUsable(currentActivity)) {
                NetworkTask networkTask = new NetworkTask(1);
                // Stored before execute so that accept can find and dismiss this task's progress
                // dialog.
                TransactionHistoryAdapter.currentDialog = networkTask;
                networkTask.activity = currentActivity;
                networkTask.callback = this;
                networkTask.execute(JsonObject.toJsonString(this.transactionMap));
            }
            else {
                FontLoader.showNetworkError(currentActivity);
            }
        }
        catch(Exception e) {
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
    }

    /**
     * Checks run in order: a null or empty reply, a reply equal to stringKey1 (timeout error), and
     * a reply with neither a primary nor a tertiary value all show errors. A tertiary value equal
     * to stringKey21 launches an update with the primary value. If the default value is empty or a
     * secondary value exists, the primary value is shown as a logout dialog when the secondary
     * equals stringKey19, else as a success dialog. Otherwise the preferred value must be
     * non-empty: default values stringKey4 and stringKey12 open the details screen, and any other
     * shows the preferred value.
     */
    @Override
    public final void accept(String responseStr) {
        Activity currentActivity = this.activity;
        try {
            NetworkTask dialogTask = TransactionHistoryAdapter.currentDialog;
            TransactionHistoryAdapter.currentDialog = null;
            // If no task is pending, this dereference throws and the catch below shows a server
            // error.
            dialogTask.progressDialog.dismiss();
            if(StringUtils.nullToEmpty(responseStr).isEmpty() || StringUtils.nullToEmpty(responseStr).length() == 0) {
                FontLoader.showServerErrorDialog(currentActivity);
            }
            else if(responseStr.equalsIgnoreCase(StringKeys.stringKey1)) {
                FontLoader.showTimeoutError(currentActivity);
            }
            else {
                this.transaction = new ConfigLoader(currentActivity, responseStr);
                if(StringUtils.nullToEmpty(this.transaction.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.transaction.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(currentActivity);
                }
                else if(this.transaction.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                    FontLoader.launchApplicationUpdate(currentActivity, this.transaction.getPrimaryValue());
                }
                else if(this.transaction.getDefaultValue().length() == 0 || this.transaction.getSecondaryValue().length() != 0) {
                    if(this.transaction.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                        FontLoader.showLogoutDialog(currentActivity, this.transaction.getPrimaryValue());
                    }
                    else {
                        FontLoader.showSuccessDialog(currentActivity, this.transaction.getPrimaryValue());
                    }
                }
                else if(this.transaction.getPreferredValue().length() != 0) {
                    if(this.transaction.getDefaultValue().equals(StringKeys.stringKey4)) {
                        ConfigLoader debitTransaction = this.transaction;
                        String[] keys = ResourceKeys.fieldKeys;
                        // The details screen gets the preferred value, the value under
                        // fieldKeys[10], the reply's value under the reference key and the saved
                        // filter; flags[1] is passed here and flags[0] for stringKey12.
                        if(debitTransaction.hasValue(keys[2])) {
                            ActivityNavigator.startTransactionHistoryDetails(this.transaction.getPreferredValue(), this.transaction.findValue(keys[10]), this.transaction.findValue(StringTables2.decodedTable43[0x14]), this.lastInput, ResourceKeys.flags[1], currentActivity);
                        }
                        else {
                            // A reply without a value for fieldKeys[2] counts as empty data.
                            FontLoader.showResultDialog(currentActivity, currentActivity.getResources().getString(R.string.dataEmptyErr), FontLoader.encodedString07);
                        }
                    }
                    else if(this.transaction.getDefaultValue().equals(StringKeys.stringKey12)) {
                        ConfigLoader creditTransaction = this.transaction;
                        String[] creditKeys = ResourceKeys.fieldKeys;
                        if(creditTransaction.hasValue(creditKeys[2])) {
                            ActivityNavigator.startTransactionHistoryDetails(this.transaction.getPreferredValue(), this.transaction.findValue(creditKeys[10]), this.transaction.findValue(StringTables2.decodedTable43[0x14]), this.lastInput, ResourceKeys.flags[0], currentActivity);
                        }
                        else {
                            FontLoader.showResultDialog(currentActivity, currentActivity.getResources().getString(R.string.dataEmptyErr), FontLoader.encodedString07);
                        }
                    }
                    else {
                        FontLoader.showSuccessDialog(currentActivity, this.transaction.getPreferredValue());
                    }
                }
                else {
                    FontLoader.showServerErrorDialog(currentActivity);
                }
            }
        }
        catch(Exception e) {
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
            // Any exception during handling ends in the server error dialog.
            FontLoader.showServerErrorDialog(currentActivity);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    /**
     * Ids equal positions, so they change when rows move.
     */
    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * Parses the row's stored entry each time and overwrites the shared per-row fields, so they
     * always describe the row bound last.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        try {
            this.currentHolder = (TransactionViewHolder2)holder;
            this.currentItem = (JsonObject)this.converter.parse(StringUtils.nullToEmpty(StringUtils.toTrimmedString(this.items.get(position))));
            this.currency = StringUtils.nullToEmpty(StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[2])));
            this.amount = StringUtils.nullToEmpty(StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[3])));
            this.dateTime = StringUtils.nullToEmpty(StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[4])));
            this.statusText = StringUtils.nullToEmpty(StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[5])));
            this.description = StringUtils.nullToEmpty(StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[10])));
            this.serviceType = StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[6]));
            this.serviceName = StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.accountKeys[7]));
            this.drCrType = StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.detailKeys[9]));
            this.statusLabel = StringUtils.toTrimmedString(this.currentItem.get(ResourceKeys.detailKeys[10]));
            // A row without a currency uses the currValue string resource.
            if(this.currency.isEmpty()) {
                this.currency = this.activity.getResources().getString(R.string.currValue);
            }
            // The status line is hidden when empty or equal to either of the first two errorCodes,
            // and shown otherwise.
            if(!this.statusText.isEmpty()) {
                String statusStr = this.statusText;
                String[] values = ResourceKeys.errorCodes;
                if(statusStr.equalsIgnoreCase(values[0]) || this.statusText.equalsIgnoreCase(values[1])) {
                    this.currentHolder.monthView.setVisibility(View.GONE);
                }
                else {
                    this.currentHolder.monthView.setVisibility(View.VISIBLE);
                }
            }
            else {
                this.currentHolder.monthView.setVisibility(View.GONE);
            }
            this.currentHolder.monthView.setText(this.statusText);
            this.currentHolder.serviceNameView.setText(StringUtils.nullToEmpty(this.serviceName));
            this.currentHolder.descriptionView.setText(StringUtils.nullToEmpty(this.description));
            // Currency and amount are joined with a decoded separator string.
            this.currentHolder.amountView.setText(this.currency + StringDecoder.decode(-6811602820801L) + this.amount);
            this.currentHolder.dateTimeView.setText(StringUtils.nullToEmpty(this.dateTime));
            this.currentHolder.statusView.setText(this.statusLabel);
            if(this.serviceType.equalsIgnoreCase(StringConstants.encodedStrings12[0]) || this.serviceType.equalsIgnoreCase(StringConstants.encodedStrings12[1])) {
                this.currentHolder.viewLink.setVisibility(View.GONE);
            }
            else {
                this.currentHolder.viewLink.setVisibility(View.GONE);
            }
            // Only a drCrType equal to statusValues[1] gets the crClr colour; every other value
            // gets redClr.
            if(this.drCrType.equalsIgnoreCase(ResourceKeys.statusValues[1])) {
                this.currentHolder.statusView.setTextColor(this.activity.getColor(R.color.crClr));
            }
            else {
                this.currentHolder.statusView.setTextColor(this.activity.getColor(R.color.redClr));
            }
            // Row views carry the position as their id, which TransactionViewHolder2.onClick
            // passes to onRowClicked.
            this.currentHolder.viewLink.setId(position);
            this.currentHolder.detailsLayout.setId(position);
            this.currentHolder.detailsLayout.setOnClickListener(new ClickListener3(4, this));
        }
        catch(Exception e) {
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
    }

    /**
     * Inflates one row without attaching it to parent; the RecyclerView attaches it later.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        try {
            View view = this.layoutInflater.inflate(R.layout.commontrxhisrowlay, parent, false);
            this.currentHolder = new TransactionViewHolder2(this, view);
        }
        catch(Exception e) {
            try {
                String tag = AppLog.tag;
            }
            catch(Exception ignored) {
            }
        }
        return this.currentHolder;
    }

    /**
     * Reads the reference from the row's entry and requests details only when
     * FontLoader.isClockTampered returns false, using a fixed filter from encodedTable030. Errors
     * are ignored silently.
     */
    public final void onRowClicked(int position) {
        try {
            this.reference = StringUtils.toTrimmedString(((JsonObject)this.converter.parse(StringUtils.toTrimmedString(this.items.get(position)))).get(StringTables2.decodedTable43[0x14]));
            if(!FontLoader.isClockTampered()) {
                this.fetchTransactions(StringTables.encodedTable030[2]);
            }
        }
        catch(Exception e) {
        }
    }
}
