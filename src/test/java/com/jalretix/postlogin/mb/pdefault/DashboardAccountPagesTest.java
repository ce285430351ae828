package com.jalretix.postlogin.mb.pdefault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.core.AccountQrDialog;
import app.core.AccountSliderAdapter;
import app.core.DashboardFragment;
import app.core.JsonObject;
import app.core.ResourceKeys;
import bankserver.Bank;
import bankserver.BankServer;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.myacc.accres.MyAccountDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 17: the dashboard's account pages and their icons (AccountSliderAdapter, ClickListener). */
@RunWith(RobolectricTestRunner.class)
public class DashboardAccountPagesTest {
    private DashBoardActivity dashboard;
    private DashboardFragment home;
    private AccountSliderAdapter pages;
    private java.util.List<JsonObject> accounts;

    @Before
    public void openTheDashboard() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        accounts = server.bank.accountsOf(customer);
        TestServer.logInWithAccounts(customer);
        ActivityController<DashBoardActivity> screen = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume();
        // The pager builds its pages only once laid out in a window; the drawer's list would stop that layout
        // (NavAdapter.java:40 gets its inflater under a hidden service name), so it stays out of it.
        screen.get().findViewById(R.id.navMenuList).setVisibility(View.GONE);
        dashboard = screen.visible().get();
        home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        pages = home.pagerAdapter;
    }

    @Test
    public void shareIconSharesTheTappedAccount() throws Exception {
        pages.shareIcons[1].performClick();
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).startsWith("Current"));
    }

    /** The details icon asks the bank for its account's details, handed to the account details screen, whose button leads home. */
    @Test
    public void detailsIconOpensTheAccountsDetails() throws Exception {
        pages.detailsIcons[1].performClick();
        Intent next = TestServer.awaitScreen(MyAccountDetails.class);
        String details = next.getStringExtra(ResourceKeys.accountExtraKey);
        assertTrue(details, details.contains("CURRENT account " + accounts.get(1).get("number")) && details.contains("available balance " + available(accounts.get(1))));
        Robolectric.buildActivity(MyAccountDetails.class, next).setup().get().findViewById(R.id.resBtn).performClick();
        TestServer.awaitScreen(DashBoardActivity.class);
    }

    /** The eye asks the bank for one account's balance and shows it; tapped again, it hides that account's balance alone. */
    @Test
    public void balanceIconShowsAndHidesItsOwnAccountsBalance() throws Exception {
        // other tests move money in the same bank: the balances as the bank holds them now
        String first = available(accounts.get(0)), second = available(accounts.get(1));
        pages.hideBalanceIcons[0].performClick();
        TestServer.awaitReply(20);
        pages.hideBalanceIcons[1].performClick();
        TestServer.awaitReply(20);
        assertTrue(pages.accountBalanceTexts[0].getText().toString().startsWith(first));
        assertEquals(View.VISIBLE, pages.aliasTexts[0].getVisibility());
        assertTrue(pages.accountBalanceTexts[1].getText().toString().startsWith(second));

        pages.hideBalanceIcons[0].performClick();
        assertFalse(pages.accountBalanceTexts[0].getText().toString().contains(first));
        assertEquals(View.VISIBLE, pages.accountNoTexts[0].getVisibility());
        assertEquals(View.GONE, pages.aliasTexts[0].getVisibility());
        assertTrue(pages.accountBalanceTexts[1].getText().toString().startsWith(second));
    }

    @Test
    public void anExpiredSessionShowsNoBalanceAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(TestServer.start());
        pages.hideBalanceIcons[0].performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
    }

    /** Turning to another page hides the balance shown on the page left, and the page label follows. */
    @Test
    public void turningThePageHidesTheBalanceShown() throws Exception {
        String first = available(accounts.get(0));
        pages.hideBalanceIcons[0].performClick();
        TestServer.awaitReply(20);
        assertTrue(pages.accountBalanceTexts[0].getText().toString().startsWith(first));

        home.accountPager.setCurrentItem(1);
        assertTrue(((TextView) home.customIndicatorLayout.getChildAt(1)).getText().toString().startsWith("2"));
        assertFalse(pages.accountBalanceTexts[0].getText().toString().contains(first));
        assertEquals(View.VISIBLE, pages.accountNoTexts[0].getVisibility());
    }

    @Test
    public void qrIconShowsTheTappedAccountsCode() throws Exception {
        pages.qrIcons[2].performClick();
        AccountQrDialog sheet = TestServer.awaitFragment(dashboard, AccountQrDialog.class);
        assertNotNull("no QR sheet", sheet);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(sheet.getView(), shown);
        assertTrue(shown.toString(), shown.toString().contains("Dollar"));
        // the code drawn holds the account's number
        Bitmap code = ((BitmapDrawable) ((ImageView) sheet.getView().findViewById(R.id.qrImage)).getDrawable()).getBitmap();
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        String read = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        assertTrue(read, read.startsWith(accounts.get(2).get("number") + ";"));
    }

    private static String available(JsonObject account) {
        return String.format("%.2f", Bank.amount(account, "balance") - Bank.amount(account, "blocked"));
    }
}
