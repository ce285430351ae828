package com.jalretix.postlogin.mb.mangeben.benf.addbenf.airtime;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;

import app.core.BeneficiaryController;
import app.core.StringTables2;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.airtime.AirtimeManageBenDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job F.56, airtime branch: the add (BeneficiaryController.startFlow, as the airtime list's add button calls it)
 * asks the bank for the providers and opens the add form with them in its provider list.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyAirtimeAndDataAddBeneficiaryTest {

    @Before
    public void logIn() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
    }

    @Test
    public void formOffersTheBanksProviders() throws Exception {
        AirtimeManageBenDetails list = Robolectric.buildActivity(AirtimeManageBenDetails.class).setup().get();
        TestServer.awaitReply(5);
        new BeneficiaryController().startFlow(StringTables2.decodedTable64[3], list);
        Intent started = TestServer.awaitScreen(BuyAirtimeAndDataAddBeneficiary.class);
        BuyAirtimeAndDataAddBeneficiary form = Robolectric.buildActivity(BuyAirtimeAndDataAddBeneficiary.class, started).setup().get();
        form.findViewById(R.id.autoComProviderTypesSpin).performClick();
        ListView providers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, providers.getCount());
        assertEquals("Safaricom", String.valueOf(providers.getItemAtPosition(0)));
        assertEquals("Airtel", String.valueOf(providers.getItemAtPosition(1)));
    }
}
