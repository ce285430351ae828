/*
 * Shows a transaction-history screen whose list area is driven by server replies. onCreate binds
 * the header, dropdown and list views, applies one typeface to the text views, reads a services
 * extra and splits it into dropdown entries, then calls showError to put the list area into its
 * starting state. accept(String) is the reply callback: it dismisses the progress dialog of the
 * static NetworkTask, classifies the reply, and either opens a dialog (server error, timeout,
 * update, logout) or passes a message or formatted list to showError. showError forwards to
 * DialogUtils.updateListState together with errorText and historyList, so onCreate must have bound
 * those views first. Both back routes open the funds transfer menus.
 */
package com.jalretix.postlogin.mb.tranhis;

import app.core.AccountDataHelper;
import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.ConfigLoader;
import app.core.DropdownItemClickListener;
import app.core.DropdownTouchListener;
import app.core.AppConstants2;
import app.core.DialogUtils;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResourceKeys;
import app.core.SessionFactory;
import app.core.SessionGuard;
import app.core.SpinnerItemAdapter;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringUtils;
import app.core.TimedActivity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

public class AllTransactionsHistory extends TimedActivity implements StringCallback, View.OnClickListener {

    /**
     * Static, so it is shared across instances. accept dismisses its progressDialog, and if it is
     * unset the exception lands in accept's catch and the server error dialog appears instead of
     * the list.
     */
    public static NetworkTask reference;
    public static SpinnerItemAdapter sessionData;
    public TextView titleText, selectedServiceText, transactionHeader, errorText;
    public AppCompatAutoCompleteTextView typeSpinner;
    public ConfigLoader request;
    public String title = StringDecoder.decode(-255722137493185L), lookupKeyOne = StringDecoder.decode(-255726432460481L), lookupKeyTwo = StringDecoder.decode(-255730727427777L), lookupKeyThree = StringDecoder.decode(-255735022395073L);
    /**
     * Starts empty and is replaced by the parsed history items on each successful reply; only its
     * size and its formatted text are used here.
     */
    public BracketedList transactions = new BracketedList();
    public final RemoteMessageData disposables = SessionFactory.createSession();
    public RecyclerView historyList;
    public Typeface typeface;
    public JsonObject headerBar;
    public final String lookupKeyFive;

    public AllTransactionsHistory() {
        StringDecoder.decode(-255739317362369L);
        // Set once per instance and passed to every updateListState call made through showError.
        lookupKeyFive = StringDecoder.decode(-255743612329665L);
    }

