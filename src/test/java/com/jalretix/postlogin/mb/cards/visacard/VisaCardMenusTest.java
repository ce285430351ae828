package com.jalretix.postlogin.mb.cards.visacard;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import app.core.AppConstants;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job E.55: the Visa card menu, started as ActivityNavigator.startVisaCardMenus starts it; its "Visa card request" row opens the request menu. */
@RunWith(RobolectricTestRunner.class)
public class VisaCardMenusTest {

    @Test
    public void requestRowOpensTheRequestMenu() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VisaCardMenus.class);
        intent.putExtra(AppConstants.EXTRA_MENU_ID, AppConstants.MENU_IDS[2]);
        VisaCardMenus menus = Robolectric.buildActivity(VisaCardMenus.class, intent).setup().get();
        TestServer.tap(menus.menuList, 0);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(menus.menuList.getLayoutManager().findViewByPosition(0), shown);
        // the row shows the title part of its visaCardServArray entry
        assertTrue(shown.toString(), shown.toString().startsWith("Visa card request\n"));
        TestServer.awaitScreen(VisaCardRequestMenus.class);
    }
}
