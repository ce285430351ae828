package com.jalretix.postlogin.mb.notification;

import static org.junit.Assert.assertEquals;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.JsonObject;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.settings.SettingsSuccess;
import com.jalretix.postlogin.mb.settings.sec.SecuritySettingMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job H (notification settings), from the security settings' row: a switch turned on is sent with the others, the
 * bank keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationSettingMenusTest {

    @Test
    public void switchTurnedOnIsKeptByTheBank() throws Exception {
        JsonObject customer = TestServer.start().bank.customerByMobile("254712345678");
        customer.remove("notificationSettings");
        TestServer.logIn(customer);
        SecuritySettingMenus menus = Robolectric.buildActivity(SecuritySettingMenus.class).create().start().resume().get();
        TestServer.tap(menus.findViewById(R.id.comRecyList), 5); // "Notification settings"
        NotificationSettingMenus screen = Robolectric.buildActivity(NotificationSettingMenus.class, TestServer.awaitScreen(NotificationSettingMenus.class)).setup().get();
        RecyclerView list = screen.findViewById(R.id.comRecyList);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        ((CompoundButton) list.getChildAt(0).findViewById(R.id.swiEnbDsp)).performClick();
        TestServer.awaitScreen(SettingsSuccess.class);
        BracketedList settings = (BracketedList) customer.get("notificationSettings");
        assertEquals("[true,false,false]", String.valueOf(settings));
    }
}
