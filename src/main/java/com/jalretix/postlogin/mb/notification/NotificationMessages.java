/*
 * Lists notifications and lets the user switch between two tabs whose lists come from the server.
 * onCreate shows the list passed in the launching intent. A tab click goes through onTabSelected
 * to setTabType, which records currentType and starts a NetworkTask whose result returns to
 * accept. accept checks the response in a fixed order and ends in showContent, which fills the
 * RecyclerView for state 1 and hands other states to showStatus. currentType and requestTask are
 * shared between a request and its callback, so each response is read against the last requested
 * tab.
 */
package com.jalretix.postlogin.mb.notification;

import app.core.AccountDataHelper;
import app.core.AccountList;
import app.core.ActivityHelper;
import app.core.ActivityNavigator;
import app.core.BaseActivity2;
import app.core.ClickHandler2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.NetworkTask;
import app.core.AdapterContext;
import app.core.ProgressTracker2;
import app.core.RemoteMessageData;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables;
import app.core.StringTables2;
import app.core.StringUtils;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class NotificationMessages extends BaseActivity2 implements StringCallback, View.OnClickListener {

    public RecyclerView recyclerView;
    public ArrayList items;
    public TextView titleView, errorView, tabOneView, tabTwoView;
    public Typeface typeface;
    public FrameLayout screenFrame;
    public AccountList dataHolder = new AccountList();
    /**
     * dialogTitle and dialogMessage fill the dialog that accept shows when a request for the
     * second tab type succeeds.
     */
    public String dialogTitle = StringDecoder.decode(-240071276666561L);
    public String dialogMessage = StringDecoder.decode(-240075571633857L);
    public String dialogButtonText = StringDecoder.decode(-240079866601153L);
    public String dialogCloseText = StringDecoder.decode(-240084161568449L);
    /**
     * Set by setTabType; accept dismisses its progress dialog first, so a callback with no task
     * set ends in the server error dialog.
     */
    public NetworkTask requestTask;
    public ResponseParser response;
    public JsonObject requestParams = new JsonObject();
    public final RemoteMessageData requestFactory = new RemoteMessageData();
    public String currentType = StringDecoder.decode(-240088456535745L);

    public NotificationMessages() {
        // The decoded value is not used
        StringDecoder.decode(-240092751503041L);
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.touch(this);
            if (view.getId() == R.id.hdrBack) {
                ActivityNavigator.startDashboard(this);
            } else if (view.getId() == R.id.tabMenuOne) {
                onTabSelected(0);
            } else if (view.getId() == R.id.tabMenuTwo) {
                onTabSelected(1);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void accept(String result) {
        // The first matching check ends the method: blank result, timeout marker, neither primary
        // nor tertiary value, update request, error or logout response, then the success paths.
        // Any exception ends in the server error dialog.
        try {
            requestTask.progressDialog.dismiss();
            if (StringUtils.nullToEmpty(result).isEmpty() || StringUtils.nullToEmpty(result).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }

            if (result.equalsIgnoreCase(StringKeys.stringKey1)) {
                FontLoader.showTimeoutError(this);
                return;
            }

            response = new ResponseParser(this, result);
            if (StringUtils.nullToEmpty(response.getPrimaryValue()).length() == 0 && StringUtils.nullToEmpty(response.getTertiaryValue()).length() == 0) {
                FontLoader.showServerErrorDialog(this);
                return;
            }

            if (response.getTertiaryValue().equalsIgnoreCase(StringKeys.stringKey21)) {
                FontLoader.launchApplicationUpdate(this, response.getPrimaryValue());
                return;
            }

            // An empty default value or any secondary value marks an error: stringKey19 brings up
            // the logout dialog, and any other error shows the primary value through the error
            // state.
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                    return;
                }
                showContent(StringDecoder.decode(-240101341437633L), Constants.viewStates[2], response.getPrimaryValue());

                return;
            }
            // Success needs a preferred value, else the server error dialog is shown; the
            // stringKey4 match below is case-sensitive, unlike the other key checks.
            if (response.getPreferredValue().length() != 0) {
                if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                    // For the second tab type a success only brings up the dialog and leaves the
                    // list unchanged.
                    if (currentType.equalsIgnoreCase(StringTables.encodedTable023[1])) {
                        new MessageDialog(this, dialogTitle, dialogMessage, this.getResources().getString(R.string.okStr), FontLoader.defaultNumbersKey).show();
                        return;
                    } else {
                        // The list and the value stored under settingKeyFour both come from this
                        // response; the list is shown only if FontLoader.isNonEmpty accepts it,
                        // else the notificationDataErr text goes through the error state.
                        dataHolder = response.getItems(Constants.dataExtraKey);
                        Constants.saveValue(this, Constants.settingKeyFour, response.findAlternative(Constants.settingKeyFour));
                        if (FontLoader.isNonEmpty(dataHolder)) {
                            showContent(AccountList.formatList(dataHolder), Constants.viewStates[1], StringDecoder.decode(-240105636404929L));
                        } else {
                            showContent(StringDecoder.decode(-240109931372225L), Constants.viewStates[2], this.getResources().getString(R.string.notificationDataErr));
                        }
                    }
                } else {
                    // Any other default value shows the preferred message, as a success dialog for
                    // the second tab type or through the error state for the first.
                    if (currentType.equalsIgnoreCase(StringTables.encodedTable023[1])) {
                        FontLoader.showSuccessDialog(this, response.getPreferredValue());
                    } else {
                        showContent(StringDecoder.decode(-240114226339521L), Constants.viewStates[2], response.getPreferredValue());
                    }
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            FontLoader.showServerErrorDialog(this);
        }
    }


    /**
     * Only state 1 builds the list: null data becomes empty, buildBillerItems turns it into items,
     * and a new layout manager and AdapterContext are attached on every call. Other states pass
     * fallbackMessage to showStatus.
     */
    public final void showContent(String data, int state, String fallbackMessage) {
        try {
            if (state == 1) {
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                screenFrame.setVisibility(View.GONE);
                items = AccountDataHelper.buildBillerItems(StringUtils.nullToEmpty(data));
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
                recyclerView.setLayoutManager(layoutManager);
                recyclerView.setNestedScrollingEnabled(false);
                RecyclerView.Adapter adapter = new AdapterContext(items, this, this);
                recyclerView.setAdapter(adapter);
            } else {
                showStatus(fallbackMessage, state);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * State 0 hides the error text, list and frame; state 2 hides the text and list, sets the
     * message on errorView, shows it in an info dialog and reveals the frame. Other states change
     * nothing.
     */
    public final void showStatus(String message, int state) {
        try {
            if (state == 0) {
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                screenFrame.setVisibility(View.GONE);
            }
            if (state == 2) {
                errorView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.GONE);
                errorView.setText(message);
                FontLoader.showInfoDialog(this, message, StringDecoder.decode(-240118521306817L));
                screenFrame.setVisibility(View.VISIBLE);
                return;
            }
        } catch (Exception ignored) {
        }
    }

    public final void setTabType(String type, String status) {
        try {
            // currentType is set first so that accept reads the reply against this type. fetchSync
            // supplies the base parameters, and status goes under index 20 of decodedTable43 for
            // the second type or index 30 otherwise.
            currentType = type;
            requestParams = requestFactory.fetchSync(this, type);
            if (currentType.equalsIgnoreCase(StringTables.encodedTable023[1])) {
                requestParams.put(StringTables2.decodedTable43[20], status);
            } else {
                requestParams.put(StringTables2.decodedTable43[30], status);
            }
            // Without a usable network no task is made and only the network error is shown;
            // otherwise activity and callback are set before execute so the result reaches accept.
            if (FontLoader.isNetworkUsable(this)) {
                requestTask = new NetworkTask(1);
                requestTask.activity = this;
                requestTask.callback = this;
                requestTask.execute(JsonObject.toJsonString(requestParams));
            } else {
                FontLoader.showNetworkError(this);
            }
        } catch (Exception ignored) {
        }
    }

    public final void onTabSelected(int index) {
        try {
            // Index 0 requests the first type with defaultValues[0]; any other index, such as 1,
            // requests the second with defaultValues[1]. The labels are then restyled to mark the
            // given index as selected.
            if (index == 0) {
                setTabType(StringTables.encodedTable023[0], Constants.defaultValues[0]);
            } else {
                setTabType(StringTables.encodedTable023[1], Constants.defaultValues[1]);
            }
            ProgressTracker2.setupTabs(new TextView[]{tabOneView, tabTwoView}, new String[]{this.getResources().getString(R.string.recent), this.getResources().getString(R.string.archived)}, index, typeface, this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.notificationsdetailslay);
        try {
            RelativeLayout mainFrame = findViewById(R.id.notifyrootlay);
            ImageView backImage = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            LinearLayout tabLayout = findViewById(R.id.tabsLay);
            tabOneView = findViewById(R.id.tabMenuOne);
            tabTwoView = findViewById(R.id.tabMenuTwo);
            recyclerView = findViewById(R.id.commRecLay);
            screenFrame = findViewById(R.id.screenFrameLay);
            errorView = findViewById(R.id.displayErrMsg);
            findViewById(R.id.hdrBack).setOnClickListener(this);
            findViewById(R.id.tabMenuOne).setOnClickListener(this);
            findViewById(R.id.tabMenuTwo).setOnClickListener(this);
        } catch (Exception ignored) {
        }

        // This call sits outside any try, so an exception from it leaves onCreate.
        ActivityHelper.attachListener(this, new ClickHandler2(8, this));

        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            // Only the typeface from fontNames[2] is kept; it styles the title and the tab labels.
            typeface = FontLoader.loadTypeface(this, fontNames[2]);
            FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);

            titleView.setText(getResources().getString(R.string.notifications));
            titleView.setTypeface(typeface);
            // The first list comes from the intent extra and is shown without a request.
            String extraData = FontLoader.getExtraString(this, Constants.dataExtraKey);
            String encodedString = StringDecoder.decode(-240097046470337L);
            showContent(extraData, Constants.viewStates[1], encodedString);
        } catch (Exception ignored) {
        }
    }


}
