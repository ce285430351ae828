/*
 * Lists source accounts as radio-button rows and fetches a mini statement. onCreateViewHolder
 * inflates a row, and onBindViewHolder fills it from the TransactionReceipt at that position,
 * marking the row whose index equals DialogUtils.maxRetries as selected. fetchStatement sends a
 * request built from accountNo on a NetworkTask, and accept handles the reply; on success with a
 * non-empty list it opens the mini-statement screen with this adapter's accountNo, accountName and
 * currency. The selected index lives in a static DialogUtils field, so every adapter shares it and
 * each new one resets it.
 */
package app.core;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

/**
 * Implements StringCallback so that it receives its own NetworkTask replies.
 */
public final class SourceAccountAdapter extends BaseRecyclerAdapter implements StringCallback {
    public String accountName;
    public BracketedList statementList = new BracketedList();
    public final RemoteMessageData requestBuilder;
    /**
     * The caller's list is used as passed; getItemCount reads its size on each call, and every
     * element is cast to TransactionReceipt when bound.
     */
    public final ArrayList items;
    public Typeface titleTypeface, boldTypeface;
    /**
     * Static, so every adapter instance shares it. accept dismisses the task this instance
     * created.
     */
    public static NetworkTask progressDialog;
    /**
     * Keeps pointing at this adapter's task even after another adapter replaces the shared static
     * field.
     */
    private NetworkTask statementTask;
    public JsonObject requestParams;
    public final Activity activity;
    public ConfigLoader response;
    /**
     * When true, each bound row's radio icon gets a click listener.
     */
    public boolean selectable;
    public String currency;
    public String accountNo;

    public MiniStatementHolder viewHolder;

