package com.jalretix.postlogin.mb.ft.trf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.ListAdapter;

import app.core.AccountItem;
import app.core.CropActivity;
import app.core.RequestCodes;
import app.core.ServiceRequestHandler;

import com.jalretix.gblkenya.ui.TestServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;
import java.util.List;

/** Job C.28: the other-bank menu, started as the transfer-type list's first row starts it; its once-off tab opens the form with the bank's banks and purposes; a picked bank fills its SWIFT field. */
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
    }
}
