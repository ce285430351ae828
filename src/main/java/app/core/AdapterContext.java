/*
 * A RecyclerView adapter with two modes: the first constructor sets mode 0 and lists notification
 * items from an ArrayList, and the second sets mode 1 and lists entries whose keys are looked up
 * in an AccountCache and sorted ascending. Many fields hold different things in each mode, and
 * mode 0 binding overwrites them with per-row text, so each field's meaning depends on the mode.
 * In mode 1, handleItemAction resolves a row and either sends a request or shows a confirmation
 * dialog. performRequest starts a ProgressDialog2 task with this adapter as its callback, and
 * accept later dismisses that task's dialog and picks a dialog from the parsed response.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.notification.NotificationMessages;

import java.io.Serializable;
import java.util.AbstractMap;
import java.util.ArrayList;

/**
 * Implements ResponseListener so that performRequest can register this adapter as the
 * ProgressDialog2 callback.
 */
public final class AdapterContext
extends RecyclerAdapter implements ResponseListener {
    // 0 lists notification messages, 1 lists sweeps entries
    public final int mode;
    /**
     * Mode 1 binding stores the RequestParams entry of the row being bound here; the mode 0
     * constructor only sets a decoded default.
     */
    public Serializable itemMap;
    /**
     * In mode 1 this is the Activity used for resources, dialogs and requests. In mode 0 it starts
     * as a decoded default and binding then replaces it with the last bound row's status text, so
     * the casts to Activity work only in mode 1.
     */
    public Object activity;
    /**
     * In mode 0 this is the ArrayList of NotificationItem rows that getItemCount counts;
     * performRequest replaces it with the request map it builds.
     */
    public Object dataList;
    /**
     * Holds the AccountCache in mode 1. In mode 0 it holds the holder most recently created by
     * onCreateViewHolder or bound by onBindViewHolder, and binding writes into the bound holder.
     */
    public Object viewHolder;
    /**
     * Holds the confirmation dialog text in mode 1; in mode 0 it holds the last bound row's
     * message text.
     */
    public String dialogMessage;
    /**
     * Static, so every adapter shares it; performRequest sets it and accept dismisses its
     * progressDialog, so accept without a prior performRequest falls into its catch and shows the
     * server error dialog.
     */
    public static ProgressDialog2 progressTask;
    /**
     * Mode 0 binding keeps the row's date string here; accept replaces it with the ResponseParser
     * it builds.
     */
    public Object response;
    public String sweepsText;
    /**
     * Identifier sent with requests under key decodedTable43[16]; mode 0 binding also compares it
     * with flagTable[34] to decide whether the badge is shown.
     */
    public String messageId;
    /**
     * In mode 0 this is the first NotificationMessages argument; in mode 1 it is the
     * RequestBuilder2 that performRequest casts and calls fetchSync on.
     */
    public Object asyncExecutor;
    /**
     * In mode 0 this is the Context used for fonts, colors and animations; in mode 1
     * onCreateViewHolder stores the last created SweepViewHolder here and returns it again if
     * inflation fails.
     */
    public Object notificationMessages;
    public String subject;
    /**
     * In mode 1 this is the sorted key list that rows index by position; in mode 0 it holds the
     * last bound row's amount text.
     */
    public Serializable items;
    /**
     * Typeface loaded with key index 2; binding applies it to the title, sweeps, amount and due
     * views.
     */
    public Typeface boldTypeface;
    /**
     * In mode 0 this is the typeface loaded with key index 7, applied to the date, subject and
     * message views; in mode 1 it is the RequestParams entry chosen by handleItemAction.
     */
    public Object selectedItem;

    /**
     * Mode 0 constructor: messages2 serves as the Context for fonts and colors, and messages is
     * kept only in asyncExecutor.
     */
    public AdapterContext(ArrayList arrayList, NotificationMessages messages, NotificationMessages messages2) {
        this.mode = 0;
        this.messageId = StringDecoder.decode(-15693595188929L);
        this.subject = StringDecoder.decode(-15697890156225L);
        this.dialogMessage = StringDecoder.decode(-15702185123521L);
        this.sweepsText = StringDecoder.decode(-15706480090817L);
        this.response = StringDecoder.decode(-15710775058113L);
        this.activity = StringDecoder.decode(-15715070025409L);
        this.items = StringDecoder.decode(-15719364992705L);
        StringDecoder.decode(-15723659960001L);
        StringDecoder.decode(-15727954927297L);
        StringDecoder.decode(-15732249894593L);
        boolean flag = Constants.flags[0];
        this.itemMap = StringDecoder.decode(-15736544861889L);
        StringDecoder.decode(-15740839829185L);
        // If a font load throws, the catch drops the exception and any typeface field not yet
        // assigned stays null, so binding applies null typefaces.
        try {
            this.notificationMessages = messages2;
            this.dataList = arrayList;
            this.asyncExecutor = messages;
            String[] keys = Constants.messageKeys;
            FontLoader.loadTypeface(messages2, keys[1]);
            this.boldTypeface = FontLoader.loadTypeface(messages2, keys[2]);
            this.selectedItem = FontLoader.loadTypeface(messages2, keys[7]);
            FontLoader.loadTypeface(messages2, keys[6]);
        }
        catch (Exception exception) {
            String[] encoded = FontLoader.encodedStringArray;
            try {
                String key = Defaults.primaryKey;
            }
            catch (Exception exception1) {}
        }
    }

    /**
     * Mode 1 constructor: reads the key list stored under accountsKey in a new AccountCache and
     * keeps it sorted; the subject argument replaces its decoded default and is later passed to
     * the confirmation dialog.
     */
    public AdapterContext(Activity activity, String accountsKey, String subject) {
        this.mode = 1;
        StringDecoder.decode(-17055099821761L);
        this.messageId = StringDecoder.decode(-17059394789057L);
        this.subject = StringDecoder.decode(-17063689756353L);
        this.dialogMessage = StringDecoder.decode(-17067984723649L);
        this.sweepsText = StringDecoder.decode(-17072279690945L);
        this.asyncExecutor = new RequestBuilder2();
        StringDecoder.decode(-17076574658241L);
        AccountCache accountCache = new AccountCache(5, (byte) 0);
        this.viewHolder = accountCache;
        try {
            this.activity = activity;
            this.subject = subject;
            BracketedList accounts = (BracketedList) accountCache.lookup(accountsKey);
            this.items = accounts;
            // The sorted list replaces the unsorted one, so row positions in binding and in
            // handleItemAction index this sorted order.
            this.items = ListUtil.sortAscending(accounts, AccountStrings.decodedTable40[12]);
        }
        catch (Exception exception) {
            try {
                String key = Defaults.primaryKey;
            }
            catch (Exception exception1) {}
        }
    }

    /**
     * Resolves the entry at position the same way mode 1 binding does, by trimming the key and
     * looking it up in the cache, then stores the entry and its identifier. Action 1 sends the
     * request named by encodedTable111[0], action 2 shows a yes/no dialog, and any other value
     * only updates selectedItem and messageId. Exceptions are swallowed.
     */
    public void handleItemAction(int position, int action) {
        Activity activity = (Activity) this.activity;
        try {
            AbstractMap map = (RequestParams) ((AccountCache) this.viewHolder)
                    .lookup(StringUtils.toTrimmedString(((AccountList) this.items).get(position)));
            this.selectedItem = map;
            String[] keys = AccountStrings.decodedTable43;
            this.messageId = StringUtils.toTrimmedString(map.get(keys[16]));
            if (action == 1) {
                this.performRequest(ActionNames.encodedTable111[0]);
            }
            if (action == 2) {
                this.dialogMessage = activity.getResources().getString(R.string.areYouSureYouWant);
                this.sweepsText = activity.getResources().getString(R.string.sweepsMessage);
                // The inner replaceToken puts the sweeps text in place of the first token; the
                // outer one puts the entry's keys[17] value, the same value shown as the row name,
                // in place of the second token.
                this.dialogMessage = StringUtils.replaceToken(this.dialogMessage = StringUtils.replaceToken(this.dialogMessage,
                        StringDecoder.decode(-17080869625537L), this.sweepsText, true),
                        StringDecoder.decode(-17132409233089L),
                        StringUtils.toTrimmedString(((RequestParams) this.selectedItem).get(keys[17])), true);
                // The dialog receives messageId with its key and the subject; what happens on an
                // answer is decided inside showYesNoDialog.
                FontLoader.showYesNoDialog(activity.getResources().getString(R.string.confirmation), this.dialogMessage,
                        this.messageId, keys[16], this.subject, AccountStrings.decodedTable53[1],
                        ActionNames.encodedTable112[0], activity);
            }
        }
        catch (Exception exception) {}
    }

    /**
     * Checks the result in a fixed order, and the first matching case shows one dialog and
     * returns. A null or empty result, a parser with neither a primary nor a tertiary value, or
     * any exception leads to the server error dialog.
     */
    @Override
    public void accept(String result) {
        Activity activity = (Activity) this.activity;
        try {
            // Runs before any check so the progress dialog closes whatever the result is; if
            // progressTask was never set, this throws into the catch.
            progressTask.progressDialog.dismiss();
            if (!StringUtils.nullToEmpty(result).isEmpty() && StringUtils.nullToEmpty(result).length() != 0) {
                // A result equal to stringKey1, ignoring case, is reported with the timeout error
                // and is never parsed.
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(activity);
                    return;
                }
                ResponseParser parser = new ResponseParser(activity, result);
                this.response = parser;
                if (StringUtils.nullToEmpty(parser.getPrimaryValue()).length() == 0
                        && StringUtils.nullToEmpty(parser.getTertiaryValue()).length() == 0) {
                    FontLoader.showServerErrorDialog(activity);
                    return;
                }
                // A tertiary value matching stringKey21 opens the application update flow with the
                // primary value.
                if (parser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                    FontLoader.launchApplicationUpdate(activity, parser.getPrimaryValue());
                    return;
                }
                // When the default value is present and the secondary value is empty, the detail
                // text is shown as a success message unless the default equals silentCode, in
                // which case nothing is shown; with no detail text the server error dialog is
                // shown. For example, a default of silentCode with some detail text returns
                // without any dialog.
                if (parser.getDefaultValue().length() != 0 && parser.getSecondaryValue().length() == 0) {
                    if (parser.getDetailValue().length() != 0) {
                        if (parser.getDefaultValue().equals(ResponseCodes.silentCode)) {
                            return;
                        }
                        FontLoader.showSuccessDialog(activity, parser.getDetailValue());
                        return;
                    }
                    FontLoader.showServerErrorDialog(activity);
                    return;
                }
                // Otherwise a secondary value matching stringKey19 shows the logout dialog, and
                // anything else shows the primary value as a success message.
                if (parser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    FontLoader.showLogoutDialog(activity, parser.getPrimaryValue());
                    return;
                }
                FontLoader.showSuccessDialog(activity, parser.getPrimaryValue());
                return;
            }
            FontLoader.showServerErrorDialog(activity);
            return;
        }
        catch (Exception exception) {
            try {
                String key = Defaults.primaryKey;
            }
            catch (Exception exception1) {}
            FontLoader.showServerErrorDialog(activity);
            return;
        }
    }

    /**
     * Mode 0 counts dataList and any other mode counts items, so each must hold its mode's list
     * whenever RecyclerView asks.
     */
    @Override
    public final int getItemCount() {
        switch (this.mode) {
            case 0:
                return ((ArrayList) this.dataList).size();
            default:
                return ((AccountList) this.items).size();
        }
    }

    /**
     * Returns the position itself, so each row has its own view type and RecyclerView reuses a
     * holder only for the same position; onCreateViewHolder here does not read the type.
     */
    @Override
    public final int getItemViewType(int position) {
        int currentMode = this.mode;
        return position;
    }

    /**
     * Mode 0 first stores the holder argument in this.viewHolder and writes the row's views
     * through it.
     */
    @Override
    public final void onBindViewHolder(ViewHolder holder, int position) {
        switch (this.mode) {
            case 0: {
                // This cast ties mode 0 to NotificationViewHolder, and it sits outside the try, so
                // a holder of another type throws to the caller.
                NotificationViewHolder notificationHolder = (NotificationViewHolder) holder;
                this.viewHolder = notificationHolder;
                Typeface headerTypeface = (Typeface) this.selectedItem;
                Typeface typeface = this.boldTypeface;
                ArrayList list = (ArrayList) this.dataList;
                try {
                    // Each row's strings overwrite adapter fields, and nullToEmpty turns missing
                    // values into empty text; response receives the date, items the amount and
                    // activity the status.
                    this.messageId = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).messageId);
                    this.subject = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).subject);
                    this.dialogMessage = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).dialogMessage);
                    this.sweepsText = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).sweepsText);
                    this.response = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).date);
                    this.items = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).amount);
                    this.activity = StringUtils.nullToEmpty(((NotificationItem) list.get(position)).status);
                    StringUtils.nullToEmpty(((NotificationItem) list.get(position)).category);
                    StringUtils.nullToEmpty(((NotificationItem) list.get(position)).reference);
                    ((NotificationViewHolder) this.viewHolder).dateView.setText(DateUtils.relativeDay((String) this.response));
                    ((NotificationViewHolder) this.viewHolder).subjectView.setText(this.subject);
                    ((NotificationViewHolder) this.viewHolder).messageView.setText(this.dialogMessage);
                    ((NotificationViewHolder) this.viewHolder).amountView
                            .setText((String) this.response + StringDecoder.decode(-15745134796481L) + (String) this.items);
                    ((NotificationViewHolder) this.viewHolder).dueView
                            .setText((String) this.response + StringDecoder.decode(-15753724731073L) + (String) this.items);
                    ((NotificationViewHolder) this.viewHolder).sweepsView.setText(this.sweepsText);
                    ((NotificationViewHolder) this.viewHolder).titleView.setTypeface(typeface);
                    ((NotificationViewHolder) this.viewHolder).dateView.setTypeface(headerTypeface);
                    ((NotificationViewHolder) this.viewHolder).subjectView.setTypeface(headerTypeface);
                    ((NotificationViewHolder) this.viewHolder).messageView.setTypeface(headerTypeface);
                    ((NotificationViewHolder) this.viewHolder).sweepsView.setTypeface(typeface);
                    ((NotificationViewHolder) this.viewHolder).amountView.setTypeface(typeface);
                    ((NotificationViewHolder) this.viewHolder).dueView.setTypeface(typeface);
                    // A status equal to statusNames[1], ignoring case, gets background one and
                    // gray sweeps text; any other status gets background two and resClrTwo.
                    boolean matchesStatus = ((String) this.activity).equalsIgnoreCase(Constants.statusNames[1]);
                    Context context = (NotificationMessages) this.notificationMessages;
                    if (matchesStatus) {
                        ((NotificationViewHolder) this.viewHolder).containerView.setBackgroundResource(R.drawable.notificationbgone);
                        notificationHolder.sweepsView.setTextColor(context.getColor(R.color.gray));
                    } else {
                        ((NotificationViewHolder) this.viewHolder).containerView.setBackgroundResource(R.drawable.notificationbgtwo);
                        notificationHolder.sweepsView.setTextColor(context.getColor(R.color.resClrTwo));
                    }
                    ((NotificationViewHolder) this.viewHolder).containerView.setId(position);
                    ((NotificationViewHolder) this.viewHolder).containerView.setOnClickListener(new ItemClickListener(1, this));
                    ((NotificationViewHolder) this.viewHolder).actionView.setOnClickListener(new FooterNavController(this, position, 3));
                    // the date header is only shown on the first item of each date
                    if (position != 0) {
                        // Compares with the previous row's date, so rows dated A, A, B show the
                        // header at positions 0 and 2 and hide it at position 1.
                        if (((NotificationItem) list.get(position - 1)).date.equals(StringUtils.nullToEmpty((String) this.response))) {
                            ((NotificationViewHolder) this.viewHolder).dateView.setVisibility(View.GONE);
                        } else {
                            ((NotificationViewHolder) this.viewHolder).dateView.setVisibility(View.VISIBLE);
                        }
                    } else {
                        ((NotificationViewHolder) this.viewHolder).dateView.setVisibility(View.VISIBLE);
                    }
                    // Only rows whose identifier equals flagTable[34], ignoring case, show the
                    // animated badge; returning here skips the hide step below.
                    if (this.messageId.equalsIgnoreCase(AccountStrings.flagTable[34])) {
                        ((NotificationViewHolder) this.viewHolder).badgeView.setVisibility(View.VISIBLE);
                        ImageView badgeView = ((NotificationViewHolder) this.viewHolder).badgeView;
                        // New animation objects are loaded on every such bind and stored in the
                        // static ZoomAnimations fields, each given listeners for this badge view.
                        ZoomAnimations.zoomIn = AnimationUtils.loadAnimation(context, R.anim.zoomin);
                        ZoomAnimations.zoomOut = AnimationUtils.loadAnimation(context, R.anim.zoomout);
                        badgeView.startAnimation(ZoomAnimations.zoomIn);
                        ZoomAnimations.zoomIn.setAnimationListener(new ZoomAnimationListener(badgeView, 0));
                        ZoomAnimations.zoomOut.setAnimationListener(new ZoomAnimationListener(badgeView, 1));
                        return;
                    }
                    ((NotificationViewHolder) this.viewHolder).badgeView.setVisibility(View.GONE);
                    return;
                }
                catch (Exception exception) {}
                // Reached only when binding threw; the row keeps whatever was set before the
                // failure.
                String[] encoded = FontLoader.encodedStringArray;
                try {
                    String key = Defaults.primaryKey;
                }
                catch (Exception exception) {}
                return;
            }
            default: {
                // Mode 1 casts to SweepViewHolder, again outside the try.
                SweepViewHolder sweepHolder = (SweepViewHolder) holder;
                try {
                    // Uses the same lookup as handleItemAction: the trimmed key at position is
                    // looked up in the AccountCache held in viewHolder.
                    RequestParams entry = (RequestParams) ((AccountCache) this.viewHolder)
                            .lookup(StringUtils.toTrimmedString(((AccountList) this.items).get(position)));
                    this.itemMap = entry;
                    TextView nameView = sweepHolder.nameView;
                    View deleteIcon = sweepHolder.deleteIcon;
                    View viewIcon = sweepHolder.viewIcon;
                    // The name view shows the entry's decodedTable43[17] value and the account
                    // view shows its decodedTable45[1] value.
                    nameView.setText(StringUtils.toTrimmedString(entry.get(AccountStrings.decodedTable43[17])));
                    sweepHolder.accountView.setText(StringUtils.toTrimmedString(((RequestParams) this.itemMap).get(AccountStrings.decodedTable45[1])));
                    // Both icons carry the row position as their id, and the listener argument 0
                    // or 1 tells them apart.
                    viewIcon.setId(position);
                    deleteIcon.setId(position);
                    viewIcon.setOnClickListener(new ModeClickListener(this, 0));
                    deleteIcon.setOnClickListener(new ModeClickListener(this, 1));
                    return;
                }
                catch (Exception exception) {}
                try {
                    String key = Defaults.primaryKey;
                }
                catch (Exception exception) {}
                return;
            }
        }
    }

    /**
     * Inflates a new row without attaching it to the parent, and records the holder in viewHolder
     * in mode 0 or in notificationMessages in mode 1. If inflation throws, the holder recorded
     * earlier is returned, which is null if none was ever stored.
     */
    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        switch (this.mode) {
            case 0: {
                NotificationViewHolder notificationHolder;
                try {
                    View view = LayoutInflater.from(viewGroup.getContext())
                            .inflate(R.layout.notificationmsgsrowlay, null, false);
                    notificationHolder = new NotificationViewHolder(view);
                    this.viewHolder = notificationHolder;
                }
                catch (Exception exception) {
                    String[] encoded = FontLoader.encodedStringArray;
                    try {
                        String key = Defaults.primaryKey;
                    }
                    catch (Exception exception1) {}
                    notificationHolder = (NotificationViewHolder) this.viewHolder;
                }
                return notificationHolder;
            }
            default: {
                SweepViewHolder sweepHolder;
                try {
                    View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.sweepslistrow, null);
                    // SweepViewHolder receives this adapter along with the inflated view.
                    sweepHolder = new SweepViewHolder(this, view);
                    this.notificationMessages = sweepHolder;
                }
                catch (Exception exception) {
                    try {
                        String key = Defaults.primaryKey;
                    }
                    catch (Exception exception1) {}
                    sweepHolder = (SweepViewHolder) this.notificationMessages;
                }
                return sweepHolder;
            }
        }
    }

    /**
     * Builds the request map for the named request and adds messageId under decodedTable43[16].
     * When the network is usable it runs a new ProgressDialog2 task with the map as JSON;
     * otherwise it shows the network error. Any exception is swallowed without a dialog.
     */
    public void performRequest(String request) {
        Activity activity = (Activity) this.activity;
        try {
            AbstractMap map = ((RequestBuilder2) this.asyncExecutor).fetchSync(activity, request);
            this.dataList = map;
            map.put(AccountStrings.decodedTable43[16], this.messageId);
            if (FontLoader.isNetworkUsable(activity)) {
                // The task is stored in the static progressTask before execute because accept
                // dismisses its progressDialog.
                ProgressDialog2 task = new ProgressDialog2(1);
                progressTask = task;
                task.activity = activity;
                task.callback = this;
                // fetchSync's result must be a RequestParams, or this cast throws into the catch.
                RequestParams params = (RequestParams) this.dataList;
                task.execute(RequestParams.toJsonString(params));
                return;
            }
            FontLoader.showNetworkError(activity);
            return;
        }
        catch (Exception exception) {
            try {
                String key = Defaults.primaryKey;
            }
            catch (Exception exception1) {}
            return;
        }
    }
}
