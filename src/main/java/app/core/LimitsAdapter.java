/*
 * Turns a serialized list, loaded through an AccountCache, into RecyclerAdapter rows in one of two
 * modes that the constructor fixes. Mode 0 shows every record as a limit row with a switch and an
 * edit label. Mode 1 sorts the records and shows at most four as grid cells. sendRequest builds a
 * RequestParams payload and posts it through a shared static ProgressDialog2 whose callback is
 * this adapter. The reply then arrives in accept, which picks one dialog or navigation from the
 * parsed response fields.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

import java.io.Serializable;
import java.util.AbstractList;

public final class LimitsAdapter extends RecyclerAdapter implements ResponseListener
{
    /**
     * Set once by the constructor: 0 by the Activity constructor, 1 by the FragmentHost one. Every
     * switch on it sends any value other than 0 down the grid path.
     */
    public final int mode;
    public final AccountCache cache;
    public AccountList items;
    public AccountList selectedItems;
    /**
     * Scratch fields that binds and requests overwrite, so they hold only the latest row's or
     * call's values.
     */
    public String titleText, statusText, typeValue, valueData, valueText;
    /**
     * These are Object-typed and cast at each use. The mode 0 constructor puts a LayoutInflater in
     * inflater, the mode 1 constructor puts a RequestBuilder2 in requestSender, and accept stores
     * a ResponseParser in currentRequest.
     */
    public Object currentRequest, requestSender, inflater;
    public Serializable payload;
    public RequestParams currentItem;
    public ViewHolder viewHolder;
    public final Activity activity;
    public Typeface boldFont, regularFont;
    /**
     * Static, so one dialog is shared by every adapter: each sendRequest replaces it, and accept
     * dismisses whichever one is current.
     */
    public static ProgressDialog2 progressDialog;

    /**
     * Mode 0 setup: items and selectedItems each come from their own load of the same string. Both
     * start as empty lists, so if a load throws, the failure is swallowed and the list it would
     * have filled stays empty.
     */
    public LimitsAdapter(Activity hostActivity, String serializedList) {
        super();
        mode = 0;
        cache = new AccountCache(5, (byte) 0);
        currentItem = new RequestParams();
        items = new AccountList();
        selectedItems = new AccountList();
        titleText = StringDecoder.decode(-13125204745921L);  StringDecoder.decode(-13129499713217L);
        valueText = StringDecoder.decode(-13133794680513L);
        statusText = StringDecoder.decode(-13138089647809L); StringDecoder.decode(-13142384615105L);
        StringDecoder.decode(-13146679582401L); StringDecoder.decode(-13150974549697L);
        StringDecoder.decode(-13155269516993L); StringDecoder.decode(-13159564484289L);
        StringDecoder.decode(-13163859451585L); StringDecoder.decode(-13168154418881L);
        requestSender = payload = valueData = typeValue = Constants.typeNames[1];
        activity = hostActivity;
        try {
            inflater = LayoutInflater.from(activity);
            items = (AccountList) cache.load(serializedList);
            selectedItems = (AccountList) cache.load(serializedList); }
        catch (Exception ex) {
            try { String tag = AppLog.tag; }
            catch (Exception ignored) { }}}
    /**
     * Mode 1 setup: status replaces the decoded statusText, and the loaded list is sorted
     * ascending by the decodedTable40[10] entry, the same key shown as each cell's name. If the
     * load throws, items stays empty and there are zero cells. If only the sort throws, the
     * unsorted list remains.
     */
    public LimitsAdapter(String serializedList, String status, FragmentHost host) {
        super();
        mode = 1;
        cache = new AccountCache(5, (byte) 0);
        titleText = StringDecoder.decode(-17256963284673L);
        valueText = StringDecoder.decode(-17261258251969L);  StringDecoder.decode(-17265553219265L);  StringDecoder.decode(-17269848186561L);
        statusText = StringDecoder.decode(-17274143153857L);
        selectedItems = new AccountList();
        requestSender = new RequestBuilder2();
        typeValue = StringDecoder.decode(-17278438121153L);
        valueData = StringDecoder.decode(-17282733088449L);
        activity = host;
        items = new AccountList();
        try {
            statusText = status;
            items = (AccountList) cache.load(serializedList);
            items = ListUtil.sortAscending((BracketedList) items, AccountStrings.decodedTable40[10]); }
        catch (Exception ex) {
            String[] messages = FontLoader.messages;
            try { String tag = AppLog.tag; }
            catch (Exception ignored) { }}}

    /**
     * Stores type and value, then builds the payload with the RequestBuilder2 for that type and
     * adds the value. It posts the payload's JSON only when FontLoader reports the network usable;
     * otherwise it shows a network error and starts no request. Any exception ends in the server
     * error dialog.
     */
    public void sendRequest(String type, String value) {
        FragmentHost ctx = (FragmentHost) activity;
        try {
            typeValue = type;
            valueData = value;
            payload = ((RequestBuilder2) requestSender).build(ctx, type);
            ((RequestParams) payload).put(AccountStrings.decodedTable53[1], valueData);
            // For the actionKeys[1] type, with case ignored, three more trimmed entries are copied
            // from inflater read as a RequestParams. The decodedTable40[7] entry is written under
            // both [4] and [2].
            if (typeValue.equalsIgnoreCase(ActionNames.actionKeys[1])) {
                ((RequestParams) payload).put(AccountStrings.decodedTable42[5], StringUtils.toTrimmedString(((RequestParams) inflater).get(AccountStrings.decodedTable42[5])));
                ((RequestParams) payload).put(AccountStrings.decodedTable40[4], StringUtils.toTrimmedString(((RequestParams) inflater).get(AccountStrings.decodedTable40[7])));
                ((RequestParams) payload).put(AccountStrings.decodedTable40[2], StringUtils.toTrimmedString(((RequestParams) inflater).get(AccountStrings.decodedTable40[7]))); }
            if (FontLoader.isNetworkUsable(ctx)) {
                // Creating the dialog here must come before accept runs, because accept dismisses
                // it first.
                progressDialog = new ProgressDialog2(1);
                progressDialog.activity = ctx;
                progressDialog.callback = this;
                progressDialog.execute(((RequestParams) payload).toJsonString()); }
            else { FontLoader.showNetworkError(ctx); }}
        catch (Exception ex) {
            String[] messages = FontLoader.messages;
            try { String tag = AppLog.tag; }
            catch (Exception ignored) { }
            FontLoader.showServerErrorDialog(ctx); }}

    /**
     * Checks the reply in a fixed order, and each check ends in one outcome: empty reply, then
     * timeout code, then primary and tertiary both empty, then the update code, then the default,
     * secondary and preferred cases. An exception also ends in the server error dialog.
     */
    @Override
    public void accept(String response) {
        FragmentHost ctx = (FragmentHost) activity;
        try {
            progressDialog.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                // A reply equal to stringKey1, case ignored, counts as a timeout before any
                // parsing.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) { FontLoader.showTimeoutError(ctx); return; }
                currentRequest = new ResponseParser(ctx, response);
                if (StringUtils.nullToEmpty(((ResponseParser) currentRequest).getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(((ResponseParser) currentRequest).getTertiaryValue()).length() == 0) { FontLoader.showServerErrorDialog(ctx); return; }
                if (((ResponseParser) currentRequest).getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) { FontLoader.launchApplicationUpdate(ctx, ((ResponseParser) currentRequest).getPrimaryValue()); return; }
                // This branch needs a non-empty default value and an empty secondary value. For
                // example, if both are set, control falls to the else branch, where stringKey19 in
                // the secondary value means logout and anything else shows the primary value.
                if (((ResponseParser) currentRequest).getDefaultValue().length() != 0 && ((ResponseParser) currentRequest).getSecondaryValue().length() == 0) {
                    if (((ResponseParser) currentRequest).getPreferredValue().length() != 0) {
                        // Only a default value equal to stringKey4 opens the beneficiary screen;
                        // this comparison is case-sensitive, unlike the others. If the
                        // Constants.itemsKey list is empty, bundleTypesErr is shown instead.
                        if (((ResponseParser) currentRequest).getDefaultValue().equals(ResponseCodes.stringKey4)) {
                            selectedItems = ((ResponseParser) currentRequest).getItems(Constants.itemsKey);
                            if (FontLoader.isNonEmpty(selectedItems)) { Navigator.startBuyAirtimeDataDirectBeneficiary(((RequestParams) inflater).toJsonString(), selectedItems.formatList(), ((ResponseParser) currentRequest).findValue(Constants.valueKey), ctx); }
                            else { FontLoader.showTypefaceText(ctx, ctx.getResources().getString(R.string.bundleTypesErr)); }}
                        else { FontLoader.showSuccessDialog(ctx, ((ResponseParser) currentRequest).getPreferredValue()); }}
                    else { FontLoader.showServerErrorDialog(ctx); }}
                else {
                    if (((ResponseParser) currentRequest).getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) { FontLoader.showLogoutDialog(ctx, ((ResponseParser) currentRequest).getPrimaryValue()); }
                    else { FontLoader.showSuccessDialog(ctx, ((ResponseParser) currentRequest).getPrimaryValue()); }}}
            else { FontLoader.showServerErrorDialog(ctx); return; }}
        catch (Exception ex) {
            String[] messages = FontLoader.messages;
            try { String tag = AppLog.tag; }
            catch (Exception ignored) { }
            FontLoader.showServerErrorDialog(ctx); }}

    /**
     * Mode 1 caps the grid at four: 7 items give 4 cells, and 2 give 2.
     */
    @Override public int getItemCount() {
        switch (mode) { case 0: return items.size();
            default: return items.size() < 4 ? items.size() : 4; }}

    /**
     * Both modes return the position itself, so every row reports its own view type.
     */
    @Override public int getItemViewType(int position) {
        switch (mode) { case 0: return position;
            default: return position; }}

    /**
     * Each bind can overwrite currentItem, titleText, statusText, typeValue and valueText, so
     * these fields describe only the last row bound.
     */
    @Override public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Context ctx = activity; AbstractList items = this.items;
        switch (mode) {
            case 0: LimitsViewHolder2 limitHolder = (LimitsViewHolder2) viewHolder; try {
                    currentItem = (RequestParams) items.get(position);
                    StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[0]));
                    titleText = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[1]));
                    statusText = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[2]));
                    StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[7]));
                    StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[8]));
                    StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[9]));
                    StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[10]));
                    typeValue = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[5]));
                    if (statusText.isEmpty()) { statusText = StringDecoder.decode(-13172449386177L); }
                    if (valueText.isEmpty()) { valueText = ctx.getResources().getString(R.string.currValue); }
                    limitHolder.limitTypeLabel.setText(titleText);
                    limitHolder.singleLimitValue.setText(StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[8])));
                    limitHolder.dailyLimitValue.setText(StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[7])));
                    // The clickable views take the row position as their id, so each one carries
                    // its row index.
                    limitHolder.editLabel.setId(position); limitHolder.limitSwitch.setId(position); limitHolder.limitsDetailsRow.setId(position);
                    // A type equal to typeNames[0], case ignored, means enabled: the switch is on,
                    // the enable text is blue and editing is allowed. Any other value, empty
                    // included, shows the disabled text in red with editing blocked.
                    if (typeValue.equalsIgnoreCase(Constants.typeNames[0])) { limitHolder.limitSwitch.setChecked(true); limitHolder.enableDisableLabel.setText(ctx.getResources().getString(R.string.enablelimit)); limitHolder.enableDisableLabel.setTextColor(ctx.getColor(R.color.textbluClr)); limitHolder.editLabel.setEnabled(true); }
                    else { limitHolder.limitSwitch.setChecked(false); limitHolder.enableDisableLabel.setText(ctx.getResources().getString(R.string.disablelimit)); limitHolder.enableDisableLabel.setTextColor(ctx.getColor(R.color.redClr)); limitHolder.editLabel.setEnabled(false); }
                    limitHolder.changeLimitLabel.setId(position);
                    // Each bind attaches a fresh ClickListener2, which replaces the previous
                    // listener on this editLabel.
                    limitHolder.editLabel.setOnClickListener(new ClickListener2(this, 3, limitHolder)); }
                catch (Exception ex) {
                    try { String tag = AppLog.tag; }
                    catch (Exception ignored) { }} break;
            default: GridViewHolder gridHolder = (GridViewHolder) viewHolder; try {
                    // Mode 1 entries are strings that need cache.load. The title and the name both
                    // come from the decodedTable40[10] entry.
                    currentItem = (RequestParams) cache.load(StringUtils.toTrimmedString(items.get(position)));
                    titleText = StringUtils.toTrimmedString(currentItem.get(AccountStrings.decodedTable40[10]));
                    valueText = StringUtils.toTrimmedString(currentItem.get(AccountStrings.decodedTable40[10]));
                    // An empty name leaves prefixText as it was; otherwise prefixText shows
                    // FontLoader.getFirstChars of the title.
                    if (StringUtils.nullToEmpty(valueText).length() == 0) ;
                    else { gridHolder.prefixText.setText(StringUtils.nullToEmpty(FontLoader.getFirstChars(titleText))); }
                    gridHolder.nameText.setText(valueText); gridHolder.detailsRow.setId(position);
                    gridHolder.detailsRow.setOnClickListener(new ItemClickListener4(15, this));
                    // If the HostActivity cast fails, the exception is swallowed and only the
                    // prefix color is skipped.
                    gridHolder.prefixText.setTextColor(ColorResolver.resolveContextColor((HostActivity) ctx)); }
                catch (Exception ex) {
                    String[] messages = FontLoader.messages;
                    try { String tag = AppLog.tag; }
                    catch (Exception ignored) { }}}}

    /**
     * The new holder is also kept in the viewHolder field. If inflation throws, whatever that
     * field held before is returned.
     */
    @Override public ViewHolder onCreateViewHolder(ViewGroup parent) {
        switch (mode) {
            case 0: try { View rowView = ((LayoutInflater) inflater).inflate(R.layout.tranlimitsrowlay, parent, false); viewHolder = new LimitsViewHolder2(this, rowView); }
                catch (Exception ex) { try { String tag = AppLog.tag; } catch (Exception ignored) { }}
                return (LimitsViewHolder2) viewHolder;
            // The mode 1 constructor never sets inflater, so this branch takes a LayoutInflater
            // from the parent's context and inflates with no parent root.
            default: try { View rowView = LayoutInflater.from(parent.getContext()).inflate(R.layout.benlistgridrowlay, null); viewHolder = new GridViewHolder(this, rowView); }
                catch (Exception ex) { String[] messages = FontLoader.messages; try { String tag = AppLog.tag; } catch (Exception ignored) { }}
                return (GridViewHolder) viewHolder; }}
}
