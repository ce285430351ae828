package com.jalretix.postlogin.mb.tranhis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import app.core.ActivityNavigator;
import app.core.BracketedList;
import app.core.JsonObject;
import app.core.ListHelper;
import app.core.ResourceKeys;
import app.core.SpinnerHelper;
import app.core.SpinnerViewHolder2;
import app.core.TransactionHistoryFragment;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job B.22: the transaction history, filtered by the bank to the money that went out. */
@RunWith(RobolectricTestRunner.class)
public class TransactionHistoryTest {

    @Test
    public void debitFilterListsTheDebitsOnly() throws Exception {
        BankServer server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.logIn(customer);
        // the filters the bank sends with the history (AccountHandlers), as the dashboard hands them on
        BracketedList filters = new BracketedList();
        JsonObject debits = new JsonObject();
        debits.put(ResourceKeys.filterNames[0], "DEBIT");
        debits.put(ResourceKeys.filterNames[1], "Money out");
        filters.add(debits);
        Activity dashboard = Robolectric.buildActivity(Activity.class).setup().get();
        ActivityNavigator.startTransactionHistory(dashboard, "History", filters.toString(), "[]", "", true, false);
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TransactionHistoryMain.class.getName(), start.getComponent().getClassName());

        TransactionHistoryMain screen = Robolectric.buildActivity(TransactionHistoryMain.class, start).setup().get();
        screen.findViewById(R.id.filterIcon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ListHelper sheet = SpinnerHelper.loanListAdapter;
        assertNotNull("the filter sheet is not shown", sheet);
        sheet.listView.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        sheet.listView.layout(0, 0, 1000, 2000);
        ((SpinnerViewHolder2) sheet.listView.findViewHolderForAdapterPosition(0)).radio.performClick();
        sheet.submitButton.performClick();
        TestServer.awaitUntil(() -> screen.getSupportFragmentManager().findFragmentById(R.id.screenFrameLay) instanceof TransactionHistoryFragment
                && screen.historyJson.contains("TX"));
        for (JsonObject account : server.bank.accountsOf(customer)) {
            for (Object value : (BracketedList) account.get("transactions")) {
                JsonObject transaction = (JsonObject) value;
                boolean listed = screen.historyJson.contains("\"" + Bank.text(transaction, "ref") + "\"");
                assertEquals(Bank.text(transaction, "ref") + " in " + screen.historyJson, Bank.amount(transaction, "amount") < 0, listed);
            }
        }
    }
}
