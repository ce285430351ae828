package com.jalretix.postlogin.mb.ft;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConstants;
import app.core.AuthResultHandler;
import app.core.B2bTillOnceOffFragment;
import app.core.BracketedList;
import app.core.BeneficiaryFormFragment;
import app.core.BeneficiaryTransferFragment;
import app.core.JsonObject;
import app.core.OnceOffPayBillFragment;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.google.android.material.tabs.TabLayout;
import com.jalretix.postlogin.mb.ft.trf.B2BPayBillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2BTillTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.B2CTransferMenus;
import com.jalretix.postlogin.mb.ft.trf.ownft.MobileMoneyOwnAccTransfer;
import com.jalretix.postlogin.mb.pdefault.DefaultNewQRScanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job C.34: the mobile money menu's send-to-wallet row asks the bank for the providers and opens the B2C transfer screen with them. */
@RunWith(RobolectricTestRunner.class)
// a tall screen lays out every row of the menu
@Config(qualifiers = "w360dp-h1280dp")
public class MobileMoneyMenusTest {

    /** The menu's recent list: the bank's answer to its request (actionUrls[1]) lists the customer's mobile money transfers, newest first. */
    @Test
    public void menuListsTheRecentMobileMoneyTransfers() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        // an older transfer from the first account (the other is from the second, on 2026-12-04)
        BracketedList savings = (BracketedList) server.bank.first("accounts", "number", "0100012345678").get("transactions");
        JsonObject older = new JsonObject();
        older.put("ref", "TX1009");
        older.put("date", "2026-12-02");
        older.put("description", "Mobile money 254799000111");
        older.put("amount", -700.0);
        savings.add(older);
        MobileMoenyMenus menu;
        try {
            menu = Robolectric.buildActivity(MobileMoenyMenus.class).setup().get();
            TestServer.awaitTask(menu.requestTask);
        } finally {
            savings.remove(older);
        }
        RecyclerView recent = menu.findViewById(R.id.recentTrxRecyLay);
        assertNotNull("no recent list is shown", recent);
        recent.measure(0, 0);
        recent.layout(0, 0, 1080, 4000);
        StringBuilder shown = new StringBuilder();
        TestServer.collect(recent, shown);
        assertTrue(shown.toString(), shown.toString().contains("Mobile money 254723456789") && shown.toString().contains("2000.00"));
        assertTrue(shown.toString(), shown.indexOf("Mobile money 254723456789") < shown.indexOf("Mobile money 254799000111"));
        // each row's description is its transfer's, as the bank recorded it
        assertEquals("Mobile money 254723456789", ((TextView) recent.getLayoutManager().findViewByPosition(0).findViewById(R.id.trxDesc)).getText().toString());
        // titled as the mobile money list (the type it sends is RecentTransactionsHelper's typeKeys[7])
        assertEquals(menu.getString(R.string.recMmTrx), ((TextView) menu.findViewById(R.id.recentTrxTitle)).getText().toString());
    }

    @Test
    public void ownWalletRowOffersTheBanksProvidersOnTheTransferForm() throws Exception {
        BankServer server = TestServer.start();
        MobileMoneyOwnAccTransfer transfer = openRow(server, 0, MobileMoneyOwnAccTransfer.class);
        transfer.serviceProviderTypeEdt.performClick();
        ListView providers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(server.bank.list("providers").size(), providers.getCount());
        assertTrue("the providers are shown without their names", String.valueOf(providers.getAdapter().getItem(0)).contains("Safaricom"));
    }

    /**
     * Jobs C.34, C.37, C.36: the row's screen with the bank's providers on its first tab's form; to a saved beneficiary,
     * the second tab asks the bank for the transfer's set-up (PaymentFormPresenter.configureView) and places the form
     * with the bank's beneficiaries of that type.
     */
    @Test
    public void sendToWalletsBeneficiaryTabOffersTheBanksBeneficiaries() throws Exception {
        assertBeneficiaryTabOffersTheBanksBeneficiaries(1, B2CTransferMenus.class, StringTables2.decodedTable64[5]);
    }

    @Test
    public void tillsBeneficiaryTabOffersTheBanksBeneficiaries() throws Exception {
        assertBeneficiaryTabOffersTheBanksBeneficiaries(3, B2BTillTransferMenus.class, StringTables2.decodedTable64[21]);
    }

    @Test
    public void payBillsBeneficiaryTabOffersTheBanksBeneficiaries() throws Exception {
        assertBeneficiaryTabOffersTheBanksBeneficiaries(4, B2BPayBillTransferMenus.class, StringTables2.decodedTable64[19]);
    }

    /**
     * The PayBill and Till forms' scan icon (the number field's right-hand drawable, TouchListener kinds 8 and 9) opens
     * the ML Kit scanner under the form's title: it asks for the media permission (210), makes its barcode client and
     * gets the camera provider (binding its back camera stops on the host, which has none).
     */
    @Test
    public void payBillAndTillScanIconsOpenTheQrScanner() throws Exception {
        BankServer server = TestServer.start();
        FragmentActivity payBill = openRow(server, 4, B2BPayBillTransferMenus.class);
        assertScanIconOpensTheQrScanner(payBill, TestServer.awaitFragment(payBill, OnceOffPayBillFragment.class).mmPaybillNumInput);
        FragmentActivity till = openRow(server, 3, B2BTillTransferMenus.class);
        assertScanIconOpensTheQrScanner(till, TestServer.awaitFragment(till, B2bTillOnceOffFragment.class).paybillNumberInput);
    }

    private static void assertScanIconOpensTheQrScanner(FragmentActivity form, TextView field) throws Exception {
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getRight(), 1, 0));
        Intent started = TestServer.awaitScreen(DefaultNewQRScanner.class);
        assertEquals(form.getIntent().getStringExtra(AppConstants.EXTRA_TITLE), started.getStringExtra(AppConstants.EXTRA_TITLE));
        DefaultNewQRScanner scanner = Robolectric.buildActivity(DefaultNewQRScanner.class, started).setup().get();
        assertEquals(210, shadowOf(scanner).getLastRequestedPermission().requestCode);
        // its request opens the permission screen, taken here so that no later wait for a screen finds it
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(scanner).getNextStartedActivity().getAction());
        assertNotNull("no barcode client was made", scanner.barcodeScanner);
        TestServer.awaitUntil(() -> scanner.cameraProvider != null);
        assertNotNull("CameraX gave no camera provider", scanner.cameraProvider);
    }

    /** The send-to-wallet and Till screens, re-created (a rotation), restore their once-off forms. */
    @Test
    public void recreatedScreensRestoreTheirOnceOffForms() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        MobileMoenyMenus menu = Robolectric.buildActivity(MobileMoenyMenus.class).setup().get();
        TestServer.tap((RecyclerView) menu.findViewById(R.id.comRecyList), 1);
        ActivityController<B2CTransferMenus> wallet = Robolectric.buildActivity(B2CTransferMenus.class, TestServer.awaitScreen(B2CTransferMenus.class)).setup();
        TestServer.awaitFragment(wallet.get(), BeneficiaryFormFragment.class);
        assertNotNull(TestServer.awaitFragment(wallet.recreate().get(), BeneficiaryFormFragment.class));
        TestServer.tap((RecyclerView) menu.findViewById(R.id.comRecyList), 3);
        ActivityController<B2BTillTransferMenus> till = Robolectric.buildActivity(B2BTillTransferMenus.class, TestServer.awaitScreen(B2BTillTransferMenus.class)).setup();
        TestServer.awaitFragment(till.get(), B2bTillOnceOffFragment.class);
        assertNotNull(TestServer.awaitFragment(till.recreate().get(), B2bTillOnceOffFragment.class));
    }

    /** The once-off and saved-beneficiary forms' own header back arrow goes back as their screen's back does: the screen closes. */
    @Test
    public void formsHeaderBackLeavesTheScreen() throws Exception {
        BankServer server = TestServer.start();
        TestServer.addBeneficiary("BT1", StringTables2.decodedTable64[5], "Otieno Stores", "Shop", "55500091");
        TestServer.assertFormsHeaderBackGoesBack(openRow(server, 1, B2CTransferMenus.class), BeneficiaryFormFragment.class);
        TestServer.assertFormsHeaderBackGoesBack(openRow(server, 3, B2BTillTransferMenus.class), B2bTillOnceOffFragment.class);
        TestServer.assertFormsHeaderBackGoesBack(openRow(server, 4, B2BPayBillTransferMenus.class), OnceOffPayBillFragment.class);
        FragmentActivity transfer = openRow(server, 1, B2CTransferMenus.class);
        ((TabLayout) transfer.findViewById(R.id.tabMenusLay)).getTabAt(1).select();
        TestServer.assertFormsHeaderBackGoesBack(transfer, BeneficiaryTransferFragment.class);
    }

    /** The scanner's media permission (210), asked as it opens and then granted, leaves the camera scanner on screen: no gallery pick opens. */
    @Test
    public void grantingTheScannersPermissionOpensNoGallery() throws Exception {
        FragmentActivity payBill = openRow(TestServer.start(), 4, B2BPayBillTransferMenus.class);
        TextView field = TestServer.awaitFragment(payBill, OnceOffPayBillFragment.class).mmPaybillNumInput;
        long now = SystemClock.uptimeMillis();
        field.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, field.getRight(), 1, 0));
        DefaultNewQRScanner scanner = Robolectric.buildActivity(DefaultNewQRScanner.class, TestServer.awaitScreen(DefaultNewQRScanner.class)).setup().get();
        shadowOf(scanner).getNextStartedActivity(); // the permission screen
        String[] asked = shadowOf(scanner).getLastRequestedPermission().requestedPermissions;
        shadowOf(scanner.getApplication()).grantPermissions(asked);
        scanner.onRequestPermissionsResult(210, asked, new int[asked.length]); // all PERMISSION_GRANTED
        assertNull("the gallery opened unasked", shadowOf(scanner).getNextStartedActivity());
    }

    /** Job C.34: the send-to-wallet form refuses a mobile number short of its length with the mobile number's message. */
    @Test
    public void sendToWalletFormRefusesAShortMobileNumber() throws Exception {
        FragmentActivity transfer = openRow(TestServer.start(), 1, B2CTransferMenus.class);
        BeneficiaryFormFragment once = TestServer.awaitFragment(transfer, BeneficiaryFormFragment.class);
        once.nicknameField.setText("0100012345678");
        once.providerTypesSpinner.setText("Safaricom");
        once.amountInput.setText("500");
        once.mobileNumberInput.setText("71234");
        once.submitButton.performClick();
        assertEquals(transfer.getString(R.string.mbNoErr), ShadowToast.getTextOfLatestToast());
    }

    /**
     * The set-up's go-ahead is the reply's fallback, not its status: a reply that says the session expired (the
     * status's stringKey19) places no form, and its message is shown.
     */
    @Test
    public void anExpiredSessionPlacesNoBeneficiaryForm() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        TestServer.addBeneficiary("BT1", StringTables2.decodedTable64[5], "Otieno Stores", "Shop", "55500091");
        MobileMoenyMenus menu = Robolectric.buildActivity(MobileMoenyMenus.class).setup().get();
        TestServer.tap((RecyclerView) menu.findViewById(R.id.comRecyList), 1);
        FragmentActivity transfer = Robolectric.buildActivity(B2CTransferMenus.class, TestServer.awaitScreen(B2CTransferMenus.class)).setup().get();
        server.bank.closeSession(ResourceKeys.prefs(transfer).getString(StringTables2.decodedText04, ""));
        ((TabLayout) transfer.findViewById(R.id.tabMenusLay)).getTabAt(1).select();
        TestServer.awaitUntil(() -> {
            StringBuilder shown = new StringBuilder();
            if (ShadowDialog.getLatestDialog() != null) {
                TestServer.collect(ShadowDialog.getLatestDialog().getWindow().getDecorView(), shown);
            }
            return shown.toString().contains("Your session has expired.");
        });
        TestServer.assertDialogShows("Your session has expired.");
        for (Fragment fragment : transfer.getSupportFragmentManager().getFragments()) {
            assertFalse("a beneficiary form was placed", fragment instanceof BeneficiaryTransferFragment);
        }
    }

    @Test
    public void anExpiredSessionListsNoRecentTransferAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        TestServer.expireSession(server);
        MobileMoenyMenus menu = Robolectric.buildActivity(MobileMoenyMenus.class).setup().get();
        TestServer.awaitTask(menu.requestTask);
        TestServer.assertSessionExpiredLeadsToLogin();
    }

    /** The menu's row, tapped by a logged-in customer: the screen it starts, set up. */
    private static <T extends FragmentActivity> T openRow(BankServer server, int row, Class<T> screen) throws Exception {
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        MobileMoenyMenus menu = Robolectric.buildActivity(MobileMoenyMenus.class).setup().get();
        TestServer.tap((RecyclerView) menu.findViewById(R.id.comRecyList), row);
        T started = Robolectric.buildActivity(screen, TestServer.awaitScreen(screen)).setup().get();
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the screen's balance of the default account (SpinnerHelper.loadCachedValues)
        return started;
    }

    private static void assertBeneficiaryTabOffersTheBanksBeneficiaries(int row, Class<? extends FragmentActivity> screen, String type) throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        TestServer.addBeneficiary("BT" + row, type, "Otieno Stores", "Shop", "5550009" + row);
        MobileMoenyMenus menu = Robolectric.buildActivity(MobileMoenyMenus.class).setup().get();
        TestServer.tap((RecyclerView) menu.findViewById(R.id.comRecyList), row);
        Intent started = TestServer.awaitScreen(screen);
        FragmentActivity transfer = Robolectric.buildActivity(screen, started).setup().get();
        // the first tab's once-off form takes the providers (and PayBill's its header) its screen was started with
        String providers = started.getStringExtra(AppConstants.EXTRA_PROVIDERS);
        if (screen == B2CTransferMenus.class) {
            assertEquals(server.bank.list("providers").size(), providers.split("\\},\\{").length);
            assertTrue(providers, providers.contains("Safaricom") && providers.contains("Airtel"));
            BeneficiaryFormFragment once = TestServer.awaitFragment(transfer, BeneficiaryFormFragment.class);
            assertNotNull("the send-to-wallet form is not shown", once);
            assertEquals("the form takes the providers its screen was started with", providers, once.sourceAccount);
        } else if (screen == B2BTillTransferMenus.class) {
            assertEquals(providers, TestServer.awaitFragment(transfer, B2bTillOnceOffFragment.class).customerNumber);
        } else if (screen == B2BPayBillTransferMenus.class) {
            OnceOffPayBillFragment once = TestServer.awaitFragment(transfer, OnceOffPayBillFragment.class);
            assertEquals(providers, once.paybillAccountText);
            assertEquals(started.getStringExtra(AppConstants.EXTRA_TITLE), once.headerTitle.getText().toString());
        }
        ((TabLayout) transfer.findViewById(R.id.tabMenusLay)).getTabAt(1).select();
        BeneficiaryTransferFragment form = TestServer.awaitFragment(transfer, BeneficiaryTransferFragment.class);
        assertNotNull("the beneficiary transfer form is not shown", form);
        assertArrayEquals(new String[]{"5550009" + row}, form.accountList);
    }
}
