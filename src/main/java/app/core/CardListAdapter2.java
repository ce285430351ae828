/*
 * Shows one list whose kind is fixed by mode: cards, pending transactions or token details. The
 * constructor parses the data string into dataList. onBindViewHolder reparses each element as a
 * JsonObject and writes its fields into the row's views. Click listeners receive this adapter. The
 * request methods build a JsonObject through RemoteMessageData and send it on a NetworkTask with
 * this adapter as the StringCallback. accept() then reads the reply through ConfigLoader and
 * either opens another screen or shows a dialog. Many public Object fields hold different types in
 * different modes, so what a field holds depends on mode and on which method ran last.
 */
package app.core;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.cout.coutres.ViewTokenReceipt;

import java.io.Serializable;

/**
 * Adapter shared by three lists, chosen by {@code mode}: cards (0), pending
 * transactions (1) and token details (2).
 */
public final class CardListAdapter2 extends BaseRecyclerAdapter implements StringCallback {

    /**
     * Static, so it is shared by every instance. requestCardInfo replaces it, and accept in mode 1
     * dismisses its progress dialog.
     */
    public static NetworkTask pendingTask;
    public String valueText;
    public String amountText;
    public String codeText;
    public final JsonParser jsonParser;
    /**
     * In modes 0 and 1 it holds the request body built by requestCardLimits or requestCardInfo. In
     * mode 2 it is overwritten with each bound row's object.
     */
    public JsonObject responseMap;
    public String titleText;
    public ConfigLoader responseParser;
    public Activity activity;
    /**
     * Backs getItemCount and row binding. It is set on every constructor path shown, falling back
     * to an empty list when parsing fails.
     */
    public BracketedList dataList;
    /**
     * Mode 0: starts as an empty list and later holds the items read from a reply. Mode 1: a
     * decoded string sent by requestCardInfo. Mode 2: the expiry text of the last bound row.
     */
    public Serializable payload;
    public final RemoteMessageData requestFactory;
    public JsonObject rowMap;
    public final int mode;
    /**
     * Static like pendingTask. requestAccountStatus replaces it, and accept in mode 2 dismisses
     * its dialog.
     */
    public static NetworkTask tokenTask;
    /**
     * Mode 0: the NetworkTask started by requestCardLimits, whose dialog accept dismisses. Modes 1
     * and 2: the last view holder created or bound.
     */
    public Object viewHolder;
    /**
     * Mode 0: a JsonObject that accept reads when it opens the card limits screen. Mode 1: the
     * beneficiary text of the last bound row.
     */
    public Serializable extras;
    /**
     * Mode 0: the last inflated row View. Mode 1: the LayoutInflater made in the constructor. Mode
     * 2: a String, which requestAccountStatus replaces with the account number.
     */
    public Object inflater;
    public Object tempValue;
    public Object stringValue;
    /**
     * Mode 0: the last created view holder, used as a fallback. Mode 1: the account number given
     * to requestCardInfo. Mode 2: the currency text of the last bound row.
     */
    public Object cachedText;
    public Typeface typeface;

