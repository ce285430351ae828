/*
 * Builds a post-login menu screen that loads its data from the server as soon as it opens.
 * onCreate inflates a shared layout, styles the header and one service button, fills the recycler
 * list through ButtonConfigBuilder, and calls sendRequest with actionUrls[1]. sendRequest stores
 * the URL and service type in fields and starts a ProgressDialog2 task whose listener is this
 * activity, so the reply comes back through accept. accept closes that task's dialog and routes
 * the reply through empty, timeout, forced-update, result-code and session checks, using the
 * stored url to choose between showing recent transactions and showing a dialog. Taps on the back
 * icon or the visible service button leave the screen.
 */
package com.jalretix.postlogin.mb.ft;

import app.core.RequestParams;
import app.core.ItemClickListener;
import app.core.ButtonConfigBuilder;
import app.core.ResponseListener;
import app.core.FontLoader;
import app.core.ActionNames;
import app.core.AccountStrings;
import app.core.AnimationCallback;
import app.core.ProgressDialog2;
import app.core.RecentTransactionsHelper;
import app.core.ResponseCodes;
import app.core.ResponseParser;
import app.core.Navigator;
import app.core.Defaults;
import app.core.Constants;
import app.core.MenuClickHandler;
import app.core.BaseActivity2;
import app.core.StringUtils;
import app.core.AccountList;
import app.core.StringDecoder;
import app.core.RequestBuilder2;
import app.core.TaskRunner;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.postlogin.mb.mangeben.MmManageBeneficiaryMenus;

import java.util.ArrayList;

public class MobileMoenyMenus extends BaseActivity2 implements ResponseListener, View.OnClickListener {

    public RecyclerView recyclerView;
    public ArrayList menuItems;
    public Typeface primaryTypeface, secondaryTypeface;
    public MobileMoenyMenus activity;
    /**
     * Created by sendRequest; accept dismisses its progress dialog before anything else, so accept
     * relies on sendRequest having started a task.
     */
    public ProgressDialog2 requestTask;
    /**
     * Replaced in onCreate by the screen title string resource, which is what the header shows.
     */
    public String title = StringDecoder.decode(-210092404940481L);
    public AccountList accountList = new AccountList();
    public RequestParams requestParams = new RequestParams();
    public final RequestBuilder2 requestBuilder = new RequestBuilder2();
    /**
     * Overwritten by every sendRequest call; accept compares it with actionUrls[1] to tell the
     * initial menu-load reply from any other reply.
     */
    public String url = StringDecoder.decode(-210109584809665L);
    public String serviceType = StringDecoder.decode(-210113879776961L);
    public TextView hdrTitle;
    public TextView menusHeaderTitle;
    public Button btnServOne;
    public Button btnServTwo;
    public LinearLayout recentTrxLay;
    public ResponseParser responseParser;

    public MobileMoenyMenus() {
        StringDecoder.decode(-210096699907777L);
        StringDecoder.decode(-210100994875073L);
        StringDecoder.decode(-210105289842369L);
        new AccountList();
    }