    @Override
    public final void accept(String responseData) {
        try {
            reference.progressDialog.dismiss();
            // A null or empty reply is treated as a server failure; nullToEmpty lets the null case
            // reach this test instead of throwing.
            if (StringUtils.nullToEmpty(responseData).isEmpty() || StringUtils.nullToEmpty(responseData).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
            } else {
                // The raw reply is compared to a fixed key before parsing, so a timeout marker
                // never reaches ConfigLoader.
                if (responseData.equalsIgnoreCase(StringKeys.stringKey1))
                    DialogUtils.showTimeoutError(this);
                else {
                    request = new ConfigLoader(this, responseData);
                    // Proceeds only when the primary or the tertiary value is present; a reply
                    // with neither is shown as a server error.
                    if (StringUtils.nullToEmpty(request.getPrimaryValue()).length() != 0 || StringUtils.nullToEmpty(request.getTertiaryValue()).length() != 0) {

                        if (request.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21))
                            DialogUtils.launchApplicationUpdate(this, request.getPrimaryValue());
                        else {

                            // The list path needs a default value and no secondary value.
                            // Otherwise control drops to the secondary check: a value matching
                            // stringKey19 logs the user out, and anything else shows the primary
                            // value as the list message with intValues[2].
                            if (request.getDefaultValue().length() != 0 && request.getSecondaryValue().length() == 0) {
                                if (request.getPreferredValue().length() != 0) {

                                    // Example: default equals stringKey4 and the history key
                                    // yields three items, so the formatted list is shown with
                                    // intValues[1]; zero items shows the trxHistEmptyErr text with
                                    // intValues[2]. Any other default shows the preferred value as
                                    // the message.
                                    if (request.getDefaultValue().equals(StringKeys.stringKey4)) {

                                        transactions = request.getItems(ResourceKeys.historyItemsKey);

                                        if (transactions.size() != 0) {
                                            showError(BracketedList.formatList(transactions), ResourceKeys.intValues[1], StringDecoder.decode(-255760792198849L));
                                        } else
                                            showError(StringDecoder.decode(-255765087166145L), ResourceKeys.intValues[2], getResources().getString(R.string.trxHistEmptyErr));
                                    } else
                                        showError(StringDecoder.decode(-255769382133441L), ResourceKeys.intValues[2], request.getPreferredValue());

                                } else
                                    DialogUtils.showServerErrorDialog(this);
                            } else if (request.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19))
                                DialogUtils.showLogoutDialog(this, request.getPrimaryValue());
                            else
                                showError(StringDecoder.decode(-255756497231553L), ResourceKeys.intValues[2], request.getPrimaryValue());
                        }
                    } else
                        DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch (Exception error) {
            error.getStackTrace();
            // Any exception thrown while handling the reply ends in the generic server error
            // dialog rather than leaving the screen unchanged.
            DialogUtils.showServerErrorDialog(this);
        }
    }

    /**
     * Every list update passes through here, both error text and real results. The arguments reach
     * updateListState in the order data, title, type. A failure inside updateListState is
     * swallowed, leaving the list area as it was.
     */
    public final void showError(String data, int type, String title) {
        try {
            DialogUtils.updateListState(data, title, type, errorText, historyList, lookupKeyFive, ResourceKeys.boolValues[1], this);
        } catch (Exception error) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onBackPressed() {
        try {
            // A failure while navigating is swallowed, so back then does nothing.
            ActivityNavigator.startFundsTransferMenus(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // The session is refreshed before the repeat-tap check, so even a click that
            // shouldIgnoreClick discards counts as activity.
            SessionGuard.refresh(this);
            if (DialogUtils.shouldIgnoreClick())
                return;

            // Only the header back arrow is handled; it leads to the same menus as the system back
            // press.
            if (view.getId() == R.id.hdrBack)
                ActivityNavigator.startFundsTransferMenus(this);
        } catch (Exception error) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception ignored) {
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App initialisation runs before super.onCreate and before the layout is set.
        DialogUtils.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.commtrxhistlay);

        // View lookups sit in their own try so a failure is only logged; the next block still
        // runs, and a missing view there throws and skips the rest of setup.
        try {
            ImageView backButton = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            selectedServiceText = findViewById(R.id.tvSelServ);
            typeSpinner = findViewById(R.id.autoComTypesSpin);
            transactionHeader = findViewById(R.id.tvTransHdr);
            errorText = findViewById(R.id.tvTrxHisErr);
            historyList = findViewById(R.id.commTrxHisRecLay);
            LinearLayout footerLayout = findViewById(R.id.ftrLay);

            backButton.setOnClickListener(this);
        } catch (Exception error) {
            error.printStackTrace();
        }

        try {
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            // Only the fontNames[2] typeface is kept, and it is applied to every text view below;
            // the other loads return values that are discarded.
            typeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            title = getResources().getString(R.string.trxHis);

            titleText.setTypeface(typeface);
            titleText.setText(title);
            selectedServiceText.setTypeface(typeface);
            transactionHeader.setTypeface(typeface);
            errorText.setTypeface(typeface);
            typeSpinner.setTypeface(typeface);
            // nullToEmpty turns an absent extra into an empty string, so splitColumnArray never
            // receives null.
            lookupKeyThree = StringUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.servicesExtraKey));

            String[] serviceArray = AccountDataHelper.splitColumnArray(lookupKeyThree, ResourceKeys.intValues[1], ResourceKeys.delimiters[0]);

            // A failure while wiring the dropdown must not stop the list state from being shown
            try {
                // With no entries the dropdown gets no touch or click listeners from this screen.
                if (serviceArray.length != 0) {
                    typeSpinner.setOnTouchListener(new DropdownTouchListener(this, serviceArray, serviceArray, ResourceKeys.boolValues[1], typeSpinner, 0));
                    typeSpinner.setOnItemClickListener(new DropdownItemClickListener(this, ResourceKeys.boolValues[0], typeSpinner, 0));
                }
            } catch (Exception error) {
                String[] encodedStrings = DialogUtils.encodedStringArray;
                try {
                    String primaryKey = AppConstants2.primaryKey;
                } catch (Exception ignored) {
                }
            }

            // Sets the starting list state with intValues[0] before any reply arrives; the inner
            // try above lets this run even if dropdown wiring failed.
            showError(StringDecoder.decode(-255747907296961L), ResourceKeys.intValues[0], StringDecoder.decode(-255752202264257L));

        } catch (Exception ignored) {
            String[] encodedStrings = DialogUtils.encodedStringArray;
            try {
                String primaryKey = AppConstants2.primaryKey;
            } catch (Exception keyError) {
            }
        }
    }
}
