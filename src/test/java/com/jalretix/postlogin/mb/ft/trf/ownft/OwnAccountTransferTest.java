package com.jalretix.postlogin.mb.ft.trf.ownft;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.JsonObject;
import app.core.PinVerifyDialog;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;
import bankserver.DashboardHandlers;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.ft.trfconfim.FundsTransferConfirmation;
import com.jalretix.postlogin.mb.ft.trfres.FTSuccess;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job C.25: own-account transfer, previewed, confirmed with the TPIN, posted by the bank. */
@RunWith(RobolectricTestRunner.class)
public class OwnAccountTransferTest {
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

    private static Intent awaitStart() throws Exception {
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
    public void transferMovesMoneyBetweenOwnAccounts() throws Exception {
        JsonObject source = server.bank.first("accounts", "number", "0100012345678");
        JsonObject target = server.bank.first("accounts", "number", "0100098765432");
        double sourceBefore = Bank.amount(source, "balance"), targetBefore = Bank.amount(target, "balance");

        OwnAccountTransfer form = Robolectric.buildActivity(OwnAccountTransfer.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.autoComSrcAccsSpin), "0100012345678");
        TestServer.type((TextView) form.findViewById(R.id.autoComToAccsSpin), "0100098765432");
        TestServer.type((TextView) form.findViewById(R.id.edtAmount), "1500");
        form.findViewById(R.id.btnSub).performClick();
        Intent preview = awaitStart();
        assertNotNull("the preview opened no screen", preview);
        assertEquals(FundsTransferConfirmation.class.getName(), preview.getComponent().getClassName());

        FundsTransferConfirmation confirm = Robolectric.buildActivity(FundsTransferConfirmation.class, preview).setup().get();
        confirm.findViewById(R.id.btnConfirmSub).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PinVerifyDialog pinSheet = null;
        for (Fragment fragment : confirm.getSupportFragmentManager().getFragments()) {
            pinSheet = fragment instanceof PinVerifyDialog ? (PinVerifyDialog) fragment : pinSheet;
        }
        assertNotNull("the TPIN is not asked for", pinSheet);
        TestServer.type((TextView) pinSheet.getView().findViewById(R.id.edtPin), "4321");
        pinSheet.getView().findViewById(R.id.btnSub).performClick();
        Intent result = awaitStart();
        assertNotNull("the post opened no screen", result);
        assertEquals(FTSuccess.class.getName(), result.getComponent().getClassName());
        assertEquals(sourceBefore - 1500, Bank.amount(source, "balance"), 0.001);
        assertEquals(targetBefore + 1500, Bank.amount(target, "balance"), 0.001);
    }
}