    /**
     * The final fields and defaults are set before the try, so activity, items and requestBuilder
     * are assigned even if the later step fails; the selectable argument overrides the value read
     * from flagArray.
     */
    public SourceAccountAdapter(final ArrayList items, boolean selectable, final Activity activity) {
        final boolean defaultFlag = ResourceKeys.flagArray[0];
        this.selectable = ResourceKeys.flagArray[1];
        this.accountNo = StringDecoder.decodeString(-14821716827841L);
        this.currency = StringDecoder.decodeString(-14826011795137L);
        this.accountName = StringDecoder.decodeString(-14830306762433L);
        this.requestBuilder = new RemoteMessageData();
        StringDecoder.decodeString(-14834601729729L);
        this.activity = activity;
        this.items = items;
        try {
            this.selectable = selectable;
            // no row is selected yet
            DialogUtils.maxRetries = -1;
        } catch (final Exception ignored) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String message = ErrorText.message;
            } catch (Exception inner) {
            }
        }
    }

    /**
     * Builds requestParams from requestBuilder.fetchSync with packageName, then adds accountNo, a
     * fixed value and DialogUtils.getDefaultNumbers(). With a usable network it starts the task
     * with this adapter as callback; otherwise it shows the network-error dialog.
     */
    public final void fetchStatement(final String packageName) {
        final Activity activity = this.activity;
        try {
            requestParams = requestBuilder.fetchSync(activity, packageName);
            requestParams.put(StringTables2.decodedTable40[1], accountNo);
            requestParams.put(StringTables2.decodedTable24[0], StringTables2.decodedTable23[1]);
            requestParams.put(StringTables2.decodedTable24[1], DialogUtils.getDefaultNumbers());
            if (DialogUtils.isNetworkUsable(activity)) {
                // The static field and the per-instance statementTask are set to the same task,
                // and accept dismisses through statementTask.
                progressDialog = new NetworkTask(1);
                final NetworkTask progressDialog = SourceAccountAdapter.progressDialog;
                this.statementTask = progressDialog;
                progressDialog.activity = activity;
                progressDialog.callback = this;
                progressDialog.execute(JsonObject.toJsonString(requestParams));
            } else {
                DialogUtils.showNetworkError(activity);
            }
        } catch (final Exception e) {
            e.getStackTrace();
        }
    }

    /**
     * Dismisses this adapter's progress dialog and then follows the same order of checks on the
     * reply as the biller screen: an empty reply or the timeout marker stops early, then update
     * prompt, normal path, logout, or a plain message. On the normal path, only a default value
     * equal to stringKey4 with a non-empty list under billersKey opens the mini statement; an
     * empty list shows the miniStmtErr text.
     */
    @Override
    public final void accept(final String response) {
        final Activity activity = this.activity;
        try {
            statementTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(activity);
                return;
            }
            if (StringUtils.nullToEmpty(response).isEmpty() || StringUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(activity);
                return;
            }
            if (response.equalsIgnoreCase(StringKeys.stringKey1)) {
                DialogUtils.showTimeoutError(activity);
                return;
            }
            this.response = new ConfigLoader(activity, response);
            if (StringUtils.nullToEmpty(this.response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(this.response.getTertiaryValue()).length() == 0) {
                DialogUtils.showServerErrorDialog(activity);
            } else if (this.response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                final String model = this.response.getPrimaryValue();
                DialogUtils.launchApplicationUpdate(activity, model);
            } else if (this.response.getDefaultValue().length() != 0 && this.response.getSecondaryValue().length() == 0) {
                if (this.response.getPreferredValue().length() != 0) {
                    if (this.response.getDefaultValue().equals(StringKeys.stringKey4)) {
                        this.statementList = this.response.getItems(ResourceKeys.billersKey);
                        if (this.statementList.size() != 0) {
                            final String accountNo2 = this.accountNo;
                            final String accountName2 =this.accountName;
                            final String currency2 = this.currency;
                            final String name2 = BracketedList.formatList(this.statementList);
                            final String amount2 = StringDecoder.decodeString(-14838896697025L);
                            ActivityNavigator.startMiniStatement(activity, accountNo2, accountName2, currency2, name2, amount2, false, false);
                        } else {
                            final String error = activity.getResources().getString(R.string.miniStmtErr);
                            DialogUtils.showTypefaceText(activity, error);
                        }
                    } else {
                        DialogUtils.showSuccessDialog(activity, this.response.getPreferredValue());
                    }
                } else {
                    DialogUtils.showServerErrorDialog(activity);
                }
            } else if (this.response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                DialogUtils.showLogoutDialog(activity, this.response.getPrimaryValue());
            } else {
                DialogUtils.showSuccessDialog(activity, this.response.getPrimaryValue());
            }
        } catch (final Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(activity);
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(final int position) {
        return 0;
    }

    // binds the data from each ViewHolder to a view element
    @Override
    public final void onBindViewHolder(final ItemViewHolder3 unusedHolder, final int position) {
        final MiniStatementHolder key = (MiniStatementHolder) unusedHolder;
        final ArrayList items = this.items;
        try {
            // nullToEmpty turns a null receipt field into a blank text instead of an error.
            key.codeText.setText(StringUtils.nullToEmpty(((TransactionReceipt) items.get(position)).code));
            key.currencyText.setText(StringUtils.nullToEmpty(((TransactionReceipt) items.get(position)).currency));
            key.dateText.setText(StringUtils.nullToEmpty(((TransactionReceipt) items.get(position)).date));
            key.typeText.setText(StringUtils.nullToEmpty(((TransactionReceipt) items.get(position)).type));
            if (position == DialogUtils.maxRetries) {
                key.radioIcon.setImageResource(R.drawable.radiosel);
            } else {
                key.radioIcon.setImageResource(R.drawable.radiounsel);
            }
            if (this.selectable) {
                key.radioIcon.setId(position);
                key.radioIcon.setOnClickListener(new ClickRouter(16, this));
            }
        } catch (final Exception ignored) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String message = ErrorText.message;
            } catch (Exception inner) {
            }
        }
    }

    @Override
    public final ItemViewHolder3 onCreateViewHolder(final ViewGroup parent) {
        try {
            final LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            final View itemView = inflater.inflate(R.layout.commonsrcaccrowlay, null);
            // Stores the last holder created; if inflation throws, the catch returns this stored
            // holder, which is null until one succeeds.
            this.viewHolder = new MiniStatementHolder(this, itemView);
            return this.viewHolder;
        } catch (final Exception e) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String message = ErrorText.message;
            } catch (Exception inner) {
            }
            return this.viewHolder;
        }
    }
}
