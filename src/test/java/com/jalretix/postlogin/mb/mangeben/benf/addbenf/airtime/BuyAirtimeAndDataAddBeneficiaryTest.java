package com.jalretix.postlogin.mb.mangeben.benf.addbenf.airtime;

import static org.junit.Assert.assertEquals;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import app.core.BeneficiaryController;
import app.core.JsonObject;
import app.core.StringTables2;
import bankserver.Bank;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;
import com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.airtime.AirtimeManageBenDetails;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job F.56, airtime branch: the add (BeneficiaryController.startFlow, as the airtime list's add button calls it)
 * asks the bank for the providers and opens the add form with them in its provider list; the typed number is looked
 * up (its owner's name) and added after the PIN.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyAirtimeAndDataAddBeneficiaryTest {

    @Before
    public void logIn() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
    }

    @Test
    public void theTypedNumberIsLookedUpAndAdded() throws Exception {
        BuyAirtimeAndDataAddBeneficiary form = openForm();
        // the provider first: choosing it unlocks the number field and "clears" it with a hidden value
        form.findViewById(R.id.autoComProviderTypesSpin).performClick();
        ListView providers = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("the bank's providers", "Safaricom|Airtel", providers.getItemAtPosition(0) + "|" + providers.getItemAtPosition(1));
        providers.performItemClick(providers.getChildAt(0), 0, 0);
        ((TextView) form.findViewById(R.id.edtMbNo)).setText("");
        TestServer.typeAndLeaveForTheNickname(form, R.id.edtMbNo, "254722000111");
        TestServer.awaitReply(20);
        assertEquals("Brian Otieno", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        TestServer.typeNicknameAfterTheLookUp(form, "Brian");
        form.findViewById(R.id.btnSub).performClick();
        TestServer.typePinOnTheStartedPinScreen("4321");
        TestServer.awaitScreen(AddBeneficiarySuccess.class);
        // the record the add appended (CashOutTest's cash-out beneficiary has the same number)
        List<JsonObject> saved = TestServer.start().bank.where("beneficiaries", "account", "254722000111");
        assertEquals("Brian", Bank.text(saved.get(saved.size() - 1), "nickname"));
    }

    /** Opens the add form as the airtime list's add button does (BeneficiaryController.startFlow). */
    private BuyAirtimeAndDataAddBeneficiary openForm() throws Exception {
        AirtimeManageBenDetails list = Robolectric.buildActivity(AirtimeManageBenDetails.class).setup().get();
        TestServer.awaitReply(5);
        new BeneficiaryController().startFlow(StringTables2.decodedTable64[3], list);
        Intent started = TestServer.awaitScreen(BuyAirtimeAndDataAddBeneficiary.class);
        return Robolectric.buildActivity(BuyAirtimeAndDataAddBeneficiary.class, started).setup().get();
    }
}
