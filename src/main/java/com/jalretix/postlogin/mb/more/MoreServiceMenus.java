/*
 * An Android screen that lists extra banking services and turns the chosen service into a server
 * request whose reply decides the next screen. onCreate fills the shared list layout from
 * ButtonConfigBuilder and sends row taps through an ItemClickListener to a MenuClickHandler bound
 * to this activity. startRequest records the action in serviceAction, builds the parameters and
 * runs a ProgressDialog2 with this activity as its callback. accept then parses the reply and uses
 * serviceAction, as set by the latest startRequest, to choose the e-commerce, forex or spends
 * screen. The two methods therefore share serviceAction and progressHelper, and a reply is read
 * against whichever action was requested last.
 */
package com.jalretix.postlogin.mb.more;

import app.core.RequestParams;
import app.core.ItemClickListener;
import app.core.MenuClickHandler;
import app.core.ButtonConfigBuilder;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.TaskRunner;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ProgressDialog2;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.BaseActivity2;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.application.GlobalClass;
import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.forex.ForexRatesDetails;
import com.jalretix.postlogin.mb.more.ecommerce.EcommerceMenus;
import com.jalretix.postlogin.mb.myacc.AccountsSpendsActivity;

import java.util.ArrayList;

public class MoreServiceMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public TextView titleView;
    public Typeface typeface;
    /**
     * Replaced with the moreServ string resource in onCreate before it is shown as the header
     * title.
     */
    public String screenTitle = StringDecoder.decode(-237103454265025L);
    public static final int defaultCode = 0;
    public String[] menuItems;
    public RelativeLayout commonListLayout;
    public RecyclerView recyclerView;
    /**
     * Holds the items that ButtonConfigBuilder returns after it has bound the menu to
     * recyclerView.
     */
    public ArrayList menuItemList;

    /**
     * A new parser is built for each reply in accept, so it only reflects the most recent
     * response.
     */
    public ResponseParser responseParser;
    /**
     * Created anew by each online startRequest; accept dismisses its dialog, so a reply is
     * expected only after startRequest has set it.
     */
    public ProgressDialog2 progressHelper;
    public String serviceType = StringDecoder.decode(-237112044199617L);
    /**
     * Sent as the account extra when the spends screen opens; this class does not assign it
     * anywhere else.
     */
    public String accountValue = StringDecoder.decode(-237116339166913L);
    /**
     * Overwritten in accept with the list parsed from a spends reply.
     */
    public AccountList spendsData = new AccountList();
    /**
     * Replaced on every startRequest by the result of requestBuilder.fetchSync.
     */
    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Name of the action last requested; accept compares it with the ActionNames entries to pick
     * the screen that follows a successful reply.
     */
    public String serviceAction = StringDecoder.decode(-237120634134209L);

    public MoreServiceMenus() {
        StringDecoder.decode(-237107749232321L);
        boolean featureFlag = Constants.featureFlags[1];
        StringDecoder.decode(-237124929101505L);
    }

    @Override
    public final void onCreate(Bundle purchasesLay) {
        FontLoader.initializeApp(this);
        super.onCreate(purchasesLay);
        setContentView(R.layout.postlogincommonrecylistlay);
        // View lookups sit in their own try block, so if one fails the stack trace is printed, the
        // rest of setup still runs, and later null views just send the second block to its catch.
        try {
            ImageView back;
            back = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            LinearLayout menusHdrTitleLay;
            commonListLayout = findViewById(R.id.commonListLay);
            menusHdrTitleLay = findViewById(R.id.menusHdrTitleLay);
            // The list's own header row is hidden; the screen title lives in hdrTitle instead.
            menusHdrTitleLay.setVisibility(View.GONE);
            recyclerView = findViewById(R.id.comRecyList);
            LinearLayout ftrLay;
            ftrLay = findViewById(R.id.ftrLay);
            back.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Several typefaces are loaded, but only the one under fontKeys[1] is kept and applied
            // to the title.
            typeface = FontLoader.loadTypeface(this, Constants.fontKeys[1]);
            Typeface tvTitle = FontLoader.loadTypeface(this, Constants.fontKeys[5]);
            Typeface cardTitle = FontLoader.loadTypeface(this, Constants.fontKeys[2]);
            Typeface tvBody = FontLoader.loadTypeface(this, Constants.fontKeys[7]);
            Typeface tvSmallBody = FontLoader.loadTypeface(this, Constants.fontKeys[6]);
            screenTitle = getResources().getString(R.string.moreServ);
            getResources().getString(R.string.selMoreServOption);

            titleView.setTypeface(typeface);
            titleView.setText(screenTitle);
            // Tints the list container with the dashboard background colour.
            commonListLayout.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.dbScreenBg)));

            menuItemList = ButtonConfigBuilder.loadMoreServiceMenu(recyclerView, this);
            // Row taps reach MenuClickHandler through the touch listener, since the list is set up
            // with no per-item click handling here.
            recyclerView.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(8, this)));
        } catch (Exception e) {
            String[] messages = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception ignored) {
            }
        }
        // Sits outside both try blocks, so the TaskRunner is handed to AnimationCallback even when
        // setup above has failed.
        AnimationCallback.runAfterAnimation(this, new TaskRunner(28, this));
    }

    @Override
    public void onClick(View purchasesLay) {
        try {
            if (purchasesLay.getId() == R.id.hdrBack) {
                try {
                    Navigator.startDashboard(this);
                } catch (Exception e) {
                    String[] messages = FontLoader.encodedStringArray;
                    try {
                        String tag = Defaults.logTag;
                    } catch (Exception ignored) {
                    }
                }
            }
        } catch (Exception e) {
            String[] messages = FontLoader.encodedStringArray;
            try {
                String tag = Defaults.logTag;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Sends the action named by transferResult, adding accountSetupComplete for three actions
     * only. For example, with the action equal to ActionNames.encodedTable105[0] the value goes
     * under accountKeys[1]; for encodedTable004[0] or encodedTable090[1] it goes under
     * accountKeys[4]; for any other action the second argument is not sent.
     */
    public final void startRequest(String transferResult, String accountSetupComplete) {
        try {
            // serviceAction changes before the network check, so it is updated even when no
            // request goes out.
            serviceAction = transferResult;
            requestParams = requestBuilder.fetchSync(this, serviceAction);
            if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable090[1])) {
                requestParams.put(AccountStrings.accountKeys[4], accountSetupComplete);
            }
            if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable004[0])) {
                requestParams.put(AccountStrings.accountKeys[4], accountSetupComplete);
            }
            if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable105[0])) {
                requestParams.put(AccountStrings.accountKeys[1], accountSetupComplete);
            }
            // When offline, only a network error is shown and no ProgressDialog2 is made, so
            // progressHelper keeps its previous instance.
            if(FontLoader.isNetworkUsable(this)) {
                progressHelper = new ProgressDialog2(1);
                // activity and callback must be set before execute so that the reply is delivered
                // to accept on this screen.
                progressHelper.activity = this;
                progressHelper.callback = this;
                String jsonWallets = RequestParams.toJsonString(requestParams);
                progressHelper.execute(jsonWallets);
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public final void accept(String response) {
        String[] spends2 = Constants.navKeys;
        try {
            // The dialog is dismissed first; if progressHelper is null the exception falls to the
            // catch, which shows the server error dialog.
            progressHelper.progressDialog.dismiss();
            if(!StringUtils.nullToEmpty(response).isEmpty() && StringUtils.nullToEmpty(response).length()!= 0) {
                // A reply equal to ResponseCodes.stringKey1 means the call timed out, and it is
                // not parsed.
                if (response.equalsIgnoreCase(ResponseCodes.stringKey1)) {
                    FontLoader.showTimeoutError(this);
                }else {
                    responseParser = new ResponseParser(this, response);
                    // The reply needs a primary or a tertiary value; with neither, it counts as a
                    // server error.
                    if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length()!= 0 ||
                            StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length()!= 0) {
                        // A tertiary value matching stringKey21 prompts an app update, with the
                        // primary value passed along.
                        if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.stringKey21)) {
                            FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                        }else{
                            // Success needs a default value and an empty secondary value; any
                            // other combination takes the error path below.
                            if (responseParser.getDefaultValue().length()!= 0 &&
                                    responseParser.getSecondaryValue().length() == 0) {
                                if (responseParser.getPreferredValue().length() != 0) {
                                    // Only a default value equal to stringKey4 leads to
                                    // navigation; any other default value shows the preferred
                                    // value in a dialog.
                                    if(responseParser.getDefaultValue().equals(ResponseCodes.stringKey4)){

                                        responseParser.isTrue(spends2[2]);
                                        if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable146[0])){
                                            // Stores the e-commerce flag from the reply before
                                            // opening EcommerceMenus with the value found under
                                            // navKeys[1].
                                            Constants.storeValue(this, Constants.ecommerceKey, responseParser.isTrue(Constants.ecommerceKey));
                                            String cardsArray = responseParser.findValue(spends2[1]);

                                            // Navigator.navigationIntent is a shared intent,
                                            // reconfigured in place with class, flags and extras
                                            // for each destination.
                                            Intent xtEcommIntent = Navigator.navigationIntent;
                                            xtEcommIntent.setClass(this, EcommerceMenus.class);
                                            xtEcommIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            xtEcommIntent.putExtra(spends2[1], cardsArray);
                                            startActivity(xtEcommIntent);
                                            // finish followed by finishAffinity closes this screen
                                            // and the activities below it in the task that share
                                            // its affinity, so the new screen starts without them.
                                            finish();
                                            finishAffinity();
                                        }else if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable033[0])){
                                            // Forex rates open only when the forexKey setting is
                                            // non-empty; otherwise an empty-data message is shown.
                                            if (!responseParser.lookupSetting(Constants.forexKey).isEmpty()) {
                                                String forexData = responseParser.lookupSetting(Constants.forexKey);

                                                Intent forexIntent = Navigator.navigationIntent;
                                                forexIntent.setClass(this, ForexRatesDetails.class);
                                                forexIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                forexIntent.putExtra(Constants.forexKey, forexData);
                                                startActivity(forexIntent);
                                                finish();
                                                finishAffinity();
                                            }else{
                                                FontLoader.showTypefaceText(this, GlobalClass.currentActivity.getResources().getString(
                                                        R.string.frxDataEmptyErr));
                                            }
                                        }else if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable004[0])){
                                            spendsData = responseParser.getItems(Constants.accountListKey);
                                            // An empty spends list leaves the user here with no
                                            // message and no navigation.
                                            if (FontLoader.isNonEmpty(spendsData)) {
                                                String mbAcc = accountValue;
                                                // The parsed list is turned into a string so that it
                                                // can be passed as an intent extra.
                                                String mbSprArray = AccountList.formatList(spendsData);

                                                Intent spendsBrkUpIntent = Navigator.navigationIntent;
                                                spendsBrkUpIntent.setClass(this, AccountsSpendsActivity.class);
                                                spendsBrkUpIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                spendsBrkUpIntent.putExtra(Constants.accountValueKey, mbAcc);
                                                spendsBrkUpIntent.putExtra(Constants.spendsKey, mbSprArray);
                                                startActivity(spendsBrkUpIntent);
                                                finish();
                                                finishAffinity();
                                            }
                                        }else if(serviceAction.equalsIgnoreCase(ActionNames.encodedTable105[0])){
                                            AccountList cardsList = responseParser.getItems(Constants.loadKey);
                                            FontLoader.isNonEmpty(responseParser.getItems(Constants.balanceKey));

                                        }
                                    }else {
                                        FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                                    }
                                } else {
                                    FontLoader.showServerErrorDialog(this);
                                }
                            } else{
                                if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.stringKey19)) {
                                    FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
                                } else {
                                    FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
                                }
                            }
                        }
                    }else{
                        FontLoader.showServerErrorDialog(this);
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

}
