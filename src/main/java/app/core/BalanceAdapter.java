/*
 * Shows a list of accounts, parsed from a JSON array string, as rows that display type, number, a
 * coloured status and a balance. The balance stays a placeholder except on the one row whose
 * balance was fetched. A fetch starts in requestBalance, which sends the request on a NetworkTask
 * with this adapter as the callback. accept checks the response and either opens a dialog or
 * passes the balances to showBalances. showBalances stores the value, marks itemPosition as the
 * row to show it and redraws the list. setExpandedPosition picks the row whose sub-details layout
 * is shown instead of its summary.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

public final class BalanceAdapter extends BaseRecyclerAdapter implements StringCallback {

    /**
     * Static, so it is shared by every instance; accept dismisses this task's progress dialog, so
     * a request must have been sent through requestBalance before a result arrives.
     */
    public static NetworkTask requestTask;
    public final Activity activity;
    /**
     * Stays null if the constructor cannot parse the items string, and getItemCount reads it
     * directly.
     */
    public BracketedList items = null;
    public String accountStatus;
    public String actualBalance;
    public String balance;
    public final JsonParser converter = new JsonParser(5, (byte) 0);
    /**
     * currentItem and the string fields below are scratch values that each bind overwrites, so
     * they only ever describe the most recently bound row.
     */
    public JsonObject currentItem = null;
    public AccountViewHolder5 currentView;
    public final RemoteMessageData messageData = new RemoteMessageData();
    public String hideUnhideState;
    public String imgFlagDrawable;
    /**
     * Row index that displays actualBalance; -1 means no row shows a fetched balance.
     */
    public int intPos;
    /**
     * Copied into intPos when balances arrive, so it must hold the requesting row before the
     * response is handled.
     */
    public int itemPosition;
    public ConfigLoader jsonHandler;
    public String lastPos;
    public String pp;
    /**
     * Index of the expanded row, which onBindViewViewHolder5 compares against each position to
     * choose the detail layout.
     */
    public int previousPosition;
    public JsonObject requestParams;
    public String s;
    public JsonObject selectedAccDetails = null;
    public Typeface typeace;
    public Typeface typeface;
    public View view;

    /**
     * Fields first get decoded defaults. lastPos is assigned from the argument before the parse,
     * so it is set even when the items JSON fails to parse.
     */
    public BalanceAdapter(Activity activity, String itemsJson, String lastPosition) {
        this.accountStatus = StringDecoder.decode(-6828782689985L);
        this.s = StringDecoder.decode(-6833077657281L);
        this.balance = StringDecoder.decode(-6837372624577L);
        this.hideUnhideState = StringDecoder.decode(-6841667591873L);
        this.pp = StringDecoder.decode(-6845962559169L);
        StringDecoder.decode(-6850257526465L);
        this.lastPos = Constants.INITIAL_VALUES[3];
        this.intPos = -1;
        this.itemPosition = -1;
        this.actualBalance = StringDecoder.decode(-6854552493761L);
        this.previousPosition = -1;
        this.imgFlagDrawable = StringDecoder.decode(-6858847461057L);
        this.activity = activity;
        try {
            this.lastPos = lastPosition;
            this.items = (BracketedList) this.converter.parse(itemsJson);
        } catch (Exception ex) {
            try {
                String tag = LogTag.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Example: with intPos 2, expanding row 5 resets intPos to -1, and row 2 goes back to the
     * placeholder on the redraw. Passing -1 records that no row is expanded but does not call
     * notifyDataSetChanged, so visible rows are not redrawn by this call.
     */
    public void setExpandedPosition(int position) {
        try {
            this.previousPosition = position;
            // Expanding a row other than intPos clears intPos, so the last fetched actualBalance
            // is not shown on another account's row.
            if (this.intPos != this.previousPosition) {
                this.intPos = -1;
            }
            if (position != -1) {
                notifyDataSetChanged();
            }
        } catch (Exception ex) {
            try {
                String tag = LogTag.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public ItemViewHolder3 onCreateViewHolder(ViewGroup parent) {
        try {
            // Inflated with no parent, so the row's layout params come from the layout file alone
            // and are not resolved against the list.
            View note = LayoutInflater.from(parent.getContext()).inflate(R.layout.balacelistrowlay, null);
            this.view = note;
            // The new holder is also kept in currentView, and the failure path returns that field:
            // the last created holder, or null if none was made.
            this.currentView = new AccountViewHolder5(this, note);
            return this.currentView;
        } catch (Exception ex) {
            try {
                String tag = LogTag.TAG;
            } catch (Exception ignored) {
            }
        }
        return this.currentView;
    }

    @Override
    public void onBindViewViewHolder5(ItemViewHolder3 viewHolder, int position) {
        AccountViewHolder5 holder = (AccountViewHolder5) viewHolder;
        try {
            // The row element is re-parsed from its string form so its fields can be read as a
            // JsonObject.
            this.currentItem = (JsonObject) this.converter.parse(this.items.get(position).toString());
            this.hideUnhideState = StringUtils.toTrimmedString(this.currentItem.get(Constants.HIDE_STATE_KEY));
            this.pp = StringUtils.toTrimmedString(this.currentItem.get(Constants.CURRENCY_KEY));
            this.accountStatus = StringUtils.toTrimmedString(this.currentItem.get(Constants.STATUS_KEYS[1]));
            this.s = StringUtils.toTrimmedString(this.currentItem.get(Constants.STATUS_KEYS[0]));
            // A row with no currency value falls back to the currValue string resource.
            if (pp.isEmpty()) {
                pp = activity.getResources().getString(R.string.currValue);
            }
            holder.accountTypeText.setText(StringUtils.toTrimmedString(this.currentItem.get(Constants.ACCOUNT_TYPE_KEY)));
            holder.accountNumberText.setText(StringUtils.toTrimmedString(this.currentItem.get(Constants.ACCOUNT_NUMBER_KEY)));
            holder.statusText.setText(accountStatus);
            // Only a status value matching STATUS_VALUES[1], ignoring case, turns green; any other
            // value, including an empty one, is red.
            if (s.equalsIgnoreCase(Constants.STATUS_VALUES[1])) {
                holder.statusText.setTextColor(activity.getColor(R.color.green));
            } else {
                holder.statusText.setTextColor(activity.getColor(R.color.redClr));
            }
            // Only the row at intPos shows the fetched amount. Every other row shows the currency
            // followed by the emptyBal resource text.
            if (position == intPos) {
                holder.availableBalanceText.setText(StringUtils.nullToEmpty(pp) + StringDecoder.decode(-6863142428353L) + actualBalance);
                if (hideUnhideState.equalsIgnoreCase(AccountStrings.decodedTable27[1])) {
                    holder.hideBalanceIcon.setImageResource(R.drawable.eyeaccclose);
                } else {
                    holder.hideBalanceIcon.setImageResource(R.drawable.eyeaccclose);
                }
            } else {
                holder.availableBalanceText.setText(StringUtils.nullToEmpty(pp) + StringDecoder.decode(-6871732362945L)
                        + activity.getResources().getString(R.string.emptyBal));
                if (hideUnhideState.equalsIgnoreCase(AccountStrings.decodedTable27[1])) {
                    holder.hideBalanceIcon.setImageResource(R.drawable.eyeaccopen);
                } else {
                    holder.hideBalanceIcon.setImageResource(R.drawable.eyeaccopen);
                }
            }
            // Each clickable view's id is set to its row position, and each listener is built with
            // this adapter and, for some, the holder. This lets a click act on its row.
            holder.hideBalanceIcon.setId(position);
            holder.hideBalanceIcon.setOnClickListener(new ActionClickListener3(this, 2,  holder));
            holder.menuIcon.setId(position);
            holder.menuIcon.setOnClickListener(new ClickHandler5(this, holder, 0));
            holder.closeIcon.setId(position);
            holder.shareLayout.setId(position);
            holder.expressLayout.setId(position);
            holder.shareLayout.setOnClickListener(new ClickHandler5(this, 1));
            holder.expressLayout.setOnClickListener(new ClickHandler5(this, 2));
            holder.closeIcon.setId(position);
            holder.closeIcon.setOnClickListener(new ClickHandler5(this, holder, 3));
            // Applies the textClr colours and dotblack icon only when the row's hide state matches
            // entry 1 of decodedTable27; other states leave the current colours as they are.
            if (hideUnhideState.equalsIgnoreCase(AccountStrings.decodedTable27[1])) {
                holder.accountTypeText.setTextColor(activity.getColor(R.color.textClr));
                holder.accountNumberText.setTextColor(activity.getColor(R.color.textClr));
                holder.availableBalanceText.setTextColor(activity.getColor(R.color.textClr));
                holder.accountNumberText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.dotblack, 0, 0, 0);
            }
            // Only the expanded row shows its sub details
            if (previousPosition != position) {
                holder.accountDetailsLayout.setVisibility(View.VISIBLE);
                holder.subDetailsLayout.setVisibility(View.GONE);
            } else {
                holder.accountDetailsLayout.setVisibility(View.GONE);
                holder.subDetailsLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            try {
                String tag = LogTag.TAG;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Builds the request body from messageData.fetchSync for the given value and adds the otp
     * under a fixed key. Without a usable network it shows the network error and sends nothing.
     * Any exception is swallowed.
     */
    public void requestBalance(String it, String otp) {
        final Activity currentActivity = this.activity;
        try {
            JsonObject makeMessageData = this.messageData.fetchSync(currentActivity, it);
            this.requestParams = makeMessageData;
            makeMessageData.put(AccountStrings.decodedTable40[1], otp);
            if (DialogUtils.isNetworkUsable(currentActivity)) {
                // Each call replaces the shared task, so accept acts on the task from the latest
                // request.
                requestTask = new NetworkTask(1);
                requestTask.activity = currentActivity;
                requestTask.callback = this;
                requestTask.sendRequest(JsonObject.toJsonString(this.requestParams));
                return;
            }
            DialogUtils.showNetworkError(currentActivity);
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Handles the response in this order. A null or empty result, or one with neither message nor
     * status, gives the server error dialog; the timeout code gives the timeout dialog. Status
     * stringKey21 starts an update. A missing response code or any error code gives the logout
     * dialog for stringKey19, or the message dialog otherwise. Response code stringKey4 with a
     * response message goes to showBalances. Any exception also ends in the server error dialog.
     */
    @Override
    public void accept(String result) {
        Activity currentActivity = this.activity;
        try {
            String response = result;
            requestTask.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length() != 0) {
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    DialogUtils.showTimeoutError(currentActivity);
                    return;
                }
                this.jsonHandler = new ConfigLoader(currentActivity, response);
                if (StringUtils.nullToEmpty(this.jsonHandler.getMessage()).length() == 0
                        && StringUtils.nullToEmpty(this.jsonHandler.getStatus()).length() == 0) {
                    DialogUtils.showServerErrorDialog(currentActivity);
                } else if (this.jsonHandler.getStatus().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    DialogUtils.launchApplicationUpdate(currentActivity, this.jsonHandler.getMessage());
                } else if (this.jsonHandler.getResponseCode().length() == 0 || this.jsonHandler.getErrorCode().length() != 0) {
                    if (this.jsonHandler.getErrorCode().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                        DialogUtils.showLogoutDialog(currentActivity, this.jsonHandler.getMessage());
                    } else {
                        DialogUtils.showSuccessDialog(currentActivity, this.jsonHandler.getMessage());
                    }
                } else if (this.jsonHandler.getResponseMessage().length() != 0) {
                    if (this.jsonHandler.getResponseCode().equals(ResponseCodes.stringKey4)) {
                        showBalances(StringUtils.parseArray(this.jsonHandler.getField(Constants.BALANCES_KEY).toString()), currentActivity);
                    } else {
                        DialogUtils.showSuccessDialog(currentActivity, this.jsonHandler.getResponseMessage());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(currentActivity);
                }
            } else {
                DialogUtils.showServerErrorDialog(currentActivity);
            }
        } catch (Exception ex) {
            ex.getStackTrace();
            DialogUtils.showServerErrorDialog(currentActivity);
        }
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so the list only reuses a
        // holder for the same position.
        return position;
    }

    /**
     * An empty array shows the balErr message and leaves intPos and actualBalance unchanged.
     * Otherwise the BALANCE_KEY value of the element at BALANCE_INDICES[0] is stored. For example,
     * with itemPosition 3, the redraw shows currency, separator and that balance on row 3 only.
     */
    public void showBalances(BracketedList arr, Activity currentActivity) {
        try {
            new JsonObject();
            JsonParser jsonParser = new JsonParser(5, (byte) 0);
            if (arr.size() == 0) {
                DialogUtils.showTypefaceText(currentActivity, currentActivity.getResources().getString(R.string.balErr));
                return;
            }
            this.actualBalance = StringUtils.toTrimmedString(((JsonObject) jsonParser.parse(arr.get(Constants.BALANCE_INDICES[0]).toString())).get(Constants.BALANCE_KEY));
            this.intPos = this.itemPosition;
            notifyDataSetChanged();
        } catch (Exception ex) {
            try {
                String tag = LogTag.TAG;
            } catch (Exception ignored) {
            }
        }
    }
}
