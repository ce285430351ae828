/*
 * Shows one card's details with an editable list of its limits, sends the edited limits or a
 * single chosen value to the server, and turns the reply into the matching dialog or screen.
 * onCreate reads the card record and a list key from the launching intent, fills the header views,
 * and sets up the recycler with this activity passed in. updateLimits takes a replacement list,
 * rebuilds it into uniform entries and enables the save button only when the result is non-empty.
 * Save runs normalizeLimits and then submitRequest, while onCardSelected goes straight to
 * submitRequest. submitRequest records the action in a field, builds the request and starts a
 * NetworkTask whose reply arrives in accept. accept reads that action field to choose between the
 * PIN dialog and the result screen, so the field must still hold the action of the request in
 * flight.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.JsonObject;
import app.core.FormFieldHelper;
import app.core.SessionFactory;
import app.core.StringCallback;
import app.core.DialogUtils;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.ListUtil;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.ActionRunnable;
import app.core.AppConstants2;
import app.core.DialogCallback;
import app.core.ResourceKeys;
import app.core.PinVerifyDialog;
import app.core.TimedActivity;
import app.core.Constants5;
import app.core.ParseUtils;
import app.core.BracketedList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.AbstractMap;

public class CardLimitsActivity extends TimedActivity implements StringCallback, View.OnClickListener, DialogCallback {
    public String pageTitle = StringDecoder.decode(-202790960537281L);
    public String sectionTitle = StringDecoder.decode(-202795255504577L);
    public final RequestBuilder2 requestBuilder;
    /**
     * Rows sent as the limits payload; updateLimits and normalizeLimits replace it, and
     * submitRequest refuses to send anything while it is empty.
     */
    public BracketedList limitsList;
    public TextView cardTypeText;
    public TextView statusText;
    public TextView cardStatusLabel;
    public TextView cardNumberText;
    public TextView balanceText;
    public TextView expiryText;
    public Button submitButton;
    public RecyclerView limitsRecycler;
    public JsonObject requestParams;
    public String cardData;
    public String cardNumber;
    /**
     * Value sent by the non-save action; onCardSelected stores it just before submitting.
     */
    public String selectedValue;
    public String cardStatus;
    public String cardStatusCode;
    public String cardType;
    /**
     * Action of the last submitted request; accept compares it with the save action to decide
     * between the PIN dialog and the result screen.
     */
    public String action;
    public TextView menuHeaderTitle;
    public TextView titleText;
    public TextView cardHeaderTitle;
    /**
     * Set only in submitRequest; accept dismisses its progress dialog first, so a reply can only
     * be handled after a request was started.
     */
    public NetworkTask requestTask;
    public Typeface titleTypeface;
    public Typeface headerTypeface;
    public Typeface subheaderTypeface;
    public Typeface bodyTypeface;
    public PinVerifyDialog pinDialog;
    public ResponseParser responseParser;
    /**
     * Key of the list the recycler adapter is built for; onCreate replaces this default with the
     * intent extra, turning null into an empty string.
     */
    public String sessionKey;
    /**
     * Field defaults here are only placeholders until onCreate runs; onCreate overwrites the card
     * fields, titles and session key from resources and the intent.
     */
    public CardLimitsActivity() {
        StringDecoder.decode(-202799550471873L);
        this.sessionKey = StringDecoder.decode(-202803845439169L);
        new JsonObject();
        new BracketedList();
        Object shared = Constants5.sharedInstance;
        this.requestParams = new JsonObject();
        this.requestBuilder = new RequestBuilder2();
        this.action = StringDecoder.decode(-202808140406465L);
        StringDecoder.decode(-202812435373761L);
        this.selectedValue = StringDecoder.decode(-202816730341057L);
        this.cardStatus = StringDecoder.decode(-202821025308353L);
        this.cardStatusCode = StringDecoder.decode(-202825320275649L);
        this.cardData = StringDecoder.decode(-202829615242945L);
        this.cardType = StringDecoder.decode(-202833910210241L);
        this.cardNumber = StringDecoder.decode(-202838205177537L);
        this.limitsList = SessionFactory.decodeList(-202842500144833L);
    }
    @Override
    public void onClick(View v) {
        try {
            if(v.getId() == R.id.hdrBack) {
                finish();
            } else if(v.getId() == R.id.btnSub) {
                normalizeLimits();
            }
        } catch(Exception e) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String text = AppConstants2.errorText;
            } catch(Exception ignored) {
            }
        }
    }
    @Override
    public final void accept(String response) {
        try {
            // Needs requestTask to be set by submitRequest; if it is null the exception is caught
            // below and the server error dialog appears.
            requestTask.progressDialog.dismiss();
            // A null or empty reply is treated as a server error before any parsing is attempted.
            if(ParseUtils.nullToEmpty(response).isEmpty() || ParseUtils.nullToEmpty(response).length() == 0) {
                DialogUtils.showServerErrorDialog(this);
                return;
            }
            // A reply equal to the timeout marker, compared case-insensitively, shows the timeout
            // dialog instead of being parsed.
            if(response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                try {
                    DialogUtils.showTimeoutError(this);
                } catch(Exception timeoutError) {
                    timeoutError.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                }
                return;
            }
            responseParser = new ResponseParser(this, response);
            // The status is only required when the response carries no message
            if(ParseUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0) {
                // Only when both the primary and tertiary values are empty is the reply rejected,
                // so a reply with a message but no status continues to the checks below.
                if(ParseUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                    try {
                        DialogUtils.showServerErrorDialog(this);
                    } catch(Exception emptyError) {
                        emptyError.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                    }
                    return;
                }
            }
            // A tertiary value matching the update code starts the application update flow,
            // passing the primary value as its message, and stops here.
            if(responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                try {
                    DialogUtils.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                } catch(Exception updateError) {
                    updateError.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                }
                return;
            }
            else if(!responseParser.getDefaultValue().isEmpty() && responseParser.getSecondaryValue().length() == 0) {
                // The preferred value is the message shown in every outcome of this branch, so an
                // empty one is reported as a server error.
                if(responseParser.getPreferredValue().length() == 0) {
                    try {
                        DialogUtils.showServerErrorDialog(this);
                    } catch(Exception valueError) {
                        valueError.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                    }
                    return;
                }
                // Unlike the other code checks, this comparison is case-sensitive.
                if(responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)) {
                    // Only the limits save action, the one normalizeLimits submits, asks for PIN
                    // verification, with title and message read from the reply.
                    if(action.equalsIgnoreCase(StringTables.encodedTable172[1])) {
                        try {
                            pinDialog = new PinVerifyDialog(responseParser.findValue(ResourceKeys.pinTitleKey), responseParser.findValue(ResourceKeys.pinMessageKey), this, this);
                            pinDialog.showDialog(getSupportFragmentManager(), pinDialog.dialogTag);
                        } catch(Exception dialogError) {
                            dialogError.getStackTrace();
                            DialogUtils.showServerErrorDialog(this);
                        }
                    } else {
                        try {
                            // For any other action the result screen is opened with the preferred
                            // value as its message and the action that was sent.
                            Navigator.startCardsResult(this, responseParser.getPreferredValue(), StringDecoder.decode(-202859680014017L), action, true, true);
                        } catch(Exception resultError) {
                            resultError.getStackTrace();
                            DialogUtils.showServerErrorDialog(this);
                        }
                    }
                } else {
                    try {
                        // A default value that is not the matching code is shown as a plain
                        // message dialog.
                        DialogUtils.showSuccessDialog(this, responseParser.getPreferredValue());
                    } catch(Exception messageError) {
                        messageError.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                    }
                }
            } else {
                // A secondary value matching the logout code shows the logout dialog with the
                // primary value and ends handling.
                if(responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                    try {
                        DialogUtils.showLogoutDialog(this, responseParser.getPrimaryValue());
                    } catch(Exception logoutError) {
                        logoutError.getStackTrace();
                        DialogUtils.showServerErrorDialog(this);
                    }
                    return;
                }
                try {
                    // Every remaining reply shows its primary value in the message dialog.
                    DialogUtils.showSuccessDialog(this, responseParser.getPrimaryValue());
                } catch(Exception messageError) {
                    messageError.getStackTrace();
                    DialogUtils.showServerErrorDialog(this);
                }
            }
        } catch(Exception e) {
            e.getStackTrace();
            DialogUtils.showServerErrorDialog(this);
        }
    }
    @Override
    public final void onCreate(Bundle bundle) {
        DialogUtils.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.commoncardlimitslay);
        try {
            ImageView back = findViewById(R.id.hdrBack);
            titleText = findViewById(R.id.hdrTitle);
            menuHeaderTitle = findViewById(R.id.menusHeaderTitle);
            cardHeaderTitle = findViewById(R.id.cardHeaderTitle);
            // The card header is forced visible while expiry and status are hidden;
            // cardStatusLabel shows the card's status instead.
            cardHeaderTitle.setVisibility(View.VISIBLE);
            cardTypeText = findViewById(R.id.tvCardType);
            statusText = findViewById(R.id.tvStatus);
            cardStatusLabel = findViewById(R.id.tvcardStatus);
            cardNumberText = findViewById(R.id.tvCardNo);
            balanceText = findViewById(R.id.tvAccAvailBal);
            expiryText = findViewById(R.id.tvExpiry);
            expiryText.setVisibility(View.GONE);
            statusText.setVisibility(View.GONE);
            limitsRecycler = findViewById(R.id.comRecyList);
            RelativeLayout footer = findViewById(R.id.ftrLay);
            submitButton = findViewById(R.id.btnSub);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnSub).setOnClickListener(this);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // Registered outside both try blocks, so it happens even when a view lookup fails.
        ActivityHelper.registerAction(this, new ActionRunnable(28,this));
        try {
            titleTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[1]);
            headerTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[2]);
            subheaderTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[5]);
            bodyTypeface = DialogUtils.loadTypeface(this, ResourceKeys.fontNames[7]);
            DialogUtils.loadTypeface(this, ResourceKeys.fontNames[6]);
            sessionKey = ParseUtils.nullToEmpty(DialogUtils.getExtraString(this, ResourceKeys.listDataKey));
            pageTitle = getResources().getString(R.string.crdslimittitle);
            sectionTitle = getResources().getString(R.string.cardsDetails);
            titleText.setTypeface(titleTypeface);
            titleText.setText(pageTitle);
            // menuHeaderTitle gets a typeface and text twice here; the later calls win, leaving
            // the subheader typeface and the limit list details text.
            menuHeaderTitle.setTypeface(headerTypeface);
            menuHeaderTitle.setText(sectionTitle);
            menuHeaderTitle.setTextColor(getResources().getColor(R.color.textbluClr));
            menuHeaderTitle.setVisibility(View.VISIBLE);
            menuHeaderTitle.setTypeface(subheaderTypeface);
            submitButton.setTypeface(bodyTypeface);
            submitButton.setText(getResources().getString(R.string.savetheChanges));
            cardHeaderTitle.setTypeface(subheaderTypeface);
            menuHeaderTitle.setTypeface(subheaderTypeface);
            menuHeaderTitle.setText(getResources().getString(R.string.cardslmtlistDetails));
            cardHeaderTitle.setText(getResources().getString(R.string.cardslmtDetails));
            cardHeaderTitle.setTextColor(getResources().getColor(R.color.textbluClr));
            cardTypeText.setTypeface(bodyTypeface);
            cardNumberText.setTypeface(bodyTypeface);
            balanceText.setTypeface(bodyTypeface);
            expiryText.setTypeface(bodyTypeface);
            statusText.setTypeface(bodyTypeface);
            cardStatusLabel.setTypeface(bodyTypeface);
            // Card fields are read by index from the card record extra; a lookup that throws skips
            // the rest of this block, including the adapter setup.
            cardData = DialogUtils.getExtraString(this, ResourceKeys.cardDataKey);
            cardType = ListUtil.getValueIfPresent(ResourceKeys.cardFieldKeys[1], cardData);
            cardNumber = ListUtil.getValueIfPresent(ResourceKeys.cardFieldKeys[0], cardData);
            cardStatus = ListUtil.getValueIfPresent(ResourceKeys.cardFieldKeys[11], cardData);
            cardStatusCode = ListUtil.getValueIfPresent(ResourceKeys.cardFieldKeys[2], cardData);
            String cardBalance = ListUtil.getValueIfPresent(ResourceKeys.cardFieldKeys[3], cardData);
            cardTypeText.setText(cardType);
            cardNumberText.setText(cardNumber);
            // A status code equal to the decoded constant, compared case-insensitively, colours
            // the label green; anything else colours it red.
            if(cardStatusCode.equalsIgnoreCase(StringDecoder.decode(-202846795112129L))) {
                cardStatusLabel.setTextColor(getColor(R.color.green));
            } else {
                cardStatusLabel.setTextColor(getColor(R.color.redClr));
            }
            cardStatusLabel.setText(cardStatus);
            // Save stays disabled until updateLimits receives a non-empty list.
            FormFieldHelper.setButtonEnabled(submitButton, false);
            String listType = ResourceKeys.listTypes[43];
            // The same list type is passed for both type arguments, together with the session key
            // and this activity.
            DialogUtils.setupAdapterForType(limitsRecycler, sessionKey, listType, listType, this);
        } catch(Exception e) {
            String[] messages = DialogUtils.fallbackMessages;
            try {
                String text = AppConstants2.errorText;
            } catch(Exception ignored) {
            }
        }
    }
    /**
     * Sends one of two requests, keeping the given action in the action field for accept; the
     * second parameter is not used.
     */
    public final void submitRequest(String action, String description) {
        try {
            this.action = action;
            // The check applies to both actions, so even a card selection is not sent while the
            // limits list is empty; the limits-empty message is shown instead.
            if(limitsList.size() > 0) {
                // fetchSync replaces requestParams with base parameters for the action, so nothing
                // from an earlier request carries over.
                requestParams = requestBuilder.fetchSync(this, this.action);
                // The save request adds the limits list, card number and type, and three intent
                // extras; any other action adds only the selected value.
                if(this.action.equalsIgnoreCase(StringTables.encodedTable172[1])) {
                    requestParams.put(StringTables2.decodedTable42[69], limitsList);
                    requestParams.put(ResourceKeys.cardFieldKeys[0], cardNumber);
                    requestParams.put(ResourceKeys.cardFieldKeys[1], cardType);
                    requestParams.put(ResourceKeys.requestKeys[0], DialogUtils.getExtraString(this, ResourceKeys.primaryExtraKey));
                    requestParams.put(ResourceKeys.requestKeys[1], DialogUtils.getExtraString(this, ResourceKeys.secondaryExtraKey));
                    requestParams.put(ResourceKeys.requestKeys[2], DialogUtils.getExtraString(this, ResourceKeys.tertiaryExtraKey));
                } else {
                    requestParams.put(StringTables2.decodedTable16[1], selectedValue);
                }
                // Without a usable network the network error dialog is shown and no task is
                // started, so requestTask stays as before.
                if(DialogUtils.isNetworkUsable(this)) {
                    requestTask = new NetworkTask(1);
                    // Activity and callback are set before execute so the reply is delivered to
                    // accept.
                    requestTask.activity = this;
                    requestTask.callback = this;
                    requestTask.execute(JsonObject.toJsonString(requestParams));
                } else {
                    DialogUtils.showNetworkError(this);
                }
            } else {
                DialogUtils.showTypefaceText(this, getResources().getString(R.string.limitsEmpErr));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Rebuilds every row into a fresh entry holding only the listed fields, trimmed, then submits
     * the result as the save action; an exception here stops the submit.
     */
    public final void normalizeLimits() {
        BracketedList normalized = new BracketedList();
        try {
            // Copy each limit entry, filling missing optional fields with the default value
            for(int i = 0; i < limitsList.size(); i++) {
                AbstractMap source = ParseUtils.parseRecord(limitsList.get(i).toString());
                JsonObject entry = new JsonObject();
                entry.put(ResourceKeys.limitFieldKeys[0], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[0])));
                entry.put(ResourceKeys.limitFieldKeys[1], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[1])));
                entry.put(ResourceKeys.limitFieldKeys[7], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[7])));
                entry.put(ResourceKeys.limitFieldKeys[8], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[8])));
                entry.put(ResourceKeys.limitExtraKeys[6], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitExtraKeys[6])));
                entry.put(ResourceKeys.limitFieldKeys[11], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[11])));
                // A present key is copied and trimmed whatever its value; only a missing key gets
                // the default. For example, a row without limitFieldKeys[13] is sent with
                // defaultLimitValues[1] in that field.
                if(source.containsKey(ResourceKeys.limitFieldKeys[12])) {
                    entry.put(ResourceKeys.limitFieldKeys[12], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[12])));
                } else {
                    entry.put(ResourceKeys.limitFieldKeys[12], ResourceKeys.defaultLimitValues[1]);
                }
                if(source.containsKey(ResourceKeys.limitFieldKeys[13])) {
                    entry.put(ResourceKeys.limitFieldKeys[13], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[13])));
                } else {
                    entry.put(ResourceKeys.limitFieldKeys[13], ResourceKeys.defaultLimitValues[1]);
                }
                normalized.add(entry);
            }
            // Replacing the list before submitting makes the request carry the rebuilt entries.
            limitsList = normalized;
            submitRequest(StringTables.encodedTable172[1], StringDecoder.decode(-202855385046721L));
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    public final void onCardSelected(String value) {
        try {
            this.selectedValue = value;
            submitRequest(StringTables.encodedTable172[2], StringDecoder.decode(-202863974981313L));
        } catch(Exception e) {
        }
    }
    /**
     * Takes a replacement list, rebuilds it the same way as normalizeLimits, and sets the save
     * button from the result.
     */
    public final void updateLimits(BracketedList limits) {
        // Assigned before the loop, so if a row fails to parse the raw list is kept and the button
        // state is left unchanged.
        this.limitsList = limits;
        BracketedList normalized = new BracketedList();
        try {
            for(int i = 0; i < this.limitsList.size(); i++) {
                AbstractMap source = ParseUtils.parseRecord(this.limitsList.get(i).toString());
                JsonObject entry = new JsonObject();
                entry.put(ResourceKeys.limitFieldKeys[0], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[0])));
                entry.put(ResourceKeys.limitFieldKeys[1], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[1])));
                entry.put(ResourceKeys.limitFieldKeys[7], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[7])));
                entry.put(ResourceKeys.limitFieldKeys[8], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[8])));
                entry.put(ResourceKeys.limitExtraKeys[6], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitExtraKeys[6])));
                entry.put(ResourceKeys.limitFieldKeys[11], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[11])));
                if(source.containsKey(ResourceKeys.limitFieldKeys[12])) {
                    entry.put(ResourceKeys.limitFieldKeys[12], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[12])));
                } else {
                    entry.put(ResourceKeys.limitFieldKeys[12], ResourceKeys.defaultLimitValues[1]);
                }
                if(source.containsKey(ResourceKeys.limitFieldKeys[13])) {
                    entry.put(ResourceKeys.limitFieldKeys[13], ParseUtils.toTrimmedString(source.get(ResourceKeys.limitFieldKeys[13])));
                } else {
                    entry.put(ResourceKeys.limitFieldKeys[13], ResourceKeys.defaultLimitValues[1]);
                }
                normalized.add(entry);
            }
            this.limitsList = normalized;
            // Save is enabled only when at least one entry was rebuilt; an empty list disables it
            // again.
            if(DialogUtils.isNonEmpty(normalized)) {
                FormFieldHelper.setButtonEnabled(submitButton, true);
            } else {
                FormFieldHelper.setButtonEnabled(submitButton, false);
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }
}