    /**
     * There is no case 0 label, so mode 0, and any value other than 1 or 2, takes the default
     * branch. Each branch sets the mode's starting text fields, creates the parser and the request
     * factory, and parses data into dataList.
     */
    public CardListAdapter2(int typed , Activity activity,String data) {
        super();
        mode =typed;
        switch (mode){
            default:
                dataList=null;
                jsonParser = new JsonParser(5, (byte) 0);
                new JsonObject();
                rowMap=null;
                StringDecoder.decode(-10689958289089L);
                StringDecoder.decode(-10694253256385L);
                StringDecoder.decode(-10698548223681L);
                StringDecoder.decode(-10702843190977L);
                StringDecoder.decode(-10707138158273L);
                // In mode 0, accept and onBindViewHolder compare amountText against decoded
                // values, and onBindViewHolder overwrites it with each row's status.
                amountText=StringDecoder.decode(-10711433125569L);
                StringDecoder.decode(-10715728092865L);
                StringDecoder.decode(-10720023060161L);
                valueText=StringDecoder.decode(-10724318027457L);
                StringDecoder.decode(-10728612994753L);
                StringDecoder.decode(-10732907962049L);
                titleText=StringDecoder.decode(-10737202929345L);
                StringDecoder.decode(-10741497896641L);
                StringDecoder.decode(-10745792863937L);
                StringDecoder.decode(-10750087831233L);
                String cardListKey = ResourceKeys.cardListKeys[3];
                StringDecoder.decode(-10754382798529L);
                requestFactory = new RemoteMessageData();
                codeText=StringDecoder.decode(-10758677765825L);
                boolean flag = ResourceKeys.boolFlags[1];
                payload = new BracketedList();
                extras = new JsonObject();
                new BracketedList();
                new BracketedList();
                StringDecoder.decode(-10762972733121L);
                StringDecoder.decode(-10767267700417L);
                try {
                    this.activity = activity;
                    // If data does not parse to a BracketedList, the exception is swallowed and
                    // dataList is left empty.
                    dataList = (BracketedList) jsonParser.parse(data);
                } catch (Exception e){
                    // Replacing the list keeps getItemCount and binding working on an empty list
                    // instead of a null one.
                    dataList = new BracketedList();
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }
                }
                break;
            case 1:
                amountText=StringDecoder.decode(-15788084469441L);
                valueText=StringDecoder.decode(-15792379436737L);
                titleText=StringDecoder.decode(-15796674404033L);
                codeText=StringDecoder.decode(-15800969371329L);
                // Binding mode 1 rows never writes payload, so this value is still in place when
                // requestCardInfo adds it to the request.
                payload=StringDecoder.decode(-15805264338625L);
                StringDecoder.decode(-15809559305921L);
                StringDecoder.decode(-15813854273217L);
                StringDecoder.decode(-15818149240513L);
                StringDecoder.decode(-15822444207809L);
                extras=StringDecoder.decode(-15826739175105L);
                StringDecoder.decode(-15831034142401L);
                StringDecoder.decode(-15835329109697L);
                jsonParser = new JsonParser(5, (byte) 0);
                // dataList gets an empty list before the try block. If parsing fails it stays
                // empty; if only the sort fails, the parsed list keeps its original order.
                dataList = new BracketedList();
                rowMap = new JsonObject();
                new JsonObject();
                requestFactory = new RemoteMessageData();
                // A placeholder until requestCardInfo stores the account number here for accept to
                // pass on.
                cachedText = StringDecoder.decode(-15839624076993L);
                try {
                    this.activity = activity;
                    // onCreateViewHolder inflates mode 1 rows with this stored LayoutInflater.
                    inflater = LayoutInflater.from(activity);
                    dataList = (BracketedList) jsonParser.parse(data);
                    // Sorts by transactionKeys[4] in descending order. onBindViewHolder shows the
                    // same field in dateTimeText.
                    dataList = AccountDataHelper.sortDescending(dataList, ResourceKeys.transactionKeys[4]);


                } catch (Exception e) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                }
                break;
            case 2:
                StringDecoder.decode(-17364337467073L);
                StringDecoder.decode(-17368632434369L);
                // Binding mode 2 rows never writes amountText, so requestAccountStatus sends this
                // constructor value.
                amountText=StringDecoder.decode(-17372927401665L);
                StringDecoder.decode(-17377222368961L);
                StringDecoder.decode(-17381517336257L);
                valueText=StringDecoder.decode(-17385812303553L);
                titleText=StringDecoder.decode(-17390107270849L);
                codeText=StringDecoder.decode(-17394402238145L);
                payload=StringDecoder.decode(-17398697205441L);
                tempValue=StringDecoder.decode(-17402992172737L);
                cachedText=StringDecoder.decode(-17407287140033L);
                requestFactory = new RemoteMessageData();
                // A String placeholder. requestAccountStatus overwrites it with the account
                // number, and accept reads it back as the receipt's account number.
                inflater=StringDecoder.decode(-17411582107329L);
                jsonParser = new JsonParser(5, (byte) 0);
                try {
                    this.activity = activity;
                    // Nothing assigns dataList earlier in this branch, so a failed parse is handled
                    // below by leaving it empty.
                    dataList = (BracketedList) jsonParser.parse(data);
                } catch (Exception e) {
                    dataList = new BracketedList();
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }
                }
                break;

        }


    }

    /**
     * Static helper that sends a limits request for the given adapter. It records requestCode in
     * codeText because accept in mode 0 uses codeText to decide how to handle the reply. It fills
     * the request from the factory with the title and extra values. If the network is unusable it
     * shows an error instead of sending. Any exception is caught and nothing is sent.
     */
    public static void requestCardLimits(CardListAdapter2 adapter, String requestCode, String titleValue, String extraValue, String numberValue) {
        Activity activity = adapter.activity;
        try {
            adapter.codeText = requestCode;
            // The request object is also kept in adapter.responseMap, so the put on the next lines
            // changes that same stored object.
            JsonObject request = adapter.responseMap = adapter.requestFactory.fetchSync(activity, requestCode);
            adapter.valueText = numberValue;
            adapter.titleText = titleValue;
            String[] keys = ResourceKeys.limitRequestKeys;
            request.put(keys[0], titleValue);
            adapter.responseMap.put(keys[1], extraValue);
            if (DialogUtils.isNetworkUsable(activity)) {
                NetworkTask task = new NetworkTask(1);
                // accept in mode 0 looks the task up through adapter.viewHolder to dismiss its
                // progress dialog. Calling this again replaces the stored task.
                adapter.viewHolder = task;
                task.activity = activity;
                task.callback = adapter;
                task.execute(JsonObject.toJsonString(adapter.responseMap));
                return;
            }
            DialogUtils.showNetworkError(activity);
        } catch (Exception e) {
            e.getStackTrace();
        }
    }




