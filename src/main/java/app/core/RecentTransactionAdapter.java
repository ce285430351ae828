/*
 * Shows recent-transaction rows from an id list. Each id is resolved through a cache into a JSON
 * record, and the row shows a chosen name and its initials. The same object also sends requests:
 * startAction builds parameters for an action code and runs a NetworkTask, whose reply comes back
 * to accept. accept closes the progress dialog and turns the reply into a server error, a timeout,
 * an app update, a logout, a message or a biller-payment launch. The two calls share state:
 * actionCode decides in accept whether the biller flow runs, and billDetails must be set before
 * startAction for that action.
 */
package app.core;

import androidx.recyclerview.widget.RecyclerView.ViewHolder;
import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalretix.gblkenya.ui.R;

public final class RecentTransactionAdapter extends RecyclerAdapter implements ResponseListener {
    /**
     * Static. startAction stores each new task here; while a reply is handled it holds that
     * reply's own task and is cleared afterwards. accept dismisses the dialog of whichever task
     * is stored here.
     */
    public static NetworkTask progressHolder;
    public final AccountList items;
    public JsonObject currentItem;
    public final Activity hostActivity;
    /**
     * Maps each list entry's trimmed string to its JsonObject in onBindViewHolder.
     */
    public final AccountCache itemCache = new AccountCache(5, (byte) 0);
    public String endpoint;
    public final RequestBuilder2 helper;
    public ResponseParser response;
    /**
     * onCreateViewHolder returns this field, so when inflation throws it returns the holder stored
     * before, or null on the first call.
     */
    public BenefitRowHolder viewHolder;
    public AccountList primaryList = new AccountList();
    public AccountList secondaryList = new AccountList();
    /**
     * Not assigned in this class. startAction reads it for the biller action, and accept sends it
     * on as JSON.
     */
    public RequestParams billDetails;
    public RequestParams requestParams;
    public String displayName;
    public String fallbackText;
    public String remarks;
    public String label;
    /**
     * Starts from the first global sandbox flag; only the five-argument constructor replaces it.
     */
    public boolean sandboxMode;
    public String channel;
    public String actionCode;
    public Typeface regularTypeface, boldTypeface;

