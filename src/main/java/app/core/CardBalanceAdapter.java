/*
 * Shows a list of card entries in a RecyclerView, starts a payment request for a chosen card and
 * handles the server's reply. The constructor parses JSON text into the item list through the
 * shared converter, and binding re-parses each item, copies its fields into adapter fields and
 * attaches three click listeners per row. startPayment builds and stores the request parameters,
 * then runs a ProgressDialog2 task with this adapter as its callback, so the reply text arrives in
 * accept. accept then picks a dialog or a navigation from the response codes. paymentMethod and
 * requestTask, written in startPayment, are read back in accept, so a reply is handled with
 * whatever those fields held when it arrived.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalretix.gblkenya.ui.R;

public final class CardBalanceAdapter extends RecyclerAdapter implements ResponseListener {

    /**
     * Stays null if the constructor's parse fails, and getItemCount then reports 0 rows.
     */
    public AccountList items = null;
    public final Activity activity;
    public final RequestBuilder2 requestBuilder;
    /**
     * Shared by the constructor and every bind call to turn JSON text into list or object values.
     */
    public final AccountCache converter = new AccountCache(5, (byte) 0);
    /**
     * Written by startPayment and serialized as the body of the payment request.
     */
    public RequestParams paymentParams;
    /**
     * Set from the button text in startPayment; accept compares it with action names to decide
     * whether to navigate, show a message or stay quiet.
     */
    public String paymentMethod;

    /**
     * accept dismisses this task's progress dialog first, so it must have been set by startPayment
     * before any reply arrives.
     */
    public ProgressDialog2 requestTask;
    public boolean isLoading;
    public boolean isError;
    public String status;
    public ResponseParser response;
    public String cardName;
    public String payable;
    public String cardNumber;
    public String amount;
    /**
     * accept serializes these parameters and reads four values from them to open the card payment
     * screen.
     */
    public JsonObject detailsParams;

    public JsonObject currentItem;

    public Typeface typeface;

    public View inflatedView;

    /**
     * Returned again if inflation fails, so that case gives back the previous holder, or null if
     * none has been created yet.
     */
    public CardBalanceViewHolder lastHolder;

    public CardBalanceAdapter(Activity activity, String jsonData) {
        new RequestParams();
        currentItem = null;
        StringDecoder.decode(-7820920135361L);
        isLoading = false;
        isError = false;
        StringDecoder.decode(-7825215102657L);
        StringDecoder.decode(-7829510069953L);
        StringDecoder.decode(-7833805037249L);
        StringDecoder.decode(-7838100004545L);
        status = StringDecoder.decode(-7842394971841L);
        StringDecoder.decode(-7846689939137L);
        StringDecoder.decode(-7850984906433L);
        cardNumber = StringDecoder.decode(-7855279873729L);
        cardName = StringDecoder.decode(-7859574841025L);
        payable = StringDecoder.decode(-7863869808321L);
        StringDecoder.decode(-7868164775617L);
        StringDecoder.decode(-7872459742913L);
        StringDecoder.decode(-7876754710209L);
        amount = StringDecoder.decode(-7881049677505L);
        StringDecoder.decode(-7885344644801L);
        StringDecoder.decode(-7889639612097L);
        StringDecoder.decode(-7893934579393L);
        String listKey = Constants.listKeys[3];
        StringDecoder.decode(-7898229546689L);
        requestBuilder = new RequestBuilder2();
        paymentMethod = StringDecoder.decode(-7902524513985L);
        boolean flag = Constants.flags[1];
        new AccountList();
        detailsParams = new RequestParams();
        new AccountList();
        new AccountList();
        StringDecoder.decode(-7906819481281L);
        StringDecoder.decode(-7911114448577L);
        this.activity = activity;
        try {
            // If the text does not parse as a list, the exception is swallowed and items stays
            // null, leaving an empty list.
            items = (AccountList) converter.parse(jsonData);
            return;
        }
        catch (Exception exception) {
            try {
                String value = Defaults.primaryKey;
            }
            catch (Exception ignored) {
            }
            return;
        }
    }

    @Override
    public final int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // Each position becomes its own view type, so RecyclerView recycles a holder only for the
        // same position.
        return position;
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup parent) {
        try {
            // Inflating with a null parent means the row root's layout parameters are not resolved
            // against the RecyclerView.
            inflatedView = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardbalancedetailsrowlay, null);
            return lastHolder = new CardBalanceViewHolder(this, inflatedView);
        }
        catch (Exception exception) {
            try {
                String value = Defaults.primaryKey;
            }
            catch (Exception ignored) {
            }
            return lastHolder;
        }
    }

    @Override
    public final void onBindViewHolder(ViewHolder viewHolder, int position) {
        CardBalanceViewHolder holder = (CardBalanceViewHolder) viewHolder;
        try {
            // The item is turned back into text and parsed again into an object; the values read
            // from it overwrite the adapter fields left by the previously bound row.
            currentItem = (JsonObject) converter.parse(this.items.get(position).toString());
            status = StringUtils.toTrimmedString(currentItem.get(Constants.cardKeys[3]));
            StringUtils.toTrimmedString(currentItem.get(Constants.cardKeys[3]));
            amount = StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-7915409415873L)));
            StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-7966949023425L)));
            cardNumber = StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-8009898696385L)));
            StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-8082913140417L)));
            cardName = StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-8112977911489L)));
            payable = StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-8177402420929L)));
            // Insert a separator after every fourth digit of the card number
            StringBuilder formattedCardNumber = new StringBuilder();
            int index = 0;
            // A separator is appended after each fourth character except the last one, so six
            // digits give four digits, a separator, then two digits, and sixteen digits give four
            // groups with three separators and none at the end.
            while (index < cardNumber.length()) {
                formattedCardNumber.append(cardNumber.charAt(index));
                if (index != cardNumber.length() - 1 && (index + 1) % 4 == 0) {
                    formattedCardNumber.append(StringDecoder.decode(-8220352093889L));
                }
                index++;
            }
            String formattedCardNumberStr = formattedCardNumber.toString();
            View view = holder.rowView;
            View detailLayout = holder.detailsView;
            TextView amountText = holder.amountView;
            TextView cardNumberText = holder.accountNumberText;
            TextView statusText = holder.statusText;
            TextView nameText = holder.nameText;
            View linkLayout = holder.statusContainer;
            TextView makePaymentLink = holder.payLink;

            amountText.setText(amount);
            cardNumberText.setText(formattedCardNumberStr);
            statusText.setText(StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-8233236995777L))));
            nameText.setText(cardName);
            StringUtils.toTrimmedString(currentItem.get(StringDecoder.decode(-8280481636033L)));
            // The payment link, detail area, buttons and row view all get the row position as
            // their id, so the position travels with each view.
            makePaymentLink.setId(position);

            // The payment link takes no space unless the row is payable.
            if (payable.equalsIgnoreCase(StringDecoder.decode(-8340611178177L))) {
                linkLayout.setVisibility(View.VISIBLE);
            } else {
                linkLayout.setVisibility(View.GONE);
            }

            // Both branches set the same underlined payment text; only the status colour differs,
            // using the green resource for the matching status and the red one otherwise.
            if (status.equalsIgnoreCase(StringDecoder.decode(-8349201112769L))) {
                Context context = activity;
                statusText.setTextColor(context.getColor(R.color.green));

                SpannableString spannable = new SpannableString(context.getResources().getString(R.string.makePayment));
                spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
                makePaymentLink.setText(spannable);
            } else {
                Context context = activity;
                statusText.setTextColor(context.getColor(R.color.redClr));

                SpannableString spannable = new SpannableString(context.getResources().getString(R.string.makePayment));
                spannable.setSpan(new UnderlineSpan(), 0, spannable.length(), 0);
                makePaymentLink.setText(spannable);
            }

            detailLayout.setId(position);
            holder.infoButton.setId(position);
            holder.menuButton.setId(position);
            view.setId(position);

            // Each listener gets the adapter, this holder and a distinct index: 0 for the row, 1
            // for the detail area, 2 for the payment link.
            view.setOnClickListener(new ClickHandler3(this, holder, 0));

            detailLayout.setOnClickListener(new ClickHandler3(this, holder, 1));

            makePaymentLink.setOnClickListener(new ClickHandler3(this, holder, 2));

            return;
        }
        catch (Exception exception) {
            try {
                String value = Defaults.primaryKey;
            } catch (Exception ignored) {}
        }
    }

    // Builds the payment request and sends it when the network is available
    public static void startPayment(CardBalanceAdapter adapter, String buttonText, String paymentAmount, String primaryKey, String accountNumber, String secondaryKey) {
        Activity activity = adapter.activity;
        try {
            // Stored before the request is sent so that accept later sees the method that produced
            // the reply.
            adapter.paymentMethod = buttonText;
            RequestParams params = adapter.paymentParams = adapter.requestBuilder.build(activity, buttonText);
            adapter.cardNumber = accountNumber;
            adapter.amount = paymentAmount;
            // Amount, primary key and secondary key are added to the built parameters under fixed
            // keys.
            params.put(Constants.paymentKeys[0], paymentAmount);
            adapter.paymentParams.put(Constants.paymentKeys[1], primaryKey);
            adapter.paymentParams.put(Constants.requestKeys[5], secondaryKey);

            // Without a usable network no task is created and only the network error is shown.
            boolean isConnected = FontLoader.isNetworkUsable(activity);
            if (isConnected) {
                ProgressDialog2 task = new ProgressDialog2(1);
                adapter.requestTask = task;
                task.activity = activity;
                task.callback = adapter;
                // The task is given the activity and this adapter as callback, so its reply text
                // is delivered to accept.
                task.execute(RequestParams.toJsonString(adapter.paymentParams));
                return;
            }
            FontLoader.showNetworkError(activity);
        }
        catch (Exception exception) {
            exception.getStackTrace();
        }
    }

    @Override
    public final void accept(String string) {
        Activity activity = this.activity;
        try {
            // Dismissed first so the progress dialog closes on every path; if no task was started,
            // the resulting exception leads to the server error dialog.
            requestTask.progressDialog.dismiss();
            String jsonData = StringUtils.nullToEmpty(string);
            // A null reply becomes empty here, so null and empty text both end with the server
            // error dialog.
            if (jsonData.isEmpty() || jsonData.length() == 0) {
                FontLoader.showServerErrorDialog(activity);
                return;
            }
            // A reply equal to one fixed marker string is treated as a timeout rather than parsed.
            boolean timeout = string.equalsIgnoreCase(StringDecoder.decode(-8362086014657L));
            if (timeout) {
                FontLoader.showTimeoutError(activity);
                return;
            }
            response = new ResponseParser(activity, string);
            String primaryCode = StringUtils.nullToEmpty(response.getPrimaryValue());
            String tertiaryCode = StringUtils.nullToEmpty(response.getTertiaryValue());
            // When both the primary and tertiary values are empty, nothing can be shown, so it is
            // treated as a server error.
            if (primaryCode.length() == 0 && tertiaryCode.length() == 0) {
                FontLoader.showServerErrorDialog(activity);
                return;
            }
            // The update code is checked before every other outcome and launches the update using
            // the primary value.
            if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.UPDATE_CODE)) {
                FontLoader.launchApplicationUpdate(activity, response.getPrimaryValue());
                return;
            }
            // An empty default value or a non-empty secondary value makes the secondary value
            // decide: the logout code shows a logout dialog, anything else shows the primary value
            // in a message dialog.
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.LOGOUT_CODE)) {
                    FontLoader.showLogoutDialog(activity, response.getPrimaryValue());
                    return;
                }
                FontLoader.showSuccessDialog(activity, response.getPrimaryValue());
                return;
            }
            // The preferred value must be present before the success and failure codes are
            // examined.
            if (response.getPreferredValue().length() == 0) {
                FontLoader.showServerErrorDialog(activity);
                return;
            }
            if (response.getDefaultValue().equals(ResponseCodes.SUCCESS)) {
                // On success, only the first payment action opens the card payment screen, using
                // three values from the reply and four from detailsParams; other methods get the
                // empty-data message.
                if (paymentMethod.equalsIgnoreCase(ActionNames.paymentActions[0])) {
                    String firstField = response.findValue(StringDecoder.decode(-8400740720321L));
                    String secondField = response.findValue(StringDecoder.decode(-8469460197057L));
                    String thirdField = response.findValue(StringDecoder.decode(-8516704837313L));
                    JsonObject params = detailsParams;
                    String json = RequestParams.toJsonString(params);
                    Navigator.startMyCardPayment(json,
                            StringUtils.toTrimmedString(detailsParams.get(StringDecoder.decode(-8551064575681L))),
                            StringUtils.toTrimmedString(detailsParams.get(StringDecoder.decode(-8594014248641L))),
                            StringUtils.toTrimmedString(detailsParams.get(StringDecoder.decode(-8632668954305L))),
                            StringUtils.toTrimmedString(detailsParams.get(StringDecoder.decode(-8679913594561L))),
                            firstField, secondField, thirdField,
                            activity.getResources().getString(R.string.creditpaytitle), activity);
                    return;
                }
                FontLoader.showTypefaceText(activity, activity.getResources().getString(R.string.dataEmptyErr));
                return;
            }
            // A failure message is shown unless the method is the quiet action; any other default
            // value ends without a dialog.
            if (response.getDefaultValue().equals(ResponseCodes.FAILURE) && !paymentMethod.equalsIgnoreCase(ActionNames.quietActions[0])) {
                FontLoader.showSuccessDialog(activity, response.getPreferredValue());
                return;
            }
        }
        catch (Exception exception) {
            // Any exception while handling the reply ends with the server error dialog.
            exception.getStackTrace();
            FontLoader.showServerErrorDialog(activity);
        }
    }
}
