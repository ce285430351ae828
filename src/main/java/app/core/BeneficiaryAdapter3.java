/*
 * Shows a list of saved beneficiaries, parsed from a JSON string and sorted ascending by one key,
 * and turns taps on each row's four controls into direct-pay, edit, delete or PIN-confirmed flows,
 * chosen by actionType. Rows are parsed again from items on every bind and every click.
 * handleItemClick leaves selectedItem, serviceCode, amount and providerName in fields that later
 * steps read. Some actions first call submitRequest, which records currentAction and runs a
 * NetworkTask with this adapter as its callback. accept then reads the reply through ConfigLoader
 * and, based on currentAction, opens the matching screen. onPinRequest stores the PIN in reference
 * before it sends a request, because submitRequest copies reference into every request.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

/**
 * Most state lives in public fields that each bind, click or reply overwrites, so a field holds
 * only the values from the latest such call.
 */
public final class BeneficiaryAdapter3 extends BaseRecyclerAdapter implements StringCallback, DialogCallback {

    /**
     * Holds the row most recently inflated by onCreateViewHolder.
     */
    public View listRowView = null;
    /**
     * Each element is turned into trimmed text and parsed into a JsonObject when it is needed. The
     * list starts empty, so getItemCount gives 0 if the constructor cannot parse its input.
     */
    public BracketedList items = new BracketedList();
    /**
     * One parser serves the whole list in the constructor and each single row in onBindViewHolder
     * and handleItemClick.
     */
    public final JsonParser mapper;
    /**
     * Holder that onCreateViewHolder returns; if inflation throws, the previous holder is
     * returned, or null on the first call.
     */
    public BenViewHolder holder;
    public final Activity activity;
    public String providerName = StringDecoder.decode(-15852508978881L);
    /**
     * Shown in place of an entry's provider name when that name is empty.
     */
    public final String defaultName = StringDecoder.decode(-15856803946177L);
    public String accountNumber = StringDecoder.decode(-15861098913473L);
    public String displayNumber;
    /**
     * primaryValue, secondaryValue and defaultValue are set once in the constructor;
     * onBindViewHolder picks one of them per action type, falling back along a chain when one is
     * empty.
     */
    public final String primaryValue;
    public final String secondaryValue;
    public final String defaultValue;
    public String displayValue;
    public final String fixedValue;
    public JsonObject requestParams;
    /**
     * Task started by the latest submitRequest; accept dismisses its progressDialog first.
     */
    public NetworkTask loader;
    /**
     * Copied into every request by submitRequest; after onPinRequest it holds the entered PIN.
     */
    public String reference;
    /**
     * Set by handleItemClick from the tapped entry; onPinRequest sends it as the request value.
     */
    public String serviceCode;
    public String actionType;
    /**
     * Supplies the base request object for each action in submitRequest.
     */
    public final RemoteMessageData requestFactory;
    public BenDeleteDialog deleteDialog;
    public JsonObject currentItem;
    /**
     * Entry from the last tap, kept so that accept can pass it on to the next screen once the
     * reply arrives.
     */
    public JsonObject selectedItem;
    public String dialogTitle;
    public String dialogBody;
    public ConfigLoader response;
    public PinVerifyDialog delinkDialog;
    /**
     * Taken from the tapped entry and passed to the international-bank and other-bank edit
     * screens.
     */
    public String amount;
    /**
     * Fixed at -1, which no adapter position equals, so onBindViewHolder always takes the collapsed
     * branch.
     */
    public final int selectedPosition;
    /**
     * bankFields, providerFields, billerFields and billerExtraFields are replaced from the reply
     * in accept before the edit or payment screen gets them.
     */
    public BracketedList bankFields;
    public BracketedList providerFields;
    public BracketedList billerFields;
    public BracketedList billerExtraFields;
    public Typeface regularTypeface;
    public Typeface boldTypeface;
    /**
     * Written by submitRequest and read by accept to choose which screen follows a reply.
     */
    public String currentAction;

