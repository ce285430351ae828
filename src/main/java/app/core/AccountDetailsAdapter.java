/*
 * Shows a list of accounts as rows, each with a link or unlink radio button, and sends a status
 * request whose reply can replace that list. The constructor parses a JSON array string into
 * accountList, which getItemCount and onBindViewHolder read; each bind parses one entry into
 * currentAccount and fills an AccountViewHolder3. setSessionId stores the session and calls
 * sendRequest, which records transactionType, builds the request and runs a NetworkTask with this
 * adapter as callback. accept then reads the reply and uses transactionType to choose between
 * redrawing through handleAccountList and opening another screen. progressDialog is static, so
 * every instance shares the running task.
 */
package app.core;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

public final class AccountDetailsAdapter extends BaseRecyclerAdapter implements StringCallback, DialogCallback {
    public final Activity activity;
    public AccountViewHolder3 viewHolder;
   
    /**
     * Rebuilt from requestBuilder on each sendRequest call, then filled with the request id,
     * session and type-specific fields.
     */
    public JsonObject requestParams;
    /**
     * Null until the constructor's parse succeeds; getItemCount treats null as zero rows, and
     * handleAccountList swaps in a new list.
     */
    public BracketedList accountList = null;
    public String sessionId = StringDecoder.decode(-6738588376769L);
    public String requestCode = StringDecoder.decode(-6695638703809L), secondaryValue = StringDecoder.decode(-6699933671105L), tertiaryValue = StringDecoder.decode(-6704228638401L);

    public final JsonParser jsonParser = new JsonParser(5, (byte) 0);
    /**
     * Overwritten on every bind with the entry being bound, so it holds whichever row was bound
     * last.
     */
    public JsonObject currentAccount = null;
    public JsonObject selectedAccount = null;
    public PinVerifyDialog loader;
    /**
     * Both linked flags start from a default flag and are overwritten for each row in
     * onBindViewHolder.
     */
    public boolean isLinked=ResourceKeys.boolFlags[1];
    public boolean isSecondaryLinked=isLinked;
    /**
     * Takes the last bound row's currency, or the currValue string when that is empty; sendRequest
     * sends it for one transaction type.
     */
    public String currencyValue = StringDecoder.decode(-6712818572993L);
    public Typeface typeface;
    public String actionCode= ResourceKeys.labels[1];
    public String linkAction = StringDecoder.decode(-6725703474881L);
    public String linkPrefix=ResourceKeys.prefixKeys[3];
    /**
     * -1 means no row has been marked; a bind sets it to the position of a row whose chosen linked
     * flag is true, and binds never reset it.
     */
    public int selectedPosition=-1;

