/*
 * Shows a card's mini statement. onCreate binds the layout views, applies typefaces, reads card
 * fields from a string extra, colours the card status and then calls requestMiniStatement.
 * requestMiniStatement builds request parameters from intent extras and runs a NetworkTask with
 * this activity as its callback, so the server reply arrives in accept. accept closes the loading
 * dialog held in loadingDialog, sorts the reply into error, update, logout, message, info or
 * success outcomes, and on success fills the RecyclerView. onClick closes the screen from the
 * header back icon or opens the card service menus from the submit button.
 */
package com.jalretix.postlogin.mb.cards;

import app.core.RequestParams;
import app.core.FormFieldHelper;
import app.core.StringCallback;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.ActivityHelper;
import app.core.NetworkTask;
import app.core.AccountDataHelper;
import app.core.ClickHandler2;
import app.core.StringKeys;
import app.core.ConfigLoader;
import app.core.ActivityNavigator;
import app.core.AppConstants;
import app.core.ResourceKeys;
import app.core.TimedActivity;
import app.core.Constants5;
import app.core.ParseUtils;
import app.core.AccountList;
import app.core.StringDecoder;
import app.core.RemoteMessageData;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public class MyCardMiniStatement extends TimedActivity implements StringCallback, View.OnClickListener {
    public static final int SCREEN_MODE = 0;
    public TextView headerTitle, menuHeaderTitle, cardHeaderTitle, cardType, cardNumber, availableBalance, expiry, status, cardStatus, shareText, expressText;
    public Typeface titleTypeface, labelTypeface, headerTypeface, bodyTypeface;
    public RequestParams requestParams = new RequestParams();
    public final RemoteMessageData requestBuilder = new RemoteMessageData();
    /**
     * These start as decoded defaults; onCreate replaces all but cardData with values looked up in
     * the card data extra.
     */
    public String cardData = StringDecoder.decode(-205402300653249L), cardTypeText = StringDecoder.decode(-205406595620545L), cardNumberText = StringDecoder.decode(-205410890587841L), cardStatusText = StringDecoder.decode(-205393710718657L), activeFlag = StringDecoder.decode(-205398005685953L);

    public RecyclerView statementList;
    public Button submitButton;
    /**
     * Set only by requestMiniStatement just before the task runs; accept reads it, so accept
     * relies on a request having been started first.
     */
    public NetworkTask loadingDialog;
    /**
     * Holds the parsed reply from the latest accept call.
     */
    public ConfigLoader cardResponse;

    public MyCardMiniStatement() {
        // The results of these calls are not kept
        StringDecoder.decode(-205367940914881L);
        StringDecoder.decode(-205372235882177L);
        StringDecoder.decode(-205376530849473L);
        StringDecoder.decode(-205380825816769L);
        new AccountList();
        StringDecoder.decode(-205385120784065L);
        StringDecoder.decode(-205389415751361L);
        StringDecoder.decode(-205415185555137L);
        new RequestParams();
        Object defaults = Constants5.DEFAULTS;
    }

    @Override
    public final void accept(String result) {
        try {
            // Dismissing first closes the dialog on every outcome below; if no task was ever
            // created this throws and the outer catch shows the server error dialog.
            loadingDialog.progressDialog.dismiss();
            // A null or empty reply cannot be parsed, so it ends here with the server error
            // dialog.
            if (ParseUtils.nullToEmpty(result).isEmpty() || ParseUtils.nullToEmpty(result).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A reply matching this decoded marker, ignoring case, is reported as a timeout and
            // never parsed.
            if (result.equalsIgnoreCase(StringDecoder.decode(-205428070457025L))) {
                FontLoader.showTimeoutError(this);
                return;
            }
            cardResponse = new ConfigLoader(this, result);
            // With both the primary and tertiary values empty the reply carries neither a message
            // nor an action.
            if (ParseUtils.nullToEmpty(cardResponse.getPrimaryValue()).length() == 0 && ParseUtils.nullToEmpty(cardResponse.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // An update directive wins over every other outcome; the primary value is passed to
            // the update launcher.
            if (cardResponse.getTertiaryValue().equalsIgnoreCase(StringKeys.APP_UPDATE)) {
                FontLoader.launchApplicationUpdate(this, cardResponse.getPrimaryValue());
                return;
            }
            // An empty default value or any secondary value means the reply is a message, not
            // data; for example, default "" and secondary "" ends in the success dialog with the
            // primary text, while a secondary of SESSIONLOGOUT ends in the logout dialog instead.
            if (cardResponse.getDefaultValue().length() == 0 || cardResponse.getSecondaryValue().length() != 0) {
                if (cardResponse.getSecondaryValue().equalsIgnoreCase(StringKeys.SESSIONLOGOUT)) {
                    FontLoader.showLogoutDialog(this, cardResponse.getPrimaryValue());
                    return;
                } else {
                    FontLoader.showSuccessDialog(this, cardResponse.getPrimaryValue());
                    return;
                }
            }
            // Past this point the preferred value is needed, either as dialog text or as proof of
            // a full reply.
            if (cardResponse.getPreferredValue().length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // Only a default value exactly equal to SUCCESS, case-sensitive here unlike the checks
            // above, reaches the list; anything else shows the preferred value in an info dialog.
            if (!cardResponse.getDefaultValue().equals(StringKeys.SUCCESS)) {
                FontLoader.showInfoDialog(this, StringDecoder.decode(-205466725162689L), cardResponse.getPreferredValue());
                return;
            }
            // The items under listKey are flattened to one string by formatList, which the adapter
            // setup then consumes.
            AccountList listData = cardResponse.getItems(ResourceKeys.listKey);
            String responseStr = AccountList.formatList(listData);
            try {
                RecyclerView recyclerView = statementList;
                String[] sectionIds = ResourceKeys.adapterTypes;
                // Adapter type 39 is passed for both type arguments.
                FontLoader.setupAdapterForType(recyclerView, responseStr, sectionIds[39], sectionIds[39], this);
            } catch (Exception e) {
                // A rendering failure gets its own catch so it shows the same dialog without
                // reaching the outer handler.
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            // Any other failure while parsing or branching also shows the server error dialog, so
            // no exception leaves the callback.
            FontLoader.showServerErrorDialog(this);
        }
    }

    /**
     * fetchSync supplies the base parameters for the account, and three intent extras are added
     * under the first three request keys.
     */
    public final void requestMiniStatement(String accountNo) {
        try {
            requestParams = requestBuilder.fetchSync(this, accountNo);
            String[] keys = ResourceKeys.requestKeys;
            requestParams.put(keys[0], FontLoader.getExtraString(this, ResourceKeys.firstRequestExtra));
            requestParams.put(keys[1], FontLoader.getExtraString(this, ResourceKeys.secondRequestExtra));
            requestParams.put(keys[2], FontLoader.getExtraString(this, ResourceKeys.thirdRequestExtra));
            // With no usable network no task is created, so loadingDialog keeps its previous value
            // and only the network error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                loadingDialog = new NetworkTask(1);
                // activity and callback are set before execute so the completed request is
                // delivered to accept.
                loadingDialog.activity = this;
                loadingDialog.callback = this;
                loadingDialog.execute(RequestParams.toPayload(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View v) {
        try {
            // The back icon finishes the activity and the submit button opens the card service
            // menus; any other clicked view, such as the registered tvAddAcc, does nothing.
            if (v.getId() != com.jalretix.gblkenya.ui.R.id.hdrBack) {
                if (v.getId() == com.jalretix.gblkenya.ui.R.id.btnSub) {
                    ActivityNavigator.startCardServiceMenus(this);
                    return;
                }
                return;
            }
            finish();
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate and before the layout is set.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(com.jalretix.gblkenya.ui.R.layout.cardministmtfrmlay);
        // All lookups share one try, so a failure leaves the remaining fields null; the typeface
        // code below would then throw and be caught.
        try {
            ImageView backIcon = findViewById(com.jalretix.gblkenya.ui.R.id.hdrBack);
            headerTitle = findViewById(com.jalretix.gblkenya.ui.R.id.hdrTitle);
            TextView allAccNosText = findViewById(com.jalretix.gblkenya.ui.R.id.tvAllAccNos);
            TextView addAccText = findViewById(com.jalretix.gblkenya.ui.R.id.tvAddAcc);
            menuHeaderTitle = findViewById(com.jalretix.gblkenya.ui.R.id.crdmenusHeaderTitle);
            cardHeaderTitle = findViewById(com.jalretix.gblkenya.ui.R.id.cardHeaderTitle);
            statementList = findViewById(com.jalretix.gblkenya.ui.R.id.commStmtLay);
            FrameLayout screenFrame = findViewById(com.jalretix.gblkenya.ui.R.id.screenFrameLay);
            cardType = findViewById(com.jalretix.gblkenya.ui.R.id.tvCardType);
            status = findViewById(com.jalretix.gblkenya.ui.R.id.tvStatus);
            cardStatus = findViewById(com.jalretix.gblkenya.ui.R.id.tvcardStatus);
            cardNumber = findViewById(com.jalretix.gblkenya.ui.R.id.tvCardNo);
            availableBalance = findViewById(com.jalretix.gblkenya.ui.R.id.tvAccAvailBal);
            expiry = findViewById(com.jalretix.gblkenya.ui.R.id.tvExpiry);
            // Expiry and status are hidden on this screen.
            expiry.setVisibility(View.GONE);
            status.setVisibility(View.GONE);
            ImageView hideBalIcon = findViewById(com.jalretix.gblkenya.ui.R.id.viewHideBalIcon);
            ImageView accMenuIcon = findViewById(com.jalretix.gblkenya.ui.R.id.accMenuIcon);
            ToggleButton ublkSwitch = findViewById(com.jalretix.gblkenya.ui.R.id.UblkSwitchCamp);
            LinearLayout activateLayout = findViewById(com.jalretix.gblkenya.ui.R.id.activatelay);
            LinearLayout accSubDetailsLayout = findViewById(com.jalretix.gblkenya.ui.R.id.accSubDetailsLay);
            LinearLayout shareLayout = findViewById(com.jalretix.gblkenya.ui.R.id.shareLay);
            shareText = findViewById(com.jalretix.gblkenya.ui.R.id.tvShare);
            LinearLayout expressLayout = findViewById(com.jalretix.gblkenya.ui.R.id.expressManLay);
            expressText = findViewById(com.jalretix.gblkenya.ui.R.id.tvExpress);
            ImageView closeImage = findViewById(com.jalretix.gblkenya.ui.R.id.closeImage);
            RelativeLayout cardActivateLayout = findViewById(com.jalretix.gblkenya.ui.R.id.cardactivaterel);
            CardView cardActivateView = findViewById(com.jalretix.gblkenya.ui.R.id.cardactivatecrdview);
            submitButton = findViewById(com.jalretix.gblkenya.ui.R.id.btnSub);
            RelativeLayout footerLayout = findViewById(com.jalretix.gblkenya.ui.R.id.ftrLay);
            Button extraButton = findViewById(com.jalretix.gblkenya.ui.R.id.btnExtra);
            findViewById(com.jalretix.gblkenya.ui.R.id.btnSub).setOnClickListener(this);
            findViewById(com.jalretix.gblkenya.ui.R.id.hdrBack).setOnClickListener(this);
            findViewById(com.jalretix.gblkenya.ui.R.id.tvAddAcc).setOnClickListener(this);
        } catch (Exception ignored) {
        }
        ActivityHelper.registerCallback(this, new ClickHandler2(2, this));
        try {
            // Fonts at indexes 1, 2, 5 and 7 are kept for the title, labels, headers and body
            // text.
            String[] fontKeys = ResourceKeys.fontNames;
            titleTypeface = FontLoader.loadTypeface(this, fontKeys[1]);
            labelTypeface = FontLoader.loadTypeface(this, fontKeys[2]);
            headerTypeface = FontLoader.loadTypeface(this, fontKeys[5]);
            bodyTypeface = FontLoader.loadTypeface(this, fontKeys[7]);
            FontLoader.loadTypeface(this, fontKeys[6]);
            headerTitle.setTypeface(titleTypeface);
            headerTitle.setText(ParseUtils.nullToEmpty(FontLoader.getExtraString(this, AppConstants.EXTRA_TITLE)));
            // The inner catch keeps a styling failure from stopping the card data and request
            // steps that follow.
            try {
                titleTypeface = FontLoader.loadTypeface(this, fontKeys[1]);
                labelTypeface = FontLoader.loadTypeface(this, fontKeys[2]);
                headerTypeface = FontLoader.loadTypeface(this, fontKeys[5]);
                bodyTypeface = FontLoader.loadTypeface(this, fontKeys[7]);
                FontLoader.loadTypeface(this, fontKeys[6]);
                cardHeaderTitle.setTypeface(headerTypeface);
                menuHeaderTitle.setTypeface(headerTypeface);
                menuHeaderTitle.setText(getResources().getString(com.jalretix.gblkenya.ui.R.string.miniStmt));
                cardType.setTypeface(bodyTypeface);
                cardNumber.setTypeface(bodyTypeface);
                availableBalance.setTypeface(bodyTypeface);
                expiry.setTypeface(bodyTypeface);
                status.setTypeface(bodyTypeface);
                cardStatus.setTypeface(bodyTypeface);
                submitButton.setTypeface(bodyTypeface);
                submitButton.setText(getResources().getString(com.jalretix.gblkenya.ui.R.string.backcards));
                shareText.setTypeface(labelTypeface);
                expressText.setTypeface(labelTypeface);
                // The submit button state is taken from the first entry of buttonStates.
                FormFieldHelper.setButtonEnabled(submitButton, ResourceKeys.buttonStates[0]);
            } catch (Exception e) {
            }
            // Card fields are read from the extra by index: 1 type, 0 number, 11 status text and 2
            // the flag that picks the status colour.
            cardData = FontLoader.getExtraString(this, ResourceKeys.cardDataExtra);
            String[] cardKeys = ResourceKeys.cardFieldKeys;
            cardTypeText = AccountDataHelper.getValueIfPresent(cardKeys[1], cardData);
            cardNumberText = AccountDataHelper.getValueIfPresent(cardKeys[0], cardData);
            cardStatusText = AccountDataHelper.getValueIfPresent(cardKeys[11], cardData);
            activeFlag = AccountDataHelper.getValueIfPresent(cardKeys[2], cardData);
            AccountDataHelper.getValueIfPresent(cardKeys[3], cardData);
            cardType.setText(cardTypeText);
            cardNumber.setText(cardNumberText);
            // A flag equal, ignoring case, to this decoded value shows the status in green; every
            // other value shows it in red.
            if (activeFlag.equalsIgnoreCase(StringDecoder.decode(-205419480522433L))) {
                cardStatus.setTextColor(getColor(com.jalretix.gblkenya.ui.R.color.green));
            } else {
                cardStatus.setTextColor(getColor(com.jalretix.gblkenya.ui.R.color.redClr));
            }
            cardStatus.setText(cardStatusText);
            // The request is sent last, after statementList is bound, so accept has a list to
            // fill; a throw anywhere above in this try skips the request entirely.
            requestMiniStatement(ActionNames.encodedTable170[0]);
        } catch (Exception e) {
        }
    }
}
