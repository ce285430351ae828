package com.jalretix.postlogin.mb.mangeben.benf.addbenf.ft.fcy;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job F.56, foreign-currency branch: its own lookup reply, submit and PIN codes; the bank saves an FCY beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class FCYOtherAddBeneficiaryTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "0200077788"));
        if (server.bank.first("accounts", "number", "0200077788") == null) {
            // the form takes ten-digit account numbers: a dollar account of the other customer
            JsonObject account = new JsonObject();
            account.put("number", "0200077788");
            account.put("customer", "C002");
            account.put("currency", "USD");
            server.bank.list("accounts").add(account);
        }
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer)).commit();
    }

    @Test
    public void foreignCurrencyBeneficiaryIsAdded() throws Exception {
        FCYOtherAddBeneficiary form = Robolectric.buildActivity(FCYOtherAddBeneficiary.class).setup().get();
        TestServer.type((TextView) form.findViewById(R.id.edtBenAcc), "0200077788");
        form.findViewById(R.id.btnVerify).performClick();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertEquals("Brian Otieno", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TextView nickname = form.findViewById(R.id.edtNickName);
        nickname.setText(""); // the lookup "clears" it with a hidden value
        TestServer.type(nickname, "Brian USD");
        TestServer.type((TextView) form.findViewById(R.id.edtMbNo), "254700111222");
        form.findViewById(R.id.btnSub).performClick();
        Intent pinScreen = TestServer.awaitStart();
        assertNotNull("the submit opened no screen", pinScreen);
        assertEquals(AddBeneficiaryPinConfirm.class.getName(), pinScreen.getComponent().getClassName());

        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, pinScreen).setup().get();
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "1234");
        Intent result = TestServer.awaitStart();
        assertNotNull("the PIN opened no screen", result);
        assertEquals(AddBeneficiarySuccess.class.getName(), result.getComponent().getClassName());
        JsonObject saved = server.bank.first("beneficiaries", "account", "0200077788");
        assertEquals("fcy", Bank.text(saved, "type"));
        assertEquals("Brian USD", Bank.text(saved, "nickname"));
    }
}
