/*
 * Shows the notification settings menu and sends the stored settings to the server. onCreate reads
 * three saved preferences, builds settingLines from them, and gives the menu titles, icons and
 * lines to a SettingsMenuAdapter; row taps go to a RowClickListener. requestSettings posts the
 * three lines with a NetworkTask whose result returns to accept, which on success saves the lines
 * back and opens the settings success screen. The back button and the header's back image both
 * restart the security settings menu.
 */
package com.jalretix.postlogin.mb.notification;

import app.core.AccountDataHelper;
import app.core.AccountList;
import app.core.ActivityNavigator;
import app.core.BaseActivity2;
import app.core.Constants;
import app.core.FontLoader;
import app.core.IconGroups;
import app.core.ItemClickListener;
import app.core.JsonObject;
import app.core.NetworkTask;
import app.core.RemoteMessageData;
import app.core.ResponseParser;
import app.core.SessionGuard;
import app.core.SettingsMenuAdapter;
import app.core.StringCallback;
import app.core.StringDecoder;
import app.core.StringKeys;
import app.core.StringTables2;
import app.core.StringUtils;
import app.core.RowClickListener;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jalretix.gblkenya.ui.R;

import java.util.ArrayList;

public class NotificationSettingMenus extends BaseActivity2 implements StringCallback, View.OnClickListener {

    public ArrayList menuItems, settingSummaries, settingLines;
    public String[] menuKeys;
    public TextView titleView, menuHeaderView;
    public RecyclerView menuList;
    public Typeface typeface;
    /**
     * Set to defaultValues[1] in the constructor and replaced in onCreate by the saved
     * preferences, with empty text for any that are missing.
     */
    public String savedSettingOne, savedSettingTwo, savedSettingThree;
    public SettingsMenuAdapter menuAdapter;
    public NetworkTask requestTask;
    public String titleText = StringDecoder.decode(-240122816274113L);
    public ResponseParser response;
    public String fallbackText = StringDecoder.decode(-240127111241409L);
    public JsonObject requestParams;
    public final RemoteMessageData requestFactory;
    public String currentAction;

    public NotificationSettingMenus() {
        // Decoded values and lists created here without being stored are not used
        StringDecoder.decode(-240131406208705L);
        String defaultValue = Constants.defaultValues[1];
        savedSettingOne = defaultValue;
        savedSettingTwo = defaultValue;
        savedSettingThree = defaultValue;
        new AccountList();
        new AccountList();
        new AccountList();
        requestParams = new JsonObject();
        requestFactory = new RemoteMessageData();
        // currentAction is replaced in requestSettings and passed on to the success screen by
        // accept.
        currentAction = StringDecoder.decode(-240135701176001L);
        StringDecoder.decode(-240139996143297L);
    }


