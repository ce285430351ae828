package com.jalretix.postlogin.mb.tranhis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BracketedList;
import app.core.DashboardFragment;
import app.core.JsonObject;
import app.core.ListHelper;
import app.core.MessageDialog;
import app.core.ScreenshotShare;
import app.core.SpinnerHelper;
import app.core.SpinnerViewHolder2;
import app.core.TransactionHistoryFragment;
import app.core.TransactionViewHolder2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.pdefault.DashBoardActivity;
import com.jalretix.postlogin.mb.pdefault.wontrx.WrongTransaction;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job B.22: the transaction history, filtered by the bank to the money that went out, and a transaction's details. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    /** The dashboard's history row (its fourth, whose code asks the bank for the history) tapped by the customer. */
    private static void historyRowTapped(JsonObject customer) throws Exception {
        TestServer.logInWithAccounts(customer);
        DashBoardActivity dashboard = Robolectric.buildActivity(DashBoardActivity.class).create().start().resume().get();
        DashboardFragment home = TestServer.awaitFragment(dashboard, DashboardFragment.class);
        TestServer.tap((RecyclerView) home.getView().findViewById(R.id.comRecyList), 3);
    }

    /** The history, its filter sheet's money-out choice (the bank's third filter) submitted, once the bank's filtered rows are shown. */
    private static TransactionHistoryMain debitsListed(JsonObject customer) throws Exception {
        TransactionHistoryMain screen = withFilterSheet(customer);
        String unfiltered = screen.historyJson;
        ListHelper sheet = SpinnerHelper.loanListAdapter;
        ((SpinnerViewHolder2) sheet.listView.findViewHolderForAdapterPosition(2)).radio.performClick();
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay) instanceof TransactionHistoryFragment
                && !screen.historyJson.equals(unfiltered));
        return screen;
    }

    /** The history opened from the dashboard with the bank's rows and filters, its filter sheet shown (the sheet is SpinnerHelper.loanListAdapter). */
    private static TransactionHistoryMain withFilterSheet(JsonObject customer) throws Exception {
        historyRowTapped(customer);
        TransactionHistoryMain screen = Robolectric.buildActivity(TransactionHistoryMain.class,
                TestServer.awaitScreen(TransactionHistoryMain.class)).setup().get();
        screen.findViewById(R.id.filterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListHelper sheet = SpinnerHelper.loanListAdapter;
        assertNotNull("the filter sheet is not shown", sheet);
        sheet.listView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.listView.layout(0, 0, 1000, 2000);
        return screen;
    }

    /** The wrong-transaction screen, opened from the details of the first money-out row, as the details' footer starts it. */
    private static WrongTransaction wrongTransactionOpened(JsonObject customer) throws Exception {
        TransactionHistoryMain screen = debitsListed(customer);
        RecyclerView rows = ((TransactionHistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay)).recordsList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        ((TransactionViewHolder2) rows.findViewHolderForAdapterPosition(0)).detailsLayout.performClick();
        TransactionHistoryDetails details = Robolectric.buildActivity(TransactionHistoryDetails.class,
                TestServer.awaitScreen(TransactionHistoryDetails.class)).setup().get();
        details.findViewById(R.id.resWrongTrxLay).performClick();
        return Robolectric.buildActivity(WrongTransaction.class, shadowOf(details).getNextStartedActivity()).setup().get();
    }

    @Test
    public void theFilterSheetsSearchKeepsTheMatchingFilters() throws Exception {
        withFilterSheet(TestServer.start().bank.customerByMobile("254712345678"));
        ListHelper sheet = SpinnerHelper.loanListAdapter;
        for (String typed : new String[] {"in", "out"}) {
            sheet.searchInput.setText("");
            TestServer.type(sheet.searchInput, typed);
            TestServer.awaitUntil(() -> sheet.listView.getAdapter().getItemCount() == 1);
            sheet.listView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
            sheet.listView.layout(0, 0, 1000, 2000);
            assertEquals(1, sheet.listView.getAdapter().getItemCount());
            assertEquals("Money " + typed, ((SpinnerViewHolder2) sheet.listView.findViewHolderForAdapterPosition(0)).value.getText().toString());
        }
    }

    @Test
    public void aTappedTransactionOpensItsDetails() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TransactionHistoryMain screen = debitsListed(customer);
        // the debit filter lists the debits only
        for (JsonObject account : server.bank.accountsOf(customer)) {
            for (Object value : (BracketedList) account.get("transactions")) {
                JsonObject transaction = (JsonObject) value;
                boolean listed = screen.historyJson.contains("\"" + Bank.text(transaction, "ref") + "\"");
                assertEquals(Bank.text(transaction, "ref") + " in " + screen.historyJson, Bank.amount(transaction, "amount") < 0, listed);
            }
        }
        RecyclerView rows = ((TransactionHistoryFragment) screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay)).recordsList;
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        TransactionViewHolder2 first = (TransactionViewHolder2) rows.findViewHolderForAdapterPosition(0);
        assertNotNull("no history row", first);
        first.detailsLayout.performClick();
        Intent next = TestServer.awaitScreen(TransactionHistoryDetails.class);

        TransactionHistoryDetails details = Robolectric.buildActivity(TransactionHistoryDetails.class, next).setup().get();
        String title = ((TextView) details.findViewById(R.id.restTitle)).getText().toString();
        String amount = ((TextView) details.findViewById(R.id.restSubTitle)).getText().toString();
        // the details card's rows (the bank's detail group): the transaction shown is the one whose reference stands there (another's may share its description)
        RecyclerView detailRows = details.findViewById(R.id.resRecyLay);
        detailRows.measure(0, 0);
        detailRows.layout(0, 0, 1000, 2000);
        StringBuilder texts = new StringBuilder();
        TestServer.collect(detailRows, texts);
        JsonObject shown = null;
        for (JsonObject account : server.bank.accountsOf(customer)) {
            for (Object value : (BracketedList) account.get("transactions")) {
                JsonObject transaction = (JsonObject) value;
                shown = texts.toString().contains("\n" + Bank.text(transaction, "ref") + "\n") ? transaction : shown;
            }
        }
        assertNotNull("the details show no transaction of the customer: " + texts, shown);
        assertEquals(Bank.text(shown, "description"), title);
        assertTrue(amount, Bank.amount(shown, "amount") < 0 && amount.endsWith(String.format("%.2f", Bank.amount(shown, "amount"))));
        // the tapped row showed the same transaction
        assertEquals(title, first.descriptionView.getText().toString());
        assertEquals(Bank.text(shown, "date"), first.dateTimeView.getText().toString());
        assertTrue(first.amountView.getText().toString(), first.amountView.getText().toString().endsWith(String.format("%.2f", Bank.amount(shown, "amount"))));
        // the details' footer actions (TransactionResultViews.bindActions): home hidden on a success, a wrong transaction reported from its row
        assertEquals(View.GONE, details.findViewById(R.id.resHomeLay).getVisibility());
        // its share tile takes the screenshot of the details (saving it stops at the file name's hidden date pattern)
        ScreenshotShare.bitmap = null;
        details.findViewById(R.id.resShareLay).performClick();
        assertNotNull("no screenshot taken", ScreenshotShare.bitmap);
        assertEquals(details.findViewById(R.id.resLay).getHeight(), ScreenshotShare.bitmap.getHeight());
        assertNull(ShadowToast.getTextOfLatestToast());
        details.findViewById(R.id.resWrongTrxLay).performClick();
        Intent wrongTrx = shadowOf(details).getNextStartedActivity();
        assertEquals(WrongTransaction.class.getName(), wrongTrx.getComponent().getClassName());
        // its transfer back, once confirmed, sends the screen's request, as its decline does
        WrongTransaction wrong = Robolectric.buildActivity(WrongTransaction.class, wrongTrx).setup().get();
        wrong.transferButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("the confirmed transfer back sent nothing", wrong.pendingRequest);
        // the bank's answer: the row's listener hands the screen no reference, so the bank finds no transaction by the one it sends
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("No transaction of yours has the reference \"" + wrong.sessionKey + "\".");
    }

    @Test
    public void customerWithoutTransactionsGetsTheBanksMessage() throws Exception {
        historyRowTapped(TestServer.start().bank.customerByMobile("254722000111"));
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("No transactions found.");
        assertNull("the history opened", TestServer.awaitStart());
    }

    @Test
    public void aFilterTheBankFindsNothingForKeepsTheListAndSaysSo() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TransactionHistoryMain screen = withFilterSheet(customer);
        String unfiltered = screen.historyJson;
        // the money that went out, gone from the customer's accounts at the bank while the sheet is open, kept by each list itself (two accounts left empty hold equal lists)
        Map<BracketedList, List<Object>> debits = new IdentityHashMap<>();
        for (JsonObject account : server.bank.accountsOf(customer)) {
            BracketedList transactions = (BracketedList) account.get("transactions");
            List<Object> out = new ArrayList<>();
            for (Object value : transactions) {
                if (Bank.amount((JsonObject) value, "amount") < 0) {
                    out.add(value);
                }
            }
            transactions.removeAll(out);
            debits.put(transactions, out);
        }
        try {
            ListHelper sheet = SpinnerHelper.loanListAdapter;
            ((SpinnerViewHolder2) sheet.listView.findViewHolderForAdapterPosition(2)).radio.performClick();
            sheet.submitButton.performClick();
            TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
            TestServer.assertDialogShows("No transactions found.");
            assertEquals(unfiltered, screen.historyJson);
        } finally {
            debits.forEach(BracketedList::addAll);
        }
    }

    @Test
    public void aFilterSentWithoutANetworkKeepsTheListShown() throws Exception {
        TransactionHistoryMain screen = withFilterSheet(TestServer.start().bank.customerByMobile("254712345678"));
        shadowOf((ConnectivityManager) screen.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        ListHelper sheet = SpinnerHelper.loanListAdapter;
        ((SpinnerViewHolder2) sheet.listView.findViewHolderForAdapterPosition(2)).radio.performClick();
        sheet.submitButton.performClick();
        TestServer.assertDialogShows(screen.getString(R.string.netWorkErr));
        assertTrue("the shown list was cleared", ((ViewGroup) screen.findViewById(R.id.screenFrameLay)).getChildCount() > 0);
    }

    @Test
    public void anExpiredSessionAtTheFilterKeepsTheListAndLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        TransactionHistoryMain screen = withFilterSheet(server.bank.customerByMobile("254712345678"));
        String unfiltered = screen.historyJson;
        TestServer.expireSession(server);
        ListHelper sheet = SpinnerHelper.loanListAdapter;
        ((SpinnerViewHolder2) sheet.listView.findViewHolderForAdapterPosition(2)).radio.performClick();
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertEquals(unfiltered, screen.historyJson);
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    @Test
    public void anExpiredSessionAtTheWrongTransactionsTransferBackLeadsBackToLogin() throws Exception {
        BankServer server = TestServer.start();
        WrongTransaction wrong = wrongTransactionOpened(server.bank.customerByMobile("254712345678"));
        TestServer.expireSession(server);
        wrong.transferButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        TestServer.assertSessionExpiredLeadsToLogin();
    }
}