/**
 * Every mode returns the position itself, so each row reports its own view type.
 */
@Override
    public int getItemViewType(int position) {
        int viewType=0;
        switch (mode){
            case 0:
            case 1:
                viewType=position;
                break;
            default:
                viewType=position;
                break;
        }
        return viewType;
    }

    /**
     * Mode 0 builds card rows, mode 1 builds pending transaction rows, and the default branch,
     * which mode 2 takes, builds token rows. If creation throws, the holder created and stored the
     * previous time is returned instead.
     */
    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        ItemViewHolder3 viewHolder=null;
        switch (mode){
            case 0:
                try {
                    // The row is inflated with no parent. The view and the holder are stored in
                    // inflater and cachedText, and cachedText is the fallback in the catch below.
                    inflater = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardblockrowlay, null);
                    viewHolder = new CardViewHolder2(this,(View) inflater);
                    cachedText=viewHolder;
                } catch (Exception e) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }
                    viewHolder =(CardViewHolder2) cachedText;
                }
                break;
            case 1:
                try {
                    // Uses the LayoutInflater stored by the mode 1 constructor, attached to
                    // parent's layout parameters without being added to it.
                    View view = ((LayoutInflater) inflater).inflate(R.layout.commonpendingtrxrowlay, parent, false);
                    this.viewHolder = new TransactionViewHolder(this,view);
                } catch (Exception e) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                }
                // Read from the field, so if inflation failed the holder stored last time is
                // returned.
                viewHolder = (TransactionViewHolder) this.viewHolder;
                break;

            default:
                try {

                    // Stores the new holder in viewHolder, which the catch below returns if a
                    // later call fails.
                    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.tokendetailsrowlay, null);
                    viewHolder = new TokenViewHolder(this,view);
                    this.viewHolder=viewHolder;
                } catch (Exception e) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                    viewHolder =(TokenViewHolder) this.viewHolder;

                }
                break;
        }

        return viewHolder;
    }

    /**
     * Reads dataList[position] as a JsonObject and copies its fields into the row views for the
     * current mode. Parsed values go into the shared text fields, which are overwritten each time
     * a row is bound. Every failure is caught, leaving the row partly filled.
     */
    @Override
    public void onBindViewHolder(ItemViewHolder3 holder, int position) {
        Activity activity=this.activity;
        BracketedList dataList=this.dataList;
        JsonParser jsonParser=this.jsonParser;
        switch (mode){
            case 0:
                CardViewHolder2 cardViewHolder = (CardViewHolder2) holder;
                try {
                    // The element is converted back to a string and reparsed, so each row gets its
                    // own JsonObject in rowMap.
                    rowMap = (JsonObject) jsonParser.parse(dataList.get(position).toString());
                    String[] accountKeys = ResourceKeys.accountKeys;
                    amountText = StringUtils.toTrimmedString(rowMap.get(accountKeys[3]));
                    // Only rows whose status (accountKeys[3]) equals the decoded value go on to be
                    // filled in. For any other status the activate view is hidden, and the break
                    // leaves the whole switch, so this row's texts and listeners are not set.
                    if (!amountText.equalsIgnoreCase(StringDecoder.decode(-10771562667713L))) {
                        cardViewHolder.activateCard.setVisibility(View.GONE);
                        break;
                    }
                    View activateCard = cardViewHolder.activateLayout;
                    View expiryDate = cardViewHolder.expiryText;
                    TextView cardstatus = cardViewHolder.cardStatusText;
                    TextView sellLimits = cardViewHolder.statusText;

                    try {
                        // The view id is set to the row index so it can be used to identify the
                        // row. The same is done for the limits and expiry views below.
                        activateCard.setId(position);
                        StringUtils.toTrimmedString(rowMap.get(accountKeys[3]));
                        titleText = StringUtils.toTrimmedString(rowMap.get(StringDecoder.decode(-10780152602305L)));
                        StringUtils.toTrimmedString(rowMap.get(StringDecoder.decode(-10831692209857L)));
                        valueText = StringUtils.toTrimmedString(rowMap.get(StringDecoder.decode(-10874641882817L)));
                        StringUtils.toTrimmedString(rowMap.get(StringDecoder.decode(-10947656326849L)));
                        // Insert a separator after every four characters of the card number
                        StringBuilder stringBuilder = new StringBuilder();
                        // The separator goes after each fourth character except the last. For
                        // "12345678": i=3 adds one after "1234"; at i=7 the length is 8, so i is
                        // the last index and nothing is added. The result is 1234, separator,
                        // 5678. With nine characters, i=7 is no longer last, giving 1234,
                        // separator, 5678, separator, 9.
                        for (int i = 0; i < valueText.length(); i++) {
                            stringBuilder.append(valueText.charAt(i));
                            if (i != valueText.length() - 1) {
                                if ((i + 1) % 4 == 0) {
                                    stringBuilder.append(StringDecoder.decode(-10977721097921L));
                                }
                            }
                        }
                        String stringValue = stringBuilder.toString();
                        cardViewHolder.cardTypeText.setText(titleText);
                        cardViewHolder.cardNumberText.setText(stringValue);
                        cardstatus.setText(StringUtils.toTrimmedString(rowMap.get(StringDecoder.decode(-10990605999809L))));
                        StringUtils.toTrimmedString(rowMap.get(StringDecoder.decode(-11037850640065L)));

                        sellLimits.setId(position);
                        // Only the status color depends on this comparison: green on a match, red
                        // otherwise. Both branches give the limits link the same underlined text.
                        if (amountText.equalsIgnoreCase(StringDecoder.decode(-11097980182209L))) {
                            cardstatus.setTextColor(activity.getColor(R.color.green));

                            SpannableString ss1;
                            ss1 =  new SpannableString(activity.getResources().getString(R.string.setlimits));
                            ss1.setSpan(new UnderlineSpan(), 0, ss1.length(), 0);
                            sellLimits.setText(ss1);

                        } else {
                            cardstatus.setTextColor(activity.getColor(R.color.redClr));
                            SpannableString ss1;
                            ss1 =  new SpannableString(activity.getResources().getString(R.string.setlimits));
                            ss1.setSpan(new UnderlineSpan(), 0, ss1.length(), 0);
                            sellLimits.setText(ss1);

                        }

                        expiryDate.setId(position);
                        // Both click handlers share the CardActionClickListener class, told apart
                        // by action 0 for the limits link and 1 for the expiry view. Each gets
                        // this adapter and the row's holder.
                        sellLimits.setOnClickListener(new CardActionClickListener(this, cardViewHolder, 0));
                        expiryDate.setOnClickListener(new CardActionClickListener(this, cardViewHolder, 1));


                    } catch (Exception e) {
                        try {
                            String value = AppConstants2.primaryKey;
                        } catch (Exception ignore) {
                        }

                    }
                    break;
                } catch (Exception e) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                }

                break;

            case 1:
                // The holder is stored in the shared viewHolder field and cast back on each use
                // below.
                viewHolder = (TransactionViewHolder)holder;
                try {

                    // Missing or null elements become an empty string before parsing, so a bad row
                    // ends in the catch block.
                    rowMap = (JsonObject) jsonParser.parse(StringUtils.nullToEmpty(StringUtils.toTrimmedString(dataList.get(position))));

                    String[] keys=ResourceKeys.transactionKeys;
                    valueText = StringUtils.nullToEmpty(StringUtils.toTrimmedString(rowMap.get(keys[2])));
                    amountText = StringUtils.nullToEmpty(StringUtils.toTrimmedString(rowMap.get(keys[3])));
                    titleText = StringUtils.nullToEmpty(StringUtils.toTrimmedString(rowMap.get(keys[4])));
                    StringUtils.nullToEmpty(StringUtils.toTrimmedString(rowMap.get(keys[5])));
                    codeText = StringUtils.nullToEmpty(StringUtils.toTrimmedString(rowMap.get(keys[10])));
                    extras = StringUtils.nullToEmpty(StringUtils.toTrimmedString(rowMap.get(keys[11])));

                    // An empty currency falls back to R.string.currValue. The amount text is then
                    // the currency, the decoded separator and the amount joined together.
                    if (valueText.isEmpty()) {
                        valueText = activity.getResources().getString(R.string.currValue);
                    }
                    ((TransactionViewHolder)viewHolder).benNameText.setText(StringUtils.nullToEmpty((String)extras));
                    ((TransactionViewHolder)viewHolder).descText.setText(StringUtils.nullToEmpty(codeText));
                    ((TransactionViewHolder)viewHolder).amountText.setText(valueText + StringDecoder.decode(-15843919044289L) + amountText);
                    ((TransactionViewHolder)viewHolder).dateTimeText.setText(StringUtils.nullToEmpty(titleText));
                    ((TransactionViewHolder)viewHolder).detailsLayout.setId(position);
                    ((TransactionViewHolder)viewHolder).detailsLayout.setOnClickListener(new NumpadClickListener(2,this));
                } catch (Exception exc) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                }
                break;

            default:
                TokenViewHolder tokenViewHolder = (TokenViewHolder) holder;
                try {

                   // In mode 2, responseMap is reused to hold each row's JsonObject.
                   responseMap = (JsonObject) jsonParser.parse(StringUtils.toTrimmedString(dataList.get(position)));
                   String[] keys=ResourceKeys.cardKeys;
                    StringUtils.toTrimmedString(responseMap.get(keys[3]));
                    valueText = StringUtils.toTrimmedString(responseMap.get(keys[4]));
                    tempValue = StringUtils.toTrimmedString(responseMap.get(keys[5]));
                    cachedText = StringUtils.toTrimmedString(responseMap.get(keys[6]));
                    payload = StringUtils.toTrimmedString(responseMap.get(keys[7]));
                    titleText = StringUtils.toTrimmedString(responseMap.get(keys[10]));
                    codeText = StringUtils.toTrimmedString(responseMap.get(keys[11]));

                    // If the currency field (cardKeys[6]) is empty, R.string.currValue is used
                    // instead, and the amount line is built from it with the decoded separator and
                    // tempValue.
                    if (StringUtils.nullToEmpty((String) cachedText).length() == 0) {
                        cachedText = activity.getResources().getString(R.string.currValue);
                    }
                    tokenViewHolder.tokenNoText.setText(valueText);
                    tokenViewHolder.expiryDateText.setText((String) payload);
                    tokenViewHolder.amountText.setText(((String) cachedText) + StringDecoder.decode(-17415877074625L) + ((String) tempValue));
                    tokenViewHolder.statusText.setText(titleText);
                    // A status code equal to statusValues[1] shows viewText and colors the status
                    // green. Any other code hides viewText and colors it red.
                    if (codeText.equalsIgnoreCase(ResourceKeys.statusValues[1])){
                        tokenViewHolder.viewText.setVisibility(View.VISIBLE);
                        tokenViewHolder.statusText.setTextColor(activity.getColor(R.color.green));
                    } else {
                        tokenViewHolder.viewText.setVisibility(View.GONE);
                        tokenViewHolder.statusText.setTextColor(activity.getColor(R.color.redClr));
                    }
                    // The row index is stored as the layout's id, and clicks go to a
                    // NumpadClickListener with action 16 and this adapter.
                    tokenViewHolder.tokenDetailsLayout.setId(position);
                    tokenViewHolder.tokenDetailsLayout.setOnClickListener(new NumpadClickListener(16,this));


                    // Only the first row shows viewLayout. Every other row hides it explicitly.
                    if (position==0){
                        tokenViewHolder.viewLayout.setVisibility(View.VISIBLE);
                    }
                    else {
                        tokenViewHolder.viewLayout.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                }
        }

    }

    /**
     * StringCallback entry point for the reply text of a NetworkTask sent by this adapter. Each
     * mode first dismisses the progress dialog of its own task. The checks then run in this order:
     * empty reply gives a server error; a reply equal to the timeout marker gives a timeout error.
     * Otherwise ConfigLoader parses it, and then: both primary and tertiary values empty gives a
     * server error; tertiary equal to stringKey21 starts an update; a default value with no
     * secondary value is the success path; secondary equal to stringKey19 logs out; anything else
     * shows the primary value.
     */
    @Override
    public void accept(String result) {
        Activity activity=this.activity;
        switch (mode){
            case 0:
                try {

                    ((NetworkTask) viewHolder).progressDialog.dismiss();
                    // A null result is turned into an empty string first, so a null reply shows
                    // the server error dialog instead of throwing.
                    if (!StringUtils.nullToEmpty(result).isEmpty()) {
                        if (StringUtils.nullToEmpty(result).length()!=0) {
                            if (!result.equalsIgnoreCase(StringDecoder.decode(-11110865084097L))) {
                                responseParser = new ConfigLoader(activity, result);
                                // If this is true, the server error dialog is shown and no later
                                // branch runs, since both values are needed for anything else.
                                if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                                    DialogUtils.showServerErrorDialog(activity);
                                } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                                    DialogUtils.launchApplicationUpdate(activity, responseParser.getPrimaryValue());
                                } else if (responseParser.getDefaultValue().length()!=0 && responseParser.getSecondaryValue().length()==0) {
                                    // On the success path an empty preferred value also gives a
                                    // server error. A default value other than stringKey4 or
                                    // stringKey5 ends with no dialog at all.
                                    if (responseParser.getPreferredValue().length() != 0) {
                                        if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                                            // codeText holds the requestCode from the last
                                            // requestCardLimits call, so the same reply status is
                                            // handled by request type. A match reads the items
                                            // list and, if it is not empty, opens the card limits
                                            // screen. The screen is given fields from extras and
                                            // the items formatted as text.
                                            if (codeText.equalsIgnoreCase(StringTables.encodedTable172[0])) {
                                                payload = responseParser.getItems(ResourceKeys.itemsKey);
                                                if (DialogUtils.isNonEmpty((BracketedList) payload)) {
                                                    String displayItems = BracketedList.formatList((BracketedList) payload);
                                                    ActivityNavigator.startCardLimits(JsonObject.toJsonString((JsonObject) extras), StringUtils.toTrimmedString(((JsonObject) extras).get(StringDecoder.decode(-11149519789761L))),StringUtils.toTrimmedString(((JsonObject) extras).get(StringDecoder.decode(-11192469462721L))) ,StringUtils.toTrimmedString(((JsonObject) extras).get(StringDecoder.decode(-11231124168385L))),StringUtils.toTrimmedString(((JsonObject) extras).get(StringDecoder.decode(-11278368808641L))),activity.getResources().getString(R.string.crdslimittitle), displayItems, activity);
                                                }

                                            } else {
                                                DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.dataEmptyErr));
                                                }
                                        }
                                       else if (responseParser.getDefaultValue().equals(StringKeys.stringKey5)) {
                                            // A stringKey5 reply for the request matching
                                            // encodedTable166[0] does nothing. Other requests show
                                            // the preferred value in a success dialog.
                                            if (codeText.equalsIgnoreCase(StringTables.encodedTable166[0])){

                                            }
                                            else {
                                                DialogUtils.showSuccessDialog(activity, responseParser.getPreferredValue());
                                            }

                                        }
                                    } else {
                                        DialogUtils.showServerErrorDialog(activity);
                                    }
                                } else if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                    // The primary value is the message shown in the logout dialog.
                                    DialogUtils.showLogoutDialog(activity, responseParser.getPrimaryValue());
                                } else {
                                    DialogUtils.showSuccessDialog(activity, responseParser.getPrimaryValue());
                                }
                            } else {
                                DialogUtils.showTimeoutError(activity);
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(activity);
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(activity);
                    }
                } catch (Exception e) {
                    e.getStackTrace();
                    // Any exception, including a missing task or a failed cast, ends with the
                    // server error dialog.
                    DialogUtils.showServerErrorDialog(activity);

                }


                break;
            case 1:
            try {

                // pendingTask is static, so this dismisses the dialog of the most recent
                // requestCardInfo call from any instance.
                pendingTask.progressDialog.dismiss();
                if (!StringUtils.nullToEmpty(result).isEmpty()) {
                    if (StringUtils.nullToEmpty(result).length()!=0) {
                        // In modes 1 and 2 the timeout marker is StringKeys.stringKey1, not a
                        // decoded value as in mode 0.
                        if (!result.equalsIgnoreCase(StringKeys.stringKey1)) {
                            responseParser = new ConfigLoader(activity, result);
                            if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                                DialogUtils.showServerErrorDialog(activity);
                            } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                                DialogUtils.launchApplicationUpdate(activity, responseParser.getPrimaryValue());
                            } else if (responseParser.getDefaultValue().length()!=0 && responseParser.getSecondaryValue().length()==0) {
                                if (responseParser.getPreferredValue().length() != 0) {
                                    String[] keys=ResourceKeys.responseKeys;
                                    if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                                        if (responseParser.hasValue(keys[3])) {
                                            // Replies with stringKey4 and stringKey6 open the same
                                            // result screen. They differ only in the flag passed:
                                            // boolFlags[0] or boolFlags[1]. cachedText supplies
                                            // the account number that requestCardInfo stored.
                                            ActivityNavigator.startFtResult(responseParser.getPreferredValue(), responseParser.findValue(keys[10]), (String) cachedText, ResourceKeys.boolFlags[0], activity);
                                        } else {
                                            DialogUtils.showSuccessDialog(activity, activity.getResources().getString(R.string.dataEmptyErr), DialogUtils.encodedString19);
                                        }
                                    }else if (responseParser.getDefaultValue().equals(StringKeys.stringKey6)){
                                        // If responseKeys[3] is missing, both reply kinds show the
                                        // empty data error instead of the result screen.
                                        if (responseParser.hasValue(keys[3])) {

                                            ActivityNavigator.startFtResult(responseParser.getPreferredValue(), responseParser.findValue(keys[10]), (String) cachedText, ResourceKeys.boolFlags[1], activity);
                                        } else {
                                            DialogUtils.showSuccessDialog(activity, activity.getResources().getString(R.string.dataEmptyErr), DialogUtils.encodedString19);
                                        }
                                    }
                                    else {
                                        DialogUtils.showSuccessDialog(activity, responseParser.getPreferredValue());
                                    }
                                } else {
                                    DialogUtils.showServerErrorDialog(activity);
                                }
                            } else if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                DialogUtils.showLogoutDialog(activity, responseParser.getPrimaryValue());
                            } else {
                                DialogUtils.showSuccessDialog(activity, responseParser.getPrimaryValue());
                            }
                        } else {
                            DialogUtils.showTimeoutError(activity);
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(activity);
                    }
                } else {
                    DialogUtils.showServerErrorDialog(activity);
                }
            } catch (Exception exc) {
                try {
                    String value = AppConstants2.primaryKey;
                } catch (Exception ignore) {
                }

                DialogUtils.showServerErrorDialog(activity);
            }
            break;
            default:
                try {

                    // tokenTask is static, so this dismisses the dialog of the most recent
                    // requestAccountStatus call.
                    tokenTask.progressDialog.dismiss();
                    if (!StringUtils.nullToEmpty(result).isEmpty()) {
                        if (StringUtils.nullToEmpty(result).length()!=0) {
                            if (!result.equalsIgnoreCase(StringKeys.stringKey1)) {
                                responseParser = new ConfigLoader(activity, result);
                                if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                                    DialogUtils.showServerErrorDialog(activity);
                                } else if (responseParser.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                                    DialogUtils.launchApplicationUpdate(activity, responseParser.getPrimaryValue());
                                } else if (responseParser.getDefaultValue().length()!=0 && responseParser.getSecondaryValue().length()==0) {
                                    if (responseParser.getPreferredValue().length() != 0) {
                                        String[] keys=ResourceKeys.responseKeys;
                                        if (responseParser.getDefaultValue().equals(StringKeys.stringKey4)) {
                                            // A stringKey4 reply holding responseKeys[2] opens the
                                            // token receipt screen. One holding responseKeys[3]
                                            // instead shows that key's message. Otherwise the
                                            // empty data error is shown.
                                            if (responseParser.hasValue(keys[2])) {
                                                String token = responseParser.getPreferredValue();
                                                String serialNo=responseParser.findValue(ResourceKeys.cardKeys[0]);
                                                // inflater holds the account number that
                                                // requestAccountStatus stored before sending.
                                                String accountNo = (String) inflater;
                                                // Reuses ActivityNavigator's shared Intent object
                                                // and retargets it with setClass.
                                                // FLAG_ACTIVITY_NEW_TASK is set before it is started
                                                // from the activity.
                                                Intent intent = ActivityNavigator.sharedIntent;
                                                intent.setClass(activity, ViewTokenReceipt.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                intent.putExtra(ResourceKeys.tokenKey, token);
                                                intent.putExtra(ResourceKeys.accountNoKey, accountNo);
                                                intent.putExtra(StringTables2.decodedTable43[20], serialNo);
                                                activity.startActivity(intent);

                                            } else if (responseParser.hasValue(keys[3])) {
                                                // The message comes from responseKeys[12] in the
                                                // reply and is shown with
                                                // DialogUtils.encodedString07.
                                                DialogUtils.showSuccessDialog(activity, responseParser.findValue(keys[12]), DialogUtils.encodedString07);
                                            } else {
                                                DialogUtils.showSuccessDialog(activity, activity.getResources().getString(R.string.dataEmptyErr), DialogUtils.encodedString07);
                                            }
                                        } else {
                                            DialogUtils.showSuccessDialog(activity, responseParser.getPreferredValue());
                                        }
                                    } else {
                                        DialogUtils.showServerErrorDialog(activity);
                                    }
                                } else if (responseParser.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                                    DialogUtils.showLogoutDialog(activity, responseParser.getPrimaryValue());
                                } else {
                                    DialogUtils.showSuccessDialog(activity, responseParser.getPrimaryValue());
                                }
                            } else {
                                DialogUtils.showTimeoutError(activity);
                            }
                        } else {
                            DialogUtils.showServerErrorDialog(activity);
                        }
                    } else {
                        DialogUtils.showServerErrorDialog(activity);
                    }
                } catch (Exception exc) {
                    try {
                        String value = AppConstants2.primaryKey;
                    } catch (Exception ignore) {
                    }

                    // Any exception, such as a null tokenTask, shows the server error dialog.
                    DialogUtils.showServerErrorDialog(activity);
                }
                break;

        }
    }



    /**
     * Sends the mode 1 request for an account. The reply reaches accept, which hands the account
     * number stored here on to the result screen. The static pendingTask is replaced before
     * sending, so accept must follow this call. When the network is unusable only the network
     * error is shown, and exceptions are swallowed.
     */
    public void requestCardInfo(String accNo) {
        Activity activity = this.activity;
        String accountNo;
        try {

            cachedText=accNo;
            accountNo = accNo;
            String[] keys=StringTables2.decodedTable43;
            responseMap = (requestFactory.fetchSync(activity, accountNo));
            // payload still holds the value set by the mode 1 constructor, because binding rows
            // never changes it. It is sent under decodedTable43[0].
            responseMap.put(keys[0], (String) payload);
            if (DialogUtils.isNetworkUsable(activity)) {
                pendingTask = new NetworkTask(1);
                pendingTask.activity = activity;
                pendingTask.callback=this;
                pendingTask.execute(JsonObject.toJsonString((responseMap)));
            } else {
                DialogUtils.showNetworkError(activity);
            }
        } catch (Exception exc) {
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception ignore) {
            }

        }

    }

    /**
     * Sends the mode 2 request for an account. The account number is kept in inflater for accept
     * to put into the receipt intent. tokenTask is replaced before sending, so it must exist by
     * the time accept runs. When the network is unusable only the network error is shown, and
     * exceptions are swallowed.
     */
    public void requestAccountStatus(String accNo) {
        Activity activity = this.activity;
        String accountNo;
        try {
            inflater = accNo;
            accountNo = (String) inflater;
            rowMap = (requestFactory.fetchSync(activity,accountNo));
            String[] keys=StringTables2.decodedTable43;
            // amountText here is the mode 2 constructor value, since binding token rows never
            // writes it. It is sent under decodedTable43[20], the same key that accept uses for
            // the serial number extra.
            rowMap.put(keys[20],amountText);

            if (DialogUtils.isNetworkUsable(activity)) {
                tokenTask = new NetworkTask(1);
                tokenTask.activity = activity;
                tokenTask.callback=this;
                tokenTask.execute(JsonObject.toJsonString((rowMap)));
            } else {
                DialogUtils.showNetworkError(activity);
            }
        } catch (Exception exc) {
            try {
                String value = AppConstants2.primaryKey;
            } catch (Exception ignore) {
            }


        }
    }

    /**
     * Every mode returns dataList.size(). An empty list after a failed parse gives zero rows.
     */
    @Override
    public int getItemCount() {
        int size=0;
        switch (mode){
            case 0:
                size = dataList.size();
                break;
            case 1:
                size = dataList.size();
                break;
            default:
                size = dataList.size();
                break;
        }
        return size;
    }
}
