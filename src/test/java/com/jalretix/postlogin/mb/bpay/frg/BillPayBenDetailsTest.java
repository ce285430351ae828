package com.jalretix.postlogin.mb.bpay.frg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import bankserver.Bank;
import bankserver.BankServer;

import app.core.BenefitViewHolder;
import app.core.BeneficiaryListFragment;
import app.core.BillerCategoryFragment;
import app.core.DashboardFragment;
import app.core.JsonObject;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.bpay.BillPayMainActivity;
import com.jalretix.postlogin.mb.bpay.bpayresult.BillPaySuccess;
import com.jalretix.postlogin.mb.bpay.confim.BillPayConfirmation;
import com.jalretix.postlogin.mb.bpay.generic.DynamicBillerEnquiryConfirmForm;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.BillPayPayAddBeneficiary;
import com.jalretix.postlogin.mb.bpay.ViewAllBillPayBenDetails;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The bill-pay catalogue's manage-beneficiaries button lists the saved bill-pay beneficiaries, and "view all" shows them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1280dp")
public class BillPayBenDetailsTest {

    @Before
    public void logIn() throws Exception {
        BankServer server = TestServer.start();
        TestServer.addBeneficiary("BP60", "NWC", "Amina Hassan", "Home water", "7700112233");
        TestServer.logInWithAccounts(server.bank.customerByMobile("254712345678"));
    }

