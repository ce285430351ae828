package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.samebank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job F.56: add a same-bank beneficiary: the form looks the account up, the PIN confirms, the bank saves it. */
@RunWith(RobolectricTestRunner.class)
public class SameBankAddBeneficiaryTest {
    private BankServer server;
    private JsonObject customer;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(saved());
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedTable04, server.bank.openSession(customer)).commit();
    }

    /** The customer's beneficiaries with the other customer's account. */
    private List<JsonObject> saved() {
        List<JsonObject> found = server.bank.where("beneficiaries", "account", "0100055566677");
        found.removeIf(b -> !Bank.text(b, "customer").equals(Bank.text(customer, "id")));
        return found;
    }

    private static void awaitRequest() throws Exception {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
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
    public void beneficiaryIsAddedAfterThePin() throws Exception {
        SameBankAddBeneficiary form = Robolectric.buildActivity(SameBankAddBeneficiary.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.edtBenAcc), "0100055566677");
        form.findViewById(R.id.btnVerify).performClick();
        awaitRequest();
        assertEquals("Brian Otieno", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TestServer.type((TextView) form.findViewById(R.id.edtNickName), "Brian");
        TestServer.type((TextView) form.findViewById(R.id.edtAddress), "Nairobi");
        form.findViewById(R.id.btnSub).performClick();
        Intent pinScreen = awaitStart();
        assertNotNull("the submit opened no screen", pinScreen);
        assertEquals(AddBeneficiaryPinConfirm.class.getName(), pinScreen.getComponent().getClassName());

        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, pinScreen).setup().get();
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "1234");
        Intent result = awaitStart();
        assertNotNull("the PIN opened no screen", result);
        assertEquals(AddBeneficiarySuccess.class.getName(), result.getComponent().getClassName());
        assertEquals(1, saved().size());
        assertEquals("Brian", Bank.text(saved().get(0), "nickname"));
    }
}
