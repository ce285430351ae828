package com.jalretix.postlogin.mb.airtime.buyairime;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import app.core.TransferFormFragment;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DefaultMoreMenus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 40, airtime for the customer's own number: the services menu's "Buy airtime" row opens AirtimeMenus, whose
 * "My number" tab asks the bank for its providers and shows the airtime form with them (picking a provider then sends
 * the provider lookup, StringTables.airtimeServiceTypes[1], which the stand-in does not answer yet).
 */
@RunWith(RobolectricTestRunner.class)
public class AirtimeMenusTest {

    @Test
    public void myNumberTabShowsTheFormWithTheBanksProviders() throws Exception {
        TestServer.logInWithAccounts(TestServer.start().bank.customerByMobile("254712345678"));
        DefaultMoreMenus menus = Robolectric.buildActivity(DefaultMoreMenus.class).setup().get();
        TestServer.tap((RecyclerView) menus.findViewById(R.id.comRecyList), 0); // "Buy airtime"
        AirtimeMenus screen = Robolectric.buildActivity(AirtimeMenus.class, TestServer.awaitScreen(AirtimeMenus.class)).setup().get();
        screen.menuTabLayout.getTabAt(0).select(); // "My number"
        TransferFormFragment form = TestServer.awaitFragment(screen, TransferFormFragment.class);
        assertNotNull("no airtime form was shown", form);
        form.providerSpinner.performClick();
        TestServer.idle();
        Dialog picker = ShadowDialog.getLatestDialog();
        StringBuilder shown = new StringBuilder();
        TestServer.collect(picker.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Safaricom") && shown.toString().contains("Airtel"));
    }
}