    // Handles the server response to the request sent by sendRequest.
    @Override
    public final void accept(String jsonResponseStr) {
        try {
            requestTask.progressDialog.dismiss();
            // nullToEmpty turns a null reply into an empty string, so null and empty replies both
            // end here with the server error dialog.
            if (StringUtils.nullToEmpty(jsonResponseStr).isEmpty() || StringUtils.nullToEmpty(jsonResponseStr).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A reply equal to the timeout marker, ignoring case, is never parsed and only shows
            // the timeout message.
            if (jsonResponseStr.equalsIgnoreCase(ResponseCodes.timeoutResponse)) {
                FontLoader.showTimeoutError(this);
                return;
            }
            responseParser = new ResponseParser(this, jsonResponseStr);
            // The reply counts as unusable only when both the primary and tertiary values are
            // empty; either one being present lets processing continue.
            if (StringUtils.nullToEmpty(responseParser.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(responseParser.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }
            // A forced-update code in the tertiary value takes priority over every result code and
            // starts the update flow with the primary value.
            if (responseParser.getTertiaryValue().equalsIgnoreCase(ResponseCodes.forceUpdateCode)) {
                FontLoader.launchApplicationUpdate(this, responseParser.getPrimaryValue());
                return;
            }
            // Result-code branch: a non-empty default value with an empty secondary value. It
            // always returns, so the session check below runs only when a secondary value exists
            // or the default value is empty.
            if (responseParser.getDefaultValue().length() != 0 && responseParser.getSecondaryValue().length() == 0) {
                if (responseParser.getPreferredValue().length() == 0) {
                    FontLoader.showServerErrorDialog(this);
                    return;
                }

                // Items are parsed before the success test, so accountList holds this reply's
                // items even when the result is not a success.
                accountList = responseParser.getItems(Constants.itemsKey);
                if (responseParser.getDefaultValue().equals(ResponseCodes.successCode)) {
                    // Recent transactions are shown only for the menu request
                    if (url.equalsIgnoreCase(ActionNames.actionUrls[1]) && FontLoader.isNonEmpty(accountList)) {
                        RecentTransactionsHelper helper = new RecentTransactionsHelper();
                        helper.showTypedTransactions(recentTrxLay,
                                Constants.transactionTypes[7],
                                AccountStrings.transactionTitles[0],
                                accountList.formatList(), this);
                    }
                } else if (!url.equalsIgnoreCase(ActionNames.actionUrls[1])) {
                    // Reached only for a non-success result on a URL other than actionUrls[1]; a
                    // failed menu-load reply shows nothing.
                    FontLoader.showSuccessDialog(this, responseParser.getPreferredValue());
                }
                return;
            }
            // A secondary value equal to the session-expired code opens the logout dialog; any
            // other secondary value is shown as a message with the primary value.
            if (responseParser.getSecondaryValue().equalsIgnoreCase(ResponseCodes.sessionExpiredCode)) {
                FontLoader.showLogoutDialog(this, responseParser.getPrimaryValue());
            } else {
                FontLoader.showSuccessDialog(this, responseParser.getPrimaryValue());
            }
        } catch (Exception e) {
            e.getStackTrace();
            // Any exception while dismissing, parsing or rendering ends in the generic server
            // error dialog.
            FontLoader.showServerErrorDialog(this);
        }
    }

    public final void sendRequest(String url, String serviceType) {
        try {
            this.url = url;
            this.serviceType = serviceType;
            // Parameters are rebuilt for the new URL on each call, then the service type is added
            // under requestKeys[4].
            requestParams = requestBuilder.fetchSync(this, this.url);
            requestParams.put(AccountStrings.requestKeys[4], this.serviceType);
            // With no usable network no task is created, requestTask keeps its previous value and
            // only the network error is shown.
            if (FontLoader.isNetworkUsable(this)) {
                // The activity is set both as the task's host and as its listener before execute,
                // which is how the reply reaches accept.
                requestTask = new ProgressDialog2(1);
                requestTask.activity = this;
                requestTask.listener = this;
                requestTask.execute(RequestParams.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        try {
            // All taps are ignored while the clock check reports tampering.
            if (!FontLoader.isClockTampered()) {
                if (view.getId() == R.id.hdrBack) {
                    Navigator.startDashboard(this);
                } else if (view.getId() == R.id.btnServOne) {
                    // Navigator's shared Intent is reused, so its target class and flags are
                    // overwritten here; finish and finishAffinity then close this activity and
                    // those below it with the same affinity.
                    Intent intent = Navigator.sharedIntent;
                    intent.setClass(this, MmManageBeneficiaryMenus.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                    finish();
                    finishAffinity();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // App initialization runs before super.onCreate and the layout inflation.
        FontLoader.initializeApp(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.postlogincommonrecylistonelay);

        try {
            ImageView hdrBack = findViewById(R.id.hdrBack);
            hdrTitle = findViewById(R.id.hdrTitle);
            menusHeaderTitle = findViewById(R.id.menusHeaderTitle);
            recyclerView = findViewById(R.id.comRecyList);
            btnServOne = findViewById(R.id.btnServOne);
            btnServTwo = findViewById(R.id.btnServTwo);
            recentTrxLay = findViewById(R.id.recentTrxLay);

            // Only the back icon and the first service button get this activity as click listener.
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.btnServOne).setOnClickListener(this);
        } catch (Exception e) {
            String[] strings = FontLoader.fallbackStrings;
            try {
                String bel = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        activity = this;
        try {
            String[] constant = Constants.fontNames;

            // Font indexes 1, 2 and 6 are loaded without keeping the result; index 5 becomes the
            // primary typeface and index 7 the secondary.
            FontLoader.loadTypeface(this, constant[1]);
            FontLoader.loadTypeface(this, constant[2]);
            primaryTypeface = FontLoader.loadTypeface(this, constant[5]);
            secondaryTypeface = FontLoader.loadTypeface(this, constant[7]);
            FontLoader.loadTypeface(this, constant[6]);
            title = getResources().getString(R.string.mbmoney);
            getResources().getString(R.string.mbmoneyDesc);

            hdrTitle.setTypeface(primaryTypeface);
            hdrTitle.setText(title);

            btnServOne.setTypeface(primaryTypeface);
            btnServTwo.setTypeface(secondaryTypeface);

            btnServOne.setText(getResources().getString(R.string.MobileMoneyBen));
            btnServTwo.setText(getResources().getString(R.string.addBen));

            // Only the first service button is shown on this screen; the second stays gone.
            btnServOne.setVisibility(View.VISIBLE);
            btnServTwo.setVisibility(View.GONE);

            menusHeaderTitle.setText(getResources().getText(R.string.mbmoneyDesc));
            menusHeaderTitle.setTypeface(primaryTypeface);
            menusHeaderTitle.setVisibility(View.VISIBLE);

            // Item taps on the list go to a MenuClickHandler built with 9 and this activity.
            menuItems = ButtonConfigBuilder.loadMobileMoneyMenu(recyclerView, this);

            recyclerView.addOnItemTouchListener(new ItemClickListener(this, new MenuClickHandler(9, this)));

            // The first fetch uses actionUrls[1], the URL that accept checks to decide that a
            // success reply renders recent transactions rather than a dialog.
            sendRequest(ActionNames.actionUrls[1], AccountStrings.serviceTypes[2]);
        } catch (Exception e) {
            // Reached when any setup step above throws; the remaining steps, including the initial
            // request, are skipped.
            String[] strings = FontLoader.fallbackStrings;
            try {
                String bel = Defaults.primaryKey;
            } catch (Exception ignored) {
            }
        }
        // Registered after both try blocks, so it runs even when view setup or the request failed.
        AnimationCallback.register(this, new TaskRunner(23, this));
    }

}