    /** View all's search by a name, or by a bill account in any case, shows that beneficiary's row, and not the others'. */
    @Test
    public void viewAllsSearchShowsTheBeneficiaryFound() throws Exception {
        BankServer server = TestServer.start();
        TestServer.addBeneficiary("BP61", "NWC", "Otieno Kamau", "Office water", "WA445566");
        try {
            ViewAllBillPayBenDetails all = viewAll();
            String listed = shown(all.benDetailsList);
            assertTrue("view all does not show both: " + listed, listed.contains("Home water") && listed.contains("Office water"));
            TestServer.type(all.searchInput, "amina");
            String found = shown(all.benDetailsList);
            assertEquals("nothing found", View.VISIBLE, all.benDetailsList.getVisibility());
            assertTrue("the row found is not the beneficiary's: " + found, found.contains("Home water"));
            assertFalse("the search left the other beneficiary: " + found, found.contains("Office water"));
            all.searchInput.setText("");
            TestServer.type(all.searchInput, "wa4455");
            found = shown(all.benDetailsList);
            assertTrue("the bill account's row is not found: " + found, found.contains("Office water") && !found.contains("Home water"));
        } finally {
            server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "id", "BP61"));
        }
    }

    /** The bill pay screen, opened from the dashboard's bill-pay row, with its catalogue shown. */
    private static BillPayMainActivity billPay() throws Exception {
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        DashboardFragment home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        TestServer.tap((RecyclerView) home.getView().findViewById(R.id.comRecyList), 1);
        BillPayMainActivity main = Robolectric.buildActivity(BillPayMainActivity.class,
                TestServer.awaitScreen(BillPayMainActivity.class)).setup().get();
        TestServer.awaitFragment(main, BillerCategoryFragment.class);
        return main;
    }

    /** The catalogue's manage-beneficiaries button: the saved bill-pay beneficiaries, listed. */
    private static BillPayBenDetails saved() throws Exception {
        TestServer.awaitFragment(billPay(), BillerCategoryFragment.class).getView().findViewById(R.id.btnServOne).performClick();

        BillPayBenDetails saved = Robolectric.buildActivity(BillPayBenDetails.class,
                TestServer.awaitScreen(BillPayBenDetails.class)).setup().get();
        RecyclerView list = saved.findViewById(R.id.comBenDetailsRecyList);
        TestServer.awaitUntil(() -> list.getAdapter() != null);
        assertTrue("the bill-pay beneficiary is not listed", shown(list).contains("Home water"));
        return saved;
    }

    private static ViewAllBillPayBenDetails viewAll() throws Exception {
        saved().findViewById(R.id.tvViewAll).performClick();
        return Robolectric.buildActivity(ViewAllBillPayBenDetails.class,
                TestServer.awaitScreen(ViewAllBillPayBenDetails.class)).setup().get();
    }

    /**
     * A saved beneficiary's row asks the bank for its bill: the bill's confirmation form opens under the biller's name, with
     * the amount due among its values and the biller's code for its request. The source account picked from the
     * customer's accounts and the submit lead to the payment's confirmation, whose confirm and TPIN pay the bill from it.
     */
    @Test
    public void aSavedBeneficiarysRowOpensItsBillWithTheAmountDueWhichIsPaidFromThePickedAccount() throws Exception {
        BankServer server = TestServer.start();
        RecyclerView list = saved().findViewById(R.id.comBenDetailsRecyList);
        ((BenefitViewHolder) list.findViewHolderForAdapterPosition(0)).detailsRowLayout.performClick();
        DynamicBillerEnquiryConfirmForm bill = Robolectric.buildActivity(DynamicBillerEnquiryConfirmForm.class,
                TestServer.awaitScreen(DynamicBillerEnquiryConfirmForm.class)).setup().get();
        assertEquals("Nairobi Water", bill.titleView.getText().toString());
        assertEquals("1450.00", bill.paymentMap.get(ResourceKeys.amountKeys[0]));
        assertEquals("NWC", bill.billerNumber);

        bill.srcAccSpinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("0100012345678", bill.srcAccSpinner.getText().toString());
        bill.submitButton.performClick();
        BillPayConfirmation confirmation = Robolectric.buildActivity(BillPayConfirmation.class,
                TestServer.awaitScreen(BillPayConfirmation.class)).setup().get();
        String rows = TestServer.confirmationRows(confirmation);
        assertTrue(rows, rows.contains("7700112233") && rows.contains("1,450.00") && rows.contains("0100012345678"));

        JsonObject account = server.bank.first("accounts", "number", "0100012345678");
        double balance = Bank.amount(account, "balance");
        JsonObject due = server.bank.first("bills", "account", "7700112233");
        try {
            confirmation.findViewById(R.id.btnConfirmSub).performClick();
            TestServer.enterPinOnTheSheet(confirmation, "4321");
            TestServer.awaitScreen(BillPaySuccess.class);
            assertEquals(balance - 1450.00, Bank.amount(account, "balance"), 0.001);
            assertNull("the bill is still due", server.bank.first("bills", "account", "7700112233"));
        } finally {
            // the bank as it was: the balance, the transactions without the payment's, the bill due
            account.put("balance", balance);
            ((List<?>) account.get("transactions")).removeIf(tx -> Bank.text((JsonObject) tx, "description").startsWith("Bill payment"));
            if (server.bank.first("bills", "account", "7700112233") == null) {
                server.bank.list("bills").add(due);
            }
        }
    }

    /**
     * The dashboard's bill-pay row opens bill pay; its saved-beneficiary tab asks the bank and lists the saved bill-pay
     * beneficiaries, and its add button (the one it labels addBen and listens to) opens the bill-pay add form.
     */
    @Test
    public void billPaysBeneficiaryTabListsTheSavedBillPayBeneficiariesAndItsAddButtonOpensTheAddForm() throws Exception {
        BillPayMainActivity main = billPay();
        main.tabMenus.getTabAt(1).select();
        BeneficiaryListFragment saved = TestServer.awaitFragment(main, BeneficiaryListFragment.class);
        assertNotNull("the saved-beneficiary list is not shown", saved);
        assertTrue("the bill-pay beneficiary is not listed", shown(saved.recyclerView).contains("Home water"));
        saved.getView().findViewById(R.id.btnServTwo).performClick();
        TestServer.awaitScreen(BillPayPayAddBeneficiary.class);
    }

    /** A session that expired before the saved list is asked for ends at the login screen. */
    @Test
    public void anExpiredSessionEndsAtTheLoginScreen() throws Exception {
        BillPayMainActivity main = billPay();
        TestServer.awaitFragment(main, BillerCategoryFragment.class).getView().findViewById(R.id.btnServOne).performClick();
        Intent saved = TestServer.awaitScreen(BillPayBenDetails.class);
        TestServer.start().bank.closeSession(ResourceKeys.prefs(main).getString(StringTables2.decodedText04, ""));
        Robolectric.buildActivity(BillPayBenDetails.class, saved).setup();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    /** The texts of a list's rows, the list laid out first. */
    private static String shown(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        StringBuilder texts = new StringBuilder();
        TestServer.collect(list, texts);
        return texts.toString();
    }
}
