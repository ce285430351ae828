package com.jalretix.postlogin.mb.ft.trf;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import app.core.AccountItem;
import app.core.AccountList;
import app.core.ActivityNavigator;
import app.core.AuthResultHandler;
import app.core.CropActivity;
import app.core.HostActivity;
import app.core.OtherBankEftFragment;
import app.core.OtherBankTransferFragment;
import app.core.RequestCodes;
import app.core.ServiceRequestHandler;
import app.core.StringTables2;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Job C.28: the other-bank menu, started as the transfer-type list's first row starts it; its once-off tab opens the form
 * with the bank's banks and purposes; a picked bank fills its SWIFT field. The other-bank and EFT menus, started as
 * dispatchFundsTransfer starts them with the set-up's reply (the bank's other-bank beneficiaries) and the transfer type
 * that the transfer-type list's row builds (MenuClickHandler2), place their saved-beneficiary tab's form.
 */
@RunWith(RobolectricTestRunner.class)
public class OtherBankMenusTest {

    @Test
    public void onceOffTabOpensTheFormWithTheBanksBanksAndPurposes() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        OtherBankMenus menu = TestServer.screenStartedFrom(host -> new ServiceRequestHandler().startRequest(host, "Other banks", RequestCodes.encodedStrings57[0]), OtherBankMenus.class);
        assertEquals(2, menu.tabLayout.getTabCount());
        assertEquals("Once-off", menu.tabLayout.getTabAt(0).getText().toString());
        CropActivity form = TestServer.awaitFragment(menu, CropActivity.class);
        assertNotNull("no once-off form", form);
        List<String> banks = new ArrayList<>();
        for (Object item : form.reasonItems) {
            banks.add(((AccountItem) item).label);
        }
        assertEquals("[Coast Savings Bank, Highland Bank]", banks.toString());
        form.bankSpinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("HILBKENA", form.swiftInput.getText().toString());
        form.purposeSpinner.performClick();
        ListAdapter purposes = ShadowAlertDialog.getLatestAlertDialog().getListView().getAdapter();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < purposes.getCount(); i++) {
            offered.add(String.valueOf(purposes.getItem(i)));
        }
        assertEquals("[Salary, Supplier payment, Rent, School fees, Family support]", offered.toString());
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's account balance request, the last it sends
    }

    /** The customer logged in with one other-bank beneficiary saved: the set-up's beneficiaries as its reply hands them. */
    private static String logInWithASavedOtherBankBeneficiary() throws Exception {
        TestServer.logIn(TestServer.start().bank.customerByMobile("254712345678"));
        TestServer.addBeneficiary("BT28", "otherbank", "Wanjiku Mwangi", "Wanjiku", "55500028");
        return TestServer.beneficiariesOfTheSetUp(1);
    }

    @Test
    public void savedBeneficiaryTabPlacesTheTransferForm() throws Exception {
        String beneficiaries = logInWithASavedOtherBankBeneficiary();
        OtherBankMenus menu = TestServer.screenStartedFrom(host -> ActivityNavigator.startOtherBankMenusWithSource(host, "Other banks", "", "", beneficiaries, "", StringTables2.decodedTable63[2] + StringTables2.decodedTable65[0], false, false), OtherBankMenus.class);
        TestServer.awaitTask(menu.networkTask); // the once-off tab's reply, which places its form, comes first
        menu.tabLayout.getTabAt(1).select();
        OtherBankTransferFragment form = TestServer.awaitFragment(menu, OtherBankTransferFragment.class);
        assertNotNull("no saved-beneficiary form", form);
        assertEquals(beneficiaries, AccountList.formatList(form.sourceAccountList));
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's account balance request, the last it sends
    }

    @Test
    public void eftsSavedBeneficiaryTabOffersTheBanksBeneficiaries() throws Exception {
        String beneficiaries = logInWithASavedOtherBankBeneficiary();
        OtherBankEftMenus menu = TestServer.screenStartedFrom(host -> ActivityNavigator.startOtherBankEftMenus(host, "EFT", "", "", beneficiaries, "", StringTables2.decodedTable63[2] + StringTables2.decodedTable65[1], false, false), OtherBankEftMenus.class);
        TestServer.awaitTask(menu.dialogHelper); // the once-off tab's reply, which places its form, comes first
        menu.tabMenus.getTabAt(1).select();
        OtherBankEftFragment form = TestServer.awaitFragment(menu, OtherBankEftFragment.class);
        assertNotNull("no saved-beneficiary form", form);
        assertArrayEquals(new String[]{"55500028"}, form.accountNumbers);
        assertArrayEquals(new String[]{"Wanjiku Mwangi"}, form.accountNames);
        // a picked beneficiary shows its name (the amount field then stops the job: its number pattern is hidden)
        form.accountSpinner.performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertTrue(form.benNameText.getText().toString(), form.benNameText.getText().toString().endsWith("Wanjiku Mwangi"));
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the form's account balance request, the last it sends
        // its own header back arrow goes back as the menu's back does
        TestServer.assertFormsHeaderBackGoesBack(menu, OtherBankEftFragment.class);
    }

    /** The two menus, re-created (a rotation) with a once-off or saved-beneficiary form placed, restore it and open their first tab again. */
    @Test
    public void recreatedMenusRestoreTheirForms() throws Exception {
        String beneficiaries = logInWithASavedOtherBankBeneficiary();
        HostActivity host = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityNavigator.startOtherBankMenusWithSource(host, "Other banks", "", "", beneficiaries, "", StringTables2.decodedTable63[2] + StringTables2.decodedTable65[0], false, false);
        ActivityController<OtherBankMenus> menu = Robolectric.buildActivity(OtherBankMenus.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestServer.awaitTask(menu.get().networkTask);
        TestServer.awaitTask(menu.recreate().get().networkTask); // the once-off tab's reply places its form again
        menu.get().tabLayout.getTabAt(1).select();
        assertNotNull(TestServer.awaitFragment(menu.get(), OtherBankTransferFragment.class));
        TestServer.awaitTask(menu.recreate().get().networkTask);
        assertNotNull(TestServer.awaitFragment(menu.get(), CropActivity.class));
        ActivityNavigator.startOtherBankEftMenus(host, "EFT", "", "", beneficiaries, "", StringTables2.decodedTable63[2] + StringTables2.decodedTable65[1], false, false);
        ActivityController<OtherBankEftMenus> eft = Robolectric.buildActivity(OtherBankEftMenus.class, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        TestServer.awaitTask(eft.get().dialogHelper);
        eft.get().tabMenus.getTabAt(1).select();
        assertNotNull(TestServer.awaitFragment(eft.get(), OtherBankEftFragment.class));
        TestServer.awaitTask(eft.recreate().get().dialogHelper);
        TestServer.awaitTask(AuthResultHandler.otpDialog); // the last form's account balance request
    }
}