    /**
     * The decoded defaults are set first; the given activity, list and endpoint are then stored,
     * and the endpoint replaces its default.
     */
    public RecentTransactionAdapter(AccountList accountList, Activity activity, String endpoint) {
        StringDecoder.decode(-29441785503425L);
        StringDecoder.decode(-29446080470721L);
        this.endpoint = StringDecoder.decode(-29450375438017L);
        displayName = StringDecoder.decode(-29454670405313L);
        StringDecoder.decode(-29458965372609L);
        fallbackText = StringDecoder.decode(-29463260339905L);
        label = StringDecoder.decode(-29467555307201L);
        remarks = StringDecoder.decode(-29471850274497L);
        sandboxMode = Constants.sandboxFlags[0];
        channel = StringDecoder.decode(-29476145241793L);
        helper = new RequestBuilder2();
        actionCode = StringDecoder.decode(-29480440209089L);
        StringDecoder.decode(-29484735176385L);

        this.hostActivity = activity;
        items = accountList;
        try {
            this.endpoint = endpoint;
        } catch (Exception ex) {
            String[] strings = FontLoader.sharedStrings;
            try {
                String text = DefaultText.value;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Same defaults as the other constructor; the given endpoint, sandbox flag and channel then
     * replace them.
     */
    public RecentTransactionAdapter(AccountList accountList, String endpoint, String sandboxClInd, boolean sandboxMode, Activity activity) {
        StringDecoder.decode(-29489030143681L);
        StringDecoder.decode(-29493325110977L);
        this.endpoint = StringDecoder.decode(-29497620078273L);
        displayName = StringDecoder.decode(-29501915045569L);
        StringDecoder.decode(-29506210012865L);
        fallbackText = StringDecoder.decode(-29510504980161L);
        label = StringDecoder.decode(-29514799947457L);
        remarks = StringDecoder.decode(-29519094914753L);
        this.sandboxMode = Constants.sandboxFlags[0];
        channel = StringDecoder.decode(-29523389882049L);
        helper = new RequestBuilder2();
        actionCode = StringDecoder.decode(-29527684849345L);
        StringDecoder.decode(-29531979816641L);

        this.hostActivity = activity;
        items = accountList;
        try {
            this.endpoint = endpoint;
            this.sandboxMode = sandboxMode;
            this.channel = sandboxClInd;
        } catch (Exception ex) {
            String[] strings = FontLoader.sharedStrings;
            try {
                String text = DefaultText.value;
            } catch (Exception ignored) {
            }
        }
    }

    public final void startAction(String actionCode) {
        RequestBuilder2 builder = helper;
        Activity activity = hostActivity;
        try {
            this.actionCode = actionCode;
            requestParams = builder.build(activity, actionCode);
            requestParams = builder.build(activity, this.actionCode);


            // Only the action at table index 5, the same one accept checks for the biller flow,
            // copies two bill-detail values and adds a fixed entry. If billDetails is null this
            // throws, the catch below takes over, and no request is sent.
            if (actionCode.equalsIgnoreCase(ActionNames.encodedTable137[5])) {
                requestParams.put(AccountStrings.decodedTable48[1], StringUtils.toTrimmedString(billDetails.get(AccountStrings.decodedTable48[1])));
                requestParams.put(AccountStrings.decodedTable48[2] + StringDecoder.decode(-29536274783937L), StringUtils.toTrimmedString(billDetails.get(AccountStrings.decodedTable40[7])));
                requestParams.put(AccountStrings.decodedTable53[4], AccountStrings.decodedTable80[1]);
            }

            // With no usable network an error is shown and no task is created.
            if (FontLoader.isNetworkUsable(activity)) {
                final NetworkTask task = new NetworkTask(1);
                // The task is stored before execute because its context and listener are assigned
                // through the static holder.
                progressHolder = task;
                progressHolder.context = activity;
                // Passes this task's result to accept, with this task stored in progressHolder.
                progressHolder.listener = new ResponseListener() {
                    @Override
                    public void accept(String result) {
                        // The task is stored again because a later startAction may have replaced
                        // the holder in the meantime. The finally clause then clears it, so the
                        // holder never keeps a finished task.
                        progressHolder = task;
                        try {
                            RecentTransactionAdapter.this.accept(result);
                        } finally {
                            progressHolder = null;
                        }
                    }
                };
                progressHolder.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(activity);
            }

        } catch (Exception ex) {
            // Failures while building or sending are dropped, and the user sees no message.
            ex.getStackTrace();
        }
    }



    @Override
    public void accept(String result) {
        Activity activity = hostActivity;
        try {
            // The dialog is dismissed first so it closes whatever branch runs. A null holder
            // throws here, and the catch then shows the server-error dialog.
            progressHolder.progressDialog.dismiss();
            // A reply that is empty after nullToEmpty counts as no reply.
            if (StringUtils.nullToEmpty(result).isEmpty() || StringUtils.nullToEmpty(result).length() == 0) {
                FontLoader.showServerErrorDialog(activity);
            } else {
                // A reply equal to this code, compared without case, is treated as a timeout.
                if (result.equalsIgnoreCase(ResponseCodes.stringKey1)) {

                    FontLoader.showTimeoutError(activity);
                } else {
                    ResponseParser parser = new ResponseParser(activity, result);
                    response = parser;

                    // The reply counts as unusable only when the primary and tertiary values are
                    // both empty.
                    if (StringUtils.nullToEmpty(parser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                        FontLoader.showServerErrorDialog(activity);
                    } else {
                        // A tertiary value matching the update code starts the app update with the
                        // primary value as its argument.
                        if (response.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {

                            FontLoader.launchApplicationUpdate(activity, response.getPrimaryValue());
                        } else {

                            // A non-empty default value with an empty secondary value leads to the
                            // result path; otherwise the secondary value picks between logout and
                            // a plain message.
                            if (response.getDefaultValue().length() != 0 && response.getSecondaryValue().length() == 0) {

                                if (response.getPreferredValue().length() != 0) {

                                    // For this default code both lists are read. Only the biller
                                    // action goes further, so for any other action the dismissed
                                    // dialog is the only visible effect.
                                    if (response.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                                        primaryList = response.getItems(Constants.primaryListKey);
                                        secondaryList = response.getItems(Constants.secondaryListKey);

                                        if (actionCode.equalsIgnoreCase(ActionNames.encodedTable137[5])) {
                                            // The biller flow needs both lists to have content;
                                            // otherwise the biller-details error text is shown.
                                            if (FontLoader.isNonEmpty(primaryList) && FontLoader.isNonEmpty(secondaryList)) {
                                                StringDecoder.decode(-4187377802945L);
                                                StringDecoder.decode(-4191672770241L);
                                                StringDecoder.decode(-4195967737537L);
                                                new AccountList();
                                                new AccountList();
                                                StringDecoder.decode(-4200262704833L);
                                                new RequestParams();
                                                new RequestBuilder2();
                                                StringDecoder.decode(-4204557672129L);
                                                StringDecoder.decode(-4208852639425L);
                                                StringDecoder.decode(-4213147606721L);
                                                // The lists are cast to BracketedList, so a parser
                                                // result of another type throws and falls to the
                                                // server-error catch.
                                                BillerPaymentHandler.launchBillerPayment(
                                                        FontLoader.getExtraString(activity, Constants.extraKey),
                                                        (BracketedList) primaryList,
                                                        (BracketedList) secondaryList,
                                                        RequestParams.toJsonString(billDetails),
                                                        activity
                                                );
                                            } else {
                                                FontLoader.showTypefaceText(activity, activity.getResources().getString(R.string.billerDetailsErr));
                                            }
                                        }
                                    } else {

                                        // For any other default code, the preferred value is shown
                                        // as the message.
                                        FontLoader.showSuccessDialog(activity, response.getPreferredValue());
                                    }
                                } else {

                                    // An empty preferred value is handled as a server error.
                                    FontLoader.showServerErrorDialog(activity);
                                }
                            } else {

                                if (response.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    // A secondary value matching this code shows the logout
                                    // dialog; any other shows the primary value as a message.
                                    FontLoader.showLogoutDialog(activity, response.getPrimaryValue());
                                } else {

                                    FontLoader.showSuccessDialog(activity, response.getPrimaryValue());
                                }
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception while reading the reply ends with the server-error dialog.
            FontLoader.showServerErrorDialog(activity);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        BenefitRowHolder itemHolder = (BenefitRowHolder) holder;

        try {
            // The entry's trimmed string is the cache key, and the record found there must be a
            // JsonObject.
            currentItem = (JsonObject) itemCache.lookup(StringUtils.toTrimmedString(items.get(position)));

            // These fields are reused as scratch on every bind, so after binding they hold the
            // last bound row's values.
            displayName = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[13]));
            fallbackText = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[14]));
            remarks = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[15]));
            label = StringUtils.toTrimmedString(currentItem.get(Constants.itemKeys[3]));

            String finalName;

            // First non-empty of display name, remarks, fallback text, then label
            if (displayName.isEmpty()) {
               if (remarks.isEmpty()) {
                    if (fallbackText.isEmpty()) {
                       finalName = label;
                    } else {
                      finalName = fallbackText;
                    }
                } else {
                   finalName = remarks;
                }
            } else {
               finalName = displayName;
            }

           // Example: with an empty display name and remarks "Rent", the row shows "Rent".
           // displayName is overwritten with it so the initials below come from the chosen name.
           displayName = finalName;

            itemHolder.benName.setText(finalName);

            String namePrefix = StringUtils.nullToEmpty(FontLoader.getFirstChars(displayName));
            itemHolder.benNamePrefix.setText(namePrefix);

            // The row's id carries its position for the click listener
            View detailsRow = itemHolder.detailsRow;
            detailsRow.setId(position);
            // A new listener is made on each bind with mode 5 and this adapter.
            detailsRow.setOnClickListener(new ItemClickListener4(5, this));


        } catch (Exception ex) {
            // On failure the holder keeps whatever text it showed before.
            String[] strings = FontLoader.sharedStrings;
            try {
                String text = DefaultText.value;
            } catch (Exception ignored) {
            }
        }



    }

    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView never reuses a holder made for one
        // position at another.
        return position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent) {
        final View listItem;
        try {
            // Inflating with a null parent means the layout params of the row's root element are
            // not applied.
            listItem = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.recenttrxlistgridrowlay, null);

            viewHolder = new BenefitRowHolder(this, listItem);
        } catch (Exception ex) {
            String[] strings = FontLoader.sharedStrings;
            try {
                String text = DefaultText.value;
            } catch (Exception ignored) {
            }
        }



        return viewHolder;
    }
}