    public final RemoteMessageData requestBuilder =new RemoteMessageData();
    /**
     * Set by sendRequest and read by accept, so a reply is routed by the type of the most recent
     * request.
     */
    public String transactionType= StringDecoder.decode(-6729998442177L);
    public ConfigLoader statusResponse;
    public View inflatedView;
    public static NetworkTask progressDialog;
    /**
     * ppapFlag becomes linkPrefix, which picks the flag that checks each radio button, and
     * linkAction picks link or unlink wording. If parsing throws or the result is not a
     * BracketedList, accountList stays null and the list shows no rows.
     */
    public AccountDetailsAdapter(String jsonString, String ppapFlag, String linkAction, Activity activity) {
        StringDecoder.decode(-6687048769217L);
        StringDecoder.decode(-6691343736513L);
        StringDecoder.decode(-6708523605697L);
        StringDecoder.decode(-6717113540289L);
        StringDecoder.decode(-6721408507585L);
        StringDecoder.decode(-6734293409473L);
        StringDecoder.decode(-6742883344065L);
        this.activity = activity;
        try {
            linkPrefix=ppapFlag;
            this.linkAction=linkAction;
            accountList = (BracketedList) jsonParser.parse(jsonString);

        } catch (Exception ex) {
            try {
                String primaryValue = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }


    }

    /**
     * An empty list keeps the current rows and shows the balErr message instead. For a non-empty
     * list the first entry is parsed and its balance field read before the swap, so a first entry
     * that is not a JSON object throws first and the old rows stay.
     */
    public void handleAccountList(BracketedList accountList, Activity context) {
        try {

            new JsonObject();

            JsonParser jsonParser = new JsonParser(5, (byte) 0);
            if(accountList.size() !=0) {
                ParseUtils.toTrimmedString(((JsonObject) jsonParser.parse(accountList.get(ResourceKeys.itemIndexes[0]).toString())).get(ResourceKeys.balanceKey));
                this.accountList = accountList;
                loadBalance();
            }else{
                DialogUtils.showTypefaceText(context,context.getResources().getString(R.string.balErr));
            }
        } catch (Exception ex) {
            try {
                String primaryValue = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Redraws the rows once the status reply has brought a non-empty account list, as
     * AccountLinkAdapter.handleAccounts does.
     */
    public void loadBalance() {
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int i) {
        // Returns the position itself, so every row is reported with its own view type.
        return i;
    }

    @Override
    public int getItemCount() {

        return accountList == null ? 0 : accountList.size();
    }

    @Override
    public void setSessionId(String sessionId) {
        // sendRequest reads sessionId while building the params, so storing it first puts the new
        // session into this request.
        try {
            this.sessionId = sessionId;
            sendRequest(StringTables.encodedTable080[0],requestCode);

        } catch (Exception ignored) {
        }
    }

    @Override
    public AccountViewHolder3 onCreateViewHolder(ViewGroup parent) {
        try{

            // Inflated without attaching to the parent; the last created view and holder are also
            // kept in inflatedView and viewHolder.
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.accountdetailsrowlay, null);
            viewHolder = new AccountViewHolder3(this, inflatedView);
        }
        catch(Exception e){
            try {
                String primaryValue = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
        // If inflation throws, this returns the holder from an earlier call, or null when none was
        // made.
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder3 holder, int position) {

        AccountViewHolder3 accountHolder = (AccountViewHolder3) holder;
        String accountType="";
        String description="";
        String accountNumber="";

        try {
            String accountDetails = accountList.get(position).toString();
            currentAccount = (JsonObject) jsonParser.parse(accountDetails);
            description=ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.descriptionKey));
            currencyValue = ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.currencyKey));

            accountType=ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.detailKeys[1]));
            accountNumber=ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.detailKeys[0]));
            isLinked= ParseUtils.parseBoolean(ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.linkedKey)));
            isSecondaryLinked= ParseUtils.parseBoolean(ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.secondaryLinkedKey)));


            // The link action selects the link title and message; any other action selects the
            // unlink ones.
            boolean isLink=linkAction.equalsIgnoreCase(ResourceKeys.actionValues[1]);
            if(isLink) {
                accountHolder.radioButton.setText(activity.getResources().getString(R.string.linktitle));
                accountHolder.radioButton.setPaintFlags(accountHolder.radioButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                description = activity.getString(R.string.tpinlinkmsg);

            }else{
                accountHolder.radioButton.setText(activity.getResources().getString(R.string.unlinktitle));
                accountHolder.radioButton.setPaintFlags(accountHolder.radioButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                description = activity.getString(R.string.tpinunlinkmsg);
            }
            // The check state is set only when linkPrefix matches one of two prefix keys: the
            // first follows isLinked, the second isSecondaryLinked. With neither, the button keeps
            // the state it had. If rows 0 and 2 are linked and bound in that order,
            // selectedPosition ends at 2.
            if(linkPrefix.equalsIgnoreCase(ResourceKeys.prefixKeys[29])) {
                if (isLinked) {
                    selectedPosition = position;

                    accountHolder.radioButton.setChecked(true);
                } else {
                    accountHolder.radioButton.setChecked(false);
                }
            }

            if(linkPrefix.equalsIgnoreCase(ResourceKeys.prefixKeys[30])) {
                if (isSecondaryLinked) {
                    selectedPosition = position;

                    accountHolder.radioButton.setChecked(true);
                } else {
                    accountHolder.radioButton.setChecked(false);
                }
            }
            if(currencyValue.isEmpty()){
                currencyValue=activity.getResources().getString(R.string.currValue);
            }

            accountHolder.typeTextView.setText(ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountTypeKey)));
            accountHolder.numberTextView.setText(ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountNumberKey)));
            accountHolder.currencyTextView.setText(ParseUtils.toTrimmedString(currentAccount.get(ResourceKeys.currencyKey)));

            // Gives each row's button an id equal to its position; the click listener gets this
            // adapter, the holder and the code 1.
            accountHolder.radioButton.setId(position);
            accountHolder.radioButton.setOnClickListener(new ActionClickListener3(this, 1, accountHolder));

        }catch(Exception e){
            try {
                String primaryValue = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }

        }


    /**
     * Receives the NetworkTask reply; it first closes and clears the shared task, then checks the
     * reply in order: empty, timeout marker, unreadable status, update request, failure or logout,
     * and finally success. Any exception along the way ends in the server error dialog.
     */
    @Override
    public void accept(String response) {
        try {

            Activity activity = this.activity;
            progressDialog.progressDialog.dismiss();
            progressDialog = null;
            if(ParseUtils.nullToEmpty(response).isEmpty()||ParseUtils.nullToEmpty(response).length()==0){ //server error
                DialogUtils.showServerErrorDialog(activity);

            }else if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(activity);

            }else {
                statusResponse = new ConfigLoader(activity, response);
                // Both the primary and tertiary values being empty means the reply could not be
                // read as a status.
                if(ParseUtils.nullToEmpty(statusResponse.getPrimaryValue()).length()==0&&ParseUtils.nullToEmpty(statusResponse.getTertiaryValue()).length()==0) {
                    DialogUtils.showServerErrorDialog(activity);
                }else {

                    if (statusResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) { //app update
                        DialogUtils.launchApplicationUpdate(activity, statusResponse.getPrimaryValue());
                    } else if (statusResponse.getDefaultValue().length() == 0 || statusResponse.getSecondaryValue().length() != 0) { //failure


                        // This failure branch runs when the default value is empty or a secondary
                        // value is present; a secondary value equal to the logout key shows the
                        // logout dialog, and any other shows the primary value as a message.
                        if (statusResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) { // logout
                            DialogUtils.showLogoutDialog(activity, statusResponse.getPrimaryValue());
                        } else { //failure
                            DialogUtils.showSuccessDialog(activity, statusResponse.getPrimaryValue());

                        }

                    } else { //success
                        // Success needs a preferred value. When the default value equals
                        // stringKey4, an account-list request redraws this list from the reply
                        // items and any other type opens the my-accounts success screen with the
                        // preferred value and type.
                        if(statusResponse.getPreferredValue().length()!=0) {
                            if (statusResponse.getDefaultValue().equals(StringKeys.stringKey4)) {
                                if(transactionType.equalsIgnoreCase(StringTables.encodedTable056[0])){
                                    handleAccountList(statusResponse.getItems(ResourceKeys.itemsKey), activity);
                                }else {
                                    ActivityNavigator.startMyAccountsSuccess(activity, statusResponse.getPreferredValue(), transactionType);
                                }
                            } else {
                                DialogUtils.showSuccessDialog(activity, statusResponse.getPreferredValue());
                            }
                        }else {
                            DialogUtils.showServerErrorDialog(activity);
                        }

                    }
                }
            }
        }
        catch (Exception e){
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(activity);
        }
    }
    /**
     * Records the type before building, so accept can route the reply; the base params come from
     * fetchSync for that type, and the request id, session and a default value are added to them.
     */
    public void sendRequest(String requestType,String requestID){
        Activity activity = this.activity;
        try{

            transactionType=requestType;
            requestParams = requestBuilder.fetchSync(activity,requestType);
            requestParams.put(StringTables2.decodedTable40[1],requestID);
            requestParams.put(StringTables2.decodedTable16[1],sessionId);
            requestParams.put(StringTables2.decodedTable53[4], ResourceKeys.defaultValues[0]);

            // Only this type carries the currency, tertiary and secondary values, while the two
            // types below each send actionCode under a different key.
            if(transactionType.equalsIgnoreCase(StringTables.encodedTable052[3])) {
                requestParams.put(StringTables2.decodedTable43[3], currencyValue);
                requestParams.put(StringTables2.decodedTable40[18],tertiaryValue);
                requestParams.put(StringTables2.decodedTable40[40],secondaryValue);
            }
            if (transactionType.equalsIgnoreCase(StringTables.encodedTable036[0])) {
                {
                    requestParams.put(StringTables2.decodedTable24[7], actionCode);
                }
            }else  if (transactionType.equalsIgnoreCase(StringTables.encodedTable037[0])){
                requestParams.put(StringTables2.decodedTable46[10], actionCode);
            }

            // When the network is unusable no task is created, so progressDialog keeps its
            // current value.
            if (DialogUtils.isNetworkUsable(activity)) {
                // The task gets the activity, and this adapter as callback, before execute, so the
                // reply can come back to accept; the params go out as one JSON string.
                progressDialog = new NetworkTask(1);
                progressDialog.activity = activity;
                progressDialog.callback = this;
                String jsonParams = JsonObject.toJsonString(requestParams);
                progressDialog.execute(jsonParams);
            } else {

                DialogUtils.showNetworkError(activity);


            }
        }catch (Exception e){
            // If building the params throws, no task starts and nothing is shown to the user.
            e.getStackTrace();
        }
    }
}
