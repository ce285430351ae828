package com.jalretix.postlogin.mb.mangeben.benf.manageftbendetails.bpay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.widget.ListAdapter;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.BillerPaymentHandler;
import app.core.JsonObject;
import app.core.ListItem;
import app.core.MessageDialog;
import app.core.ResourceKeys;
import app.core.StringConstants;
import bankserver.BankServer;

import com.jalretix.gblkenya.ui.R;
import com.jalretix.gblkenya.ui.TestServer;
import com.jalretix.postlogin.mb.mangeben.benf.BillPayManageBeneficiaryMenus;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.GenericBillerAddBeneficiaryBillerDetails;
import com.jalretix.postlogin.mb.mangeben.benf.addbenf.billers.GenericbillerAddBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benconfim.AddBeneficiaryPinConfirm;
import com.jalretix.postlogin.mb.mangeben.benf.editben.bpay.ElectricityPayEditBeneficiary;
import com.jalretix.postlogin.mb.mangeben.benres.AddBeneficiarySuccess;
import com.jalretix.postlogin.mb.mangeben.benres.EditBeneficiarySuccess;
import com.jalretix.prelogin.login.LoginScreen;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Job F.58, bill pay: the biller picked in the menus opens the list of the customer's bill-pay beneficiaries in the menus' frame;
 * F.57: a row's edit button opens the edit form with that beneficiary, where a mobile number looks up the meters registered to it
 * and the PIN makes the edit. */
@RunWith(RobolectricTestRunner.class)
public class BillPayManageBenDetailsTest {
    private BankServer server;

    @Before
    public void logIn() throws Exception {
        server = TestServer.start();
        JsonObject customer = server.bank.customerByMobile("254712345678");
        TestServer.addBeneficiary("BP58", "NWC", "Amina Hassan", "Home water", "7700112233");
        TestServer.logIn(customer);
    }

    /** The menus with a biller type of the first kind picked, once the bank has answered its list. */
    private static BillPayManageBeneficiaryMenus billerTypePicked() throws Exception {
        BillPayManageBeneficiaryMenus menus = Robolectric.buildActivity(BillPayManageBeneficiaryMenus.class).setup().get();
        // a row of the menus, as DynamicRangesHolder kind 7 hands it on: a biller type of the first kind
        ListItem row = new ListItem();
        row.title = "Water";
        row.hint = StringConstants.billerTypeCodes[0];
        ArrayList rows = new ArrayList();
        rows.add(row);
        new BillerPaymentHandler(0).onItemSelected(menus.titleText, rows, 0, ResourceKeys.requestKeys[0], menus);
        TestServer.awaitReply(20);
        return menus;
    }

    @Test
    public void billersBeneficiariesAreListed() throws Exception {
        RecyclerView list = billerTypePicked().findViewById(R.id.comBenDetailsRecyList);
        assertNotNull("no beneficiary list in the menus' frame", list);
        assertNotNull("the bill-pay beneficiary is not listed", TestServer.row(list, "7700112233"));

        // its edit button opens the edit form of the list's type, filled with that beneficiary
        TestServer.row(list, "7700112233").secondAction.performClick();
        ElectricityPayEditBeneficiary form = Robolectric.buildActivity(ElectricityPayEditBeneficiary.class,
                TestServer.awaitScreen(ElectricityPayEditBeneficiary.class)).setup().get();
        assertEquals("7700112233", ((TextView) form.findViewById(R.id.autoComMeterNosSpin)).getText().toString());
        assertEquals("Home water", ((TextView) form.findViewById(R.id.edtNickName)).getText().toString());

        // a mobile number typed and the field left: the bank's meter registered to that number, and its holder's name, fill the form
        TextView mobile = form.findViewById(R.id.edtMbNo);
        mobile.requestFocus();
        mobile.setText("");
        TestServer.type(mobile, "254712345678");
        form.findViewById(R.id.edtNickName).requestFocus();
        TestServer.awaitUntil(() -> !((TextView) form.findViewById(R.id.autoComMeterNosSpin)).getText().toString().equals("7700112233"));
        assertEquals("14212345678", ((TextView) form.findViewById(R.id.autoComMeterNosSpin)).getText().toString());
        assertEquals("Amina Wanjiru", ((TextView) form.findViewById(R.id.edtBenName)).getText().toString());
        // its Continue: the picked meter goes with the edit, whose PIN screen follows; the bank makes the edit after the PIN
        form.findViewById(R.id.btnSub).performClick();
        AddBeneficiaryPinConfirm confirm = Robolectric.buildActivity(AddBeneficiaryPinConfirm.class,
                TestServer.awaitScreen(AddBeneficiaryPinConfirm.class)).setup().get();
        JsonObject beneficiary = server.bank.first("beneficiaries", "id", "BP58");
        assertEquals("7700112233", beneficiary.get("account"));
        assertNull(beneficiary.get("mobile"));
        TestServer.type((TextView) confirm.findViewById(R.id.edtPin), "4321");
        TestServer.awaitScreen(AddBeneficiarySuccess.class);
        assertEquals("[14212345678, Amina Wanjiru, 254712345678]",
                List.of(beneficiary.get("account"), beneficiary.get("name"), beneficiary.get("mobile")).toString());
    }

