/*
 * Shows accounts from a JSON array as rows with a radio button and sends link or unlink requests
 * for them. The constructor parses the array into accounts. onCreateViewHolder inflates a row, and
 * onBindViewHolder re-parses each item to fill it, choosing the title and PIN message from
 * accountType and the checked state from mode. onTpinEntered stores the PIN and calls sendAction,
 * which builds a request map and posts it through the static progressHolder with this adapter as
 * callback. accept then reads the reply, using the actionType that sendAction stored, and shows a
 * dialog or refreshes the rows through handleAccounts.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

public final class AccountLinkAdapter extends BaseRecyclerAdapter implements StringCallback, DialogCallback {
    public final Activity activity;
    public BracketedList accounts;
    /**
     * One parser is reused by the constructor and by every bind, so parsing the row items shares
     * its settings with parsing the whole list.
     */
    public final JsonParser converter = new JsonParser(5, (byte) 0);
    public JsonObject currentAccount;
    public JsonObject pendingAccount;

    public AccountViewHolder2 viewHolder;
    public View rowView;
    /**
     * Static, so it is shared by every instance; accept dismisses its progress dialog, so
     * sendAction must have set it before any reply arrives.
     */
    public static NetworkTask progressHolder;
    public ConfigLoader linkInfo;

    public PinVerifyDialog callback;

    public boolean linked;
    public boolean canUnlink;
    public String linkType;
    public String title;
    public String currentValue;
    public String reference;
    public String amount;
    public String currency;
    public String accountType;
    public int selectedPosition;
    public Typeface typeface;
    public JsonObject detailsMap;
    public final RemoteMessageData accountState;
    public String actionType;
    public String tpin;
    public String mode;
    public String message;

    /**
     * Defaults are assigned first. If parsing throws, mode and accountType keep the arguments
     * already stored, accounts stays null, and the exception is swallowed.
     */
    public AccountLinkAdapter(String json, String linkMode, String kind, Activity activity) {
        accounts = null;
        currentAccount = null;
        pendingAccount = null;
        linked = ResourceKeys.defaultFlags[1];
        canUnlink = ResourceKeys.defaultFlags[1];
        linkType = ResourceKeys.defaultLinkTypes[1];
        StringDecoder.decode(-6622624259777L);
        StringDecoder.decode(-6626919227073L);
        title = StringDecoder.decode(-6631214194369L);
        amount = StringDecoder.decode(-6635509161665L);
        currency = StringDecoder.decode(-6639804128961L);
        reference = StringDecoder.decode(-6644099096257L);
        StringDecoder.decode(-6648394063553L);
        currentValue = StringDecoder.decode(-6652689030849L);
        StringDecoder.decode(-6656983998145L);
        StringDecoder.decode(-6661278965441L);
        accountType = StringDecoder.decode(-6665573932737L);
        mode = ResourceKeys.linkModes[3];
        // -1 marks that no row has been selected yet; binding overwrites it with the position of a
        // checked row.
        selectedPosition = -1;
        accountState = new RemoteMessageData();
        actionType = StringDecoder.decode(-6669868900033L);
        StringDecoder.decode(-6674163867329L);
        tpin = StringDecoder.decode(-6678458834625L);
        message = StringDecoder.decode(-6682753801921L);

        this.activity = activity;
        try {
            mode = linkMode;
            accountType = kind;
            // The cast needs the JSON text to be an array; an object or malformed text throws here
            // and lands in the catch.
            accounts = (BracketedList) converter.parse(json);
        } catch (final Exception error) {
            try {
                String tag = AppLog.TAG;
            } catch (final Exception err) {
            }
        }
    }

    /**
     * An empty list shows the balErr message. Otherwise the item at itemIndexes[0] is parsed, the
     * list replaces the rows' accounts and the rows are redrawn.
     */
    public final void handleAccounts(final BracketedList accounts, final Activity activity) {
        try {
            final JsonObject userDetails = new JsonObject();
            final JsonParser linkParser = new JsonParser(5, (byte) 0);
            if (accounts.size() == 0) {
                DialogUtils.showTypefaceText(activity, activity.getResources().getString(R.string.balErr));
            } else {
                final JsonObject balanceData = (JsonObject) linkParser.parse(accounts.get(ResourceKeys.itemIndexes[0]).toString());
                final String balance = StringUtils.toTrimmedString(balanceData.get(ResourceKeys.balanceKey));
                // The new list is stored before the refresh, so getItemCount and the following
                // binds read it.
                this.accounts = accounts;
                notifyDataSetChanged();
            }
        } catch (final Exception e) {
            try {
                String tag = AppLog.TAG;
            } catch (final Exception err) {
            }
        }
    }

    @Override
    public final void onBindViewHolder(final ItemViewHolder3 holder, final int position) {
        final AccountViewHolder2 viewHolder = (AccountViewHolder2) holder;
        final String linkMode = mode;

        try {
            // Each bind overwrites currentAccount with the row being bound, so the field holds the
            // most recently bound row, not necessarily the one the user clicks.
            currentAccount = (JsonObject) converter.parse(accounts.get(position).toString());
            StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountIdKey));
            currentValue = StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.currentValueKey));
            final String currentCurrency = StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountFieldKeys[1]));
            final String currentAccountType = StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountFieldKeys[0]));
            // Both flags come from the trimmed text of their fields, and each bind overwrites
            // them.
            linked = StringUtils.parseBoolean(StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.linkedKey)));
            canUnlink = StringUtils.parseBoolean(StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.unlinkableKey)));
            // The test uses the adapter-wide accountType, not a field of the row, so every row
            // gets the same title, underline and PIN message.
            final boolean isLinked = accountType.equalsIgnoreCase(ResourceKeys.accountKinds[1]);
            final Context context = activity;
            if (isLinked) {
                viewHolder.radioButton.setText(context.getResources().getString(R.string.linktitle));
                // OR-ing the underline flag keeps the existing paint flags.
                viewHolder.radioButton.setPaintFlags(viewHolder.radioButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                message = context.getString(R.string.tpinlinkmsg);
            } else {
                viewHolder.radioButton.setText(context.getResources().getString(R.string.unlinktitle));
                viewHolder.radioButton.setPaintFlags(viewHolder.radioButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
                message = context.getString(R.string.tpinunlinkmsg);
            }

            // Only two modes set the checked state, one from linked and one from canUnlink; in any
            // other mode the radio keeps whatever state the reused view had. selectedPosition ends
            // at the last checked row bound, so if rows 0 and 2 are linked and are bound in order
            // 0, 1, 2, it ends at 2.
            if (linkMode.equalsIgnoreCase(ResourceKeys.linkModes[29])) {
                if (linked) {
                    selectedPosition = position;
                    viewHolder.radioButton.setChecked(true);
                } else {
                    viewHolder.radioButton.setChecked(false);
                }
            }
            if (linkMode.equalsIgnoreCase(ResourceKeys.linkModes[30])) {
                if (canUnlink) {
                    selectedPosition = position;
                    viewHolder.radioButton.setChecked(true);
                } else {
                    viewHolder.radioButton.setChecked(false);
                }
            }

            // An empty current value is swapped for the currValue resource text; sendAction later
            // sends this field for one action type.
            if (currentValue.isEmpty()) {
                currentValue =  activity.getResources().getString(R.string.currValue);
            }

            viewHolder.accountTypeText.setText(StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountTypeKey)));
            viewHolder.accountNumberText.setText(StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.accountNumberKey)));
            viewHolder.currencyText.setText(StringUtils.toTrimmedString(currentAccount.get(ResourceKeys.currentValueKey)));

            final View button = viewHolder.radioButton;
            button.setId(position);

            // A new listener is made on every bind, holding this adapter and the row's holder.
            button.setOnClickListener(new ActionClickListener3(this, 0, viewHolder));

        } catch (final Exception error) {
            try {
                String tag = AppLog.TAG;
            } catch(final Exception err) {

            }

        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(final ViewGroup root) {
        try {
            final LayoutInflater inflater = LayoutInflater.from(root.getContext());
            // Inflating with a null parent keeps the root layout from being attached here. rowView
            // and viewHolder keep only the row created last.
            rowView = inflater.inflate(R.layout.accountdetailsrowlay, null);
            viewHolder = new AccountViewHolder2(this, rowView);
        } catch (final Exception e) {
            try {
                String tag = AppLog.TAG;
            } catch(final Exception err) {
            }
        }
        // If inflation throws, the holder from the previous call is returned, or null on the first
        // call.
        return viewHolder;
    }

    @Override
    public final int getItemCount() {
        return accounts.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        // Returning the position gives every row its own view type.
        return position;
    }

    @Override
    public final void accept(String response) {
        Activity activity = this.activity;
        try {
            // The dialog is closed before any check, so it goes away on every reply path,
            // including the error ones.
            progressHolder.progressDialog.dismiss();
            // nullToEmpty makes a null reply count as empty, so both null and "" show the server
            // error.
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(activity);
                return;
            }
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(activity);
                return;
            }

            ConfigLoader result = new ConfigLoader(activity, response);
            linkInfo = result;
            // A reply is rejected only when both the primary and the tertiary values are empty;
            // either one alone lets it continue.
            if( StringUtils.nullToEmpty(result.getPrimaryValue()).length() == 0
                    && StringUtils.nullToEmpty(linkInfo.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(activity);
                return;
            }

            if (linkInfo.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                DialogUtils.launchApplicationUpdate(activity, linkInfo.getPrimaryValue());
                return;
            }

            // A set default value with an empty secondary value takes this branch, which needs a
            // non-empty preferred value. When the default matches stringKey4, one action type
            // reloads the rows from the reply's items and the others save session data. Any other
            // default shows the preferred value as a success, redrawing the rows first unless the
            // action type is that same one.
            if (linkInfo.getDefaultValue().length() != 0 && linkInfo.getSecondaryValue().length() == 0) {

                if (linkInfo.getPreferredValue().length() != 0) {
                    if (linkInfo.getDefaultValue().equals(StringKeys.stringKey4)) {
                        if (actionType.equalsIgnoreCase(StringTables.encodedTable056[0])) {
                            handleAccounts(linkInfo.getItems(ResourceKeys.itemsKey), activity);
                            return;
                        } else {
                            DialogUtils.saveSessionData(linkInfo, actionType, activity);
                        }
                    } else {
                        if (!actionType.equalsIgnoreCase(StringTables.encodedTable056[0])) {
                            notifyDataSetChanged();
                        }
                        DialogUtils.showSuccessDialog(activity, linkInfo.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(activity);
                }

                // The branch always returns, so the checks below only see replies whose default
                // value is empty or whose secondary value is set.
                return;
            }

            if (linkInfo.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                String primVal = linkInfo.getPrimaryValue();
                DialogUtils.showLogoutDialog(activity, primVal);
                return;
            }

            DialogUtils.showSuccessDialog(activity, linkInfo.getPrimaryValue());
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception on the way, including a null from the ConfigLoader getters, ends in
            // the server error dialog.
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    /**
     * actionType is stored first because accept reads it to pick how to handle the reply.
     */
    public final void sendAction(String actionType, String request) {
        Activity activity = this.activity;
        try {
            JsonObject detailsMap;
            this.actionType = actionType;
            // The map from fetchSync is kept in the detailsMap field and then filled in place with
            // the request, the PIN and the fields that depend on the action.
            detailsMap = this.detailsMap = this.accountState.fetchSync(activity, actionType);
            detailsMap.put(StringTables2.decodedTable40[0], request);
            this.detailsMap.put(StringTables2.decodedTable16[1], tpin);

            if (this.actionType.equalsIgnoreCase(StringTables.encodedTable052[3])) {
                this.detailsMap.put(StringTables2.decodedTable43[3], this.currentValue);
                this.detailsMap.put(StringTables2.decodedTable40[18], reference);
                this.detailsMap.put(StringTables2.decodedTable40[40], amount);
                this.detailsMap.put(StringTables2.decodedTable42[54], currency);
            }

            if (this.actionType.equalsIgnoreCase(StringTables.encodedTable036[0])) {
                this.detailsMap.put(StringTables2.decodedTable24[7], this.linkType);
            } else if (this.actionType.equalsIgnoreCase(StringTables.encodedTable037[0])) {
                this.detailsMap.put(StringTables2.decodedTable46[10], this.linkType);
            }

            if (DialogUtils.isNetworkUsable(activity)) {
                // A new task replaces the static holder on every send, so accept dismisses the
                // dialog of the latest request.
                AccountLinkAdapter.progressHolder = new NetworkTask(1);
                AccountLinkAdapter.progressHolder.activity = activity;
                AccountLinkAdapter.progressHolder.callback = this;
                String dataToSend = JsonObject.toJsonString(this.detailsMap);
                AccountLinkAdapter.progressHolder.sendRequest(dataToSend);
                return;
            } else {
                // No request goes out on this path, so accept is not called and no progress dialog
                // is open.
                DialogUtils.showNetworkError(activity);
            }
        } catch (final Exception e) {
            e.getStackTrace();
        }

    }

    @Override
    public final void onTpinEntered(String pin) {
        try {
            // The PIN is stored before sendAction runs, because sendAction puts tpin into the
            // request map.
            tpin = pin;
            if (accountType.equalsIgnoreCase(ResourceKeys.accountKinds[3])) {
                // accountType picks the action; title is passed as the request value in both
                // cases.
                sendAction(StringTables.encodedTable053[0], title);
            }
            else
                sendAction(StringTables.encodedTable052[3], title);
        } catch (final Exception error) {

        }
    }

}