    @Override
    public final void onBackPressed() {
        // Back is overridden to restart the security settings menu, and super is not called.
        try {
            ActivityNavigator.restartSecuritySettingMenus(this);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onClick(View view) {
        try {
            SessionGuard.touch(this);
            if (view.getId() == R.id.hdrBack) {
                ActivityNavigator.restartSecuritySettingMenus(this);
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public final void accept(String result) {
        try {
            // The first matching check ends the method: blank result, timeout marker, neither
            // primary nor tertiary value, update request, error or logout response, then success.
            // Any exception, including one from dismissing the dialog of a task that was never
            // set, shows the server error dialog.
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

            // An empty default value or a secondary value marks an error; stringKey19 brings up
            // the logout dialog, and any other error shows the primary value through
            // showSuccessDialog.
            if (response.getDefaultValue().length() == 0 || response.getSecondaryValue().length() != 0) {
                if (response.getSecondaryValue().equalsIgnoreCase(StringKeys.stringKey19)) {
                    FontLoader.showLogoutDialog(this, response.getPrimaryValue());
                    return;
                }
                FontLoader.showSuccessDialog(this, response.getPrimaryValue());
                return;
            }
            if (response.getPreferredValue().length() != 0) {
                // Only a case-sensitive match on stringKey4 counts as saved: settingLines entries
                // 0, 1 and 2 are written under settingKeyOne, Two and Three as whole entries,
                // including the text placed before each value, and the success screen gets the
                // preferred message and currentAction.
                if (response.getDefaultValue().equals(StringKeys.stringKey4)) {
                    Constants.saveValue(this, Constants.settingKeyOne, (String) settingLines.get(0));
                    Constants.saveValue(this, Constants.settingKeyTwo, (String) settingLines.get(1));
                    Constants.saveValue(this, Constants.settingKeyThree, (String) settingLines.get(2));
                    ActivityNavigator.startSettingsSuccess(this, response.getPreferredValue(), currentAction);
                } else {
                    FontLoader.showSuccessDialog(this, response.getPreferredValue());
                }
            } else {
                FontLoader.showServerErrorDialog(this);
            }
        } catch (Exception e) {
            e.getStackTrace();
            FontLoader.showServerErrorDialog(this);
        }
    }

    public final void requestSettings(String type) {
        try {
            // Needs onCreate to have filled settingLines; if it is null or has fewer than three
            // entries, get throws and the catch drops the request silently. The three lines go
            // under indexes 4, 5 and 6 of decodedTable46, on top of the base parameters fetchSync
            // gives for the type.
            currentAction = type;
            requestParams = requestFactory.fetchSync(this, type);
            final String[] table46 = StringTables2.decodedTable46;
            requestParams.put(table46[4], settingLines.get(0));
            requestParams.put(table46[5], settingLines.get(1));
            requestParams.put(table46[6], settingLines.get(2));
            // Without a usable network no task is created and only the network error is shown.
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


    @Override
    public final void onCreate(Bundle bundle) {
        FontLoader.initializeApp(this);
        super.onCreate(bundle);
        setContentView(R.layout.postlogincommonrecylistlay);
        try {
            ImageView backImage = findViewById(R.id.hdrBack);
            titleView = findViewById(R.id.hdrTitle);
            menuHeaderView = findViewById(R.id.menusHeaderTitle);
            menuList = findViewById(R.id.comRecyList);
            findViewById(R.id.hdrBack).setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            String[] fontNames = Constants.fontNames;
            FontLoader.loadTypeface(this, fontNames[1]);
            typeface = FontLoader.loadTypeface(this, fontNames[2]);
            FontLoader.loadTypeface(this, fontNames[7]);
            FontLoader.loadTypeface(this, fontNames[6]);
            // The first two preferences are read crosswise: savedSettingOne takes settingKeyTwo
            // and savedSettingTwo takes settingKeyOne. With the order used below, settingLines
            // entry 0 carries the settingKeyOne value and entry 1 the settingKeyTwo value, which
            // matches the keys accept saves them under.
            savedSettingOne = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.settingKeyTwo));
            savedSettingTwo = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.settingKeyOne));
            savedSettingThree = StringUtils.nullToEmpty(FontLoader.getStringPref(this, Constants.settingKeyThree));

            titleText = getResources().getString(R.string.notifications);
            titleView.setTypeface(typeface);
            titleView.setText(titleText);

            menuHeaderView.setTypeface(typeface);
            menuHeaderView.setVisibility(View.GONE);

            String[] menuTitles = getResources().getStringArray(R.array.notifiSettingMenusArray);
            int[] menuIcons = IconGroups.notificationIcons;
            String menuLabel = Constants.stringOptions[2];
            menuItems = AccountDataHelper.buildFilteredOptions(menuTitles, menuIcons, menuLabel, Constants.flags[1], Constants.flags[0], this);
            settingLines = new ArrayList();

            // settingLines and settingSummaries hold the same three values in the same order, each
            // after its own decoded prefix; settingLines goes to the adapter and to
            // requestSettings.
            settingLines.add(StringDecoder.decode(-240144291110593L) + savedSettingTwo);
            settingLines.add(StringDecoder.decode(-240148586077889L) + savedSettingOne);
            settingLines.add(StringDecoder.decode(-240152881045185L) + savedSettingThree);

            settingSummaries = new ArrayList();
            settingSummaries.add(StringDecoder.decode(-240157176012481L) + savedSettingTwo);
            settingSummaries.add(StringDecoder.decode(-240161470979777L) + savedSettingOne);
            settingSummaries.add(StringDecoder.decode(-240165765947073L) + savedSettingThree);
        } catch (Exception ignored) {
            // A failure while reading preferences or building the lists returns before the adapter
            // is set, so no adapter is attached.
            return;
        }

        try {
            // Orientation 1 is vertical, and false keeps the layout from being reversed.
            RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, 1, false);
            menuList.setLayoutManager(layoutManager);
            menuList.setNestedScrollingEnabled(false);
            menuAdapter = new SettingsMenuAdapter(menuItems, settingLines, Constants.flags[0], this);
            menuList.setAdapter(menuAdapter);
        } catch (Exception ignored) {
        }

        try {
            // Row touches reach a RowClickListener created with 21 through an ItemClickListener;
            // this runs even when the adapter setup above failed.
            menuList.addOnItemTouchListener(new ItemClickListener(this, new RowClickListener(21)));
        } catch (Exception ignored) {
        }
    }
}
