package com.jalretix.postlogin.mb.mangeben.benf.editben.cout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import app.core.ActivityNavigator;
import app.core.HostActivity;
import app.core.JsonObject;
import app.core.ResourceKeys;
import app.core.StringTables2;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job F.57, cash-out branch: its own edit form, filled from the row its launcher hands on, renames the beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class CashOutEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "id", "BC57"));
        beneficiary = new JsonObject();
        beneficiary.put("id", "BC57");
        beneficiary.put("customer", "C001");
        beneficiary.put("type", "cashout");
        beneficiary.put("name", "Mama Njeri");
        beneficiary.put("nickname", "Mama");
        beneficiary.put("account", "254799000222");
        server.bank.list("beneficiaries").add(beneficiary);
        ResourceKeys.prefs(RuntimeEnvironment.getApplication()).edit()
                .putString(StringTables2.decodedText04, server.bank.openSession(customer)).commit();
    }

    @Test
    public void cashOutNicknameIsChanged() throws Exception {
        // the list row the beneficiary adapters hand to the launcher
        String[] keys = StringTables2.decodedTable40;
        JsonObject row = new JsonObject();
        row.put(keys[7], "254799000222");
        row.put(keys[9], "Mama Njeri");
        row.put(keys[10], "Mama");
        row.put(keys[12], "BC57");
        row.put(StringTables2.decodedTable53[1], StringTables2.decodedTable64[7]);
        HostActivity list = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startCashOutEditBeneficiary(list, JsonObject.toJsonString(row));
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        CashOutEditBeneficiary form = Robolectric.buildActivity(CashOutEditBeneficiary.class, edit).setup().get();
        assertEquals("254799000222", ((TextView) form.findViewById(R.id.edtBenAcc)).getText().toString());
        TextView nickname = form.findViewById(R.id.edtNickName);
        assertEquals("Mama", nickname.getText().toString());
        TestServer.type(nickname, "N");
        form.findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitStart();
        assertNotNull("the edit opened no screen", result);
        assertEquals(EditBeneficiarySuccess.class.getName(), result.getComponent().getClassName());
        assertEquals("MamaN", Bank.text(beneficiary, "nickname"));
    }
}
