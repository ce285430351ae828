package com.jalretix.postlogin.mb.bpay;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BillerCategoryFragment;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;

import common.IntentStarter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Job D.42: pay a bill through the biller catalogue of the bank's data file. */
@RunWith(RobolectricTestRunner.class)
// the plain layouts show every view they hold: a tall screen leaves the lists room
@Config(qualifiers = "w360dp-h1280dp")
public class BillPayTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    @Test
    public void catalogueLeadsToTheCategoryBillers() throws Exception {
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBillPayMain("Pay bills", "Pay bills", false, "[]", "[]", "", "", dashboard);
        BillPayMainActivity main = Robolectric.buildActivity(BillPayMainActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        BillerCategoryFragment categories = TestServer.awaitFragment(main, BillerCategoryFragment.class);
        assertNotNull("the catalogue was not shown", categories);
        RecyclerView list = categories.getView().findViewById(R.id.comRecyList);
        TestServer.tap(list, 1); // the data file's second category: water
        Intent billers = TestServer.awaitScreen(BillerCompanyMenus.class);

        BillerCompanyMenus companies = Robolectric.buildActivity(BillerCompanyMenus.class, billers).setup().get();
        TestServer.awaitReply(3);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(companies.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Nairobi Water"));
        assertFalse(shown.toString(), shown.toString().contains("DStv"));
    }

    @Test
    public void aCategoryFoundBySearchLeadsToItsBillers() throws Exception {
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBillPayMain("Pay bills", "Pay bills", false, "[]", "[]", "", "", dashboard);
        BillPayMainActivity main = Robolectric.buildActivity(BillPayMainActivity.class,
                shadowOf(dashboard).getNextStartedActivity()).setup().get();
        BillerCategoryFragment categories = TestServer.awaitFragment(main, BillerCategoryFragment.class);
        TestServer.type(categories.searchEditText, "wat");
        TestServer.tap(categories.getView().findViewById(R.id.comRecyList), 0); // the one row found: water
        BillerCompanyMenus companies = Robolectric.buildActivity(BillerCompanyMenus.class,
                TestServer.awaitScreen(BillerCompanyMenus.class)).setup().get();
        TestServer.awaitReply(3);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(companies.getWindow().getDecorView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Nairobi Water"));
    }
}
