package com.jalretix.postlogin.mb.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ResourceKeys;

import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job H (notification settings), from the security settings' row: a switch turned on is sent with the others, the
 * bank keeps them; with an expired session nothing is kept and the customer is led back to the login.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingMenusTest {

    /** The notification settings screen opened from the security settings' row, its list laid out. */
    private static RecyclerView openSettings() throws Exception {
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 5); // "Notification settings"
        NotificationSettingMenus screen = Robolectric.buildActivity(NotificationSettingMenus.class, TestServer.awaitScreen(NotificationSettingMenus.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.comRecyList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        return list;
    }

    @Test
    public void eachRowShowsItsTitle() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        RecyclerView list = openSettings();
        String[] items = list.getResources().getStringArray(R.array.notifiSettingMenusArray);
        for (int i = 0; i < items.length; i++) {
            String shown = ((TextView) list.getChildAt(i).findViewById(R.id.listServName)).getText().toString();
            // the loader splits code and title on the screen's separator entry
            assertTrue(items[i] + " shows " + shown, !shown.isEmpty() && items[i].endsWith(ResourceKeys.stringOptions[2] + shown));
        }
    }

    @Test
    public void switchTurnedOnIsKeptByTheBank() throws Exception {
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        customer.remove("notificationSettings");
        TestServer.logIn(customer);
        ((CompoundButton) openSettings().getChildAt(0).findViewById(R.id.swiEnbDsp)).performClick();
        Intent next = TestServer.awaitScreen(SettingsSuccess.class);
        BracketedList settings = (BracketedList) customer.get("notificationSettings");
        assertEquals("[true,false,false]", String.valueOf(settings));
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        SettingsSuccess result = Robolectric.buildActivity(SettingsSuccess.class, next).setup().get();
        assertEquals("Notification settings saved", ((TextView) result.findViewById(R.id.restTitle)).getText().toString());
        assertEquals("Your notification settings have been saved.", ((TextView) result.findViewById(R.id.resultMessage)).getText().toString());
        assertEquals("the phone keeps the switch too", ResourceKeys.onOffValues[0], ResourceKeys.prefs(result).getString(ResourceKeys.settingKeyOne, ""));
    }

    @Test
    public void anExpiredSessionKeepsNothingAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        customer.remove("notificationSettings");
        TestServer.logIn(customer);
        RecyclerView list = openSettings();
        TestServer.expireSession(server);
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.swiEnbDsp)).performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull("the settings were kept", customer.get("notificationSettings"));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }
}
