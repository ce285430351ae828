package com.jalretix.postlogin.mb.airtime.buydata;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.AppConstants;
import app.core.BracketedList;
import app.core.Flags;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import app.core.TransferFormFragment;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.airtime.airtimeresult.AirtimeSuccess;
import com.jalretix.postlogin.mb.airtime.airtimeresult.AirtimeUnSuccess;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimeConfirmation;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimePinConfirm;
import com.jalretix.postlogin.mb.pdefault.DefaultPackageDetailsSelection;
import com.jalretix.postlogin.mb.scanpay.ScanAndPayViaMerchantCode;
import com.jalretix.prelogin.login.LoginScreen;

import common.IntentStarter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** Job 41: a data bundle for a saved number: bundle chosen on the form, confirmed with the PIN, paid from the account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class BuyDataBundleTest {

    private JsonObject source;

    @Before
    public void logIn() throws Exception {
        BankServer server = TestServer.start();
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
        source = server.bank.first("accounts", "number", "0100098765432");
    }

    /** The saved number's form as its launcher opens it, the data type and the bundle from the list (search: typed there first). */
    private static BuyAirtimeDataDirectBeneficiary chooseBundle(String search) throws Exception {
        JsonObject beneficiary = new JsonObject();
        beneficiary.put(StringTables2.decodedTable40[7], "254733444555");
        beneficiary.put(StringTables2.decodedTable40[9], "Mama Wanjiru");
        JsonObject daily = new JsonObject();
        daily.put(ResourceKeys.itemKeys[1], "DAILY");
        daily.put(ResourceKeys.itemKeys[3], "Daily bundles");
        BracketedList types = new BracketedList();
        types.add(daily);
        BracketedList bundles = new BracketedList();
        for (String[] values : new String[][] {{"SAF5G", "5GB for 7 days", "500.00"}, {"SAF1G", "1GB for 24 hours", "99.00"}}) {
            JsonObject bundle = new JsonObject();
            for (int i = 0; i < 3; i++) {
                bundle.put(ResourceKeys.packageKeys[i], values[i]);
            }
            bundle.put(Flags.listIndexes2[1], values[1]); // the field the list's search reads
            bundles.add(bundle);
        }
        JsonObject packages = new JsonObject();
        packages.put("DAILY", bundles);

        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBuyAirtimeDataDirectBeneficiary(beneficiary.toString(), BracketedList.formatList(types), packages.toString(), list);
        BuyAirtimeDataDirectBeneficiary form = Robolectric.buildActivity(BuyAirtimeDataDirectBeneficiary.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        form.dataTypesSpinner.setText("Daily bundles", false);
        form.packagesSpinner.performClick();

        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        while (pick != null && pick.requestCode != 212) { // the starts before it
            pick = shadowOf(form).getNextStartedActivityForResult();
        }
        assertNotNull("the package list was not opened for a result", pick);
        DefaultPackageDetailsSelection selection = Robolectric.buildActivity(DefaultPackageDetailsSelection.class, pick.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = selection.findViewById(R.id.commRecySpinnerLay);
        if (search != null) {
            TestServer.type(selection.searchInput, search);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(search == null ? 2 : 1, rows.getAdapter().getItemCount());
        TestServer.tap(rows, rows.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Activity.RESULT_OK, shadowOf(selection).getResultCode());
        shadowOf(form).receiveResult(pick.intent, shadowOf(selection).getResultCode(), shadowOf(selection).getResultIntent());
        assertEquals("1GB for 24 hours", form.packagesSpinner.getText().toString());
        assertEquals("the bundle's price is the amount", "99.00", form.amountField.getText().toString());
        return form;
    }

    /** The saved number's form with the bundle chosen, then the account; then the confirmation. */
    private static AirtimePinConfirm confirmedUpToThePin() throws Exception {
        BuyAirtimeDataDirectBeneficiary form = chooseBundle(null);
        form.sourceAccountSpinner.performClick();
        ListView accounts = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < accounts.getCount(); i++) {
            if (String.valueOf(accounts.getItemAtPosition(i)).contains("0100098765432")) {
                accounts.performItemClick(null, i, i);
            }
        }
        TestServer.type(form.remarksField, "Data");
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { // the list's start
        }
        form.submitButton.performClick();
        Intent preview = TestServer.awaitStart();
        assertEquals(AirtimeConfirmation.class.getName(), preview.getComponent().getClassName());
        AirtimeConfirmation confirm = Robolectric.buildActivity(AirtimeConfirmation.class, preview).setup().get();
        assertTrue("the confirmation doesn't show the bundle", TestServer.confirmationRows(confirm).contains("1GB for 24 hours"));
        confirm.findViewById(R.id.btnConfirmSub).performClick();
        Intent pinScreen = TestServer.awaitStart();
        assertEquals(AirtimePinConfirm.class.getName(), pinScreen.getComponent().getClassName());
        return Robolectric.buildActivity(AirtimePinConfirm.class, pinScreen).setup().get();
    }

    /** A bundle found by the list's search is the bundle the form takes. */
    @Test
    public void aBundleFoundBySearchIsTheOneChosen() throws Exception {
        chooseBundle("1gb");
    }

    @Test
    public void chosenBundleIsPaidFromTheAccount() throws Exception {
        double before = Bank.amount(source, "balance");
        TestServer.type((TextView) confirmedUpToThePin().findViewById(R.id.edtPin), "4321");
        Intent result = TestServer.awaitScreen(AirtimeSuccess.class);
        assertEquals(before - 99, Bank.amount(source, "balance"), 0.001);
        // the result screen shows the bank's title and message (its reply's record), not its hidden defaults
        AirtimeSuccess screen = Robolectric.buildActivity(AirtimeSuccess.class, result).setup().get();
        assertEquals("Bundle bought", ((TextView) screen.findViewById(R.id.restTitle)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.resultMessage)).getText().toString().contains(" paid. Reference BP"));
    }

    @Test
    public void aWrongPinBuysNothing() throws Exception {
        double before = Bank.amount(source, "balance");
        TestServer.type((TextView) confirmedUpToThePin().findViewById(R.id.edtPin), "1111");
        assertNull("a result screen opened", TestServer.awaitStart());
        TestServer.assertDialogShows("Wrong PIN.");
        assertEquals(before, Bank.amount(source, "balance"), 0.001);
    }

    @Test
    public void tooLittleMoneyEndsAtTheFailureScreen() throws Exception {
        double before = Bank.amount(source, "balance");
        source.put("balance", 50.0);
        try {
            TestServer.type((TextView) confirmedUpToThePin().findViewById(R.id.edtPin), "4321");
            // the failure screen, handed the bank's message
            Intent result = TestServer.awaitScreen(AirtimeUnSuccess.class);
            assertEquals("Insufficient funds in account 0100098765432.", result.getStringExtra(AppConstants.EXTRA_STATUS));
            assertEquals(50, Bank.amount(source, "balance"), 0.001);
        } finally {
            source.put("balance", before);
        }
    }

    @Test
    public void aPinSentAgainAfterALostReplyIsToldThatNothingAwaitsIt() throws Exception {
        double before = Bank.amount(source, "balance");
        TestServer.typeAgainAfterALostReply((TextView) confirmedUpToThePin().findViewById(R.id.edtPin), "4321");
        TestServer.assertDialogShows("Nothing is awaiting your PIN.");
        assertEquals("one payment only", before - 99, Bank.amount(source, "balance"), 0.001);
    }

    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        double before = Bank.amount(source, "balance");
        AirtimePinConfirm pin = confirmedUpToThePin();
        TestServer.start().bank.closeSession(ResourceKeys.prefs(pin).getString(StringTables2.decodedText04, ""));
        TestServer.type((TextView) pin.findViewById(R.id.edtPin), "4321");
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        Intent next = TestServer.awaitScreen(LoginScreen.class);
        assertEquals(before, Bank.amount(source, "balance"), 0.001);
    }

    /** A contact's data form shows the number and name its starter hands it, and keeps the value it hands last to send it on. */
    @Test
    public void contactFormShowsTheNumberAndName() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBuyAirtimeData("Buy data", "Beneficiary details", "Mama Wanjiru", "254733444555", "[]", "contact", list);
        BuyAirtimeData form = Robolectric.buildActivity(BuyAirtimeData.class, shadowOf(list).getNextStartedActivity()).setup().get();
        assertEquals("254733444555", ((TextView) form.findViewById(R.id.edtMbNo)).getText().toString());
        assertEquals("Mama Wanjiru", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        assertEquals("contact", form.accountNumber);
    }

    /** With another form opened after it (scan to pay by merchant code), the data form's amount still turns its own submit button on and off. */
    @Test
    public void contactFormsSubmitFollowsItsAmountWithAnotherFormOpenAfterIt() throws Exception {
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBuyAirtimeData("Buy data", "Beneficiary details", "Mama Wanjiru", "254733444555", "[]", "contact", list);
        BuyAirtimeData form = Robolectric.buildActivity(BuyAirtimeData.class, shadowOf(list).getNextStartedActivity()).setup().get();
        Robolectric.buildActivity(ScanAndPayViaMerchantCode.class).setup();
        form.etSum.setText("");
        assertFalse("no amount", form.btnSub.isEnabled());
        form.etSum.setText("99.00");
        assertTrue(form.btnSub.isEnabled());
    }

    /** The providers that the form is opened with are offered in its provider list, whose pick submitForm maps to its id. */
    @Test
    public void contactFormOffersTheProvidersItIsOpenedWith() throws Exception {
        BracketedList providers = new BracketedList();
        for (String[] values : new String[][] {{"SAF", "Safaricom"}, {"AIR", "Airtel"}}) {
            JsonObject provider = new JsonObject();
            provider.put(ResourceKeys.providerIdKey, values[0]);
            provider.put(ResourceKeys.providerNameKey, values[1]);
            providers.add(provider);
        }
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BuyAirtimeData.class);
        start.putExtra(ResourceKeys.sessionIdKey, BracketedList.formatList(providers));
        BuyAirtimeData form = Robolectric.buildActivity(BuyAirtimeData.class, start).setup().get();
        form.spinPackages.performClick();
        assertNotNull("the provider list did not open", ShadowDialog.getLatestDialog());
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals(2, rows.getCount());
        assertEquals("Airtel", String.valueOf(rows.getItemAtPosition(1)));
        rows.performItemClick(null, 1, 1);
        assertEquals("Airtel", form.spinPackages.getText().toString());
    }

    /**
     * The data menus, opened by their launcher (the providers reply that starts them comes only after a request that
     * no line sends): the My number tab places the data form, a BaseActivity2 screen being the BaseActivity that
     * ProviderResponseHandler.fetchOptions casts it to, and its provider list offers the bank's providers.
     */
    @Test
    public void dataMenusMyNumberTabShowsTheFormWithTheBanksProviders() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startAirtimeDataMenus("254712345678", "254712345678", "[]", host);
        AirtimeDataMenus menus = Robolectric.buildActivity(AirtimeDataMenus.class, shadowOf(host).getNextStartedActivity()).setup().get();
        assertEquals("My number", menus.menuTabLayout.getTabAt(0).getText().toString());
        menus.menuTabLayout.getTabAt(0).select();
        TransferFormFragment form = TestServer.awaitFragment(menus, TransferFormFragment.class);
        assertNotNull("no data form was placed", form);
        form.providerSpinner.performClick();
        ListView rows = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        StringBuilder offered = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            offered.append(rows.getItemAtPosition(i)).append('|');
        }
        assertTrue("the bank's providers: " + offered, offered.toString().contains("Safaricom") && offered.toString().contains("Airtel"));
    }
}
