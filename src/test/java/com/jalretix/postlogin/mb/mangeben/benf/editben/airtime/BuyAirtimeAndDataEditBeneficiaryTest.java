package com.jalretix.postlogin.mb.mangeben.benf.editben.airtime;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.core.ActivityNavigator;
import app.core.JsonObject;
import app.core.StringTables2;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;

import bankserver.Bank;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job F.57, airtime branch: the beneficiary lists' edit launcher opens the form with the bank's saved beneficiary. */
@RunWith(RobolectricTestRunner.class)
public class BuyAirtimeAndDataEditBeneficiaryTest {
    private JsonObject beneficiary;

    @Before
    public void logIn() throws Exception {
        beneficiary = TestServer.addBeneficiary("BA57", "airtime", "Peter Otieno", "Peter", "254722000555");
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
    }

    /** The edit in the two steps of an add: the form's submit (editActions[0]), then the PIN screen's (editActions[1]). */
    @Test
    public void nicknameIsChangedAfterThePin() throws Exception {
        BuyAirtimeAndDataEditBeneficiary form = openForm();
        assertEquals("254722000555", ((TextView) form.findViewById(R.id.edtMbNo)).getText().toString());
        assertEquals("Peter", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());
        ((TextView) form.findViewById(R.id.edtNickName)).setText("Pete");
        form.findViewById(R.id.btnSub).performClick();
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class, TestServer.awaitScreen(AddBeneficiaryPinConfirm.class)).setup().get();
        assertEquals("Edit Peter Otieno (254722000555)", ((TextView) confirm.findViewById(R.id.hdrTitle)).getText().toString());
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "4321");
        TestServer.awaitScreen(AddBeneficiarySuccess.class);
        assertEquals("Pete", Bank.text(beneficiary, "nickname"));
    }

    @Test
    public void theBanksRefusalIsShown() throws Exception {
        BuyAirtimeAndDataEditBeneficiary form = openForm();
        // removed at the bank (another device) while the form is open
        TestServer.start().bank.list("beneficiaries").remove(beneficiary);
        TestServer.typeNicknameAndSubmit(form, "Pete");
        TestServer.assertNoScreenStartsAndDialogShows("The beneficiary was not found.");
    }

    @Test
    public void anExpiredSessionKeepsTheOldNicknameAndLeadsBackToLogin() throws Exception {
        BuyAirtimeAndDataEditBeneficiary form = openForm();
        TestServer.expireSession(TestServer.start());
        TestServer.typeNicknameAndSubmit(form, "Pete");
        TestServer.assertSessionExpiredLeadsToLogin();
        assertEquals("Peter", Bank.text(beneficiary, "nickname"));
    }

    /** Leaving the number field asks the bank for the number's owner (validateActions[0]), whose name the form takes. */
    @Test
    public void anotherNumberTakesItsOwnersName() throws Exception {
        BuyAirtimeAndDataEditBeneficiary form = openForm();
        TextView number = form.findViewById(R.id.edtMbNo);
        number.setText("254722000111");
        number.requestFocus();
        form.findViewById(R.id.edtNickName).requestFocus();
        TextView name = form.findViewById(R.id.edtBenName);
        TestServer.awaitUntil(() -> name.getText().toString().equals("Brian Otieno"));
        assertEquals("Brian Otieno", name.getText().toString());
    }

    private BuyAirtimeAndDataEditBeneficiary openForm() {
        return TestServer.screenStartedFrom(list -> ActivityNavigator.startBuyAirtimeEditBeneficiary(list, TestServer.listRow(beneficiary, StringTables2.decodedTable76[1]), "[]"), BuyAirtimeAndDataEditBeneficiary.class);
    }
}
