package com.jalretix.postlogin.mb.ft.trf;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import app.core.ActivityNavigator;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job C.33: the FCY other-accounts menu, as its launcher starts it; its once-off tab asks the bank for the customer's accounts and offers them in a sheet. */
@RunWith(RobolectricTestRunner.class)
public class FCYOtherAccsMenusTest {

    @Test
    public void onceOffTabOffersTheCustomersAccounts() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        TestServer.screenStartedFrom(host -> ActivityNavigator.startFcyOtherAccsMenus(host, "FCY transfer", "", "", "", "", "", false, false), FCYOtherAccsMenus.class);
        StringBuilder shown = new StringBuilder();
        TestServer.awaitUntil(() -> {
            Dialog sheet = ShadowDialog.getLatestDialog();
            shown.setLength(0);
            if (sheet != null) {
                TestServer.collect(sheet.getWindow().getDecorView(), shown);
            }
            return shown.toString().contains("0100012345678");
        });
        assertTrue(shown.toString(), shown.toString().startsWith("Select account\n") && shown.toString().contains("0100012345678"));
    }
}
