package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.samebank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.SameBankManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job F.57: edit a same-bank beneficiary from its row in the list; the bank keeps the new nickname. */
@RunWith(RobolectricTestRunner.class)
public class SameBankEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "0100055566"));
        beneficiary = new JsonObject();
        beneficiary.put("id", "BT57");
        beneficiary.put("customer", "C001");
        beneficiary.put("type", "samebank");
        beneficiary.put("name", "Brian Otieno");
        beneficiary.put("nickname", "Brian");
        beneficiary.put("account", "0100055566");
        beneficiary.put("bank", "BANK");
        server.bank.list("beneficiaries").add(beneficiary);
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer)).commit();
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        SameBankManageBenDetails screen = Robolectric.buildActivity(SameBankManageBenDetails.class).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        TestServer.row(list, "0100055566").secondAction.performClick();
        Intent edit = TestServer.awaitStart();
        assertNotNull("the row opened no screen", edit);
        assertEquals(SameBankEditBeneficiary.class.getName(), edit.getComponent().getClassName());

        SameBankEditBeneficiary form = Robolectric.buildActivity(SameBankEditBeneficiary.class, edit).setup().get();
        TextView nickname = form.findViewById(R.id.edtNickName);
        assertEquals("Brian", nickname.getText().toString());
        TestServer.type(nickname, "Jr");
        TestServer.type((TextView) form.findViewById(R.id.edtAddress), "Kisumu");
        form.findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitStart();
        assertNotNull("the edit opened no screen", result);
        assertEquals(EditBeneficiarySuccess.class.getName(), result.getComponent().getClassName());
        assertEquals("BrianJr", Bank.text(beneficiary, "nickname"));
    }
}