    /**
     * actionValue decides every branch in onBindViewHolder and handleItemClick. jsonString must
     * parse to a BracketedList; anything else is caught and the list stays empty.
     */
    public BeneficiaryAdapter3(final Activity activity, final String jsonString, final String actionValue) {
        this.mapper = new JsonParser(5, (byte) 0);

        StringDecoder.decode(-15865393880769L);
        this.displayNumber = StringDecoder.decode(-15869688848065L);
        StringDecoder.decode(-15873983815361L);
        this.primaryValue = StringDecoder.decode(-15878278782657L);
        this.secondaryValue = StringDecoder.decode(-15882573749953L);
        this.defaultValue = StringDecoder.decode(-15886868717249L);
        this.displayValue = StringDecoder.decode(-15891163684545L);
        this.fixedValue = StringDecoder.decode(-15895458651841L);
        this.reference = StringDecoder.decode(-15899753619137L);
        StringDecoder.decode(-15904048586433L);
        StringDecoder.decode(-15908343553729L);
        this.serviceCode = StringDecoder.decode(-15912638521025L);
        StringDecoder.decode(-15916933488321L);
        this.actionType = StringDecoder.decode(-15921228455617L);
        this.dialogTitle = StringDecoder.decode(-15925523422913L);
        this.dialogBody = StringDecoder.decode(-15929818390209L);
        StringDecoder.decode(-15934113357505L);
        this.amount = StringDecoder.decode(-15938408324801L);

        this.bankFields = SessionFactory.createList(-15942703292097L);
        this.providerFields = new BracketedList();
        this.billerFields = new BracketedList();
        this.billerExtraFields = new BracketedList();
        this.requestFactory = new RemoteMessageData();
        this.currentAction = StringDecoder.decode(-15946998259393L);
        StringDecoder.decode(-15951293226689L);
        this.selectedPosition = -1;

        this.activity = activity;
        try {
            // Set before the parse, so the action type is in place even when the JSON cannot be
            // parsed.
            this.actionType = actionValue;
            this.items = (BracketedList) mapper.parse(jsonString);
            // Runs only after a successful parse. If the sort throws, items keeps the unsorted
            // parsed list; if the parse throws, items stays empty.
            items = AccountDataHelper.sortAscending(items, StringTables2.decodedTable40[12]);
        } catch (Exception e) {
            try {
                final String tag = AppConstants2.primaryKey;
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 when the constructor's parse failed.
        return items.size();
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder3 viewHolder, final int position) {
        // onCreateViewHolder builds a BenViewHolder, so this cast holds for holders that this
        // adapter created.
        final BenViewHolder containerHolder = (BenViewHolder) viewHolder;
        final String action = this.actionType;

        try {
            // If the entry cannot be parsed, or any later step throws, the catch ends the bind and
            // leaves the row's views as they were.
            currentItem = (JsonObject) mapper.parse(StringUtils.toTrimmedString(items.get(position)));
            providerName = StringUtils.toTrimmedString(currentItem.get(StringTables2.decodedTable42[54]));
            displayNumber = StringUtils.toTrimmedString(currentItem.get(StringTables2.decodedTable42[67]));
            accountNumber = StringUtils.toTrimmedString(currentItem.get(StringTables2.decodedTable40[0]));
            final String amountStr = StringUtils.toTrimmedString(currentItem.get(StringTables2.decodedTable42[68]));

            displayValue = StringDecoder.decode(-15955588193985L);
            // An entry with an empty display number shows its account number instead; for example,
            // display "" and account "0123" gives "0123".
            displayNumber = displayNumber.isEmpty() ? accountNumber : displayNumber;

            if (action.equalsIgnoreCase(StringTables2.decodedTable64[0]) || action.equalsIgnoreCase(StringTables2.decodedTable64[5]) || action.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                // Tries primary, then secondary, then default. For example, primary "" and
                // secondary "X" gives "X".
                displayValue = primaryValue.isEmpty() ? (secondaryValue.isEmpty() ? defaultValue : secondaryValue) : primaryValue;
            }

            if (action.equalsIgnoreCase(StringTables2.decodedTable64[1])) {
                // Same fallback chain, but starting with the secondary value.
                displayValue = secondaryValue.isEmpty() ? (primaryValue.isEmpty() ? defaultValue : primaryValue) : secondaryValue;
            }

            if (action.equalsIgnoreCase(StringTables2.decodedTable64[2])) {
                // Starts with the default value, then tries secondary, then primary.
                displayValue = defaultValue.isEmpty() ? (secondaryValue.isEmpty() ? primaryValue : secondaryValue) : defaultValue;
            }

            if (action.equalsIgnoreCase(StringTables2.decodedTable64[11])) {
                // Uses the fixed value even when it is empty. These checks run one after another,
                // so the last matching one decides displayValue.
                displayValue = fixedValue;
            }

            providerName = providerName.isEmpty() ? defaultName : providerName;
            // The initials come from the name after the fallback, so an entry with an empty name
            // shows the initials of defaultName.
            final String firstChar = DialogUtils.getFirstChars(providerName);
            final String initialText = StringUtils.nullToEmpty(firstChar);

            final TextView providerInitial = containerHolder.nameText;
            final View firstAction = containerHolder.firstAction;
            final View secondAction = containerHolder.secondAction;
            final View thirdAction = containerHolder.thirdAction;
            final TextView primaryText = containerHolder.providerText;
            final TextView secondaryText = containerHolder.numberText;
            final TextView tertiaryText = containerHolder.amountText;
            final TextView valueText = containerHolder.valueText;
            final ImageView disclosure = containerHolder.expandIcon;
            final View detailsLayout = containerHolder.detailsPanel;
            final View collapsedLayout = containerHolder.collapsedPanel;
            final View expandedLayout = containerHolder.expandedPanel;
            providerInitial.setText(initialText);
            primaryText.setText(providerName);
            secondaryText.setText(StringUtils.nullToEmpty(displayNumber));
            tertiaryText.setText(StringUtils.toTrimmedString(currentItem.get(ResourceKeys.amountKey)));
            valueText.setText(StringUtils.nullToEmpty(displayValue));
            // Each control's id is set to the row position, and each BenRowClickListener gets this
            // adapter and a code from 0 to 3, the same codes that handleItemClick tests as
            // actionCode.
            thirdAction.setId(position);
            secondAction.setId(position);
            firstAction.setId(position);
            firstAction.setOnClickListener(new BenRowClickListener(this, 0));
            secondAction.setOnClickListener(new BenRowClickListener(this, 1));
            thirdAction.setOnClickListener(new BenRowClickListener(this, 2));
            disclosure.setId(position);
            disclosure.setImageResource(R.drawable.chainicon);
            disclosure.setOnClickListener(new BenRowClickListener(this, 3));
            // the value line stays hidden either way
            if (!StringUtils.nullToEmpty(displayValue).isEmpty()) {
                valueText.setVisibility(View.GONE);
            } else {
                valueText.setVisibility(View.GONE);
            }

            if (selectedPosition != position) {
                expandedLayout.setVisibility(View.GONE);
                disclosure.setImageResource(R.drawable.chainicon);
                collapsedLayout.setVisibility(View.VISIBLE);
                detailsLayout.setVisibility(View.GONE);
            } else {
                expandedLayout.setVisibility(View.VISIBLE);
                disclosure.setImageResource(R.drawable.closevec);
                collapsedLayout.setVisibility(View.GONE);
                detailsLayout.setVisibility(View.VISIBLE);

            }

        } catch (Exception e) {
            try {
                final String tag = AppConstants2.primaryKey;
            } catch (Exception ignored) {

            }
        }
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(final ViewGroup parent) {
        try {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Inflated against the parent without attaching, so the layout_ attributes on the
            // row's root are applied.
            listRowView = inflater.inflate(R.layout.benlistrowlay, parent, false);
            // Gives the holder both this adapter and the new row view.
            holder = new BenViewHolder(this, listRowView);
        } catch (Exception e) {

            try {
                final String tag = AppConstants2.primaryKey;
            } catch (Exception ignored) {

            }
        }
        // Reached even after a failed inflate, in which case the holder from an earlier call is
        // returned.
        return holder;
    }

    @Override
    public long getItemId(final int position) {
        // The position is the id, so an entry's id changes whenever entries before it are added or
        // removed.
        return position;
    }

    /**
     * position indexes items. Code 0 opens the direct-pay screen for the action type, 1 opens an
     * edit screen or requests data for one, 2 shows the delete dialog, and 3 shows a PIN dialog.
     * An out-of-range position or an entry that cannot be parsed ends the click with no message.
     */
    public void handleItemClick(final int position, final int actionCode) {

        try {
            selectedItem = (JsonObject) mapper.parse(StringUtils.toTrimmedString(items.get(position)));
            // Same key that onBindViewHolder shows as accountNumber. onPinRequest sends this value.
            serviceCode = StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable40[0]));
            final String providerCode = StringUtils.toTrimmedString(selectedItem.get(ResourceKeys.referenceKey));
            final String accountStatus = StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable40[12]));
            amount = StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable43[22]));
            providerName = StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable40[10]));
            // Falls back to a second key when the name is empty or, ignoring case, equals the
            // R.string.NA text.
            providerName = providerName.isEmpty() || providerName.equalsIgnoreCase(activity.getResources().getString(R.string.NA)) ? StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable40[9])) : providerName;

            // Code 0 takes the direct branch only when checkAccessPermission returns false.
            // Otherwise it falls to the else branch, which matches only codes 1 to 3, so code 0
            // then does nothing beyond calling SessionGuard.markActive.
            if (actionCode == 0 && !AccountDataHelper.checkAccessPermission(activity, this.actionType)) {

                if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[0]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                    ActivityNavigator.startSameBankDirectBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[1])) {
                    ActivityNavigator.startOtherBankDirectBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[2])) {
                    ActivityNavigator.startInterNationalBankDirectBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[3]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[4]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[6])) {
                    ActivityNavigator.startMobileMoneyDirectBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[7])) {
                    ActivityNavigator.startCashOutDirectBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                    final TransferResponseHandler handler = new TransferResponseHandler();
                    handler.launchActionWithValue(DialogUtils.getExtraString(activity, ResourceKeys.extraKey), JsonObject.toJsonString(selectedItem), ResourceKeys.actionCodes[8], activity);
                } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[11])) {
                    // Needs server data first; accept opens the biller payment once a reply for
                    // this action code comes back.
                    submitRequest(StringTables.encodedTable137[5], this.actionType);
                }

            } else {

                // Called before codes 1 to 3 and before code 0 when access is permitted.
                SessionGuard.markActive(activity);

                if (actionCode == 1) {

                    if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[0]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[5])) {
                        ActivityNavigator.startSameBankEditBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[1])) {
                        // Needs the bank list first; accept opens the other-bank edit screen with
                        // it when currentAction matches this code.
                        submitRequest(StringTables.encodedTable093[2], this.actionType);
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[2])) {
                        ActivityNavigator.startInternationalBankEditBeneficiary(activity, JsonObject.toJsonString(selectedItem), amount);
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[3]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[4]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[6])) {
                        ActivityNavigator.startMobileMoneyEditBeneficiary(activity, JsonObject.toJsonString(selectedItem), StringDecoder.decode(-15959883161281L));
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[7])) {
                        ActivityNavigator.startCashOutEditBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[8])) {
                        ActivityNavigator.startFcyOtherEditBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[9]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[10])) {
                        // Needs provider data first; accept opens the airtime edit screen for this
                        // code when providerFields is not empty.
                        submitRequest(StringTables.encodedTable062[0], this.actionType);
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[11])) {
                        ActivityNavigator.startElectricityPayEditBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                    } else if (this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[12]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[13]) ||
                            this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[14]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[15]) ||
                            this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[16]) || this.actionType.equalsIgnoreCase(StringTables2.decodedTable64[17])) {
                        ActivityNavigator.startBillPayEditBeneficiary(activity, JsonObject.toJsonString(selectedItem));
                    }

                } else if (actionCode == 2) {

                    dialogTitle = activity.getResources().getString(R.string.areYouSureYouWant);
                    dialogBody = activity.getResources().getString(R.string.delBenMesg);
                    dialogTitle = StringUtils.replaceToken(dialogTitle, StringDecoder.decode(-15964178128577L), dialogBody, true);
                    dialogTitle = StringUtils.replaceToken(dialogTitle, StringDecoder.decode(-16015717736129L), providerName, true);
                    dialogTitle = StringUtils.replaceToken(dialogTitle, StringDecoder.decode(-16050077474497L), StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable40[7])), true);
                    // Shown through the host's fragment manager, so the activity must be a
                    // HostActivity; if it is not, the cast throws and the outer catch ends the
                    // click quietly.
                    deleteDialog = new BenDeleteDialog(activity, JsonObject.toJsonString(selectedItem), activity.getResources().getString(R.string.Bendeletetitle));
                    deleteDialog.show(((HostActivity) activity).getSupportFragmentManager(), deleteDialog.dialogTag);

                } else if (actionCode == 3) {

                    // Passes this adapter as the dialog's callback; the entered PIN comes back
                    // through onPinRequest.
                    delinkDialog = new PinVerifyDialog(activity.getResources().getString(R.string.DelinkPesaacctitle), activity.getResources().getString(R.string.tpinunlinkmsg), this, activity);
                    delinkDialog.show(((HostActivity) activity).getSupportFragmentManager(), delinkDialog.dialogTag);

                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * Records the action in currentAction before anything can throw, so accept branches on it. It
     * builds the request from requestFactory, then adds value, reference and a fixed key. The task
     * starts only when the network is usable; otherwise a network error is shown and loader keeps
     * its previous task.
     */
    public void submitRequest(final String action, final String value) {
        currentAction = action;

        try {
            requestParams = requestFactory.fetchSync(activity, action);
            requestParams.put(StringTables2.decodedTable40[1], value);
            // For requests not started through onPinRequest, reference still holds the value it
            // got in the constructor.
            requestParams.put(StringTables2.decodedTable16[1], reference);
            requestParams.put(StringTables2.decodedTable53[4], ResourceKeys.valueKeys[1]);
            final boolean networkConnected = DialogUtils.isNetworkUsable(this.activity);
            if (networkConnected) {
                loader = new NetworkTask(1);
                loader.activity = activity;
                // Makes accept the handler for this task's reply.
                loader.callback = this;
                loader.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(activity);
            }

        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void accept(final String value) {
        try {

            // Runs first so the progress dialog closes on every path; if loader is null, the throw
            // lands in the catch, which shows the server error.
            loader.progressDialog.dismiss();

            // A null or empty reply shows the server error.
            if (!StringUtils.nullToEmpty(value).isEmpty() && StringUtils.nullToEmpty(value).length() != 0) {

                // This reply is treated as a timeout and is not parsed.
                if (value.equalsIgnoreCase(StringKeys.stringKey1)) {

                    DialogUtils.showTimeoutError(activity);

                } else {

                    this.response = new ConfigLoader(activity, value);

                    // The reply must carry a primary or a tertiary value; without both the server
                    // error is shown.
                    if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(response.getTertiaryValue()).length() != 0) {

                        if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {

                            // A tertiary value equal to stringKey21 starts the application update
                            // with the primary value.
                            DialogUtils.launchApplicationUpdate(activity, response.getPrimaryValue());

                        } else if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {

                            // Reached when the default value is set and the secondary value is
                            // empty; preferredValue must then be present, or the server error is
                            // shown.
                            if (response.getPreferredValue().length() != 0) {

                                // Only this default value leads to the per-action screens; any
                                // other shows preferredValue in a success dialog.
                                if (response.getDefaultValue().equals(StringKeys.stringKey4)) {

                                    // All four lists are replaced from this reply, even those the
                                    // current action does not use.
                                    this.bankFields = response.getItems(ResourceKeys.bankItemsKey);
                                    this.providerFields = response.getItems(ResourceKeys.providerItemsKey);
                                    this.billerFields = response.getItems(ResourceKeys.billerItemsKey);
                                    this.billerExtraFields = response.getItems(ResourceKeys.billerExtraKey);

                                    // Each case needs its list to be non-empty; otherwise it shows
                                    // its own error text instead of opening a screen.
                                    if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable093[2])) {

                                        if (DialogUtils.isNonEmpty(this.bankFields)) {
                                            ActivityNavigator.startOtherBankEditBeneficiary(JsonObject.toJsonString(selectedItem), BracketedList.formatList(bankFields), amount, activity);

                                        } else {

                                            DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.bankEmptyErr));
                                        }

                                    } else if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable062[1])) {

                                        if (DialogUtils.isNonEmpty(this.providerFields)) {
                                            ActivityNavigator.startMobileMoneyEditBeneficiary(activity, JsonObject.toJsonString(selectedItem), BracketedList.formatList(providerFields));

                                        } else {
                                            DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.providerDetailsEmpty));
                                        }

                                    } else if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable062[0])) {

                                        if (DialogUtils.isNonEmpty(this.providerFields)) {
                                            ActivityNavigator.startBuyAirtimeEditBeneficiary(activity, JsonObject.toJsonString(selectedItem), BracketedList.formatList(providerFields));

                                        } else {
                                            DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.providerDetailsEmpty));
                                        }

                                    } else if (this.currentAction.equalsIgnoreCase(StringTables.encodedTable137[5])) {

                                        // Biller payment needs both biller lists to be non-empty.
                                        if (DialogUtils.isNonEmpty(this.billerFields) && DialogUtils.isNonEmpty(this.billerExtraFields)) {

                                            StringDecoder.decode(-4187377802945L);
                                            StringDecoder.decode(-4191672770241L);
                                            StringDecoder.decode(-4195967737537L);
                                            new BracketedList();
                                            new BracketedList();
                                            StringDecoder.decode(-4200262704833L);
                                            new JsonObject();
                                            new RemoteMessageData();
                                            StringDecoder.decode(-4204557672129L);
                                            StringDecoder.decode(-4208852639425L);
                                            StringDecoder.decode(-4213147606721L);
                                            // Read from selectedItem, the entry tapped before the
                                            // request went out.
                                            final String providerCode = StringUtils.toTrimmedString(selectedItem.get(StringTables2.decodedTable48[10]));
                                            BillerPaymentHandler.launchBillerPayment(providerCode, billerFields, billerExtraFields, JsonObject.toJsonString(selectedItem), activity);

                                        } else {
                                            DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.billerDetailsErr));
                                        }

                                    } else {
                                        final boolean flag = ResourceKeys.flags[0];
                                        // Any action not matched above ends on the success screen,
                                        // which gets preferredValue and the recorded action.
                                        ActivityNavigator.startMyAccountsSuccess(activity, response.getPreferredValue(), this.currentAction);
                                    }

                                } else {
                                    DialogUtils.showSuccessDialog(activity, response.getPreferredValue());
                                }

                            } else {
                                DialogUtils.showServerErrorDialog(activity);
                            }

                        } else if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {

                            // A secondary value equal to stringKey19 shows the logout dialog with
                            // the primary value.
                            DialogUtils.showLogoutDialog(activity, response.getPrimaryValue());

                        } else {
                            // Any other secondary value shows the primary value in a success
                            // dialog.
                            DialogUtils.showSuccessDialog(activity, response.getPrimaryValue());
                        }

                    } else {
                        DialogUtils.showServerErrorDialog(activity);
                    }
                }

            } else {
                DialogUtils.showServerErrorDialog(activity);
            }

        } catch (Exception e) {
            e.getStackTrace();
            // Any failure while handling the reply, such as a reply ConfigLoader cannot read, ends
            // in the server error dialog.
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    @Override
    public void onPinRequest(final String pin) {
        try {
            reference = pin;
            submitRequest(StringTables.encodedTable080[0], serviceCode);

        } catch (Exception ignored) {

        }

    }
}
