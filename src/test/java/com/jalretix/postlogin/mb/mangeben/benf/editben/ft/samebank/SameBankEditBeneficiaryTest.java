package com.jalretix.postlogin.mb.mangeben.benf.editben.ft.samebank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.JsonObject;
import bankserver.Bank;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.ft.SameBankManageBenDetails;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job F.57: edit a same-bank beneficiary from its row in the list; the bank keeps the new nickname. */
@RunWith(RobolectricTestRunner.class)
public class SameBankEditBeneficiaryTest {
    private BankServer server;
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        server.bank.list("beneficiaries").removeAll(server.bank.where("beneficiaries", "account", "0100055566"));
        beneficiary = TestServer.addBeneficiary("BT57", "samebank", "Brian Otieno", "Brian", "0100055566");
        beneficiary.put("bank", "BANK");
        TestServer.logIn(server.bank.customerByMobile("254712345678"));
    }

    /** The edit form, as the beneficiary's row in the list opens it. */
    private static SameBankEditBeneficiary editForm() throws Exception {
        SameBankManageBenDetails screen = Robolectric.buildActivity(SameBankManageBenDetails.class).setup().get();
        TestServer.awaitReply(20);
        RecyclerView list = screen.findViewById(R.id.comBenDetailsRecyList);
        TestServer.row(list, "0100055566").secondAction.performClick();
        Intent edit = TestServer.awaitScreen(SameBankEditBeneficiary.class);
        return Robolectric.buildActivity(SameBankEditBeneficiary.class, edit).setup().get();
    }

    @Test
    public void nicknameIsChanged() throws Exception {
        SameBankEditBeneficiary form = editForm();
        TextView nickname = form.findViewById(R.id.edtNickName);
        assertEquals("Brian", nickname.getText().toString());
        TestServer.type(nickname, "Jr");
        TestServer.type((TextView) form.findViewById(R.id.edtAddress), "Kisumu");
        form.findViewById(R.id.btnSub).performClick();
        Intent result = TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals("BrianJr", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        SameBankEditBeneficiary form = editForm();
        TestServer.expireSession(server);
        TestServer.typeNicknameAndSubmit(form, "Jr");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Brian", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void unchangedDetailsAreNotSent() throws Exception {
        SameBankEditBeneficiary form = editForm();
        form.findViewById(R.id.btnSub).performClick();
        assertEquals(form.getString(R.string.allFieldsBenDetailsSameErr), ShadowToast.getTextOfLatestToast());
        assertNull("a screen was opened", TestServer.awaitStart());
        assertEquals("Brian", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        SameBankEditBeneficiary form = editForm();
        // removed at the bank (another device) while the form is open
        server.bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "Jr");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }
}
