package com.jalretix.postlogin.mb.bpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import app.core.BillerCategoryFragment;
import app.core.ConfigLoader2;
import app.core.FieldDef;
import app.core.DashboardFragment;
import app.core.MessageDialog;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.bpay.generic.BillerCompanyMenus;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerForm;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.prelogin.login.LoginScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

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
    public void aCategoryFoundBySearchLeadsToItsBillers() throws Exception {
        BillerCategoryFragment categories = openCatalogue();
        TestServer.type(categories.searchEditText, "wat");
        TestServer.tap(categories.getView().findViewById(R.id.comRecyList), 0); // the one row found: water
        String shown = billersShown();
        assertTrue(shown, shown.contains("Nairobi Water"));
        assertFalse(shown, shown.contains("DStv"));
    }

    /** A biller searched for as its name is written, capitals and all, is found. */
    @Test
    public void aBillerSearchWithCapitalsFindsTheBiller() throws Exception {
        TestServer.tap(openCatalogue().getView().findViewById(R.id.comRecyList), 1); // water
        BillerCompanyMenus companies = openBillers();
        TestServer.type(companies.searchEdit, "Nairobi");
        assertEquals(1, companies.recyclerView.getAdapter().getItemCount());
    }

    /** A company picked on the billers list opens its bill form, with the field list the bank gives for it. */
    @Test
    public void aPickedCompanyOpensItsBillForm() throws Exception {
        TestServer.tap(openCatalogue().getView().findViewById(R.id.comRecyList), 1); // water
        TestServer.tap(openBillers().recyclerView, 0); // Nairobi Water
        DynamicBillerForm form = Robolectric.buildActivity(DynamicBillerForm.class,
                TestServer.awaitScreen(DynamicBillerForm.class)).setup().get();
        assertEquals("Nairobi Water", ((TextView) form.findViewById(R.id.hdrTitle)).getText().toString());
        assertEquals(2, ConfigLoader2.getInstance().entries.size());
        assertEquals("Nairobi Water account number", ((FieldDef) ConfigLoader2.getInstance().entries.get(0)).label);
    }

    /** The bill pay screen opened from the dashboard's bill-pay row, and its category catalogue. */
    private static BillerCategoryFragment openCatalogue() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        DashboardFragment home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        TestServer.tap((RecyclerView) home.getView().findViewById(R.id.comRecyList), 1);
        BillPayMainActivity main = Robolectric.buildActivity(BillPayMainActivity.class,
                TestServer.awaitScreen(BillPayMainActivity.class)).setup().get();
        return TestServer.awaitFragment(main, BillerCategoryFragment.class);
    }

    /** The text of the billers screen that a tapped category opened, once the bank has answered. */
    private static String billersShown() throws Exception {
        BillerCompanyMenus companies = openBillers();
        StringBuilder shown = new StringBuilder();
        TestServer.collect(companies.getWindow().getDecorView(), shown);
        return shown.toString();
    }

    /** The billers screen that a tapped category opened, once the bank has answered. */
    private static BillerCompanyMenus openBillers() throws Exception {
        BillerCompanyMenus companies = Robolectric.buildActivity(BillerCompanyMenus.class,
                TestServer.awaitScreen(BillerCompanyMenus.class)).setup().get();
        TestServer.awaitReply(3);
        return companies;
    }

    @Test
    public void anExpiredSessionShowsNoCatalogueAndLeadsBackToLogin() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        DashboardFragment home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        TestServer.tap((RecyclerView) home.getView().findViewById(R.id.comRecyList), 1);
        TestServer.expireSession(server);
        BillPayMainActivity main = Robolectric.buildActivity(BillPayMainActivity.class,
                TestServer.awaitScreen(BillPayMainActivity.class)).setup().get();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertFalse("the catalogue is shown", main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof BillerCategoryFragment));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    @Test
    public void anExpiredSessionOpensNoBillersAndLeadsBackToLogin() throws Exception {
        BillerCategoryFragment categories = openCatalogue();
        TestServer.expireSession(server);
        TestServer.tap(categories.getView().findViewById(R.id.comRecyList), 1); // water
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