    @Test
    public void addButtonOpensTheAddFormWhoseBillerAndBillNumberOpenTheBillersDetailsWhoseNameSavesTheBeneficiary() throws Exception {
        BillPayManageBenDetails list = TestServer.awaitFragment(billerTypePicked(), BillPayManageBenDetails.class);
        list.getView().findViewById(R.id.btnServTwo).performClick();
        GenericbillerAddBeneficiary form = Robolectric.buildActivity(GenericbillerAddBeneficiary.class,
                TestServer.awaitScreen(GenericbillerAddBeneficiary.class)).setup().get();
        RecyclerView pickers = form.findViewById(R.id.comRecyList);
        TestServer.idle();
        // the form's biller picker (its first row) offers the bank's billers
        pickers.getChildAt(0).findViewById(R.id.autoComTypesSpin).performClick();
        ListAdapter offered = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        assertEquals(server.bank.list("billers").size(), offered.getCount());
        assertEquals("Nairobi Water", offered.getItem(1));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        TestServer.awaitReply(20);
        TestServer.type(form.findViewById(R.id.edtTextNumberValue), "7700998877");
        form.findViewById(R.id.btnSub).performClick();
        GenericBillerAddBeneficiaryBillerDetails details = Robolectric.buildActivity(GenericBillerAddBeneficiaryBillerDetails.class,
                TestServer.awaitScreen(GenericBillerAddBeneficiaryBillerDetails.class)).setup().get();
        // the biller's details from the bank, as the details screen's table shows them
        TableLayout table = details.findViewById(R.id.confirmTabLay);
        assertEquals("Nairobi Water", ((TextView) table.getChildAt(0).findViewById(R.id.confrmValue)).getText().toString());

        // its Continue saves the named beneficiary of that biller and number, and the success screen follows (no PIN step)
        int saved = server.bank.list("beneficiaries").size();
        TestServer.type(details.findViewById(R.id.edtBenName), "Office water");
        details.findViewById(R.id.btnSub).performClick();
        TestServer.awaitScreen(EditBeneficiarySuccess.class);
        assertEquals(saved + 1, server.bank.list("beneficiaries").size());
        JsonObject added = (JsonObject) server.bank.list("beneficiaries").get(saved);
        assertEquals("[NWC, 7700998877, Office water]", List.of(added.get("type"), added.get("account"), added.get("name")).toString());
        server.bank.list("beneficiaries").remove(added);
    }

    @Test
    public void anExpiredSessionListsNoBillerBeneficiaryAndLeadsBackToLogin() throws Exception {
        TestServer.expireSession(server);
        BillPayManageBeneficiaryMenus menus = billerTypePicked();
        TestServer.awaitUntil(() -> ShadowDialog.getLatestDialog() instanceof MessageDialog);
        TestServer.assertDialogShows("Your session has expired.");
        assertNull(TestServer.row(menus.findViewById(R.id.comBenDetailsRecyList), "7700112233"));
        ((MessageDialog) ShadowDialog.getLatestDialog()).confirmButton.performClick();
        TestServer.awaitScreen(LoginScreen.class);
    }

    @Test
    public void withoutBillerBeneficiariesTheListSaysSo() throws Exception {
        List<JsonObject> saved = server.bank.where("beneficiaries", "customer", "C001");
        server.bank.list("beneficiaries").removeAll(saved);
        try {
            BillPayManageBeneficiaryMenus menus = billerTypePicked();
            assertEquals(menus.getString(R.string.beneficiaryDataEmptyErr), ShadowToast.getTextOfLatestToast());
            assertNull(TestServer.row(menus.findViewById(R.id.comBenDetailsRecyList), "7700112233"));
        } finally {
            server.bank.list("beneficiaries").addAll(saved);
        }
    }
}
