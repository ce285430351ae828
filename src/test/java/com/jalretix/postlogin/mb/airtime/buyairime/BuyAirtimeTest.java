package com.jalretix.postlogin.mb.airtime.buyairime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;
import bankserver.DashboardHandlers;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.airtime.airtimeresult.AirtimeSuccess;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimeConfirmation;
import com.jalretix.postlogin.mb.airtime.confirm.AirtimePinConfirm;

import common.IntentStarter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job D.40: buy airtime for a saved number, confirmed with the TPIN, paid from the first account. */
@RunWith(RobolectricTestRunner.class)
public class BuyAirtimeTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        // what PostLoginNavigator stores from the login reply
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer))
                .putString(ResourceKeys.listKeys[0], DashboardHandlers.accounts(server.bank, customer).toString())
                .commit();
    }

    static Intent awaitStart() throws Exception {
        for (int i = 0; i < 100; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
        }
        return null;
    }

    @Test
    public void airtimeIsBoughtWithTheTpin() throws Exception {
        JsonObject source = server.bank.first("accounts", "number", "0100012345678");
        double before = Bank.amount(source, "balance");

        Activity beneficiaries = Robolectric.buildActivity(Activity.class).setup().get();
        IntentStarter.startBuyAirtime("Buy airtime", "Beneficiary details", "Juma", "254722000111", "SAF", "", beneficiaries);
        Intent started = shadowOf(beneficiaries).getNextStartedActivity();
        BuyAirtime form = Robolectric.buildActivity(BuyAirtime.class, started).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.autoComSrcAccsSpin), "0100012345678");
        TestServer.type((TextView) form.findViewById(R.id.autoComProviderTypesSpin), "Safaricom");
        TestServer.type((TextView) form.findViewById(R.id.edtAmount), "250");
        TestServer.type((TextView) form.findViewById(R.id.autoComReasonsSpin), "Family");
        System.err.println("MOBILE=" + form.mobileNumberInput.getText() + " NAME=" + form.beneficiaryNameInput.getText() + " AMT=" + form.amountInput.getText());
        form.findViewById(R.id.btnSub).performClick();
        Intent confirmation = awaitStart();
        assertNotNull("the purchase opened no screen", confirmation);
        assertEquals(AirtimeConfirmation.class.getName(), confirmation.getComponent().getClassName());

        AirtimeConfirmation confirm = Robolectric.buildActivity(AirtimeConfirmation.class, confirmation).setup().get();
        confirm.findViewById(R.id.btnConfirmSub).performClick();
        Intent pin = awaitStart();
        assertNotNull("the TPIN is not asked for", pin);
        assertEquals(AirtimePinConfirm.class.getName(), pin.getComponent().getClassName());

        AirtimePinConfirm pinScreen = Robolectric.buildActivity(AirtimePinConfirm.class, pin).setup().get();
        TestServer.type((TextView) pinScreen.findViewById(R.id.edtPin), "4321");
        Intent result = awaitStart();
        assertNotNull("the purchase was not answered", result);
        assertEquals(AirtimeSuccess.class.getName(), result.getComponent().getClassName());
        assertEquals(before - 250, Bank.amount(source, "balance"), 0.001);
    }
}
